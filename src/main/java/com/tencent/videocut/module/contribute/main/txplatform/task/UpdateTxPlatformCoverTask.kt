/*
 * Uploads one cover image and reports its progress in two ways: as a LiveData of raw upload states
 * returned from process, and as task states pushed through updateState. A blank path fails at once
 * without calling the upload service. Otherwise a coroutine in the given scope collects the
 * service's state flow until the flow ends or the scope is cancelled.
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
import app.upload.UploadFileInput as UploadRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Uploads a cover image through UploadService and mirrors each upload state into the task state.
 */
class UpdateTxPlatformCoverTask (
    val coverPath:String,
    private val coroutineScope: CoroutineScope
): ContributeTaskAbstract<UploadInfo>() {

    private val uploadServiceLazy = lazy {
        Router.getService(UploadService::class.java)
    }

    private val uploadService by uploadServiceLazy

    /**
     * Tasks are equal when their cover paths match, whatever their scopes. hashCode uses the same
     * path, so the two stay consistent in hash sets.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? UpdateTxPlatformCoverTask)?.let {
            this.coverPath == it.coverPath
        } ?: false
    }

    override fun hashCode(): Int {
        return coverPath.hashCode()
    }

    override fun process(): LiveData<UploadInfo> {
        // A blank path marks the task failed with no state object. It returns LiveData that
        // already holds a FAILED state with error code -1001.
        if(coverPath.isBlank()){
            updateState(TaskState.FAILED,null)
            return MutableLiveData(UploadInfo(State.FAILED, coverPath, errorCode = -1001))
        }
        val liveData = MutableLiveData<UploadInfo>()
        coroutineScope.launch {
            uploadService.startUpload(UploadRequest(coverPath, UploadPriority.PRIORITY_MEDIUM, System.currentTimeMillis(), null)).collect{
                // Setting value directly needs the main thread, so the given scope has to dispatch
                // there.
                liveData.value = it
                // Only APPLY, FAILED and SUCCESS change the task state; all other states still
                // reach the LiveData.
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

    override fun onCancel(status: UploadInfo?) {
        Logger.i(TAG, "上传封面取消. state:$status")
    }

    override fun onFailed(status: UploadInfo?) {
        Logger.e(TAG,"上传封面失败. state:$status")
    }

    override fun onStart(status: UploadInfo?) {
        Logger.i(TAG, "获取封面路径成功，开始上传封面. path:$coverPath")
    }

    override fun onSuccess(status: UploadInfo?) {
        Logger.i(TAG, "上传封面成功. state:$status")
    }

    companion object {
        /**
         * The video task uses the same tag, so logs from both uploads appear together.
         */
        private const val TAG = "TxPlatformPublish"
    }
}
