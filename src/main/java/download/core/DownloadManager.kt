package download.core

/**
 * 下载器
 */
interface DownloadManager {
    /** 所有下载任务 */
    fun getTasks(): List<DownloadTask>

    /** 创建下载任务
     *
     * @param tag 任务标签
     */
    fun createTask(url: String, savePath: String, fileName: String, tag: String = ""): DownloadTask

    /** 删除下载任务 [task] */
    fun removeTask(task: DownloadTask)

    /** 删除下载任务 [task], [deleteFile] 表示是否删除下载路径下的文件 */
    fun deleteTask(task: DownloadTask, deleteFile: Boolean = false)
}
