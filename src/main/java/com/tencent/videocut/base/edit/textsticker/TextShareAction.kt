/*
 * Builds animated sticker models from a sticker's enter, exit and loop clips. It works out a
 * duration for each clip, then passes the model through the shared model cache once per clip, each
 * pass building on the last result. It also provides an action creator that wraps a selection item
 * in a SelectTimelineAction.
 */
package com.tencent.videocut.base.edit.textsticker

import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.render.sticker.animation.AnimationPositionType

import app.edit.core2.Action
import app.edit.state.EditState
import com.tencent.videocut.reduxcore.Store as MediaSource
import lib.app.videocut.base.common.ModelCacheProvider
import app.edit.action3.SelectItem as AddStickerRequest
import app.edit.action3.SelectTimelineAction
import lib.app.videocut.base.edit.animation.DurationSplitter
import lib.app.videocut.base.edit.render.cache.StickerModelCacheHelper

/**
 * 读取 StickerModel 的 animation 配置，按渲染尺寸依次为入场、出场与循环动画生成带动画的模型。
 */
fun withAnimationDurations(targetModel: StickerModel, renderSize: SizeF): StickerModel {
    val animationConfig = targetModel.animation ?: return targetModel
    val enterDuration = animationConfig.enterClip?.duration ?: 0L
    val exitDuration = animationConfig.exitClip?.duration ?: 0L
    // The splitter runs only when enter or exit has a positive length; when both are zero or
    // absent, splitResult is null and the enter and exit steps are skipped, even if clips are
    // present.
    val splitResult = if (enterDuration > 0L || exitDuration > 0L) {
        DurationSplitter.split(
            totalDuration = targetModel.duration,
            enterDuration = enterDuration,
            exitDuration = exitDuration
        )
    } else {
        null
    }
    // Enter is applied before exit, each on the previous result; the split's first value feeds
    // enter and its second feeds exit.
    var dynamicModel = splitResult?.let { durations ->
        var updatedModel = targetModel
        if (animationConfig.enterClip != null) {
            updatedModel = applyAnimationClip(
                targetModel = updatedModel,
                renderSize = renderSize,
                positionType = AnimationPositionType.ENTER,
                duration = durations.first
            )
        }
        if (animationConfig.exitClip != null) {
            updatedModel = applyAnimationClip(
                targetModel = updatedModel,
                renderSize = renderSize,
                positionType = AnimationPositionType.EXIT,
                duration = durations.second
            )
        }
        updatedModel
    } ?: targetModel
    // The loop clip is applied last, on top of any enter and exit result, with its length clamped
    // to the sticker's duration: a 5000 loop on a 3000 sticker gives 3000, and a negative length
    // gives 0.
    animationConfig.loopClip?.let { loop ->
        val loopDuration = loop.duration.coerceIn(0L, targetModel.duration)
        dynamicModel = applyAnimationClip(
            targetModel = dynamicModel,
            renderSize = renderSize,
            positionType = AnimationPositionType.LOOP,
            duration = loopDuration
        )
    }
    return dynamicModel
}

fun applyAnimationClip(
    targetModel: StickerModel,
    renderSize: SizeF,
    duration: Long,
    positionType: AnimationPositionType
): StickerModel {
    // Each of the three animation steps passes the same fixed cacheKey string.
    return StickerModelCacheHelper.getAnimationModel(
        stickerModel = targetModel,
        modelCache = ModelCacheProvider.get(),
        animationDuration = duration,
        animationPositionType = positionType,
        renderSize = renderSize,
        cacheKey = "anim_edit_model_cache_key"
    )
}

/**
 * 生成时间轴选择 Action 的 action creator。
 *
 * @param item 包装进 SelectTimelineAction 的条目。
 * @return 忽略 state 与 store 参数、返回 SelectTimelineAction 的函数。
 */
fun <S : EditState> selectTimelineActionCreator(
    item: AddStickerRequest<*>
): (S, MediaSource<S>) -> Action = { _, _ ->
    SelectTimelineAction(item)
}
