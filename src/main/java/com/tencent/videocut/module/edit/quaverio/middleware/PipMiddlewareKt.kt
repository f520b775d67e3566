/*
 * Middleware for picture-in-picture actions that swallows EmptyEditAction to freeze the frame
 * under the playhead in the selected pip, and adjusts selection after other pip actions have gone
 * down the chain. The freeze path looks up the pip by resource uuid, asks FreezeVideoHelper for a
 * still resource, then rebuilds a copy of the pip list in one of three ways. The playhead's
 * distance from the pip's start or end picks the way: put the still before it, append the still
 * after it, or split the pip around it. The rebuilt list is sent in one FreezePipVideoAction,
 * together with the index of the still clip.
 */
package com.tencent.videocut.module.edit.quaverio.middleware

import app.ui.ToastUtils
import app.edit.effect.StickerUtils
import app.base.edit.model.convert.copyPip
import app.base.edit.model.convert.copyPipWithResource
import app.clip.convert.evaluate
import app.clip.convert.getCurRes
import app.clip.convert.getDuration
import app.clip.convert.getFadeInDuration
import app.clip.convert.getFadeOutDuration
import app.clip.convert.getSpeed
import app.clip.convert.getSpeed as getSpeedRatio
import app.clip.convert.getUuid
import app.clip.convert.toKeyFrameTime
import app.edit.core.StringResources
import app.edit.state.EditState
import app.edit.action3.DeletePipAction
import app.edit.action3.EmptyEditAction
import app.edit.action3.PipMenuAction as EmptyPipAction
import app.edit.action3.FreezePipVideoAction
import app.edit.action3.PipSelectMediaAction
import app.edit.action3.SelectItem
import app.edit.action3.SwitchMainToPipAction
import app.edit.action3.SwitchPipToMainAction
import app.edit.pip.PipEditHelper
import app.edit.pip.toKeyFrameParams
import app.edit.core2.Action
import com.tencent.tav.router.core.Router
import com.tencent.videocut.data.exts.getMediaPaths
import com.tencent.videocut.model.PipModel
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.module.edit.main.cut.freezevideo.FreezeVideoHelper
import com.tencent.videocut.module.edit.main.keyframe.KeyFrameOpsRule
import com.tencent.videocut.module.edit.main.pip.findPipInsertIndex as calcTimelineIndex
import com.tencent.videocut.module.edit.main.pip.getCurrentPip as getSelectedPip
import com.tencent.videocut.module.edit.main.timeline.createSelectItemAction
import com.tencent.videocut.module.edit.main.timeline.dispatchUnSelectWith
import com.tencent.videocut.module.edit.quaverio.reducer.getPlayerProgressTime
import kotlin.math.roundToLong

/**
 * Curried as dispatch/getState, then next, then action; handlePipAction runs only after next
 * returns, so any getState it calls is read after the action has passed down the chain.
 */
val pipMiddleware: ((Action) -> Unit, () -> EditState?) -> ((Action) -> Unit) -> (Action) -> Unit = { dispatch, getState ->
    { next ->
        { action ->
            if (!handlePipActionResult(action, getState, dispatch)) {
                next(action)
                handlePipAction(action, getState, dispatch)
            }
        }
    }
}

/**
 * Only EmptyEditAction yields true, and it is consumed even when the state is null or no pip is
 * selected.
 */
private fun handlePipActionResult(action: Action, getState: () -> EditState?, dispatch: (Action) -> Unit): Boolean = when (action) {
    is EmptyPipAction -> handleEmptyPips(getState, dispatch)

    is EmptyEditAction -> {
        val state = getState()
        if (state != null) {
            getSelectedPip(state)?.let {
                // freezePipFrame compares this value against each pip's mediaClip.resource.uuid,
                // so nothing is frozen unless some pip's resource uuid equals it.
                freezePipFrame(state, state.mediaModel.pips, it.getUuid(), dispatch)
            }
        }
        true
    }

    else -> false
}

private fun handleEmptyPips(getState: () -> EditState?, dispatch: (Action) -> Unit): Boolean {
    val state = getState()
    // The picker is dispatched only when the list has no pips; the false result still lets
    // EmptyPipAction continue to next.
    if (state != null && state.hasNoPips()) {
        dispatch(PipSelectMediaAction(PipEditHelper.createPipPicker(3, 0L, state.mediaModel.getMediaPaths())))
    }
    return false
}

private fun handlePipAction(action: Action, getState: () -> EditState?, dispatch: (Action) -> Unit) {
    // Delete clears the selection; each switch action selects the moved item under its new kind by
    // the action's id.
    when (action) {
        is DeletePipAction -> getState()?.let { dispatchUnSelectWith(dispatch, it) }
        is SwitchPipToMainAction -> selectClipByUuid(getState, dispatch, action.id)
        is SwitchMainToPipAction -> selectPipById(getState, dispatch, action.id)
    }
}

private fun selectClipByUuid(getState: () -> EditState?, dispatch: (Action) -> Unit, uuid: String) {
    val state = getState() ?: return
    val selectItem = SelectItem(id = uuid, type = 1, extra = 1)
    dispatch(createSelectItemAction(selectItem, state.detailFragmentState))
}

/**
 * Unlike selectClipByUuid, this clears the current selection before dispatching the new one, and
 * it does nothing when the state is null.
 */
fun selectPipById(getState: () -> EditState?, dispatch: (Action) -> Unit, selectId: String) {
    val state = getState() ?: return
    val selectItem = SelectItem(id = selectId, type = 7, extra = 1)
    dispatchUnSelectWith(dispatch, state)
    dispatch(createSelectItemAction(selectItem, state.detailFragmentState))
}

private fun freezePipFrame(
    state: EditState,
    pips: List<PipModel>,
    resourceUuid: String,
    dispatch: (Action) -> Unit
) {
    // Takes the first pip whose resource uuid matches; with no match the freeze is silently
    // skipped.
    val pipModel = pips.find { it.mediaClip?.resource?.uuid == resourceUuid } ?: return
    val resourceModel = pipModel.mediaClip?.resource
    val mediaClip = pipModel.mediaClip
    // A zero scaleDuration also stops here, so splitPip never sees an empty resource.
    if (resourceModel == null || resourceModel.scaleDuration == 0L || mediaClip == null) {
        return
    }
    val playerProgressTime = getPlayerProgressTime()
    // Playhead position inside the pip, e.g. player 5,000,000 minus startOffset 2,000,000 gives
    // 3,000,000.
    val relativeProgressTime = playerProgressTime - pipModel.startOffset
    // Edits go to this copy, while pips stays untouched so the indexes chosen below refer to its
    // original order.
    val newPips = pips.toMutableList()
    // Everything after this runs in the callback, and a null resource leaves the list unchanged
    // with nothing dispatched.
    FreezeVideoHelper.createFreezeResource(mediaClip, relativeProgressTime) { _, resource ->
        if (resource != null) {
            // frozenTime is the index of the still clip in newPips, which freezeSegment reads;
            // e.g. duration 10,000,000 at relative 9,980,000 leaves 20,000 ≤ 33333, so the end
            // branch is taken.
            val frozenTime = when {
                // 在视频开始，直接添加定格
                relativeProgressTime < 33333 -> {
                    insertPipAfter(pipModel, newPips, playerProgressTime, resource)
                    // insertPipAfter puts the still at position 0.
                    0
                }
                // 在视频结束，直接添加定格
                pipModel.getDuration() - relativeProgressTime <= 33333 -> {
                    insertPip(pipModel, newPips, playerProgressTime, resource)
                    // insertPip appends exactly one clip, because pipModel is always found in the
                    // list and replaced in place, so the still lands at index pips.size.
                    pips.size
                }
                // 切一刀添加定格
                else -> {
                    splitPip(state, newPips, pipModel, resourceModel, playerProgressTime, resource)
                    // Matches originPipIndex, where reorderPipsAround inserts the still.
                    pips.indexOf(pipModel) + 1
                }
            }
            freezeSegment(frozenTime, newPips, dispatch)
        }
    }
}

private fun insertPip(
    pipModel: PipModel,
    pips: MutableList<PipModel>,
    pipTime: Long,
    resource: ResourceModel
): MutableList<PipModel> {
    // The still starts where trimPipAt places it, and calcTimelineIndex then chooses a track for
    // it.
    val rightClip = trimPipAt(pipModel, pipTime, resource)
    val newTrackIndex = calcTimelineIndex(pips, rightClip)
    // When the still needs another track, the original pip moves to that track with it.
    if (newTrackIndex != pipModel.timelineIndex) {
        var thisClipIndex = pips.indexOfFirst { it.getUuid() == pipModel.getUuid() }
        val newClip1 = pipModel.copy(timelineIndex = newTrackIndex)
        if (thisClipIndex >= 0) {
            pips[thisClipIndex] = newClip1
        } else {
            pips.add(newClip1)
        }
        pips.add(rightClip.copy(timelineIndex = newTrackIndex))
    } else {
        pips.add(rightClip)
    }
    return pips
}

private fun insertPipAfter(
    pipModel: PipModel,
    pips: MutableList<PipModel>,
    pipTime: Long,
    resource: ResourceModel
): MutableList<PipModel> {
    // The original pip is pushed later by 3000000 so the still can take its old start time.
    val shiftedPip = pipModel.copyPip(startOffset = 3000000L + pipModel.startOffset)
    val insertedPip = trimPipAt(pipModel, pipTime, resource)
    // The track is chosen for the shifted pip, and the still shares that track.
    val newTrackIndex = calcTimelineIndex(pips, shiftedPip)
    if (newTrackIndex != pipModel.timelineIndex) {
        var thisClipIndex = pips.indexOfFirst { it.getUuid() == shiftedPip.getUuid() }
        val newClip1 = shiftedPip.copy(timelineIndex = newTrackIndex)
        if (thisClipIndex >= 0) {
            pips[thisClipIndex] = newClip1
        } else {
            pips.add(newClip1)
        }
        pips.add(0, insertedPip.copy(timelineIndex = newTrackIndex))
    } else {
        var thisClipIndex = pips.indexOfFirst { it.getUuid() == shiftedPip.getUuid() }
        if (thisClipIndex >= 0) {
            pips[thisClipIndex] = shiftedPip
        } else {
            pips.add(shiftedPip)
        }
        pips.add(0, insertedPip)
    }
    return pips
}

private fun splitPip(
    state: EditState,
    pips: MutableList<PipModel>,
    pipModel: PipModel,
    resourceModel: ResourceModel,
    pipTime: Long,
    resource: ResourceModel
): MutableList<PipModel> {
    val relativeTimeInPip = pipTime - pipModel.startOffset
    // The keyframe, transform and mask data are split at the playhead into left and right
    // parameter sets for the two halves.
    val (leftParams, rightParams) = KeyFrameOpsRule.splitParams(state, pipModel.toKeyFrameParams(), pipModel.toKeyFrameTime(getPlayerProgressTime()), relativeTimeInPip, pipModel.getSpeed())

    val selectInfo = resourceModel.getCurRes()
    val resourceSpeed = resourceModel.getSpeedRatio()
    val ratio = resourceSpeed

    val newPip1ClipId = StickerUtils.generateUuid()
    val newPip1Id = StickerUtils.generateUuid()
    // Timeline length is converted to media length by the speed ratio, e.g. 2,000,000 at ratio 1.5
    // gives 3,000,000.
    val leftPipScaledDuration = relativeTimeInPip * ratio
    val leftPipDuration = leftPipScaledDuration.roundToLong()
    val fadeInDuration = pipModel.mediaClip?.getFadeInDuration()
    val newPip1MaskId = StickerUtils.generateUuid()
    // The left half ends at the playhead, keeps the fade-in and drops the fade-out.
    val newPip1 = pipModel.copyPip(id = newPip1ClipId, clipId = newPip1Id, endOffset = relativeTimeInPip, mediaTimeRangeDuration = leftPipDuration, transform = leftParams.transform, keyFrame = leftParams.model, fadeInDuration = fadeInDuration, fadeOutDuration = 0, maskId = newPip1MaskId, maskTransform = leftParams.maskTransform, maskRadius = leftParams.maskRadius, maskFeather = leftParams.maskFeather)
    // The right half's timeline length is whatever is left of scaleDuration after the left half.
    val rightPipLength = resourceModel.scaleDuration - relativeTimeInPip
    // The right half starts 3000000 after the playhead, leaving a gap for the still.
    val newPip2StartOffset = pipTime + 3000000L
    // The right half's media begins where the left half's media ended, e.g. selectStart plus
    // 3,000,000 in the example above.
    val rightPipMediaStart = (selectInfo.selectStart + leftPipScaledDuration).roundToLong()
    val rightPipDuration = (rightPipLength * ratio).roundToLong()
    val fadeOutDuration = pipModel.mediaClip?.getFadeOutDuration()
    val newPip2 = pipModel.copyPip(startOffset = newPip2StartOffset, endOffset = rightPipLength, mediaTimeRangeStart = rightPipMediaStart, mediaTimeRangeDuration = rightPipDuration, transform = rightParams.transform, keyFrame = rightParams.model, fadeInDuration = 0, fadeOutDuration = fadeOutDuration, maskTransform = rightParams.maskTransform, maskRadius = rightParams.maskRadius, maskFeather = rightParams.maskFeather)
    return reorderPipsAround(pipModel, newPip1, newPip2, pips, pipTime, resource)
}

private fun reorderPipsAround(
    pipModel: PipModel,
    newPip1: PipModel,
    newPip2: PipModel,
    pips: MutableList<PipModel>,
    pipTime: Long,
    resource: ResourceModel
): MutableList<PipModel> {
    // Read before the list is changed, so the still goes right after the original pip's old
    // position.
    val originPipIndex = pips.indexOf(pipModel) + 1
    val newPip3 = trimPipAt(pipModel, pipTime, resource)
    val newTrackIndex = calcTimelineIndex(pips, newPip2)
    // When the right half needs another track, both halves and the still move to it together.
    if (newTrackIndex != newPip2.timelineIndex) {
        // Each half replaces an entry with the same uuid if one exists and is appended otherwise.
        var thisClipIndex = pips.indexOfFirst { it.getUuid() == newPip1.getUuid() }
        val newClip1 = newPip1.copy(timelineIndex = newTrackIndex)
        if (thisClipIndex >= 0) {
            pips[thisClipIndex] = newClip1
        } else {
            pips.add(newClip1)
        }
        thisClipIndex = pips.indexOfFirst { it.getUuid() == newPip2.getUuid() }
        val newClip2 = newPip2.copy(timelineIndex = newTrackIndex)
        if (thisClipIndex >= 0) {
            pips[thisClipIndex] = newClip2
        } else {
            pips.add(newClip2)
        }
        pips.add(originPipIndex, newPip3.copy(timelineIndex = newTrackIndex))
    } else {
        var thisClipIndex = pips.indexOfFirst { it.getUuid() == newPip1.getUuid() }
        if (thisClipIndex >= 0) {
            pips[thisClipIndex] = newPip1
        } else {
            pips.add(newPip1)
        }
        thisClipIndex = pips.indexOfFirst { it.getUuid() == newPip2.getUuid() }
        if (thisClipIndex >= 0) {
            pips[thisClipIndex] = newPip2
        } else {
            pips.add(newPip2)
        }
        pips.add(originPipIndex, newPip3)
    }
    return pips
}

private fun trimPipAt(
    pipModel: PipModel,
    pipTime: Long,
    resource: ResourceModel
): PipModel {
    // A null keyframe time falls back to 0, so the transform is evaluated at the pip's start.
    val relativeTimeInPip = pipModel.toKeyFrameTime(pipTime) ?: 0L
    // The start is clamped to the pip's start near the head and to its end near the tail; anywhere
    // else it is the playhead.
    val newStartOffset =
        if (pipTime - pipModel.startOffset < 33333) {
            pipModel.startOffset
        } else if (pipModel.getDuration() - (pipTime - pipModel.startOffset) <= 33333) {
            pipModel.startOffset + pipModel.getDuration()
        } else {
            pipTime
        }
    val id = StickerUtils.generateUuid()
    val keyframeTransform = pipModel.mediaClip?.keyFrame?.evaluate(relativeTimeInPip)
    // The pose at the playhead comes from the keyframes and falls back to the static transform;
    // keyFrame is then cleared so the still does not animate.
    val transform = keyframeTransform?.transform ?: pipModel.mediaClip?.transform
    return pipModel.copyPipWithResource(id = id, startOffset = newStartOffset, resource = resource, transform = transform, keyFrame = null, clipId = StickerUtils.generateUuid())
}

private fun freezeSegment(i: Int, list: List<PipModel>, dispatch: (Action) -> Unit) {
    // An empty list cannot hold a still, so a toast is shown and nothing is dispatched.
    if (list.isEmpty()) {
        ToastUtils.showCenterToast(
            Router.getAppContext(),
            Router.getAppContext()?.getString(StringResources.tip_invalid_segmentation_freeze)
        )
        return
    }

    // i must be a valid index into list; a missing resource gives an empty id.
    val resId = list[i].mediaClip?.resource?.uuid.orEmpty()
    dispatch(FreezePipVideoAction(resId, list))
}

/**
 * A null state, null mediaModel or null pips list all count as having no pips.
 */
internal fun EditState?.hasNoPips(): Boolean = (this?.mediaModel?.pips?.isEmpty() ?: true)
