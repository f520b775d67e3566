/*
 * Uploads one video with optional video options and reports its progress as a LiveData of raw
 * upload states and as task states pushed through updateState. The flow matches the cover task,
 * but the state flow comes from observeUploadState rather than startUpload. A blank path fails at
 * once without calling the service.
 */
package com.tencent.videocut.module.contribute.main.txplatform.task

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.module.contribute.main.contributetask.ContributeTaskAbstract
import com.tencent.videocut.upload.State
import com.tencent.videocut.upload.UploadPriority

import app.upload.UploadService
import app.upload.UploadState as UploadInfo
import app.upload.VideoInfoInput as UploadOptions
import app.upload.UploadFileInput as UploadRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Uploads a video with the given options through UploadService and mirrors each upload state into
 * the task state.
 */
class UploadTxPlatformVideoTask(
    val videoPath:String,
    private val uploadOptions: UploadOptions?,
    private val coroutineScope: CoroutineScope
): ContributeTaskAbstract<UploadInfo>() {

    private val uploadServiceLazy = lazy {
        Router.getService(UploadService::class.java)
    }

    private val uploadService by uploadServiceLazy

    /**
     * Equality and hash use only videoPath, so two tasks for the same file count as duplicates
     * even when their options or scopes differ.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? UploadTxPlatformVideoTask)?.let {
            this.videoPath == it.videoPath
        } ?: false
    }

    override fun hashCode(): Int {
        return videoPath.hashCode()
    }


    override fun process(): LiveData<UploadInfo> {
        // A blank path sets FAILED with no state object and returns LiveData that already holds a
        // FAILED state with error code -1001.
        if(videoPath.isBlank()){
            updateState(TaskState.FAILED,null)
            return MutableLiveData(UploadInfo(State.FAILED, videoPath, errorCode = -1001))
        }

        val liveData = MutableLiveData<UploadInfo>()
        coroutineScope.launch {
            // Unlike the cover upload, this request passes uploadOptions.
            uploadService.observeUploadState(UploadRequest(videoPath, UploadPriority.PRIORITY_MEDIUM, System.currentTimeMillis(), uploadOptions)).collect{
                // Assigning value needs the main thread, so the given scope must collect on a
                // main-thread dispatcher.
                liveData.value = it
                // States other than APPLY, FAILED and SUCCESS reach the LiveData but leave the
                // task state unchanged.
                when (it.state) {
                    State.APPLY -> updateState(TaskState.APPLY, it)
                    State.FAILED -> updateState(TaskState.FAILED, it)
                    State.SUCCESS -> updateState(TaskState.SUCCESS, it)
                    else -> {}
                }
            }
        }
        return liveData
    }

    /**
     * The log callbacks only write messages and do not change any state.
     */
    override fun onStart(status: UploadInfo?) {
        Logger.i(TAG, "视频路径不空，开始上传视频. path:$videoPath")
    }

    override fun onCancel(status: UploadInfo?) {
        Logger.i(TAG, "视频上传取消 state:$status")
    }

    override fun onFailed(status: UploadInfo?) {
        Logger.e(TAG, "视频上传失败. state:$status")
    }

    override fun onSuccess(status: UploadInfo?) {
        Logger.i(TAG,  "视频上传成功. state:$status")
    }

    companion object {
        private const val TAG = "TxPlatformPublish"
    }

}
