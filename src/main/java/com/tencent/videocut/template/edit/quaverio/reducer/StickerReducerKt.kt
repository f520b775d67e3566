/*
 * Computes the next sticker list of a template's media model from an editing action.
 * reduceStickerAction switches on the action type: several actions carry a ready-made list that is
 * returned as is, while moving, finishing a move, deleting and replacing media build a result from
 * state.stickers. Input lists are copied before any entry is replaced, and stickers are changed
 * through copy. Finishing a move first reapplies the sticker's animation clips at the render size,
 * then shifts its keyframes by the action's delta. Replacing a video clip or pip drops the enabled
 * video-caption stickers that overlap that media's time range.
 */
@file:JvmName("StickerReducerKt")

package com.tencent.videocut.template.edit.quaverio.reducer

import app.config2.AppContextHolder
import app.edit.action2.MovingStickerAction
import app.edit.action2.StickerBaseAction
import app.edit.action2.UpdateStickerBgAction
import app.draft.media.material.MaterialPathCollector as PipEffectInjector
import app.draft.media.material.updateAnimation
import app.edit.preview.TimeRangeCalculator
import app.edit.effect.StickerUtils
import app.clip.convert.evaluate
import app.clip.convert.getCurRes
import app.clip.convert.getDuration
import app.clip.convert.getEndTime
import app.clip.convert.getKeyFrameTime
import app.clip.convert.getResId
import app.clip.convert.getUuid
import app.edit.core2.Action
import app.editor.state.TemplateEditState
import app.edit.action.AdjustTextScaleAction
import app.edit.action.DelRecordAction
import app.edit.action.DeleteStickerAction
import app.edit.action.RecordCaptionAddStickerAction
import app.edit.action.ReplacePipAction
import app.edit.action.ReplaceVideoAction
import app.edit.action.StickerMoveEndAction
import app.edit.action.UpdateTemplateSubTextAction
import app.edit.action.VideoCaptionAddStickerAction
import com.tencent.logger.Logger
import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.videocut.base.edit.stickeredit.handleUpdateStickerDataAction
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.PointF
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.render.sticker.animation.AnimationPositionType

/**
 * Render size is computed before dispatch but only the StickerMoveEndAction branch uses it;
 * unhandled actions return state.stickers unchanged.
 */
fun reduceStickerAction(action: Action, state: MediaModel, editState: TemplateEditState?): List<StickerModel> {
    val outputSize = PipEffectInjector.getRenderSize(state)
    return when (action) {
        is UpdateTemplateSubTextAction -> action.stickModelList
        is AdjustTextScaleAction -> action.newStickers
        is UpdateStickerBgAction -> handleUpdateStickerDataAction(action, state.stickers)
        is RecordCaptionAddStickerAction -> action.allStickers
        is VideoCaptionAddStickerAction -> action.allStickers
        is DelRecordAction -> action.stickers
        is MovingStickerAction -> moveStickerAction(action, state.stickers)
        is StickerMoveEndAction -> offsetStickerKeyFrames(
            action,
            updateStickerPosition(action, state.stickers, outputSize),
        )

        is DeleteStickerAction -> deleteStickerAction(action, state.stickers)
        is ReplaceVideoAction -> findClipStickers(action.id, action.mediaData.mediaPath, state, editState)
        is ReplacePipAction -> findPipStickers(action.id, action.mediaData.mediaPath, state)
        else -> state.stickers
    }
}

/**
 * Looks the sticker up by stickerId; if nothing matches, the miss is logged and the original list
 * is returned.
 */
fun moveStickerAction(
    action: MovingStickerAction,
    stickers: List<StickerModel>
): List<StickerModel> {
    val resultList = stickers.toMutableList()
    val sticker = resultList.find { it.uuid == action.stickerId } ?: run {
        Logger.d.b(
            "TemplateStickerReducer",
            "handleMoveStickerAction error ,sticker not exist resId = ${action.stickerId}"
        )
        return stickers
    }

    // Caption stickers from the same source move together.
    val linkedStickers = sticker.captionInfo?.let { captionInfo ->
        resultList.filter { it.captionInfo?.source == captionInfo.source }
    }.orEmpty()
    // The caption filter always matches the sticker itself, so this list is empty only when the
    // sticker has no captionInfo, which sends it down the single-sticker path.
    if (linkedStickers.isNotEmpty()) {
        linkedStickers.forEach { applyMoveToSticker(resultList, it, action, isLinked = true) }
    } else {
        applyMoveToSticker(resultList, sticker, action)
    }

    return resultList.toList()
}

/**
 * Finds the sticker again by uuid in the working list so the update replaces the entry in place; a
 * sticker that is not in the list is ignored.
 */
fun applyMoveToSticker(
    resultList: MutableList<StickerModel>,
    sticker: StickerModel,
    action: MovingStickerAction,
    isLinked: Boolean = false
) {
    val targetIndex = resultList.indexOfFirst { it.uuid == sticker.uuid }
    if (targetIndex < 0) return

    // The magnitude comes from the gesture's scale and the sign from StickerUtils.getScaleSign of
    // the sticker's current scale, applied separately per axis.
    val transformedScaleX = action.scale * StickerUtils.getScaleSign(sticker.scaleX)
    val transformedScaleY = action.scale * StickerUtils.getScaleSign(sticker.scaleY)
    // isFlipped becomes true whenever either resulting scale differs from the stored one, not only
    // when a sign changes.
    val isFlippedChanged = transformedScaleX != sticker.scaleX || transformedScaleY != sticker.scaleY

    // Keyframes on either the sticker or the action count, so a sticker without frames still takes
    // the keyframe path when the action carries some.
    val hasKeyFrames = !sticker.keyFrame?.frames.isNullOrEmpty() || !action.keyFrameModel?.frames.isNullOrEmpty()
    // Linked stickers with keyframes are only updated when they are the action's own target.
    if (isLinked && action.uuid != sticker.uuid && hasKeyFrames) return

    // If wrapTransform is null it stays null, and only isFlipped is written.
    val updatedSticker = if (hasKeyFrames) {
        // Keyframe-driven: write the gesture result into wrapTransform (base transform), leave the keyframes untouched.
        sticker.copy(
            isFlipped = isFlippedChanged,
            wrapTransform = sticker.wrapTransform?.copy(
                rotate = action.rotation,
                anchorPoint = PointF(action.anchorX, action.anchorY),
                scaleX = transformedScaleX,
                scaleY = transformedScaleY,
            ),
        )
    } else {
        // Without keyframes the gesture writes straight into the sticker's own rotation, anchor
        // and scale fields.
        sticker.copy(
            rotation = action.rotation,
            anchorX = action.anchorX,
            anchorY = action.anchorY,
            scaleX = transformedScaleX,
            scaleY = transformedScaleY,
            isFlipped = isFlippedChanged,
        )
    }
    resultList[targetIndex] = updatedSticker
}

/**
 * An unknown stickerId returns the same list; otherwise only the target entry is replaced in a
 * copy.
 */
fun updateStickerPosition(
    action: StickerBaseAction,
    stickers: List<StickerModel>,
    renderSize: SizeF,
): List<StickerModel> {
    val targetIndex = stickers.indexOfFirst { it.uuid == action.stickerId }
    if (targetIndex < 0) return stickers

    val updatedSticker = applyAnimationClips(stickers[targetIndex], renderSize)
    return stickers.toMutableList().apply { this[targetIndex] = updatedSticker }
}

/**
 * Enter, exit and loop clips are applied in that order, each step working on the previous result;
 * a sticker with no animation is returned as is.
 */
fun applyAnimationClips(sticker: StickerModel, renderSize: SizeF): StickerModel {
    var result = sticker
    val animation = sticker.animation

    animation?.enterClip?.let {
        result = applyAnimationClip(result, renderSize, it.duration, AnimationPositionType.ENTER)
    }
    animation?.exitClip?.let {
        result = applyAnimationClip(result, renderSize, it.duration, AnimationPositionType.EXIT)
    }
    animation?.loopClip?.let {
        result = applyAnimationClip(result, renderSize, it.duration, AnimationPositionType.LOOP)
    }
    return result
}

/**
 * Passes the app context, the clip duration, its position type, the render size and a fixed cache
 * key string to updateAnimation.
 */
fun applyAnimationClip(
    sticker: StickerModel,
    renderSize: SizeF,
    duration: Long,
    positionType: AnimationPositionType,
): StickerModel {
    return sticker.updateAnimation(
        AppContextHolder.appContext,
        duration,
        positionType,
        renderSize,
        "anim_template_model_cache_key",
    )
}

/** Shifts every keyframe's anchor point and scale by the action's delta transform. */
fun offsetStickerKeyFrames(
    action: StickerMoveEndAction,
    stickers: List<StickerModel>,
): List<StickerModel> {
    // A missing delta, an unknown sticker or an empty keyframe list all return the input list
    // unchanged.
    val delta = action.deltaTransform ?: return stickers
    val targetIndex = stickers.indexOfFirst { it.uuid == action.stickerId }
    if (targetIndex < 0) return stickers

    val sticker = stickers[targetIndex]
    val keyFrame = sticker.keyFrame
    if (keyFrame == null || keyFrame.frames.isEmpty()) return stickers

    // Frames lacking a transform or an anchor point are kept as they are. For example, anchor
    // (0.2, 0.3) with delta anchor (0.1, -0.05) and scale 0.5 becomes (0.3, 0.25), and a scale of
    // 1.0 becomes 1.5.
    val offsetFrames = keyFrame.frames.map { frame ->
        val transform = frame.transform ?: return@map frame
        val anchor = transform.anchorPoint ?: return@map frame
        frame.copy(
            transform = transform.copy(
                anchorPoint = PointF(anchor.x + delta.anchorX, anchor.y + delta.anchorY),
                scaleX = transform.scaleX + delta.scale,
                scaleY = transform.scaleY + delta.scale,
            )
        )
    }
    val newKeyFrame = keyFrame.copy(frames = offsetFrames)

    // Evaluate the shifted keyframes at the action's time; fall back to the current wrap transform.
    val keyFrameTime = sticker.getKeyFrameTime(action.currentTime)
    // If getKeyFrameTime gives null or evaluate yields no transform, the existing wrapTransform is
    // kept.
    val fallbackTransform = if (keyFrameTime != null) {
        newKeyFrame.evaluate(keyFrameTime)?.transform ?: sticker.wrapTransform
    } else {
        sticker.wrapTransform
    }

    val resultList = stickers.toMutableList()
    resultList[targetIndex] = sticker.copy(
        keyFrame = newKeyFrame,
        wrapTransform = fallbackTransform,
    )
    return resultList
}

/**
 * Removes every sticker whose uuid matches; with no match the result is a copy equal to the input.
 */
fun deleteStickerAction(
    action: DeleteStickerAction,
    stickers: List<StickerModel>
): List<StickerModel> {
    val resultList = stickers.toMutableList()
    resultList.removeAll { it.uuid == action.stickerId }
    return resultList
}

/**
 * Stickers are filtered only when the pip's resource is a video and its current path differs from
 * the new one; the range runs from startOffset for the pip's duration.
 */
fun findPipStickers(pipId: String, path: String, state: MediaModel): List<StickerModel> {
    val pip = state.pips.find { it.getUuid() == pipId } ?: return state.stickers
    val needHandle = pip.mediaClip?.resource?.type == MediaType.VIDEO && pip.mediaClip?.resource?.getCurRes()?.path != path
    if (!needHandle) return state.stickers
    val timeRange = TimeRange(pip.startOffset, pip.getDuration())
    return filterOutVideoCaptions(timeRange, state)
}

/**
 * The clip's range comes from the timeline's video track list, which is empty when editState or
 * its timeline data is null; if no range is found, the stickers are kept.
 */
fun findClipStickers(resId: String, path: String, state: MediaModel, editState: TemplateEditState?): List<StickerModel> {
    val clip = state.mediaClips.find { it.getResId() == resId } ?: return state.stickers
    val needHandle = clip.resource?.type == MediaType.VIDEO && clip.resource?.getCurRes()?.path != path
    if (!needHandle) return state.stickers
    val curTrackClipList = editState?.timelineState?.videoTrackData?.videoTrackModelList
        ?: emptyList()
    val timeRange = TimeRangeCalculator.findClipRange(
        curTrackClipList,
        state.mediaClips,
        clip.getResId()
    )?.let { (startTime, endTime) ->
        TimeRange(startTime, endTime - startTime)
    } ?: return state.stickers
    return filterOutVideoCaptions(timeRange, state)
}

/**
 * Stickers that are not video captions, and disabled video captions, are always kept. Enabled ones
 * survive only if they lie wholly outside the range. With start 1000 and duration 2000 the end is
 * 3000, so a caption spanning 2500 to 4000 is dropped and one spanning 3000 to 3500 is kept.
 */
fun filterOutVideoCaptions(range: TimeRange, state: MediaModel): List<StickerModel> {
    val rangeStart = range.startTime
    val rangeEnd = range.startTime + range.duration
    return state.stickers.filter { sticker ->
        if (sticker.captionInfo?.source == StickerModel.CaptionSource.VIDEO) {
            if (sticker.disabled) {
                true
            } else {
                sticker.getEndTime() <= rangeStart || sticker.startTime >= rangeEnd
            }
        } else {
            true
        }
    }
}
