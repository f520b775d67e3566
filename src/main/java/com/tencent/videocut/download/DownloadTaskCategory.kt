/*
 * Four categories for grouping download tasks, each described on its constant.
 */
package com.tencent.videocut.download

enum class DownloadTaskCategory {
    /**
     * 大规模集中下载
     */
    MASS,

    /**
     * 简单次要下载
     */
    EASE,

    /**
     * 自定义下载1
     */
    CUSTOM_MASS1,

    /**
     * 自定义下载2
     */
    CUSTOM_MASS2,
}
