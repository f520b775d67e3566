/*
 * Uploads an image after re-encoding it, following the same flow as the other upload tasks. A
 * blank path fails at once. Otherwise a coroutine on Dispatchers.IO compresses the file, starts an
 * upload, and collects its states into a LiveData and into the base class's task state. The hooks
 * log, record the media resource end time, report failures with the upload's error code and cancel
 * by transaction id.
 */
package com.tencent.videocut.module.contribute.main.contributetask

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.module.contribute.main.ContributeViewModel
import com.tencent.videocut.module.contribute.main.compressImage
import com.tencent.videocut.module.contribute.main.report.ContributeResultReporter
import com.tencent.videocut.upload.State
import com.tencent.videocut.upload.UploadPriority
import app.upload.UploadFileInput
import app.upload.UploadService
import app.upload.UploadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class UploadImageTask(
    val path: String,
    val resId: String,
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
        Logger.d.c(TAG, "图片上传成功. state:$value")
        reporter.recordTaskTime(ContributeResultReporter.ContributeTaskType.UPLOAD_MEDIA_RESOURCE_END)
    }

    override fun onFailed(value: UploadState?) {
        Logger.d.b(TAG, "图片上传失败. state:$value")
        // Unlike the cover task, this reports the failure with the state's own error code, so a
        // blank-path failure is reported as -1001.
        value?.let {
            reporter.reportFailure(it.errorCode.toString(), "gTVCUploadResourceKey")
        }
    }

    override fun onCancel(value: UploadState?) {
        Logger.d.c(TAG, "取消图片上传. state:$value")
        value?.transactionId?.toInt()?.let {
            uploadService.cancelUpload(it)
        }
    }

    /**
     * No start time is recorded here; this task records only the end time, in onSuccess.
     */
    override fun onStart(value: UploadState?) {
        Logger.d.c(TAG, "获取图片路径成功，开始上传图片. path:$path")
    }

    override fun process(): LiveData<UploadState> {
        if (path.isBlank()) {
            val failedState = UploadState(State.FAILED, path, errorCode = -1001)
            updateState(TaskState.FAILED, failedState)
            return MutableLiveData(failedState)
        }
        val liveData = MutableLiveData<UploadState>()
        // Runs on IO so the compression below does not block the dispatcher of the caller's scope.
        coroutineScope.launch(Dispatchers.IO) {
            val size = ContributeViewModel.defaultSize
            // Re-encodes the image as PNG, bounded by ContributeViewModel.defaultSize. A null or
            // empty result falls back to uploading the original path.
            val exportPath = compressImage(
                path,
                size = size,
                compressQuality = 100,
                compressFormat = Bitmap.CompressFormat.PNG
            )
            Logger.d.c(TAG, "export image path:$exportPath" + "origin path:$path")
            uploadService.startUpload(
                UploadFileInput(
                    filePath = if (exportPath.isNullOrEmpty()) path else exportPath,
                    priority = UploadPriority.PRIORITY_MEDIUM,
                    timestamp = System.currentTimeMillis(),
                    videoInfo = null
                )
            ).collect { state ->
                liveData.postValue(state)
                // postValue can merge states posted in quick succession, so LiveData observers may
                // miss intermediate ones, while updateState below still receives every state that
                // is matched.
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
