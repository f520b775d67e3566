/*
 * Checks whether a media model's clips may be cut, and passes the model on only if they all may.
 * Image and video clips with a non-blank material id and an empty package URL are collected, then
 * checked one at a time through the media plugin service. run starts the check on the IO
 * dispatcher in the given scope and suspends until it ends. It resumes with the original model
 * when every clip passes, or with null at the first refusal.
 */
package com.tencent.videocut.base.edit.draft

import app.draft.media.ScaledProgressTask
import app.res4.MediaPluginService
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.draft.ClipInfoManager
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.MediaType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class CheckMaterialAuthorityTask(private val coroutineScope: CoroutineScope, private val mediaModel: MediaModel, weight: Float) :
    ScaledProgressTask<MediaModel?>(weight) {

    private val cutService by lazy {
        Router.getService(MediaPluginService::class.java)
    }

    /**
     * Built once at construction; clips without a resource are skipped.
     */
    private val authVidList = mediaModel.mediaClips.asSequence()
        .mapNotNull { it.resource }
        .filter {
            it.type == MediaType.IMAGE || it.type == MediaType.VIDEO
        }
        .filter { resource ->
            resource.materialId.isNotBlank() && resource.packageUrl.isEmpty()
        }
        .map { resource ->
            resource.materialId
        }.toList()

    /**
     * Returns true for an empty list; otherwise it stops at the first refused id.
     */
    suspend fun checkMaterialInfo(): Boolean {
        authVidList.forEach {
            val cid = ClipInfoManager.getCid(it)
            val lid = ClipInfoManager.getLid(it)
            // 任一素材没有权限拆条，则返回false
            val isCut = checkIfMediaCanCut(cid, lid)
            if (!isCut) {
                Logger.d("CheckMaterialAuthorityTask", "no authority to cut vid:$it cid:$cid  lid:${lid}")
                return false
            }
        }
        return true
    }

    /**
     * A null result means a clip lacked permission.
     */
    override suspend fun run(): MediaModel? = suspendCancellableCoroutine { cont ->
        coroutineScope.launch(Dispatchers.IO) {
            if (!checkMaterialInfo()) {
                cont.resume(null)
            } else {
                Logger.i(TAG, "task finish and success")
                cont.resume(mediaModel)
            }
        }
    }

    /**
     * Suspends until the service's callback fires; yields true only if result is true and authInfo
     * is non-null with allowCut set.
     */
    private suspend fun checkIfMediaCanCut(
        cid: String,
        lid: String
    ): Boolean = suspendCancellableCoroutine { cont ->
        cutService.registerCallback(cid, lid) { result, authInfo, _ ->
            cont.resume(result && authInfo != null && authInfo.allowCut)
        }
    }

    companion object {
        private const val TAG = "CheckMaterialAuthorityTask"
    }

}
