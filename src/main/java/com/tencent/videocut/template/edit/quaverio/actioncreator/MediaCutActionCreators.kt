/*
 * Builds action creators for the template media-cut screen. Each one takes the edit state and
 * store and returns an Action or null. The volume and replace creators read the selected media's
 * scene type to choose between a main-track action and a picture-in-picture action.
 * startMediaReplace wraps picker arguments in a SourceAction. applyClip applies a CutResult to the
 * entry whose id matches, trying main clips before pips, and the shared helpers turn the cut's
 * time range and crop into an updated resource.
 */
package com.tencent.videocut.template.edit.quaverio.actioncreator

import android.os.Bundle
import app.cut.param.CutResult
import app.media.toModelRectFromRect
import app.clip.convert.getCurRes
import app.clip.convert.getResId
import app.clip.convert.getSize
import app.clip.convert.getUuid
import app.clip.convert.setCurResValue
import app.res4.MediaData
import app.res4.PickersConfig
import app.edit.core2.Action
import app.res.anim.AnimRes
import app.editor.state.Arguments
import app.editor.state.JumpAnimation
import app.editor.state.TemplateEditState
import app.edit.action.ChangingPipVolumeAction
import app.edit.action.ChangingVideoVolumeAction
import app.edit.action.CutMediaAction
import app.edit.action.CutPipAction
import app.edit.action.ReplacePipAction
import app.edit.action.ReplaceVideoAction
import app.edit.action.SourceAction
import com.tencent.videocut.data.exts.getMediaPaths
import com.tencent.videocut.model.CropInfo
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.PipModel
import com.tencent.videocut.model.Rect
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.picker.PickersFromScence
import com.tencent.videocut.reduxcore.Store

/**
 * Returns null when no clip's resource id equals uuid, which lets applyClip fall through to pips.
 * The map swaps in newClip for every clip with that id, while newClip itself is computed from the
 * first match only.
 */
private fun updateMediaClips(
    uuid: String,
    cutResult: CutResult,
    mediaClips: List<MediaClip>
): CutMediaAction? {
    val targetClip = mediaClips.firstOrNull { getResId(it) == uuid } ?: return null
    val newClip = applyCutToClip(targetClip, cutResult)
    val newClips = mediaClips.map { if (getResId(it) == uuid) newClip else it }
    return CutMediaAction(newClips)
}

private fun updatePips(
    uuid: String,
    cutResult: CutResult,
    pips: List<PipModel>
): CutPipAction? {
    // Returns null when no pip matches or the matching pip has no mediaClip, so a pip without a
    // clip is never cut.
    val targetPip = pips.firstOrNull { getUuid(it) == uuid } ?: return null
    val sourceClip = targetPip.mediaClip ?: return null
    val newClip = applyCutToClip(sourceClip, cutResult)
    val newPip = targetPip.copy(mediaClip = newClip)
    val newPips = pips.toMutableList().apply {
        // Uses the same uuid predicate as targetPip, so the first matching pip is replaced in
        // place and the other pips keep their order.
        val idx = indexOfFirst { getUuid(it) == uuid }
        if (idx >= 0) {
            set(idx, newPip)
        } else {
            add(newPip)
        }
    }.toList()
    return CutPipAction(newPips)
}

fun changeVideoVolume(volume: Float): (TemplateEditState, Store<TemplateEditState>) -> Action? {
    // Returns null when nothing is selected or the scene type is neither 1 nor 2.
    return action@{ state, _ ->
        val currentMaterial = state.mediaCutState.selectedMediaData ?: return@action null
        // scene type 1 is the main video track, 2 is picture-in-picture
        when (currentMaterial.sceneType) {
            1 -> ChangingVideoVolumeAction(currentMaterial.slotDetail.slotID, volume)
            2 -> ChangingPipVolumeAction(currentMaterial.slotDetail.slotID, volume)
            else -> null
        }
    }
}

fun startMediaReplace(requestCode: Int, minDuration: Long): (TemplateEditState, Store<TemplateEditState>) -> Action? {
    return { state, _ ->
        object : SourceAction {
            // Because content is a getter, the bundle and Arguments are rebuilt on every read,
            // using the media paths from the state passed to this creator.
            override val content: Arguments get() {
                val bundle = Bundle().apply {
                    putSerializable(
                        "pickers_from_scene",
                        PickersFromScence.REPLACE_FROM_TEMPLATE
                    )
                    putParcelable(
                        "pickers_config",
                        PickersConfig(
                            minDuration = minDuration,
                            selectType = 1
                        )
                    )
                    putStringArrayList("media_list", state.mediaModel.getMediaPaths())
                }

                val animation = JumpAnimation(
                    enterResId = AnimRes.bottom_in,
                    exitResId = AnimRes.nothing
                )
                return Arguments(
                    schema = "picker",
                    bundle = bundle,
                    animation = animation,
                    reqCode = requestCode
                )
            }
        }
    }
}

fun doMediaReplace(mediaData: MediaData): (TemplateEditState, Store<TemplateEditState>) -> Action? {
    return action@{ state, _ ->
        val currentMaterial = state.mediaCutState.selectedMediaData ?: return@action null
        val slotId = currentMaterial.slotDetail.slotID
        val template = state.templateModel.template
        // scene type 1 is the main video track, 2 is picture-in-picture
        when (currentMaterial.sceneType) {
            1 -> {
                // originSize comes from the template media item whose identifier equals the slot
                // id. It is null when the template, resource or matching item is missing, and that
                // null is passed into the action.
                val originSize = template?.resource?.mediaItems?.find { it.mediaResource?.identifier == slotId }?.mediaResource?.originSize
                ReplaceVideoAction(slotId, mediaData, originSize)
            }

            2 -> {
                // The same lookup is made against the picture-in-picture items for slots in scene
                // type 2.
                val originSize = template?.resource?.pictureInPictureItems?.find { it.mediaResource?.identifier == slotId }?.mediaResource?.originSize
                ReplacePipAction(slotId, mediaData, originSize)
            }

            else -> null
        }
    }
}

fun applyClip(
    uuid: String,
    cutResult: CutResult
): (TemplateEditState, Store<TemplateEditState>) -> Action? {
    // Pips are searched only when no main clip matched; if neither list matches, the creator
    // yields null.
    return { state, _ ->
        updateMediaClips(uuid, cutResult, state.mediaModel.mediaClips)
            ?: updatePips(uuid, cutResult, state.mediaModel.pips)
    }
}

/**
 * For videos, the cut's time range replaces the selection. For example, a selection of start 0 and
 * duration 5000 with a cut of start 1000 and duration 3000 becomes 1000 and 3000. Other types keep
 * their current selection, or 0 if there is no current resource, so only the crop rect changes. A
 * null resource stays null while cropInfo is still set.
 */
private fun applyCutToClip(clip: MediaClip, cutResult: CutResult): MediaClip {
    val resolvedRect = resolveClipRect(cutResult.rectInfo, clip.getSize())
    val activeRes = clip.resource?.getCurRes()
    var selectionStart = activeRes?.selectStart ?: 0L
    var selectionDuration = activeRes?.selectDuration ?: 0L
    if (clip.resource?.type == MediaType.VIDEO) {
        selectionStart = cutResult.timeRange.start
        selectionDuration = cutResult.timeRange.duration
    }
    val updatedResource = clip.resource
        ?.setCurResValue(selectionStart, selectionDuration)
        ?.copy(picClipRect = resolvedRect.toModelRectFromRect())
    // The raw cut rectInfo is stored as the clip cropInfo next to the resource rect derived from it.
    return clip.copy(resource = updatedResource, cropInfo = cutResult.rectInfo)
}

private fun resolveClipRect(rectInfo: CropInfo, size: SizeF): Rect {
    // Without a realClipRect, the whole clip is used. For example, a size of 1920.6 by 1080.0
    // gives Rect(0, 0, 1920, 1080), because toInt truncates.
    return rectInfo.realClipRect ?: Rect(0, 0, size.width.toInt(), size.height.toInt())
}
