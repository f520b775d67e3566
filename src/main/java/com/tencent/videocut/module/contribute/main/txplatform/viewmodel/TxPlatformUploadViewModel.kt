/*
 * Uploads a video and its cover to the publishing platform, then publishes an article from the
 * upload results. A pre-check LiveData from the publish service decides whether uploads start.
 * Each upload task is stored with a weight in an insertion-ordered set, and its result LiveData
 * feeds a MediatorLiveData that folds weighted progress into one ProgressState. Once every task
 * reports success, startPublish reads the video vid and cover URL and gathers video metadata on
 * the IO dispatcher. It then sends a publish request to the service, whose result goes to
 * onUploadResult. The intended order is startUpload, wait for task success, then startPublish.
 */
package com.tencent.videocut.module.contribute.main.txplatform.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.core.module.publish.ArticlePublishParams as Publish
import app.core.base.module.copyright.model.OMResult as RspResult
import app.common.core.module.publish.TxPlatformPublishService
import com.tencent.videocut.utils.FileUtils as FileHelper
import app.base.module.publish.service.impl.task.helper.TaskHelper
import app.base.module.publish.service.impl.task.state.ProgressState
import app.upload.UploadState as UploadProgress
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.module.contribute.main.contributetask.ContributeTaskAbstract
import com.tencent.videocut.module.contribute.main.txplatform.task.UpdateTxPlatformCoverTask
import com.tencent.videocut.module.contribute.main.txplatform.task.UploadTxPlatformVideoTask
import com.tencent.videocut.upload.State
import com.tencent.videocut.utils.VideoUtils
import com.tencent.videocut.utils.safeAddSource as addSourceSafely
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TxPlatformUploadViewModel : ViewModel() {

    /**
     * Resolved on first use, so the router is queried only when a pre-check or publish actually
     * runs.
     */
    private val publishService: Lazy<TxPlatformPublishService> = lazy {
        Router.getService(TxPlatformPublishService::class.java)
    }

    /**
     * Null until a pre-check answers, and reset to null by startUpload; true only when the service
     * reported the account as not restricted.
     */
    var publishable: Boolean? = null
    /**
     * Kept so resetUploadResult can detach the last publish result from progressState.
     */
    private var publishResult: LiveData<RspResult<String>>? = null
    /** 是否已发起发布 */
    private var publishing: Boolean = false
    /**
     * Each entry pairs a task with its share of total progress. Video 0.8 plus cover 0.18 sum to
     * 0.98, so the uploads alone stay below 1 and only a successful publish sets 1.0.
     */
    private val tasks: MutableSet<Pair<ContributeTaskAbstract<UploadProgress>, Float>> = linkedSetOf()
    /**
     * Starts at the initial state because updateProgress only updates an existing value and does
     * nothing on null.
     */
    private val progressState = MediatorLiveData<ProgressState>().apply {
        value = ProgressState.initial()
    }
    /**
     * Replaced rather than cleared on reset, so observers of the old instance get no further
     * values and must fetch the new one via getUploadResultLiveData.
     */
    private var uploadResult = MutableLiveData<RspResult<String>>()

    /**
     * With an empty task set allTasksSucceeded is true, so startPublish's own task lookups are
     * what reject that case.
     */
    fun isPublishReady(): Boolean {
        return publishable == true &&
                allTasksSucceeded() &&
                !publishing
    }

    fun resetUploadResult() {
        publishResult?.let { progressState.removeSource(it) }
        uploadResult = MutableLiveData()
    }

    fun getUploadResultLiveData(): LiveData<RspResult<String>> {
        return uploadResult
    }

    fun getProgressStateLiveData(): LiveData<ProgressState> {
        return progressState
    }

    /**
     * Failed when any task's latest result is FAILED, or when a publish result exists and is not a
     * success.
     */
    fun hasUploadFailed(): Boolean {
        val isTasksFailed = tasks.any {
            it.first.getResultLiveData()?.value?.state == State.FAILED
        }

        if (isTasksFailed) return true

        val result = uploadResult.value
        return result != null && !result.isSuccess
    }

    /**
     * A task with no result LiveData or no value yet counts as not succeeded; an empty set yields
     * true.
     */
    fun allTasksSucceeded(): Boolean {
        return tasks.all {
            it.first.getResultLiveData()?.value?.state == State.SUCCESS
        }
    }

    fun isProgressFailed(): Boolean {
        return progressState.value?.state == State.FAILED
    }

    /**
     * Checks only the first cover task; false when there is none.
     */
    fun isCoverTaskFailed(): Boolean {
        val task = tasks.firstOrNull {
            it.first is UpdateTxPlatformCoverTask
        }?.first as? UpdateTxPlatformCoverTask
        return task?.getResultLiveData()?.value?.state == State.FAILED
    }

    fun isVideoTaskFailed(): Boolean {
        val task = tasks.firstOrNull {
            it.first is UploadTxPlatformVideoTask
        }?.first as? UploadTxPlatformVideoTask
        return task?.getResultLiveData()?.value?.state == State.FAILED
    }

    /**
     * Iterates a copy so removing from the set during the loop does not disturb iteration.
     */
    fun removeFinishedTasks() {
        tasks.toList().forEach {
            if (TaskHelper.isFinished(it.first)) tasks.remove(it)
        }
    }

    /**
     * Detaches every task feed before resetting progress, so an old task cannot push progress into
     * a restarted upload.
     */
    fun clearTaskObservers() {
        tasks.forEach {
            it.first.getResultLiveData()?.let { task ->
                progressState.removeSource(task)
            }
        }
        progressState.value = ProgressState.initial()
    }

    /**
     * Reads the file size on the IO dispatcher; 0 when there is no cover task or its path is null.
     */
    suspend fun getCoverSize(): Long {
        val coverTask = tasks.firstOrNull {
            it.first is UpdateTxPlatformCoverTask
        }?.first as? UpdateTxPlatformCoverTask
        return coverTask?.coverPath?.let { path ->
            withContext(Dispatchers.IO) {
                FileHelper.getFileSize(path)
            }
        } ?: 0L
    }

    suspend fun getVideoSize(): Long {
        val videoTask = tasks.firstOrNull {
            it.first is UploadTxPlatformVideoTask
        }?.first as? UploadTxPlatformVideoTask
        return videoTask?.videoPath?.let { path ->
            withContext(Dispatchers.IO) {
                FileHelper.getFileSize(path)
            }
        } ?: 0L
    }

    fun uploadWithLifecycle(lifeOwner: LifecycleOwner, videoPath: String, coverPath: String) {
        runIfPublishable(lifeOwner, Runnable {
            uploadVideoAndCover(videoPath, coverPath)
        })
    }

    /**
     * Starts a new pre-check on each call; the observer is bound to owner, and makeTaskRun also
     * attaches a forever observer that removes itself after the first value.
     */
    fun runIfPublishable(owner: LifecycleOwner, block: Runnable) {
        val publishable = publishService.value.startArticlePublishPreCheck()
        publishable.observe(owner, Observer {
            // A failed pre-check request marks progress FAILED at 0 and leaves publishable
            // unchanged.
            if (!it.isSuccess) {
                updateProgress(0f, State.FAILED)
                Logger.e(TX_PLATFORM_PUBLISH, "获取是否能发布到企鹅号的状态异常")
                return@Observer
            }
            // The data means restricted, so it is inverted; null data leaves publishable null,
            // which takes the failure branch below.
            this.publishable = it.data?.let { restricted -> !restricted }

            if (this.publishable == true) {
                block.run()
            } else {
                updateProgress(0f, State.FAILED)
            }
            Logger.i(TX_PLATFORM_PUBLISH, "是否能发布到企鹅号：${this.publishable}")
        })
        makeTaskRun(publishable)
    }

    fun uploadVideo(lifeOwner: LifecycleOwner, videoPath: String) {
        runIfPublishable(lifeOwner, Runnable {
            // Only the video task is added here, with the same 0.8 weight it has in a combined
            // upload.
            addUploadTask(UploadTxPlatformVideoTask(videoPath, null, viewModelScope), 0.8f)
        })
    }

    /**
     * Old publish result and task feeds are detached and progress reset before finished tasks are
     * dropped; unfinished tasks stay in the set, so addUploadTask refuses an equal task.
     */
    fun startUpload(liftOwner: LifecycleOwner, videoPath: String, coverPath: String) {
        publishable = null
        resetUploadResult()
        clearTaskObservers()
        removeFinishedTasks()
        uploadWithLifecycle(liftOwner, videoPath, coverPath)
    }

    fun startPublish(title: String): Boolean {
        if (!isPublishReady()) {
            Logger.w(TX_PLATFORM_PUBLISH, "未上传完成就执行发布")
            return false
        }
        val videoTask = tasks.firstOrNull { it.first is UploadTxPlatformVideoTask }
            ?.first as? UploadTxPlatformVideoTask
            ?: run {
                Logger.w(TX_PLATFORM_PUBLISH, "发布时，不存在视频上传任务")
                return false
            }

        val coverTask = tasks.firstOrNull { it.first is UpdateTxPlatformCoverTask }
            ?.first as? UpdateTxPlatformCoverTask
            ?: run {
                Logger.w(TX_PLATFORM_PUBLISH, "发布时，不存在封面上传任务")
                return false
            }

        val videoPath = videoTask.videoPath
        val vid = videoTask.getResultLiveData()?.value?.vid ?: run {
            Logger.w(TX_PLATFORM_PUBLISH, "发布时，视频Vid为空")
            return false
        }
        val coverResultUrl = coverTask.getResultLiveData()?.value?.resultUrl ?: run {
            Logger.w(TX_PLATFORM_PUBLISH, "发布时，视频封面地址为空")
            return false
        }

        // Set before launching so a second call fails isPublishReady until onUploadResult clears
        // it.
        publishing = true

        viewModelScope.launch(Dispatchers.IO) {
            // Metadata is read off the main thread; the service call and addSource then run on
            // Main, as MediatorLiveData requires.
            val (width, height, durationUs) = VideoUtils.getVideoInfo(videoPath)
            launch(Dispatchers.Main) {
                val data = publishService.value.startArticlePublish(
                    Publish(
                        title,
                        coverResultUrl,
                        vid,
                        FileHelper.getFileName(videoPath),
                        VideoUtils.convertDuration(durationUs, 1000L),
                        FileHelper.getFileSize(videoPath),
                        width,
                        height
                    )
                )
                publishResult = data
                progressState.addSourceSafely(data, Observer { rspResult ->
                    onUploadResult(rspResult)
                })
            }
        }

        return true
    }

    private fun uploadVideoAndCover(videoPath: String, coverPath: String) {
        // Re-checks the flag because the pre-check observer may fire again after publishable has
        // changed.
        if (publishable != true) return
        addUploadTask(UploadTxPlatformVideoTask(videoPath, null, viewModelScope), 0.8f)
        addUploadTask(UpdateTxPlatformCoverTask(coverPath, viewModelScope), 0.18f)
    }

    private fun addUploadTask(task: ContributeTaskAbstract<UploadProgress>, uploadPercent: Float) {
        // Skips when the pair is already in the set or the task already exposes a result LiveData,
        // which is taken to mean it was started before.
        if (!tasks.add(task to uploadPercent) || task.getResultLiveData() != null) {
            Logger.w(TX_PLATFORM_PUBLISH, "任务已经执行了，不需要再次执行")
            return
        }
        task.start()
        task.getResultLiveData()?.let {
            progressState.addSourceSafely(it, Observer {
                updateProgress(getTotalProgress())
            })
        }
    }

    /**
     * Sums progress over total times weight for each task; e.g. video at 50 of 100 with 0.8 and
     * cover at 1 of 1 with 0.18 gives 0.4 + 0.18 = 0.58. Tasks without a value add 0.
     */
    private fun getTotalProgress(): Float {
        return tasks.fold(0.0) { total, current ->
            val (contributeTaskAbstract, currentPercent) = current
            total + (contributeTaskAbstract.getResultLiveData()?.value?.let { progress ->
                progress.progress.toDouble() / progress.total * currentPercent
            } ?: 0.0)
        }.toFloat()
    }

    /**
     * Any recorded failure overrides the requested state, so later progress ticks cannot turn a
     * failed upload back to LOADING; with no state given, LOADING is used.
     */
    private fun updateProgress(progress: Float, state: State? = null) {
        if (hasUploadFailed()) {
            progressState.value = progressState.value?.update(progress, State.FAILED)
        } else {
            progressState.value = progressState.value?.update(progress, state ?: State.LOADING)
        }
    }

    /**
     * On failure, progress stays where it was instead of dropping to 0. Clearing publishing
     * afterwards lets startPublish be called again.
     */
    private fun onUploadResult(result: RspResult<String>) {
        if (result.isSuccess) {
            updateProgress(1.0f, State.SUCCESS)
        } else {
            updateProgress(progressState.value?.progress ?: 0f, State.FAILED)
        }

        uploadResult.value = result
        publishing = false
    }

    /** 观察到第一次变化后即移除观察者 */
    fun <T> makeTaskRun(livedata: LiveData<T>) {
        // The observer calls clearTask through the captured var, which is assigned afterwards
        // because the removal needs a reference to the observer itself.
        var clearTask: () -> Unit = {}
        val observer = Observer<T> {
            clearTask()
        }
        clearTask = {
            livedata.removeObserver(observer)
        }
        livedata.observeForever(observer)
    }

    companion object {
        private const val TX_PLATFORM_PUBLISH = "TxPlatformPublish"
    }
}
