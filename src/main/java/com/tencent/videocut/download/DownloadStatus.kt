package com.tencent.videocut.download

/**
 * RELATIVE_DOWNLOADING is the summary status a main task gets while relative sub-tasks are
 * tracked.
 */
enum class DownloadStatus {
    /**
     * 未启动
     */
    NOT_STARTED,

    /**
     * 等待中
     */
    PENDING,

    /**
     * 已启动
     */
    STARTED,

    /**
     * 下载中
     */
    DOWNLOADING,

    /**
     * 暂停
     */
    PAUSED,

    /**
     * 完成
     */
    COMPLETE,

    /**
     * 失败
     */
    FAILED,

    /**
     * 取消
     */
    CANCELED,

    /**
     * 子任务下载中
     */
    RELATIVE_DOWNLOADING;
}
