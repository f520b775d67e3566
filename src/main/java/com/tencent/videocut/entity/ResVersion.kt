/*
 * Holds zero as the default resource version for download entities.
 */
package com.tencent.videocut.entity

object ResVersion {
    /**
     * 资源默认版本号
     */
    const val DEFAULT = 0
}
