/*
 * Checks that every media file a draft refers to still exists on disk, for both the main track
 * clips and the clips inside pips. Each resource goes through resolveResource. That step drops
 * derived reverse or voice-change files that are missing, and points clips whose original is gone
 * at a placeholder resource. The task returns a copied MediaModel with the resolved clips and
 * pips, and shows one toast if any original was missing.
 */
package com.tencent.videocut.base.edit.draft

import android.content.Context
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.PipModel
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.model.SelectRangeRes
import com.tencent.videocut.utils.FileUtils
import app.clip.convert.getUuid
import app.clip.convert.hasFlag
import app.clip.convert.isReverse
import app.clip.convert.isVoiceChange
import app.draft.media.ResourceProvider
import app.draft.media.ScaledProgressTask
import app.edit.common.StringRes2
import app.ui.ToastUtils

class CheckLocalMediaTask(
    private val context: Context,
    private val mediaModel: MediaModel,
    offset: Float
) : ScaledProgressTask<MediaModel>(offset) {

    companion object {
        private const val TAG = "CheckLocalMediaTask"
    }

    /**
     * Built lazily on first use, so ResourceProvider is asked only once a clip with a resource is
     * checked; the value may be null.
     */
    private val placeHolderResourceModel: ResourceModel? by lazy {
        Router.getService(ResourceProvider::class.java).createDeleteIconResource(context)
    }

    override suspend fun run(): MediaModel? {
        var isMediaLost = false
        // Clips without a resource are kept unchanged, and so is every clip when no placeholder
        // could be created.
        val retMediaClips = this.mediaModel.mediaClips.map { mediaClip ->
            mediaClip.resource?.let { res ->
                placeHolderResourceModel?.let { placeHolderRes ->
                    val checkResult = resolveResource(res, placeHolderRes)
                    // The flag is OR-ed across all clips and pips, so a single missing original is
                    // enough to show the toast.
                    isMediaLost = isMediaLost or checkResult.first
                    mediaClip.copy(resource = checkResult.second)
                } ?: mediaClip
            } ?: mediaClip
        }

        // The map is keyed by getUuid, so a later pip with the same uuid replaces an earlier one.
        // Because mutableMapOf keeps insertion order, a resolved pip keeps its original position.
        val pipMap = mutableMapOf<String, PipModel>()
        this.mediaModel.pips.forEach { pip ->
            pipMap[pip.getUuid()] = pip
            pip.mediaClip?.let { clip ->
                clip.resource?.let { res ->
                    placeHolderResourceModel?.let { placeHolderRes ->
                        val checkResult = resolveResource(res, placeHolderRes)
                        isMediaLost = isMediaLost or checkResult.first
                        pipMap[pip.getUuid()] = pip.copy(mediaClip = clip.copy(resource = checkResult.second))
                    }
                }
            }
        }

        if (isMediaLost) {
            if (placeHolderResourceModel == null) {
                postProgress(-1, 100f)
                return null
            } else {
                ToastUtils.showToastRes(context, StringRes2.creation_draft_media_deleted)
            }
        }

        postProgress(1, 100f)

        return mediaModel.copy(mediaClips = retMediaClips, pips = pipMap.values.toList())
    }

    // 针对不存在的原始资源不做过滤，而是替换为占位资源
    private fun resolveResource(selectedInfo: ResourceModel, placeHolderRes: ResourceModel): Pair<Boolean, ResourceModel> {
        // A resource with scaleDuration 0 is returned as is, counted as not lost and never checked
        // on disk.
        if (selectedInfo.scaleDuration == 0L) {
            return Pair(false, selectedInfo)
        }

        var effectiveMode = selectedInfo.effectMode
        if (selectedInfo.isVoiceChange() && !selectedInfo.voiceChangeRes.isLocalFileExists()) {
            // Bit 2 stands for voice change and bit 1 for reverse. For example, effectMode 3 with
            // a missing voice-change file becomes 3 xor 2 = 1, so only reverseRes is kept.
            effectiveMode = effectiveMode xor 2
        }
        if (selectedInfo.isReverse() && !selectedInfo.reverseRes.isLocalFileExists()) {
            effectiveMode = effectiveMode xor 1
        }
        val isMediaExist = selectedInfo.orgRes.isLocalFileExists()
        if (!isMediaExist) { // 原始资源不存在
            effectiveMode = 0
        }

        val reverseRes = if (effectiveMode.hasFlag(1)) selectedInfo.reverseRes else null
        val voiceChangeRes = if (effectiveMode.hasFlag(2)) selectedInfo.voiceChangeRes else null

        if (isMediaExist) {
            return Pair(
                false,
                selectedInfo.copy(
                    reverseRes = reverseRes,
                    voiceChangeRes = voiceChangeRes,
                )
            )
        }

        Logger.e(TAG, "local source ${selectedInfo.orgRes?.path} not found")

        // The first value, true, marks the loss. Type, size and orgRes path come from the
        // placeholder, and a null placeholder path becomes an empty string.
        return Pair(
            true,
            selectedInfo.copy(
                type = placeHolderRes.type,
                size = placeHolderRes.size,
                orgRes = selectedInfo.orgRes?.copy(path = placeHolderRes.orgRes?.path ?: ""),
                reverseRes = reverseRes,
                voiceChangeRes = voiceChangeRes
            )
        )
    }

    /**
     * A null or blank path counts as missing without a disk check, so the !! is reached only when
     * the path is non-blank.
     */
    private fun SelectRangeRes?.isLocalFileExists(): Boolean = !this?.path.isNullOrBlank() && FileUtils.isFileExists(this?.path!!)
}
