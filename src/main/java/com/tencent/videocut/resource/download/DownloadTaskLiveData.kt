/*
 * Wraps one DownloadTask as a LiveData of DownloadInfo, resuming the task when the LiveData gains
 * observers and pausing it when it loses them. Task events reach the inner listener, which turns
 * each one into a copy of initialState with a new status and publishes it through dispatchState.
 * When the listener's onStart fires, the downloaded file is resolved on the IO dispatcher. The
 * result is then either handed to relativeDownload or resolved against the save path and
 * published. The dispatched flag, set once by startTask, makes later lifecycle changes skip
 * resuming or pausing a task that has ended, and bindLiveData forwards every value into an outer
 * MediatorLiveData.
 */
package com.tencent.videocut.resource.download

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import download.core.DownloadInfo
import download.core.DownloadManager
import download.core.DownloadResolver
import download.core.DownloadTask
import download.core.DownloadableRes
import download.core.TaskListener
import app.error.ErrorInfo
import app.download.report.DownloadReportTimer
import app.download.status.toDownloadError
import app.thread.MainThreadDispatcher
import com.tencent.logger.Logger
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.download.RelativeDownload
import com.tencent.videocut.utils.safeAddSource
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadTaskLiveData(
    private val downloader: DownloadManager,
    private val task: DownloadTask,
    private val relativeDownload: RelativeDownload?,
    material: DownloadableRes,
    private val dataProcessor: DownloadResolver,
) : LiveData<DownloadInfo<DownloadableRes>>() {
    /**
     * Outer mediator set by bindLiveData; it stays null until then, so the copy to it in
     * onInactive is skipped.
     */
    private var liveData: MediatorLiveData<DownloadInfo<DownloadableRes>>? = null

    /**
     * Template for every emitted state: each dispatch copies it, so entity and savePath carry
     * through unless a copy overrides them.
     */
    private val initialState = DownloadInfo(
        status = DownloadStatus.NOT_STARTED,
        entity = material,
        savePath = task.fileName,
    )

    /**
     * Report timer that is resumed in onPause, paused in onCancel and finished with success or an
     * error when the task ends; null means nothing is reported.
     */
    var callback: DownloadReportTimer? = null

    private val dispatcher by lazy { DownloadListenerDispatcher() }

    /**
     * Becomes true once the task has ended through completion, failure or cancel; after that,
     * onActive and onInactive return early.
     */
    private val dispatched = AtomicBoolean(false)

    inner class DownloadListenerDispatcher : TaskListener {
        // Completion path: marks the task ended, then resolves the file off the main thread. With
        // a related download, the resolved info is passed on as RELATIVE_DOWNLOADING and nothing
        // more is emitted here; without one, the result is resolved against savePath and emitted.
        override fun onStart(task: DownloadTask) {
            Logger.d(TAG, "主任务结束")
            startTask(task)

            // The timer is finished here only when no related download follows.
            if (relativeDownload == null) callback?.finish(true)

            val downloadInfo = initialState.copy(
                status = DownloadStatus.COMPLETE,
                progress = task.progress
            )
            // Runs on Main, so the final dispatchState sets the value synchronously once both IO
            // steps return.
            CoroutineScope(Dispatchers.Main).launch {
                val result = handleDownloadedFile(downloadInfo)

                relativeDownload?.let {
                    Logger.d(TAG, "有关联任务")
                    it.start(
                        result.copy(
                            status = DownloadStatus.RELATIVE_DOWNLOADING
                        ), downloader, dataProcessor,
                    )
                } ?: run {
                    Logger.d(TAG, "没有关联任务")
                    val handleDbCache = handleDbCache(result, downloadInfo.savePath)
                    dispatchState(handleDbCache)
                }
            }
        }

        override fun onComplete(task: DownloadTask) {
            dispatchState(
                initialState.copy(status = DownloadStatus.PENDING)
            )
        }

        override fun onProgress(task: DownloadTask) {
        }

        // Publishes STARTED and resumes the report timer.
        override fun onPause(task: DownloadTask) {
            Logger.d(TAG, "main start")
            callback?.resume()
            dispatchState(
                initialState.copy(status = DownloadStatus.STARTED)
            )
        }

        override fun onResume(task: DownloadTask) {
            dispatchState(
                initialState.copy(
                    status = DownloadStatus.DOWNLOADING,
                    progress = task.progress
                )
            )
        }

        // Ends the task, reports the failure to the timer, clears the resolver and emits FAILED
        // with the mapped error and the last progress.
        override fun onFailed(task: DownloadTask, errorInfo: ErrorInfo) {
            startTask(task)
            Logger.e(TAG, "Download Failed: $task; errorInfo: $errorInfo;")
            callback?.finish(false, errorInfo)
            dataProcessor.clear()
            dispatchState(
                initialState.copy(
                    status = DownloadStatus.FAILED,
                    progress = task.progress,
                    error = errorInfo.toDownloadError()
                )
            )
        }

        // Also called directly by onInactive to emit PAUSED when observers leave.
        override fun onCancel(task: DownloadTask) {
            callback?.pause()
            dispatchState(
                initialState.copy(
                    status = DownloadStatus.PAUSED,
                    progress = task.progress
                )
            )
        }

        // Reached through cancel(); it also cancels any running related download so both stop
        // together.
        fun onTaskCanceled(task: DownloadTask) {
            startTask(task)
            callback?.finish(false, ErrorInfo(-3, "canceled"))
            relativeDownload?.cancelIfRunning()
            dispatchState(
                initialState.copy(
                    status = DownloadStatus.CANCELED,
                    savePath = task.fileName,
                    progress = task.progress
                )
            )
        }
    }

    /**
     * Main-thread calls set the value at once; other threads use postValue, which applies it later
     * on the main thread and can merge rapid updates into the last one.
     */
    private fun dispatchState(value: DownloadInfo<DownloadableRes>) {
        if (MainThreadDispatcher.isMainThread()) {
            this.value = value
        } else {
            postValue(value)
        }
    }

    override fun onActive() {
        relativeDownload?.resumeAll()
        // includes complete, failed or canceled, needn't resume
        if (dispatched.get()) {
            return
        }
        Logger.i("ResCenterDownload", "Resume Task - $task")
        // Example: progress 40 re-attaches the listener and resumes the task; progress 100 skips
        // downloading and runs the completion path directly.
        if (task.progress < MAX_PROGRESS) {
            task.addListener(dispatcher)
            task.resume()
        } else {
            // task already fully downloaded
            dispatcher.onStart(task)
        }
    }

    override fun onInactive() {
        // Detached first, so task events stop reaching this LiveData while it has no observers.
        task.removeListener(dispatcher)
        relativeDownload?.pauseAll()
        // if already dispatch or task finished or error or cancel, abandon pause or dispatch
        if (dispatched.get()) {
            return
        }
        Logger.i("ResCenterDownload", "Pause Task- $task")
        task.pause()
        dispatcher.onCancel(task)
        // Copied to the mediator directly, because this source has no active observer left to
        // forward the PAUSED state.
        liveData?.value = this.value
    }

    // 主任务结束时调用 保证只有一次
    private fun startTask(task: DownloadTask) {
        // compareAndSet lets only the first ending event delete the task from the manager, even
        // when completion, failure and cancel happen on different threads.
        if (dispatched.compareAndSet(false, true)) {
            downloader.deleteTask(task)
        }
    }

    /**
     * Runs resolve on the IO dispatcher and returns its result to the calling coroutine.
     */
    private suspend fun handleDownloadedFile(downloadInfo: DownloadInfo<DownloadableRes>) =
        withContext(Dispatchers.IO) {
            dataProcessor.resolve(downloadInfo)
        }

    private suspend fun handleDbCache(
        fileProcessResult: DownloadInfo<DownloadableRes>,
        filePath: String
    ) =
        withContext(Dispatchers.IO) {
            dataProcessor.resolveWithPath(fileProcessResult, filePath)
        }

    fun bindLiveData(liveData: MediatorLiveData<DownloadInfo<DownloadableRes>>) {
        this.liveData = liveData
        // Registers this LiveData as a mediator source whose observer copies each emitted value
        // into the mediator.
        liveData.safeAddSource(this, LiveDataObserver<DownloadableRes>(liveData))
    }

    fun cancel() {
        // Deletes the task with the extra flag set, then emits CANCELED through the listener.
        downloader.deleteTask(task, true)
        dispatcher.onTaskCanceled(task)
    }

    companion object {
        private const val TAG = "DownloadTaskLiveData"
        /**
         * In onActive, progress at or above this value counts as fully downloaded.
         */
        private const val MAX_PROGRESS = 100
    }

    class LiveDataObserver<T>(
        private val liveData: MediatorLiveData<DownloadInfo<DownloadableRes>>
    ) : Observer<DownloadInfo<DownloadableRes>> {
        override fun onChanged(value: DownloadInfo<DownloadableRes>) {
            liveData.value = value
        }
    }
}
