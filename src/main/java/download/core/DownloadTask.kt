/*
 * Defines one download task: its URL, destination, tag and progress, plus controls to resume,
 * pause, change priority and attach listeners.
 */
package download.core

import com.tencent.videocut.download.DownloadPriority

/**
 * 下载任务
 */
interface DownloadTask {
    /** 下载链接 */
    val url: String

    /** 保存路径 */
    val savePath: String

    /** 文件名 */
    val fileName: String

    /** 任务标签 */
    val tag: String

    /** 下载进度 */
    val progress: Int

    /** 下载资源 */
    fun resume()

    /** 暂停下载 */
    fun pause()

    /**
     * Changes the scheduling priority of this task.
     */
    fun setPriority(newPriority: DownloadPriority)

    /** 添加任务监听器 */
    fun addListener(listener: TaskListener)

    /** 删除任务监听器 */
    fun removeListener(listener: TaskListener)
}
