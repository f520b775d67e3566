/*
 * Sets a material library user apart as ordinary or creator.
 */
package com.tencent.videocut.picker

enum class MaterialLibraryUserType {
    DEFAULT,        // 普通用户
    CREATOR         // 创作者用户
}
