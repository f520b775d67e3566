/*
 * Download states of an online item, which the items' setStatus maps to a download icon or a
 * spinner.
 */
package com.tencent.libui.iconlist.online

enum class OnlineItemStatusEnum {
    /**
     * 已下载完成
     */
    COMPLETED,

    /**
     * 未开始，未完成
     */
    UNCOMPLETED,

    /**
     * 下载失败
     */
    FAIL,

    /**
     * 已经加入队列，等待下载
     */
    WAIT,

    /**
     * 正在下载
     */
    LOADING
}
