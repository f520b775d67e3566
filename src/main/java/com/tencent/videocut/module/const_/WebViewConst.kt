/*
 * Scene identifiers that tell apart save-file, save-image and file-selection permission requests.
 */
package com.tencent.videocut.module.const_

class WebViewConst {

    enum class PermissionRequestScene {

        /**
         * 保存文件权限请求场景id
         * */
        SAVE_FILE,

        /**
         * 保存文件保存图片请求场景ID
         * */
        SAVE_IMAGE,

        /**
         * 选择文件场景
         * */
        SELECT_FILE,

    }
}
