/*
 * Each handler turns the current EditState into an action on the active sticker, or null when no
 * sticker is active, and none of them reads the store. Splitting takes the most steps.
 * splitStickerAction looks up the active sticker and passes the playhead time to splitSticker.
 * splitSticker checks that time against the sticker's range, splits its keyframes and its time
 * range, and returns one SplitStickerAction that holds both pieces.
 */
package com.tencent.videocut.module.edit.main.menubar.handler.stickerhandler

import app.edit.effect.StickerUtils
import app.edit.core.StringResources
import keyframe.convert.toKeyFrameParams
import app.edit.state.EditState
import app.edit.action3.CopyStickerAction
import app.edit.action3.DeleteStickerCommitAction
import app.edit.action3.MirrorStickerAction
import app.edit.action3.OpenBottomDetailAction
import app.edit.action3.SplitStickerAction
import app.edit.core2.Action
import app.edit.preview.TimeRangeCalculator
import app.ui.ToastUtils
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.stickeredit.StickerLayerIndexManager
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.edit.main.keyframe.KeyFrameOpsRule
import com.tencent.videocut.module.edit.main.sticker.StickerFragment
import com.tencent.videocut.module.edit.main.textsticker.fragment.TextStickerTemplateFragment
import com.tencent.videocut.reduxcore.Store
import java.util.UUID

val deleteStickerAction: ((state: EditState, store: Store<EditState>) -> Action?) =
    { state: EditState, store: Store<EditState> ->
        val id = state.stickerState.activeId
        id?.let { DeleteStickerCommitAction(it) }
    }

val mirrorStickerAction: ((state: EditState, store: Store<EditState>) -> Action?) =
    { state: EditState, _: Store<EditState> ->
        val id = state.stickerState.activeId
        id?.let { MirrorStickerAction(it) }
    }

// 替换
val replaceAction: ((state: EditState, store: Store<EditState>) -> Action?) =
    { state: EditState, _ ->
        val id = state.stickerState.activeId
        when {
            // isNullOrEmpty treats an empty id as no selection as well, while the other handlers
            // here only check for null.
            id.isNullOrEmpty() -> null
            // The fragment is chosen by stickerState.type, not by the type of the sticker model,
            // so the two must agree.
            state.stickerState.type == StickerModel.Type.TEXT_TEMPLATE ->
                OpenBottomDetailAction(TextStickerTemplateFragment::class.java)

            else -> OpenBottomDetailAction(StickerFragment::class.java)
        }
    }

val splitStickerAction: ((state: EditState, store: Store<EditState>) -> Action?) =
    { state: EditState, _: Store<EditState> ->
        val selectedId = state.stickerState.activeId
        if (selectedId != null) {
            // 获取当前操作子Id对应的贴纸
            val curTime = state.previewState.currentPlayerProgress
            // If the active id matches no sticker, the result is null and no toast is shown; the
            // toast only reports an invalid split time.
            val curSticker = state.mediaModel.stickers.find { it.uuid == selectedId }
            curSticker?.let { splitSticker(state, curTime, it) }
        } else null
    }

val copyStickerAction: ((state: EditState, store: Store<EditState>) -> Action?) =
    { state: EditState, _ ->
        state.stickerState.activeId?.let { CopyStickerAction(it) }
    }

private fun splitSticker(
    state: EditState,
    time: Long,
    sticker: StickerModel,
): SplitStickerAction? {
    // The playhead is kept only when hasValidRanges accepts it for this sticker's start and
    // duration; otherwise the run block below shows a toast and returns null.
    return time.takeIf {
        TimeRangeCalculator.hasValidRanges(it, sticker.startTime, sticker.duration)
    }?.let {
        // 拆分后的关键帧
        val (firstKeyFrameResult, secondKeyFrameResult) = KeyFrameOpsRule.splitParams(
            state,
            sticker.toKeyFrameParams(),
            StickerUtils.getLocalTime(sticker, it),
            it - sticker.startTime,
            StickerUtils.getScale(sticker)
        )

        // 取拆分出来的两段时间
        val (firstTimeRange, secondTimeRange) = TimeRangeCalculator.splitTimeRanges(
            translationTime = it,
            inPoint = sticker.startTime,
            resourceDuration = sticker.duration
        )

        // 分割后的贴纸
        val firstSticker =
            sticker.copy(keyFrame = firstKeyFrameResult.model, duration = firstTimeRange.duration)

        // The second piece gets a fresh uuid and a new layer index so it is distinct from the
        // first, which keeps the original uuid and startTime. For example, with start 1000 and
        // playhead 2500, the keyframe split above receives an offset of 1500.
        val secondSticker = sticker.copy(
            uuid = UUID.randomUUID().toString(),
            startTime = secondTimeRange.start,
            duration = secondTimeRange.duration,
            keyFrame = secondKeyFrameResult.model,
            layerIndex = StickerLayerIndexManager.nextIndex()
        )
        // Each keyframe split yields a transform that is applied to its piece after the copy, so
        // the two pieces carry their own transforms.
        SplitStickerAction(
            // 回填变换特效
            StickerUtils.applyTransform(firstSticker, firstKeyFrameResult.transform),
            StickerUtils.applyTransform(secondSticker, secondKeyFrameResult.transform)
        )
    } ?: run {
        ToastUtils.instance.showToastResWithDuration(Router.getAppContext(), StringResources.tip_invalid_segmentation, 0)
        null
    }
}
