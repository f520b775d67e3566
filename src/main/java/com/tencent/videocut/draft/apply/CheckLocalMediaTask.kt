/*
 * Checks, while a draft opens, that the local files behind main clips and picture-in-picture clips
 * still exist. It rebuilds the media model with missing originals swapped for a placeholder
 * resource. run passes each resource to resolveResourceModel, which uses isLocalFileValid to
 * decide which reverse and voice-change derivatives survive and whether the original is replaced.
 * One toast is shown if any original was replaced.
 */
package com.tencent.videocut.draft.apply

import android.content.Context
import app.media2.MediaQueryService as ResourceService
import app.core.editor.base.resource.R
import app.core.editor.model.ext.hasEffectFlag
import app.core.editor.model.ext.hasReverse
import app.core.editor.model.ext.hasVoiceChange
import app.core.editor.model.ext.pipKey
import app.core.editor.task.common.BaseTask
import app.core.ui.widget.toast.ToastHelper
import com.tencent.tav.router.core.Router
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.PipModel
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.model.SelectRangeRes
import com.tencent.videocut.utils.FileUtils

/**
 * 打开草稿时，检查草稿本地媒体文件是否存在，不存在时替换为占位资源
 */
class CheckLocalMediaTask(
    private val context: Context,
    private val mediaModel: MediaModel,
    averageProgress: Float
) : BaseTask<MediaModel?>(averageProgress) {

    /**
     * Fetched from the resource service on first use and reused for every clip; while it is null,
     * clips and pips are left unchanged.
     */
    private val placeholderResourceModel: ResourceModel? by lazy {
        Router.getService(ResourceService::class.java).getPlaceholderResource(context)
    }

    override suspend fun run(): MediaModel? {
        var hasDeletedMedia = false

        // 检查主媒体资源
        val checkedMediaClips = mediaModel.mediaClips.map { mediaClip ->
            mediaClip.resource?.let { resource ->
                val placeholder = placeholderResourceModel ?: return@let mediaClip
                // The returned flag is true only when the clip's original file was missing and got
                // replaced.
                val (deleted, newResource) = resolveResourceModel(resource, placeholder)
                if (deleted) hasDeletedMedia = true
                mediaClip.copy(resource = newResource)
            } ?: mediaClip
        }

        // 检查画中画资源
        val checkedPips = mutableMapOf<Any?, PipModel>()

        // Each pip is stored unchanged first, so one without a resource or placeholder is still
        // kept. The map keeps first-insertion order, and pips sharing a key end up as one entry
        // holding the last of them.
        mediaModel.pips.forEach { pip ->
            checkedPips[pip.pipKey()] = pip
            pip.mediaClip?.resource?.let { resource ->
                val placeholder = placeholderResourceModel ?: return@forEach
                val (deleted, newResource) = resolveResourceModel(resource, placeholder)
                if (deleted) hasDeletedMedia = true
                checkedPips[pip.pipKey()] = pip.copy(
                    mediaClip = pip.mediaClip?.copy(resource = newResource)
                )
            }
        }

        if (hasDeletedMedia) {
            if (placeholderResourceModel == null) {
                updateProgress(-1, 100.0f)
                return null
            }
            // 提示媒体文件已被删除
            ToastHelper.showToastShort(context, R.string.creation_draft_media_deleted)
        }

        updateProgress(1, 100.0f)

        return mediaModel.copy(
            mediaClips = checkedMediaClips,
            pips = checkedPips.values.toList()
        )
    }

    /**
     * 检查并解析资源模型中的本地文件
     * @return Pair(是否有文件被删除, 处理后的资源模型)
     */
    private fun resolveResourceModel(
        resourceModel: ResourceModel,
        placeholderResourceModel: ResourceModel
    ): Pair<Boolean, ResourceModel> {
        // Bit 0b10 marks voice change and 0b01 marks reverse, and a derivative whose file is gone
        // gets its bit toggled, e.g. 0b11 with a missing voice-change file becomes 0b01, keeping
        // only reverseRes.
        var containItemType = resourceModel.effectMode

        if (resourceModel.hasVoiceChange() && !isLocalFileValid(resourceModel.voiceChangeRes)) {
            // 去除变声
            containItemType = containItemType xor 0b10
        }
        if (resourceModel.hasReverse() && !isLocalFileValid(resourceModel.reverseRes)) {
            // 去除反转
            containItemType = containItemType xor 0b01
        }

        // 检查原视频文件
        val isOrgResValid = isLocalFileValid(resourceModel.orgRes)
        if (!isOrgResValid) {
            // 原视件不存在时，所有衍生物都删除
            containItemType = 0
        }

        // A derivative is kept only while its bit is still set; otherwise it is written back as
        // null.
        val reverseRes = if (containItemType.hasEffectFlag(1)) {
            resourceModel.reverseRes
        } else null

        val voiceChangeRes = if (containItemType.hasEffectFlag(2)) {
            resourceModel.voiceChangeRes
        } else null

        // With a valid original only the derivatives change. Otherwise type and size come from the
        // placeholder, and orgRes keeps its own range but takes the placeholder's path, or an
        // empty path when the placeholder has none; a null orgRes stays null.
        return if (isOrgResValid) {
            val copiedModel = resourceModel.copy(
                reverseRes = reverseRes,
                voiceChangeRes = voiceChangeRes
            )
            Pair(false, copiedModel)
        } else {
            // 原视频不存在，用占位图替换资源
            val copiedModel = resourceModel.copy(
                type = placeholderResourceModel.type,
                size = placeholderResourceModel.size,
                orgRes = resourceModel.orgRes?.copy(path = placeholderResourceModel.orgRes?.path ?: ""),
                reverseRes = reverseRes,
                voiceChangeRes = voiceChangeRes
            )
            Pair(true, copiedModel)
        }
    }

    /**
     * 检查本地文件是否有效
     */
    private fun isLocalFileValid(res: SelectRangeRes?): Boolean {
        val path = res?.path
        // A null range, or a null or blank path, counts as missing without any file lookup.
        return !path.isNullOrBlank() && FileUtils.exists(path)
    }
}
