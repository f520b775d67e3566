/*
 * Runs a set of related sub-downloads that belong to one main download and publishes the combined
 * state through LiveData. start takes the main task's DownloadInfo, gets tasks from the subclass's
 * createTasks, keeps one task per URL and attaches a RelativeTaskListener to each. Listener
 * callbacks record each task's URL, status and progress in relativeTaskTriple, which
 * getStatusSummary folds into the published copy. When the completion check passes, the result is
 * resolved through the DownloadResolver, posted, and all tasks are deleted. pauseAll and resumeAll
 * only act while running is true.
 */
package com.tencent.videocut.download

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.error.ErrorInfo
import app.media.resolveRelativePath
import app.thread.MainThreadDispatcher
import app.util.UrlUtil
import com.tencent.videocut.entity.ResourceDownloadEntity
import com.tencent.videocut.utils.FileUtils
import download.core.DownloadInfo
import download.core.DownloadManager
import download.core.DownloadResolver
import download.core.DownloadTask
import download.core.DownloadableRes
import download.core.TaskListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Hashtable

abstract class RelativeDownload {
    val downloadInfoMutableLiveData: MutableLiveData<DownloadInfo<DownloadableRes>> =
        MutableLiveData()

    /**
     * 关联下载信息
     */
    val liveDownloadInfo: LiveData<DownloadInfo<DownloadableRes>> =
        downloadInfoMutableLiveData

    /**
     * One listener per task, kept so resumeAll can reattach the listener that pauseAll removed.
     */
    private val relativeDispatchers: MutableMap<DownloadTask, TaskListener> by lazy {
        mutableMapOf()
    }

    /**
     * 正在下载的关联任务
     */
    private val relativeTaskTriple: Hashtable<DownloadTask, Triple<String, DownloadStatus, Int>> by lazy {
        // Hashtable is synchronized, because task callbacks arrive on the downloader's thread.
        // Each value holds URL, status and progress.
        Hashtable()
    }

    /**
     * 关联任务标识与文件保存路径
     */
    protected val relativeDownloadFileMap by lazy {
        // Keyed by task tag. cancelAll does not clear it, so entries stay until a subclass removes
        // them.
        mutableMapOf<String, String>()
    }

    /**
     * 下载器
     */
    private var downloader: DownloadManager? = null

    /**
     * 数据处理器
     */
    private var dataProcessor: DownloadResolver? = null

    /**
     * 当前素材下载信息
     */
    private lateinit var mainTaskMaterialInfo: DownloadInfo<DownloadableRes>

    /**
     * 是否在执行任务
     */
    var running = false
        private set

    /**
     * 如果存在失败任务，则仍可视为执行成功
     */
    open val isContinueOnFailure: Boolean
        get() = true

    /**
     * 主任务开始下载
     */
    suspend fun start(
        lastDownloadInfo: DownloadInfo<DownloadableRes>,
        downloader: DownloadManager,
        dataProcessor: DownloadResolver
    ) {
        // The main info is stored before any task exists, because listeners read
        // mainTaskMaterialInfo when resolving save paths.
        mainTaskMaterialInfo = lastDownloadInfo
        downloadInfoMutableLiveData.value = mainTaskMaterialInfo
        running = true
        this.dataProcessor = dataProcessor
        this.downloader = downloader
        // Task creation can touch the disk, so it runs on IO while start suspends.
        val createdTasks = withContext(Dispatchers.IO) { createTasks(lastDownloadInfo, downloader) }
        if (createdTasks.isEmpty()) {
            notifyDownloadInfo(
                lastDownloadInfo.copy(
                    status = DownloadStatus.COMPLETE
                ),
                true
            )
        }
        //去重
        val tasks = mutableListOf<DownloadTask>()
        // Linear scan that keeps the first task for each URL. For example, URLs a, b, a give tasks
        // a, b.
        createdTasks.forEach { createdTask ->
            val task = tasks.firstOrNull {
                it.url == createdTask.url
            }
            if (task == null) {
                tasks.add(createdTask)
            }
        }

        // Clears state left by an earlier run, because start can be called again on the same
        // instance.
        relativeDispatchers.clear()
        relativeTaskTriple.clear()
        tasks.forEach {
            downloader.removeTask(it)
            // Each task starts as NOT_STARTED with progress 0, so the completion check cannot pass
            // until a callback updates it.
            relativeTaskTriple[it] = Triple(it.url, DownloadStatus.NOT_STARTED, 0)
            val dispatcher = RelativeTaskListener()
            it.addListener(dispatcher)
            relativeDispatchers[it] = dispatcher
            // HIGH is set here and again in resumeAll, so these tasks rank above NORMAL work.
            it.setPriority(DownloadPriority.HIGH)
            it.resume()
        }
    }

    /**
     * 任务下载完成
     */
    private fun allTaskCompleted() {
        // all() on an empty table returns true. When failures are tolerated, FAILED counts as
        // finished just like COMPLETE.
        val isCompleted = relativeTaskTriple.values.all {
            if (isContinueOnFailure) {
                it.second == DownloadStatus.COMPLETE || it.second == DownloadStatus.FAILED
            } else {
                it.second == DownloadStatus.COMPLETE
            }
        }
        if (isCompleted) {
            // The LiveData value is read on Main, where setValue writes also happen.
            CoroutineScope(Dispatchers.Main).launch {
                downloadInfoMutableLiveData.value?.let {
                    var isFailed = false
                    // In strict mode the failure check reads relativeDownloadStatus from the last
                    // published value, not the table.
                    if (!isContinueOnFailure) {
                        it.relativeDownloadStatus?.values?.forEach { pair ->
                            if (pair.first == DownloadStatus.FAILED) {
                                isFailed = true
                            }
                        }
                    }
                    if (!isFailed) {
                        // Resolution runs on IO. If the resolver is missing or returns null,
                        // nothing is posted, but tasks are still cancelled.
                        val downloadInfo = withContext(Dispatchers.IO) { dataProcessor?.resolveWithPath(it, it.savePath) }
                        if (downloadInfo != null) {
                            notifyDownloadInfo(downloadInfo, isFailed)
                        }
                    } else {
                        notifyDownloadInfo(it, isFailed)
                    }
                    // Runs on every finished pass, whatever the outcome, so the tasks are deleted
                    // and running becomes false.
                    cancelAll()
                }
            }
        }
    }

    /**
     * 更新任务状态
     */
    private fun updateMainTaskStatus() = MainThreadDispatcher.runOnMainThread {
        // If no value has been set yet, the value stays null. Task callbacks come on the downloader's thread.
        downloadInfoMutableLiveData.value = downloadInfoMutableLiveData.value?.copy(
            status = getStatusSummary().first,
            relativeDownloadStatus = getStatusSummary().second,
            relativeDownloadSavePath = relativeDownloadFileMap
        )
    }

    /**
     * 暂停所有任务
     */
    fun pauseAll() {
        if (running) {
            relativeTaskTriple.keys.forEach {
                it.pause()
                // Removing the listener stops callbacks from changing the table while paused. The
                // listener stays in relativeDispatchers for resume.
                relativeDispatchers[it]?.let { dispatcher ->
                    it.removeListener(dispatcher)
                }
            }
        }
    }

    /**
     * 取消所有任务
     */
    private fun cancelAll() {
        // Tasks are deleted from the downloader before the maps are cleared, because afterwards
        // the keys are gone.
        relativeTaskTriple.keys.forEach {
            downloader?.deleteTask(it)
        }
        relativeDispatchers.clear()
        relativeTaskTriple.clear()
        running = false
    }

    /**
     * 恢复所有任务
     */
    fun resumeAll() {
        if (running) {
            relativeTaskTriple.keys.forEach {
                // Reattaches the listener saved at start. A task with no stored listener is still
                // resumed.
                relativeDispatchers[it]?.let { d ->
                    it.addListener(d)
                }
                it.setPriority(DownloadPriority.HIGH)
                it.resume()
            }
        }
    }

    /**
     * 如果在下载，就结束
     */
    fun cancelIfRunning() {
        if (running) {
            cancelAll()
        }
    }

    /**
     * 获取整个下载的状态
     */
    fun getStatusSummary(): Pair<DownloadStatus, Map<String, Pair<DownloadStatus, Int>>> {
        // The result starts as COMPLETE, so an empty table reports COMPLETE with an empty map.
        var status = DownloadStatus.COMPLETE
        var isExistFailed = false
        // Keyed by URL. Since start keeps one task per URL, each task gets one entry.
        val map = mutableMapOf<String, Pair<DownloadStatus, Int>>()
        relativeTaskTriple.keys.forEach {
            relativeTaskTriple[it]?.let { triple ->
                if (triple.second != DownloadStatus.COMPLETE || triple.second != DownloadStatus.FAILED) {
                    status = DownloadStatus.RELATIVE_DOWNLOADING
                }
                if (triple.second == DownloadStatus.FAILED) {
                    isExistFailed = true
                }
                map[triple.first] = triple.second to triple.third
            }
        }
        // Applied after the loop, so in strict mode any single failure overrides every other
        // status.
        if (!isContinueOnFailure && isExistFailed) {
            status = DownloadStatus.FAILED
        }
        return status to map
    }

    open fun getDownloadFileSavePath(
        mainTaskDownloadInfo: DownloadInfo<DownloadableRes>,
        task: DownloadTask,
        isNeedUnzip: Boolean = true
    ): String {
        // The entity is rebuilt from the main task's URL, version and identify, and rooted at its
        // savePath. resolveRelativePath uses it to place this task's unzip directory.
        val downloadEntity = mainTaskDownloadInfo.entity
        val entity = ResourceDownloadEntity(
            resDownloadUrl = downloadEntity.downloadUrl,
            filePath = mainTaskDownloadInfo.savePath,
            version = downloadEntity.version,
            identify = downloadEntity.identify
        )
        val isZip = UrlUtil.isZipUrl(task.url)
        // For "x.zip" with isNeedUnzip true, the file is unzipped and the directory is returned.
        // For "x.png", or when unzip is off, the downloaded file name is returned.
        val locatePath = if (isZip && isNeedUnzip) {
            val filePathMap = entity.resolveRelativePath(task.url)
            FileUtils.unzip(task.fileName, filePathMap.fileDir)
            filePathMap.fileDir
        } else {
            task.fileName
        }
        return locatePath
    }

    private fun updateTaskTriple(task: DownloadTask, triple: Triple<String, DownloadStatus, Int>) {
        // Matched by savePath, not identity, so a callback with a different task object for the
        // same file still updates the entry. An unknown savePath is ignored.
        val targetTask = relativeTaskTriple.keys.firstOrNull {
            it.savePath == task.savePath
        }
        targetTask?.let {
            relativeTaskTriple[it] = triple
        }
    }

    private fun putDownloadFile(id: String, path: String) {
        relativeDownloadFileMap[id] = path
    }

    private fun notifyDownloadInfo(
        mainTaskDownloadInfo: DownloadInfo<DownloadableRes>,
        isFailed: Boolean
    ) {
        // postValue lets start and the Main-scope completion block publish through one path. The
        // value arrives on the main thread later.
        downloadInfoMutableLiveData.postValue(
            mainTaskDownloadInfo.copy(
                isAllRelativeDownloadSuccess = !isFailed
            )
        )
    }

    /**
     * 任务创建
     */
    abstract fun createTasks(
        mainTaskDownloadInfo: DownloadInfo<DownloadableRes>,
        downloader: DownloadManager
    ): List<DownloadTask>

    /**
     * Inner class, so each instance reaches the outer maps, the main info and the completion
     * check.
     */
    private inner class RelativeTaskListener : TaskListener {
        override fun onStart(task: DownloadTask) {
            putDownloadFile(task.tag, getDownloadFileSavePath(mainTaskMaterialInfo, task))
            updateTaskTriple(task, Triple(task.url, DownloadStatus.COMPLETE, task.progress))
            updateMainTaskStatus()
            allTaskCompleted()
        }

        override fun onPause(task: DownloadTask) {
            updateTaskTriple(task, Triple(task.url, DownloadStatus.STARTED, 0))
        }

        override fun onResume(task: DownloadTask) {
            updateTaskTriple(task, Triple(task.url, DownloadStatus.DOWNLOADING, task.progress))
            updateMainTaskStatus()
        }

        override fun onComplete(task: DownloadTask) {
            updateTaskTriple(task, Triple(task.url, DownloadStatus.PENDING, 0))
        }

        override fun onFailed(task: DownloadTask, errorInfo: ErrorInfo) {
            updateTaskTriple(task, Triple(task.url, DownloadStatus.FAILED, task.progress))
            updateMainTaskStatus()
            // When failures are tolerated, a failure counts as finished, so it triggers the
            // completion check too.
            if (isContinueOnFailure) {
                allTaskCompleted()
            }
        }

        override fun onProgress(task: DownloadTask) {
        }

        override fun onCancel(task: DownloadTask) {
            updateTaskTriple(task, Triple(task.url, DownloadStatus.PAUSED, task.progress))
            updateMainTaskStatus()
        }
    }
}
