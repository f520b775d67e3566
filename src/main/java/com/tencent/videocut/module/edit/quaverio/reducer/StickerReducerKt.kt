/*
 * Reduces the editor's sticker list in response to edit actions and returns the list that should
 * replace it. reduceStickers picks a handler by action type. Most handlers find the target sticker
 * by uuid, copy it with changed fields and write it back into a mutable copy of the list, so the
 * list passed in is left untouched. Handlers that change timing, mirroring, render size or
 * keyframes pass the result through resizeStickerAnimations, which refits the enter, exit and loop
 * animation durations to the sticker's duration at the current render size. Added or copied
 * stickers get a timeline track index from EffectGroupItemFactory, worked out over drag models of
 * the existing stickers, and several handlers log every resulting track index.
 */
package com.tencent.videocut.module.edit.quaverio.reducer

import app.align.math.PairRatioScaler
import app.config2.AppContextHolder
import app.draft.media.material.applyAnimation
import app.draft.media.material.preApplyAnimationDuration
import app.draft.media.material.refreshAnimationDuration
import app.draft.media.material.resetAnimation
import app.draft.media.material.updateAnimation
import app.edit.action2.AddOrReplaceStickerAnimationAction
import app.edit.action2.AddStickerAction
import app.edit.action2.DeleteStickerAction
import app.edit.action2.DeleteStickerAnimationAction
import app.edit.action2.InitTextStickerAction
import app.edit.action2.MovingStickerAction
import app.edit.action2.ReplaceStickerAction
import app.edit.action2.StickerBaseAction
import app.edit.action2.UpdateSingleStickerTextLayerSizeAction
import app.edit.action2.UpdateStickerAnimationAction
import app.edit.action2.UpdateStickerBgAction
import app.edit.action2.UpdateStickersTextLayerSizeAction
import app.edit.action2.UpdateTextStickerAction
import app.edit.action2.UpdateTextStickerFontAction
import app.edit.action2.UpdateTextStickerStyleAction
import app.edit.action3.ActionException
import app.edit.action3.AddDefaultCaptionAction
import app.edit.action3.AddKeyFrameAction
import app.edit.action3.AutoDeleteStickerAction
import app.edit.action3.ChangeStickerTimeRangeAction
import app.edit.action3.CopyStickerAction
import app.edit.action3.DeleteStickerCommitAction
import app.edit.action3.DeleteStickerListAction
import app.edit.action3.MirrorStickerAction
import app.edit.action3.NoDataAction
import app.edit.action3.RemoveKeyFrameAction
import app.edit.action3.SplitStickerAction
import app.edit.action3.UpdateRatioAction
import app.edit.action3.UpdateStickerTrackIndexAction
import app.edit.action3.UpdateTotalTimelineAction
import app.edit.core2.Action
import app.edit.effect.StickerUtils
import app.edit.sticker.mapping.toDragModel
import app.edit.state.EditState
import app.edit.state.getCurSelSize
import app.edit.effect.StickerUtils as ScaleUtils
import com.tencent.logger.Logger
import com.tencent.videocut.base.edit.reaction.KeyFrameTargetType
import com.tencent.videocut.base.edit.stickeredit.StickerLayerIndexManager
import com.tencent.videocut.base.edit.stickeredit.handleDeleteStickerAction
import com.tencent.videocut.base.edit.stickeredit.handleMoveStickerAction
import com.tencent.videocut.base.edit.stickeredit.handleUpdateStickerDataAction
import com.tencent.videocut.base.edit.stickeredit.handleUpdateTextItemAction
import com.tencent.videocut.base.edit.stickeredit.handleUpdateTextSizesAction
import com.tencent.videocut.base.edit.stickeredit.handleUpdateTextStickerStyleAction
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.edit.main.keyframe.KeyFrameOpsRule
import com.tencent.videocut.render.sticker.animation.AnimationPositionType
import keyframe.convert.toKeyFrameParams
import timeline.drag.EffectGroupItemFactory
import kotlin.math.abs

/**
 * Branches are tested top to bottom and the first matching type wins, so an action that also
 * matches a later type, such as StickerBaseAction, is handled only by its earlier branch. Any
 * action type not listed returns the same list unchanged. ReplaceStickerAction,
 * UpdateTextStickerFontAction and UpdateTextStickerStyleAction take the action's own list as the
 * result. For StickerBaseAction, NoDataAction and ActionException the keyframe frequentUpdateFlag
 * is cleared afterwards.
 */
fun reduceStickers(
    action: Action,
    state: EditState?,
    stickers: List<StickerModel>
): List<StickerModel> {
    return when (action) {
        is AddStickerAction -> handleAddStickerAction(action.stickerModel, stickers)
        is InitTextStickerAction -> handleAddTextStickerAction(action.stickerModel, stickers, state.getCurSelSize())
        is AutoDeleteStickerAction -> handleDeleteStickerAction(action.stickerId, stickers)
        is DeleteStickerCommitAction -> handleDeleteStickerAction(action.stickerId, stickers)
        is DeleteStickerAction -> handleDeleteStickerAction(action.stickerId, stickers)
        is ChangeStickerTimeRangeAction -> handleChangeStickerTimeRangeAction(action, stickers, state.getCurSelSize())
        is CopyStickerAction -> handleCopyStickerAction(action, stickers, state.getCurSelSize())
        is MirrorStickerAction -> handleMirrorStickerAction(action, stickers, state.getCurSelSize())
        is SplitStickerAction -> handleSplitStickerAction(action, stickers, state.getCurSelSize())
        is ReplaceStickerAction -> action.stickers
        is UpdateTextStickerAction -> handleUpdateTextItemAction(action, stickers)
        is UpdateTextStickerFontAction -> action.stickers
        is MovingStickerAction -> handleMoveStickerAction(action, stickers)
        is UpdateStickerTrackIndexAction -> handleUpdateStickerTrackIndexAction(action, stickers)
        is UpdateTextStickerStyleAction -> action.stickers
        is UpdateSingleStickerTextLayerSizeAction -> handleUpdateTextStickerStyleAction(action, stickers)
        is UpdateStickersTextLayerSizeAction -> handleUpdateTextSizesAction(action, stickers)
        is AddDefaultCaptionAction -> handleAddDefaultCaptionAction(action.stickerModel, stickers)
        is DeleteStickerListAction -> handleDeleteStickerListAction(action.stickerModel, stickers)
        is UpdateStickerBgAction -> handleUpdateStickerDataAction(action, stickers)
        is UpdateRatioAction -> handleUpdateStickerRatioAction(action, stickers)
        is AddOrReplaceStickerAnimationAction -> handleAddOrReplaceStickerAnimationAction(action, stickers, state.getCurSelSize())
        is UpdateStickerAnimationAction -> handleUpdateStickerAnimationAction(action, stickers, state.getCurSelSize())
        // 处理完成后将关键帧的frequentUpdateFlag置回false
        is StickerBaseAction -> reSetFrequentUpdateFlag(handleStickerBaseAction(action, stickers, state.getCurSelSize()))
        is DeleteStickerAnimationAction -> handleDeleteStickerAnimationAction(action, stickers)
        is AddKeyFrameAction -> handleAddKeyFrameAction(action, stickers)
        is RemoveKeyFrameAction -> handleRemoveKeyFrameAction(action, stickers, state.getCurSelSize())
        is NoDataAction, is ActionException -> reSetFrequentUpdateFlag(stickers)
        is UpdateTotalTimelineAction -> handleUpdateTotalTimelineAction(stickers, state.getCurSelSize())
        else -> stickers
    }
}

//删除批量贴纸
private fun handleDeleteStickerListAction(
    deleteItems: List<StickerModel>,
    stickers: List<StickerModel>
): List<StickerModel> {
    // Removal happens on a copy. Every sticker whose uuid matches an item is dropped, including
    // duplicates. Items with no matching uuid are ignored, and an empty deleteItems gives back an
    // equal list.
    val updateStickers = stickers.toMutableList()
    deleteItems.forEach { targetModel ->
        updateStickers.removeAll { sticker -> sticker.uuid == targetModel.uuid }
    }
    return updateStickers.toList()
}

// 重置媒体素材的抽帧导出标记
fun reSetFrequentUpdateFlag(stickers: List<StickerModel>): List<StickerModel> {
    // Only stickers whose keyFrame has frequentUpdateFlag set are copied, with the flag set to
    // false. Stickers with a null keyFrame or the flag already false come back as the same
    // instances.
    return stickers.map {
        it.keyFrame?.takeIf { params -> params.frequentUpdateFlag }?.let { keyFrame ->
            it.copy(keyFrame = keyFrame.copy(frequentUpdateFlag =  false))
        } ?: it
    }
}

//添加贴纸
private fun handleAddStickerAction(
    stickerModel: StickerModel,
    stickers: List<StickerModel>
): List<StickerModel> {

    val returnStickerMap = stickers.toMutableList()
    // If a sticker with this uuid exists, it is overwritten at its old position, so the order of
    // the list is kept. Otherwise the new sticker is appended. The track index is worked out
    // against the full incoming list, which may still hold the old version of the same sticker.
    val index = returnStickerMap.indexOfFirst {
        it.uuid == stickerModel.uuid
    }
    //计算插入轨道索引
    val newSticker = stickerModel.copy(
        timelineTrackIndex = findInsertTrackIndex(stickers, stickerModel)
    )
    //新贴纸不存在才插入
    if (index < 0) {
        returnStickerMap.add(newSticker)
    } else {
        //如果有则替换
        returnStickerMap[index] = newSticker
    }
    val result = returnStickerMap.toList()
    // The logged message names this handler and lists every sticker's timelineTrackIndex in list
    // order.
    logTrackIndexes(result, "handleAddStickerAction")
    return result
}

/**添加文字贴纸**/
private fun handleAddTextStickerAction(
    stickerModel: StickerModel,
    stickers: List<StickerModel>,
    renderSize: SizeF
): List<StickerModel> {
    // There is no uuid check here: the text sticker is always appended, with a track index found
    // among the existing stickers.
    val returnStickerMap = stickers.toMutableList()
    //计算插入轨道索引
    var newSticker = stickerModel.copy(
        timelineTrackIndex = findInsertTrackIndex(stickers, stickerModel)
    )
    //字幕贴纸，更新动画时长
    if (newSticker.animation != null) {
        // Only stickers that carry an animation are resized, so that their enter, exit and loop
        // clips fit the new sticker's duration.
        newSticker = resizeStickerAnimations(newSticker, renderSize)
    }
    returnStickerMap.add(newSticker)
    val result = returnStickerMap.toList()
    logTrackIndexes(result, "handleAddTextStickerAction")
    return result
}

//更改贴纸时间范围
private fun handleChangeStickerTimeRangeAction(
    action: ChangeStickerTimeRangeAction,
    stickers: List<StickerModel>,
    renderSize: SizeF
): List<StickerModel> {
    val returnStickerMap = stickers.toMutableList()

    val index = stickers.indexOfFirst {
        it.uuid == action.stickerId
    }
    if (index >= 0) {
        val orgModel = returnStickerMap[index]
        // A trackIndex of -1 keeps the sticker on its current track.
        val trackIndex = if (action.trackIndex == -1) orgModel.timelineTrackIndex else action.trackIndex
        //取旧的媒体素材左边距离的倍速时间
        val originStickerLeftTime = ((action.startTime.minus(orgModel.startTime)).times(
            StickerUtils.getScale(orgModel)
        )).toLong()
        // The left offset is the start shift times the sticker's scale. For example, a start moved
        // from 2000 to 3000 with getScale returning 2.0 gives 2000. The keyframes are then trimmed
        // for a left-edge drag or otherwise a right-edge drag, using that offset and the new
        // duration.
        val trimKeyFrames = KeyFrameOpsRule.trimKeyFrames(
            orgModel.keyFrame, action.isLeft == true, originStickerLeftTime, action.duration
        )
        // Start, duration, track and trimmed keyframes are replaced together in one copy, so the
        // keyframes always match the new range.
        var updateSticker: StickerModel = orgModel.copy(
            startTime = action.startTime,
            duration = action.duration,
            timelineTrackIndex = trackIndex,
            keyFrame = trimKeyFrames
        )
        //字幕贴纸，缩略时第一次同步播放开始点，需要更新动画时长
        if (updateSticker.animation != null) {
            // A changed duration can leave the animation clips longer than the sticker, so they
            // are refit here.
            updateSticker = resizeStickerAnimations(updateSticker, renderSize)
        }

        returnStickerMap[index] = updateSticker
        val result = returnStickerMap.toList()
        logTrackIndexes(result, "handleChangeStickerTimeRangeAction")
        return result
    } else {
        // An unknown id is logged and the original list is returned, not the copy.
        Logger.e("stickerReducer", "handleChangeStickerTimeRangeAction error,sticker not exist Id = ${action.stickerId}")
        return stickers
    }
}

/**
 * 镜像
 */
private fun handleMirrorStickerAction(
    action: MirrorStickerAction,
    stickers: List<StickerModel>,
    renderSize: SizeF
): List<StickerModel> {
    val returnStickerMap = stickers.toMutableList()
    val index = stickers.indexOfFirst {
        it.uuid == action.stickerId
    }
    if (index < 0) {
        Logger.e("stickerReducer", "handleMirrorStickerAction error ,sticker not exist resId = ${action.stickerId}")
        return stickers
    }
    val orgSticker = returnStickerMap[index]
    // Only scaleX goes through ScaleUtils.negate, and scaleY is kept. The mirrored sticker then
    // has its animations refit at the current render size.
    val newSticker = returnStickerMap[index].copy(
        scaleX = ScaleUtils.negate(orgSticker.scaleX)
    )
    returnStickerMap[index] = resizeStickerAnimations(newSticker, renderSize)
    return returnStickerMap.toList()
}

/**
 * 复制出一个新的特效sticker
 */
private fun handleCopyStickerAction(
    action: CopyStickerAction,
    stickers: List<StickerModel>,
    renderSize: SizeF
): List<StickerModel> {
    val returnStickerMap = stickers.toMutableList()

    val index = stickers.indexOfFirst {
        it.uuid == action.stickerId
    }
    if (index >= 0) {
        // The copy gets the action's new uuid and a fresh layerIndex from
        // StickerLayerIndexManager. Its keyframe ids are regenerated so that they differ from the
        // original's.
        val orgSticker = returnStickerMap[index]
        //复制的贴纸layerIndex需要独自设置一个新的值
        var copySticker = orgSticker.copy(
            uuid = action.newStickerId,
            layerIndex = StickerLayerIndexManager.nextIndex(),
            keyFrame = KeyFrameOpsRule.regenerateKeyFrameIds(orgSticker.keyFrame)
        )
        // The track index is computed against the list that still holds the original sticker, so
        // the copy is placed with the original taken into account.
        copySticker = copySticker.copy(
            timelineTrackIndex = findInsertTrackIndex(returnStickerMap, copySticker)
        )
        // The animations are refit before the copy is appended as the last element.
        copySticker = resizeStickerAnimations(copySticker, renderSize)
        returnStickerMap.add(copySticker)
        val result = returnStickerMap.toList()
        logTrackIndexes(result, "handleUpdateStickerTrackIndexAction")
        return result
    } else {
        Logger.e("stickerReducer", "handleCopyStickerAction error ,sticker not exist resId = ${action.stickerId}")
        return stickers
    }
}

/**
 * Both halves of a split come from the action. The cut half has its EXIT animation reset and the
 * new half its ENTER animation reset, and each then has its animation durations refreshed at the
 * render size. Each half replaces a sticker with the same uuid or else is appended. The mutable
 * list is returned directly.
 */
private fun handleSplitStickerAction(
    action: SplitStickerAction,
    stickers: List<StickerModel>,
    renderSize: SizeF
): List<StickerModel> {

    val updateStickers = stickers.toMutableList()
    val index = updateStickers.indexOfFirst {
        it.uuid == action.cutSticker.uuid
    }

    var cutSticker: StickerModel = action.cutSticker.resetAnimation(AnimationPositionType.EXIT)
    //更新动画时长
    cutSticker = cutSticker.refreshAnimationDuration(AppContextHolder.appContext, renderSize, "anim_edit_model_cache_key")
    if (index >= 0) {
        updateStickers[index] = cutSticker
    } else {
        updateStickers.add(cutSticker)
    }
    // The new half is looked up after the cut half has been written, so if both share a uuid, the
    // new half overwrites the cut half.
    val newIndex = updateStickers.indexOfFirst {
        it.uuid == action.newSticker.uuid
    }
    var newSticker: StickerModel = action.newSticker.resetAnimation(AnimationPositionType.ENTER)
    //更新动画时长
    newSticker = newSticker.refreshAnimationDuration(AppContextHolder.appContext, renderSize, "anim_edit_model_cache_key")
    if (newIndex >= 0) {
        updateStickers[newIndex] = newSticker
    } else {
        updateStickers.add(newSticker)
    }

    return updateStickers
}


//更新贴纸trackIndex
private fun handleUpdateStickerTrackIndexAction(
    action: UpdateStickerTrackIndexAction,
    stickers: List<StickerModel>
): List<StickerModel> {
    val updateStickers = stickers.toMutableList()
    val index = stickers.indexOfFirst {
        it.uuid == action.stickerId
    }

    // Only the track index changes, and -1 keeps the current one. A missing id is logged and the
    // input list is returned.
    if (index >= 0) {
        val sticker = updateStickers[index]
        //如果传入的是-1，则保持原轨道索引
        updateStickers[index] = sticker.copy(
            timelineTrackIndex = if (action.trackIndex != -1) action.trackIndex else sticker.timelineTrackIndex)
        val result = updateStickers.toList()
        logTrackIndexes(result, "handleUpdateStickerTrackIndexAction")
        return result
    } else {
        Logger.e("stickerReducer", "handleUpdateStickerTrackIndexAction error,sticker not exist id = ${action.stickerId}")
        return stickers
    }
}

//添加默认字幕
private fun handleAddDefaultCaptionAction(
    stickerModels: List<StickerModel>,
    stickers: List<StickerModel>
): List<StickerModel> {

    val returnStickerMap = stickers.toMutableList()
    // The maximum track index is read once, before any caption is added. Every default caption
    // therefore gets the same track, computed from the list as it was.
    val maxIndex = findMaxTrackIndex(returnStickerMap)
    // Each caption replaces the sticker with its uuid in place, or else is appended.
    stickerModels.forEach { model ->
        val index = returnStickerMap.indexOfFirst {
            it.uuid == model.uuid
        }
        //计算插入轨道索引,初始化全部用最新的一个～
        val newSticker = model.copy(
            timelineTrackIndex = maxIndex
        )
        //新贴纸不存在才插入
        if (index < 0) {
            returnStickerMap.add(newSticker)
        } else {
            //如果有则替换
            returnStickerMap[index] = newSticker
        }
    }

    val result = returnStickerMap.toList()
    logTrackIndexes(result, "handleUpdateStickerTrackIndexAction")
    return result
}


/**
 * Rescales a sticker so that it keeps its relative size when the render size changes. Combined,
 * the two steps give |scaleX| × (oldHeight / oldWidth) × (newWidth / newHeight). For example,
 * width 200, scaleX 1.5, old size 720×1280 and new size 1080×1080 give an old scale of
 * 200×1.5×1/720 ≈ 0.4167 and a new scale of 0.4167×1080/200/0.84375 ≈ 2.667. Both axes take this
 * magnitude, derived from scaleX only, each multiplied by getScaleSign of its own old value.
 */
fun adaptToRenderSize(
    stickerModel: StickerModel,
    renderSize: SizeF,
    oldRenderSize: SizeF
): StickerModel {
    val oldModelScale =
        (stickerModel.width * abs(stickerModel.scaleX) * (oldRenderSize.height / 1280f)) /
                oldRenderSize.width
    val newModelScale =
        (oldModelScale * renderSize.width) / stickerModel.width / (renderSize.height / 1280f)

    return stickerModel.copy(
        scaleX = newModelScale * ScaleUtils.getScaleSign(stickerModel.scaleX),
        scaleY = newModelScale * ScaleUtils.getScaleSign(stickerModel.scaleY)
    )
}


fun handleUpdateStickerRatioAction(
    action: UpdateRatioAction,
    stickers: List<StickerModel>
): List<StickerModel> {

    var updateStickers = stickers
    val stickerMap = stickers.toMutableList()
    // The list is rebuilt only when both the old and the new render size are present. Otherwise
    // the original list is returned.
    action.model.oldRenderSize?.let { oldRenderSize ->
        action.model.renderSize?.let { newRenderSize ->
            for (i in stickerMap.indices) {
                // Keyframes are adapted from the unmodified sticker's keyFrame with only the new
                // render size. They are then combined with the rescaled transform, and finally the
                // animations are refit at the new size.
                val org = stickerMap[i]
                //先适配尺寸
                val adaptSticker = adaptToRenderSize(org, newRenderSize, oldRenderSize)
                //再适配关键帧数据
                stickerMap[i] = adaptSticker.copy(
                    keyFrame = KeyFrameOpsRule.applyRenderSize(org.keyFrame, newRenderSize),
                )
                stickerMap[i] = resizeStickerAnimations(stickerMap[i], newRenderSize)
            }
        }
        updateStickers = stickerMap.toList()
    }
    return updateStickers
}

/**
 * The total animation duration for the given position type and defDuration is computed first. The
 * material, category and path from the action are then applied with that duration at the render
 * size.
 */
private fun modifyCaptionSticker(
    android: AddOrReplaceStickerAnimationAction,
    caption: StickerModel,
    renderSize: SizeF
): StickerModel {
    val preTotalDuration = caption.preApplyAnimationDuration(android.positionType, android.defDuration)
    return caption.applyAnimation(
        AppContextHolder.appContext,
        android.materialId,
        android.categoryId,
        android.animPath,
        preTotalDuration,
        android.positionType,
        renderSize,
        "anim_edit_model_cache_key"
    )
}

private fun handleAddOrReplaceStickerAnimationAction(
    action: AddOrReplaceStickerAnimationAction,
    stickers: List<StickerModel>,
    renderSize: SizeF
): List<StickerModel> {
    val stickerMap = stickers.toMutableList()
    // With apply-to-all, every sticker that has captionInfo gets the animation and other stickers
    // are kept. Otherwise only the sticker with stickerId is changed, and an unknown id returns
    // the input list.
    if (action.isApplyToAllCaption) {
        stickers.forEachIndexed { index, sticker ->
            if (sticker.captionInfo != null) {
                stickerMap[index] = modifyCaptionSticker(action, sticker, renderSize)
            }
        }
        return stickerMap
    } else {
        val index = stickers.indexOfFirst {
            it.uuid == action.stickerId
        }
        if (index < 0) return stickers
        stickerMap[index] = modifyCaptionSticker(action, stickers[index], renderSize)
    }

    return stickerMap
}

private fun modifyCaptionStickerAnimation(
    sticker: StickerModel,
    renderSize: SizeF,
    applyTime: Long,
    positionType: AnimationPositionType
): StickerModel {
    // Sets the clip for positionType to applyTime at the render size, using the fixed cache key
    // string.
    return sticker.updateAnimation(
        AppContextHolder.appContext, applyTime, positionType, renderSize, "anim_edit_model_cache_key"
    )
}

//计算修改的动画时间
private fun calcApplyTime(
    sticker: StickerModel,
    duration: Long,
    positionType: AnimationPositionType
): Long {
    // For enter and exit, the requested duration is paired with the current duration of the other
    // clip, or 0 if that clip is missing, and both are scaled by PairRatioScaler against the
    // sticker's duration. Only the half that was edited is kept.
    return when (positionType) {
        AnimationPositionType.ENTER -> {
            val exitDuration = sticker.animation?.exitClip?.duration ?: 0L
            //进场动画修改时长，使用修改后的总时长计算另一个时长
            val (p1, _) = PairRatioScaler.scaleLongPair(sticker.duration, duration, exitDuration)
            p1
        }

        AnimationPositionType.EXIT -> {
            val enterDuration = sticker.animation?.enterClip?.duration ?: 0L
            //出场动画修改时长，使用修改后的总时长计算另一个时长
            val (_, p2) = PairRatioScaler.scaleLongPair(sticker.duration, enterDuration, duration)
            p2
        }

        // Loop durations are clamped to the sticker's length. For example, 5000 on a 3000 sticker
        // gives 3000, and a negative value gives 0.
        AnimationPositionType.LOOP -> {
            //循环动画修改时长
            duration.coerceIn(0, sticker.duration)
        }
    }
}

//手动修改了动画时长
private fun handleUpdateStickerAnimationAction(
    action: UpdateStickerAnimationAction,
    stickers: List<StickerModel>,
    renderSize: SizeF
): List<StickerModel> {
    val stickerMap = stickers.toMutableList()
    // The same choice between all captions and a single sticker as for adding an animation applies
    // here. The apply time is worked out per sticker, because each sticker has its own duration
    // and other clip.
    if (action.isApplyToAllCaption) {
        stickers.forEachIndexed { index, sticker ->
            if (sticker.captionInfo != null) {
                stickerMap[index] = modifyCaptionStickerAnimation(
                    sticker,
                    renderSize,
                    calcApplyTime(sticker, action.duration, action.positionType),
                    action.positionType
                )
            }
        }
    } else {
        val index = stickers.indexOfFirst {
            it.uuid == action.stickerId
        }
        if (index < 0) return stickers

        val sticker = stickers[index]
        stickerMap[index] = modifyCaptionStickerAnimation(
            sticker,
            renderSize,
            calcApplyTime(sticker, action.duration, action.positionType),
            action.positionType
        )
    }

    return stickerMap
}

/**
 * 按贴纸时长重新计算入场、出场和循环动画的时长
 */
fun resizeStickerAnimations(
    targetModel: StickerModel,
    renderSize: SizeF
): StickerModel {
    // A sticker without an animation is returned as it is. A missing enter or exit clip counts as
    // 0, and when both are 0 the scaling step is skipped.
    val animation = targetModel.animation ?: return targetModel
    val enterDuration = animation.enterClip?.duration ?: 0L
    val exitDuration = animation.exitClip?.duration ?: 0L
    var model = targetModel
    if (enterDuration > 0L || exitDuration > 0L) {
        // Both durations are scaled together against the sticker's duration, so that their sum can
        // fit. Each is written back only if its clip exists. The exit update builds on the result
        // of the enter update.
        val (enterTime, exitTime) = PairRatioScaler.scaleLongPair(targetModel.duration, enterDuration, exitDuration)
        if (animation.enterClip != null) {
            model = modifyCaptionStickerAnimation(targetModel, renderSize, enterTime, AnimationPositionType.ENTER)
        }
        if (animation.exitClip != null) {
            model = modifyCaptionStickerAnimation(model, renderSize, exitTime, AnimationPositionType.EXIT)
        }
    }
    // A loop clip is clamped to the sticker's duration. For example, a 4000 loop on a 2500 sticker
    // becomes 2500.
    val loopClip = animation.loopClip ?: return model
    return modifyCaptionStickerAnimation(
        model,
        renderSize,
        loopClip.duration.coerceIn(0L, targetModel.duration),
        AnimationPositionType.LOOP
    )
}

/**
 * 处理一般贴纸的方法
 */
private fun handleStickerBaseAction(
    action: StickerBaseAction,
    stickers: List<StickerModel>,
    renderSize: SizeF
): List<StickerModel> {

    // Only the animation durations are refit here, either for every caption sticker or for the
    // single sticker with stickerId. The caller then clears the keyframe update flag on the
    // result.
    val updateStickers = stickers.toMutableList()
    if (action.applyToAllCaption) {
        stickers.forEachIndexed { i, clip ->
            //只处理字幕变化后的时长联动
            if (clip.captionInfo != null) {
                updateStickers[i] = resizeStickerAnimations(clip, renderSize)
            }
        }

        return updateStickers
    } else {
        val index = stickers.indexOfFirst {
            it.uuid == action.stickerId
        }
        if (index < 0) return stickers

        val stickerModel = stickers[index]
        updateStickers[index] = resizeStickerAnimations(stickerModel, renderSize)
        return updateStickers
    }
}

private fun handleDeleteStickerAnimationAction(
    action: DeleteStickerAnimationAction,
    stickers: List<StickerModel>
): List<StickerModel> {
    val updateStickers = stickers.toMutableList()
    // Clears the clip for the action's position type, either on every caption sticker or on the
    // single sticker with stickerId. An unknown id returns the input list.
    if (action.isApplyToAllCaption) {
        stickers.forEachIndexed { index, sticker ->
            if (sticker.captionInfo != null) {
                updateStickers[index] = changeAnimationType(action, sticker)
            }
        }
    } else {
        val index = stickers.indexOfFirst {
            it.uuid == action.stickerId
        }
        if (index < 0) return stickers
        updateStickers[index] = changeAnimationType(action, stickers[index])
    }

    return updateStickers
}

private fun changeAnimationType(
    action: DeleteStickerAnimationAction,
    it: StickerModel
):StickerModel{
    val animation = it.animation
    var updateSticker = it

    // A sticker with no animation is returned unchanged. Otherwise only the clip named by
    // positionType is set to null, and the other clips are kept.
    if (animation != null) {
        updateSticker = when (action.positionType) {
            AnimationPositionType.LOOP -> {
                it.copy(
                    animation = animation.copy(loopClip = null)
                )
            }

            AnimationPositionType.ENTER -> {
                //动画设置为空
                it.copy(
                    animation = animation.copy(enterClip = null)
                )
            }

            AnimationPositionType.EXIT -> {
                //动画设置为空
                it.copy(
                    animation = animation.copy(exitClip = null)
                )
            }
        }
    }
    return updateSticker
}

private fun handleUpdateTotalTimelineAction(
    stickers: List<StickerModel>,
    renderSize: SizeF
): List<StickerModel> {
    val updateStickers = stickers.toMutableList()
    // Unlike the caption-only handlers, this refits the animations of every sticker.
    stickers.forEachIndexed { i, clip ->
        updateStickers[i] = resizeStickerAnimations(clip, renderSize)
    }
    return updateStickers
}

private fun handleAddKeyFrameAction(
    action: AddKeyFrameAction,
    stickers: List<StickerModel>
): List<StickerModel> {
    // Only keyframe actions targeting stickers are handled. The sticker's whole keyFrame is
    // replaced by the action's model.
    if (action.type != KeyFrameTargetType.STICKER) {
        return stickers
    } else {
        val index = stickers.indexOfFirst {
            it.uuid == action.uuid
        }
        if (index < 0) return stickers
        val updateStickers = stickers.toMutableList()
        updateStickers[index] = updateStickers[index].copy(
            keyFrame = action.keyFrameModel
        )
        return updateStickers
    }
}

private fun handleRemoveKeyFrameAction(
    action: RemoveKeyFrameAction,
    stickers: List<StickerModel>,
    renderSize: SizeF
): List<StickerModel> {
    // The action is handled only when its type equals 4, and only for a sticker whose uuid
    // matches.
    if (action.type != 4) {
        return stickers
    } else {
        val index = stickers.indexOfFirst {
            it.uuid == action.uuid
        }
        if (index < 0) return stickers
        val updateStickers = stickers.toMutableList()

        val sticker = updateStickers[index]
        // applyKeyFrame takes the sticker's keyframe parameters and the keyFrameId and returns an
        // updated model and a transform. The sticker takes the model, StickerUtils.applyTransform
        // applies the transform, and the animations are refit at the render size.
        val keyFrameParams = KeyFrameOpsRule.applyKeyFrame(
            sticker.toKeyFrameParams(), action.keyFrameId
        )

        updateStickers[index] = resizeStickerAnimations(
            StickerUtils.applyTransform(
                sticker.copy(keyFrame = keyFrameParams.model),
                keyFrameParams.transform
            ),
            renderSize
        )

        return updateStickers
    }
}

private fun logTrackIndexes(stickers: List<StickerModel>, msg: String) {
    Logger.i("stickerReducer", "$msg , ${stickers.map { it.timelineTrackIndex }}")
}

/**
 * Each sticker is converted to a drag model, and EffectGroupItemFactory chooses a track for the
 * new sticker among them.
 */
fun findInsertTrackIndex(stickerMap: List<StickerModel>, newSticker: StickerModel):Int{
    val insertTrackIndex = EffectGroupItemFactory.findInsertTrackIndex(
        stickerMap.map { it.toDragModel() }, newSticker.toDragModel()
    )
    return insertTrackIndex
}

/**
 * Takes the highest track index over the stickers' drag models, as found by
 * EffectGroupItemFactory.
 */
fun findMaxTrackIndex(stickerMap: List<StickerModel>):Int{
    return EffectGroupItemFactory.findMaxTrackIndex(stickerMap.map { it.toDragModel() })
}
