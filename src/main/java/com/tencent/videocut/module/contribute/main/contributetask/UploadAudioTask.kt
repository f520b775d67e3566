/*
 * Uploads one audio file through the UploadService obtained from Router and mirrors the upload's
 * progress into the task state. process launches a coroutine that collects observeUploadState for
 * the file at medium priority, posts every UploadState into the returned LiveData, and maps the
 * APPLY, FAILED and SUCCESS states onto task states, while any other state only updates the
 * LiveData. Cancelling uses the transactionId from the last published state to stop the upload.
 * Failure reports the error code, and success records the resource end time.
 */
package com.tencent.videocut.module.contribute.main.contributetask

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.module.contribute.main.contributetask.ContributeTaskAbstract.TaskState
import com.tencent.videocut.module.contribute.main.report.ContributeResultReporter
import com.tencent.videocut.upload.State
import com.tencent.videocut.upload.UploadPriority
import app.upload.UploadFileInput
import app.upload.UploadService
import app.upload.UploadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 上传音频任务。
 *
 * @property path 音频文件路径
 * @property reporter 上报工具
 * @property resId 资源id
 * @constructor
 */
class UploadAudioTask(
    val path: String,
    val resId: String,
    private val reporter: ContributeResultReporter,
    private val coroutineScope: CoroutineScope
) : ContributeTaskAbstract<UploadState>() {

    /**
     * Resolved on first use, which is either in process or in onCancel.
     */
    private val uploadService by lazy { Router.getService(UploadService::class.java) }

    /**
     * postValue delivers values asynchronously, so cancel, which reads resultLiveData.value, may
     * see an older state or null.
     */
    override fun process(): LiveData<UploadState> {
        val results = MutableLiveData<UploadState>()
        coroutineScope.launch {
            uploadService.observeUploadState(
                UploadFileInput(
                    filePath = path,
                    priority = UploadPriority.PRIORITY_MEDIUM,
                    timestamp = System.currentTimeMillis(), // 修改时间传入当前时间
                    null
                )
            ).collect { uploadState ->
                results.postValue(uploadState)
                // updateState runs in the collecting coroutine right after the post, before the
                // LiveData value necessarily reflects this state.
                when (uploadState.state) {
                    State.APPLY -> updateState(TaskState.APPLY, uploadState)
                    State.FAILED -> updateState(TaskState.FAILED, uploadState)
                    State.SUCCESS -> updateState(TaskState.SUCCESS, uploadState)
                    else -> {}
                }
            }
        }
        return results
    }

    override fun onStart(value: UploadState?) {
        Logger.d(TAG, "开始上传音频. path:$path")
    }

    override fun onCancel(value: UploadState?) {
        Logger.d(TAG, "取消上传音频. state:$value")
        // If no state has been published yet, or its transactionId is null, no upload is
        // cancelled.
        value?.transactionId?.toInt()?.let {
            uploadService.cancelUpload(it)
        }
    }

    override fun onFailed(value: UploadState?) {
        Logger.d(TAG, "上传音频失败. state:$value")
        // A null value skips the failure report.
        value?.let {
            reporter.reportFailure(it.errorCode.toString(), "gTVCUploadResourceKey")
        }
    }

    override fun onSuccess(value: UploadState?) {
        Logger.d(TAG, "上传音频成功. state:$value")
        // Recorded even when value is null.
        reporter.recordTaskTime(ContributeResultReporter.ContributeTaskType.UPLOAD_MEDIA_RESOURCE_END)
    }
}
