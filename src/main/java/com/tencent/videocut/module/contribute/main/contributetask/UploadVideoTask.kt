/*
 * Uploads a video file with optional VideoInfoInput metadata, following the same flow as the cover
 * and image tasks but taking its state flow from observeUploadState rather than startUpload. A
 * blank path fails at once. Otherwise a coroutine in the given scope collects the flow, posts each
 * state to the returned LiveData and maps FAILED, SUCCESS and APPLY to task states. The hooks log,
 * record the media resource end time, report failures with the error code and cancel by
 * transaction id.
 */
package com.tencent.videocut.module.contribute.main.contributetask

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.module.contribute.main.report.ContributeResultReporter
import com.tencent.videocut.upload.State
import com.tencent.videocut.upload.UploadPriority
import app.upload.UploadFileInput
import app.upload.UploadService
import app.upload.UploadState
import app.upload.VideoInfoInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class UploadVideoTask(
    val path: String,
    val resId: String,
    val params: VideoInfoInput?,
    private val reporter: ContributeResultReporter,
    private val coroutineScope: CoroutineScope
) : ContributeTaskAbstract<UploadState>() {

    companion object {
        private const val TAG = "template_contribute"
    }

    private val uploadService by lazy {
        Router.getService(UploadService::class.java)
    }

    override fun onSuccess(value: UploadState?) {
        Logger.d.c(TAG, "视频上传成功. state:$value")
        reporter.recordTaskTime(ContributeResultReporter.ContributeTaskType.UPLOAD_MEDIA_RESOURCE_END)
    }

    override fun onFailed(value: UploadState?) {
        Logger.d.b(TAG, "视频上传失败. state:$value")
        value?.let {
            reporter.reportFailure(it.errorCode.toString(), "gTVCUploadResourceKey")
        }
    }

    override fun onCancel(value: UploadState?) {
        Logger.d.c(TAG, "视频上传取消 state:$value")
        // Skipped when there is no state or no transaction id.
        value?.transactionId?.toInt()?.let {
            uploadService.cancelUpload(it)
        }
    }

    override fun onStart(value: UploadState?) {
        Logger.d.c(TAG, "视频路径不空，开始上传视频. path:$path")
    }

    override fun process(): LiveData<UploadState> {
        // Sets and returns a failed state with code -1001 without touching the upload service.
        if (path.isBlank()) {
            val failedState = UploadState(State.FAILED, path, errorCode = -1001)
            updateState(TaskState.FAILED, failedState)
            return MutableLiveData(failedState)
        }
        val liveData = MutableLiveData<UploadState>()
        // Each state is posted, so its observers see the task state that the step below sets.
        coroutineScope.launch {
            uploadService.observeUploadState(
                UploadFileInput(
                    filePath = path,
                    priority = UploadPriority.PRIORITY_MEDIUM,
                    timestamp = System.currentTimeMillis(),
                    videoInfo = params
                )
            ).collect { state ->
                liveData.postValue(state)
                // Any state other than these three is posted but leaves the task state as it was.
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
