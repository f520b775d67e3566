/*
 * Uploads a cover image through the UploadService that the Router supplies, and mirrors the
 * upload's progress into both a LiveData and the task state of the ContributeTaskAbstract base.
 * process() fails at once on a blank path. Otherwise it launches a coroutine that collects the
 * service's state flow, posts each state and maps FAILED, SUCCESS and APPLY to task states. The
 * overridden hooks log, record the cover start and end times with the reporter, report failures
 * and cancel the upload by its transaction id.
 */
package com.tencent.videocut.module.contribute.main.contributetask

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.module.contribute.main.report.ContributeResultReporter
import com.tencent.videocut.upload.State
import com.tencent.videocut.upload.UploadPriority
import app.ui.requireMessage
import app.upload.UploadFileInput
import app.upload.UploadService
import app.upload.UploadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class UploadCoverTask(
    val path: String,
    val resId: String,
    private val reporter: ContributeResultReporter,
    private val coroutineScope: CoroutineScope
) : ContributeTaskAbstract<UploadState>() {
    companion object {
        private const val TAG = "template_contribute"
    }

    /**
     * Resolved on first use, so a blank path that fails in process() never looks the service up.
     */
    private val uploadService by lazy {
        Router.getService(UploadService::class.java)
    }

    override fun onSuccess(value: UploadState?) {
        Logger.d.c(TAG, "上传封面成功. state:$value")
        reporter.recordTaskTime(ContributeResultReporter.ContributeTaskType.UPLOAD_COVER_END)
    }

    override fun onFailed(value: UploadState?) {
        Logger.d.b(TAG, "上传封面失败. state:$value")
        if (value != null) {
            // -1001 is the code that process() itself sets for a blank path, so the user message
            // appears only in that case, while any non-null failure still reaches the reporter
            // below.
            if (value.errorCode == -1001) {
                requireMessage { "封面路径为空，投稿失败" }
            }
            reporter.reportFailure("", "gTVCExportResourceKey")
        }
    }

    override fun onCancel(value: UploadState?) {
        Logger.d.c(TAG, "上传封面取消. state:$value")
        // Nothing is cancelled when the state is null or carries no transaction id.
        value?.transactionId?.toInt()?.let {
            uploadService.cancelUpload(it)
        }
    }

    override fun onStart(value: UploadState?) {
        Logger.d.c(TAG, "获取封面路径成功，开始上传封面. path:$path")
        reporter.recordTaskTime(ContributeResultReporter.ContributeTaskType.UPLOAD_COVER_START)
    }

    override fun process(): LiveData<UploadState> {
        // A path of only whitespace also counts as blank. The task state is set to FAILED before
        // returning, and the returned LiveData already holds the same failed state.
        if (path.isBlank()) {
            val failedState = UploadState(State.FAILED, path, errorCode = -1001)
            updateState(TaskState.FAILED, failedState)
            return MutableLiveData(failedState)
        }
        val liveData = MutableLiveData<UploadState>()
        // Each state is posted, so its observers see the task state that the step below sets.
        coroutineScope.launch {
            uploadService.startUpload(
                UploadFileInput(
                    filePath = path,
                    priority = UploadPriority.PRIORITY_MEDIUM,
                    timestamp = System.currentTimeMillis(),
                    videoInfo = null
                )
            ).collect { state ->
                liveData.postValue(state)
                // Any other state is only posted and leaves the task state unchanged.
                when (state.state) {
                    State.FAILED -> updateState(TaskState.FAILED, state)
                    State.SUCCESS -> updateState(TaskState.SUCCESS, state)
                    State.APPLY -> updateState(TaskState.APPLY, state)
                    else -> {}
                }
            }
        }
        return liveData
    }
}
