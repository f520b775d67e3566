/*
 * Handles three actions before passing every action on, whether handled or not: PlaceholderAction
 * inserts a frozen-frame clip at the player position, CutRotateClickAction rotates the selected
 * clip, and NoOpPageAction deletes the selected clip unless it is the only one. The shared helpers
 * resolve the selected clip from the timeline selection and turn the player progress into an
 * offset inside that clip. In the frozen-frame path, freezeFrameInClip copies the clip list and
 * requests a frame resource through a callback. It may cut the clip with splitMediaClip, inserts
 * the frozen clip, and then freezeClip posts a player seek before dispatching FreezeVideoAction.
 */
package com.tencent.videocut.module.edit.quaverio.middleware

import app.clip.convert.evaluate
import app.clip.convert.getCurRes
import app.clip.convert.getResId
import app.clip.convert.getSpeed
import app.clip.convert.setCurResValue
import app.clip.convert.toClipSource
import app.edit.action2.ChangePlayerStatusAction
import app.edit.action3.CutRotateClickAction
import app.edit.action3.FreezeVideoAction
import app.edit.action3.NoOpPageAction
import app.edit.action3.PlaceholderAction
import app.edit.action3.RotateVideoAction
import app.edit.core.StringResources
import app.edit.core2.Action
import app.edit.effect.StickerUtils
import app.edit.preview.TimeRangeCalculator
import app.edit.state.EditState
import app.ui.ToastUtils
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.module.edit.main.cut.freezevideo.FreezeVideoHelper
import com.tencent.videocut.module.edit.main.cut.removeClip
import com.tencent.videocut.module.edit.main.keyframe.KeyFrameOpsRule
import com.tencent.videocut.module.edit.main.timeline.dispatchUnSelectWith
import com.tencent.videocut.module.edit.quaverio.reducer.getPlayerProgressTime
import com.tencent.tavcut.composition.model.component.TimeRange
import keyframe.convert.toKeyFrameParams
import kotlin.math.min
import kotlin.math.roundToLong

/**
 * 剪辑相关逻辑分发
 */
val cutMiddleware: (dispatch: (Action) -> Unit, getState: () -> EditState?) -> ((Action) -> Unit) -> ((Action) -> Unit) =
    { dispatch, getState ->
        { next ->
            { action ->
                when (action) {
                    is PlaceholderAction -> {
                        // A null state skips the handling, but the action still reaches next
                        // below.
                        val curState = getState()
                        if (curState != null) {
                            val resource = getSelectedResource(curState)
                            if (resource != null) {
                                // This is the player progress minus the selected track item's
                                // start time, so it is relative to the clip and not to the
                                // timeline.
                                val offset = getSelectedOffset(curState)
                                freezeFrameInClip(
                                    curState,
                                    curState.mediaModel.mediaClips,
                                    resource.uuid,
                                    offset,
                                    dispatch
                                )
                            }
                        }
                    }

                    is CutRotateClickAction -> {
                        val curState = getState()
                        if (curState != null) {
                            rotateClip(curState, action, dispatch)
                        }
                    }

                    is NoOpPageAction -> {
                        val curState = getState()
                        if (curState != null) {
                            // The last remaining clip cannot be deleted, so a toast replaces the
                            // removal.
                            if (curState.mediaModel.mediaClips.size == 1) {
                                ToastUtils.showToastResWithDuration(
                                    Router.getAppContext(),
                                    StringResources.can_not_delete_clip,
                                    0
                                )
                            } else {
                                // The player status action is dispatched before the removal, and
                                // the unselect follows it; nothing is dispatched when no resource
                                // is selected, and the removal is skipped when removeClip returns
                                // null.
                                getSelectedResource(curState)?.let { resource ->
                                    dispatch(ChangePlayerStatusAction(false))
                                    removeClip(curState.mediaModel.mediaClips, resource.uuid)?.let { dispatch(it) }
                                    dispatchUnSelectWith(dispatch, curState)
                                }
                            }
                        }
                    }

                    else -> {}
                }
                // Runs for every action, so the actions handled above still reach downstream
                // handlers after their own dispatches.
                next(action)
            }
        }
    }

fun findClipByUuid(state: EditState, uuid: String): MediaClip? {
    // Returns the first clip whose getResId matches, or null when none does.
    return state.mediaModel.mediaClips.find { it.getResId() == uuid }
}

fun getSelectedResource(state: EditState): ResourceModel? {
    return getSelectedClip(state)?.resource
}

/**
 * 获取选中片段在时间线上的播放偏移时间，未选中片段时返回0
 */
fun getSelectedOffset(state: EditState): Long = state.timeLineState.selectedItem?.takeIf {
    // Only selected items of type 1 give an offset; any other selection, or none, yields 0.
    it.type == 1
}?.let { currentItem ->
    val videoClipItem = state.timeLineState.videoTrackData.videoTrackModelList.firstOrNull { clip ->
        clip.uuid == currentItem.id
    }?.timeData ?: return@let 0L
    // Example: progress 5_000_000 and item start 2_000_000 give 3_000_000; the result is not
    // clamped to the clip's length here.
    state.previewState.currentPlayerProgress - videoClipItem.startTime
} ?: 0L

fun getSelectedClip(state: EditState): MediaClip? {
    val currentItem = state.timeLineState.selectedItem ?: return null
    // Returns null when nothing is selected or the selected item has no id.
    return findClipByUuid(state, currentItem.id ?: return null)
}

fun getClipTimeRange(state: EditState?, uuid: String): Pair<Long, Long>? {
    if (state == null) return null
    // The pair is read by callers as (start, end) on the timeline, and they turn it into
    // TimeRange(start, end - start).
    return TimeRangeCalculator.findClipRange(
        state.timeLineState.videoTrackData.videoTrackModelList,
        state.mediaModel.mediaClips,
        uuid
    )
}

private fun rotateClip(state: EditState, action: CutRotateClickAction, dispatch: (Action) -> Unit) {
    val clip = getSelectedClip(state) ?: return
    val playerTime = getPlayerProgressTime()

    // 计算新的rotate值
    val keyFrame = clip.keyFrame
    // A keyframed clip is rotated from its transform evaluated at the keyframe time for the
    // current progress; it falls back to the static transform when no keyframe time or value is
    // found.
    val transform = if (keyFrame != null) {
        val keyFrameTime = KeyFrameOpsRule.getKeyFrameTime(state, clip.getResId(), 1, playerTime, false)
        keyFrameTime?.let {
            keyFrame.evaluate(it)?.transform
        } ?: clip.transform
    } else {
        clip.transform
    }

    // A missing rotate counts as 0; with 270 and an increment of 90, the new value is 360 % 360 =
    // 0.
    val currentRotate = transform?.rotate ?: 0f
    val newTransform = transform?.copy(
        rotate = (currentRotate + action.incrementDegree) % 360f
    )
    // Without a timeline range, the rotation is dispatched with the clip's keyframes unchanged.
    val range = getClipTimeRange(state, clip.getResId()) ?: run {
        dispatch(RotateVideoAction(clip.getResId(), newTransform, clip.keyFrame))
        return
    }

    // A null transform skips the keyframe step and keeps the existing keyframe model.
    val keyFrameModel = newTransform?.let {
        // 检查播放进度是否在关键帧范围内
        if (!KeyFrameOpsRule.isTimeInRange(
                playerTime,
                TimeRange(range.first, range.second - range.first),
                clip.keyFrame
            )
        ) {
            // When the playhead is outside the keyframe range, the function returns without
            // dispatching, so no rotation is applied.
            return
        }
        // Records the rotated transform as a keyframe at the current position, using the clip's
        // range and speed.
        KeyFrameOpsRule.addMovingKeyFrame(
            state,
            clip.keyFrame,
            TimeRange(range.first, range.second - range.first),
            clip.getSpeed(),
            it
        )
    } ?: clip.keyFrame
    dispatch(RotateVideoAction(clip.getResId(), newTransform, keyFrameModel))
}

/**
 * Replaces the clip with two halves cut at currentTime, a timeline duration from the clip start,
 * and returns a new list; the input list is not modified.
 */
private fun splitMediaClip(
    state: EditState,
    clips: List<MediaClip>,
    clip: MediaClip,
    modelData: ResourceModel,
    currentTime: Long,
): MutableList<MediaClip> {

    val originResolves = modelData.getCurRes()
    val speed = modelData.getSpeed()

    val newModelList = clips.toMutableList()
    // The clip must be in clips; otherwise the index is -1 and the assignment below throws.
    val clipIndex = clips.indexOf(clip)
    val keyFrameParams = clip.toKeyFrameParams()
    val curKeyFrameProgress = KeyFrameOpsRule.getKeyFrameTime(state, clip.getResId(), 1, getPlayerProgressTime())
    // Splits the keyframe data at the cut, giving each half its own transform, mask values and
    // keyframe model.
    val (firstClipKF, secondClipKF) = KeyFrameOpsRule.splitParams(
        state,
        keyFrameParams,
        curKeyFrameProgress,
        currentTime,
        speed
    )
    // Converts the timeline length into source length; at speed 2, a cut at 1_000_000 covers
    // 2_000_000 of the source.
    val nowEndDuration = if (speed == 1f) {
        currentTime
    } else {
        (currentTime * speed).roundToLong()
    }
    // 第一段裁剪
    val firstSplitClip = modelData.setCurResValue(
        originResolves.selectStart,
        nowEndDuration
    ).copy(
        uuid = StickerUtils.generateUuid(),
        fadeOutDuration = 0,
        scaleDuration = currentTime,
        fadeInDuration = min(
            currentTime,
            modelData.fadeInDuration
        )
    )
    // Only the first half gets a new filter id, a new mask uuid and a new resource uuid, so the
    // two halves do not share ids.
    val newFilter = clip.filter.let {
        it?.copy(
            id = StickerUtils.generateUuid()
        )
    }
    val newMaskModel = clip.maskModel.let {
        it?.copy(
            uuid = StickerUtils.generateUuid(),
            transform = firstClipKF.maskTransform,
            radius = firstClipKF.maskRadius,
            feather = firstClipKF.maskFeather
        )
    }

    val firstSplitMediaClip = clip.copy(
        resource = firstSplitClip,
        transform = firstClipKF.transform,
        filter = newFilter,
        keyFrame = firstClipKF.model,
        maskModel = newMaskModel
    )
    // 第二段裁剪
    val nowStartDuration = originResolves.selectStart + nowEndDuration
    // Remaining timeline length: with scaleDuration 5_000_000 and a cut at 1_000_000, this is
    // 4_000_000, or 8_000_000 of source at speed 2.
    val newDuration = modelData.scaleDuration - currentTime
    val newEndDuration = if (speed == 1f) {
        newDuration
    } else {
        (newDuration * speed).roundToLong()
    }
    // The second half starts in the source where the first ended, has no fade-in, and keeps the
    // original fade-out capped to its own length.
    val secondSplitClip = modelData.setCurResValue(
        nowStartDuration,
        newEndDuration
    ).copy(
        fadeInDuration = 0,
        scaleDuration = newDuration,
        fadeOutDuration = min(
            newDuration,
            modelData.fadeOutDuration
        )
    )

    val newMaskModel2 = clip.maskModel.let {
        it?.copy(
            transform = secondClipKF.maskTransform,
            radius = secondClipKF.maskRadius,
            feather = secondClipKF.maskFeather
        )
    }
    val secondSplitMediaClip = clip.copy(
        resource = secondSplitClip,
        transform = secondClipKF.transform,
        keyFrame = secondClipKF.model,
        maskModel = newMaskModel2
    )

    // The first half takes the original slot and the second is inserted right after it.
    newModelList[clipIndex] = firstSplitMediaClip
    newModelList.add(clipIndex + 1, secondSplitMediaClip)

    return newModelList
}

private fun freezeClip(state: EditState, position: Int, clips: List<MediaClip>, dispatch: (Action) -> Unit, videoPosition: Int) {
    // An empty list shows a failure toast and dispatches nothing.
    if (clips.isEmpty()) {
        // 冻结失败提示
        ToastUtils.showCenterToast(
            Router.getAppContext(),
            Router.getAppContext()?.getString(StringResources.tip_freeze_fail)
        )
        return
    }
    val selectTimeOffset = getSelectedOffset(state)
    if (position == 0) {
        // A frozen clip at index 0 seeks to the start of the timeline.
        PlayerProgressRepository.getInstance().seekTime.postValue(0L)
    } else {
        val previousIndex = videoPosition - 1
        val previousItem = if (previousIndex >= 0) state.timeLineState.videoTrackData.videoTrackModelList[previousIndex] else null
        // Seeks to the end of the track item before the original clip, plus the selection offset,
        // plus 10000; for example, 1_000_000 + 2_000_000 + 500_000 + 10000 = 3_510_000.
        PlayerProgressRepository.getInstance().seekTime.postValue(
            (previousItem?.timeData?.let { it.startTime + it.duration } ?: 0L) + selectTimeOffset + 10000
        )
    }
    val resourceId = clips[position].resource?.uuid ?: ""
    // The whole rebuilt list is dispatched together with the resource id of the clip at the given
    // position.
    dispatch(FreezeVideoAction(resourceId, clips))
}

/**
 * 对指定Clip进行分割定帧
 *
 * @param mediaClips     媒体片段列表
 * @param resourceId     资源ID
 * @param offsetPosition 偏移位置，单位为微秒
 */
private fun freezeFrameInClip(
    state: EditState,
    mediaClips: List<MediaClip>,
    resourceId: String?,
    offsetPosition: Long,
    dispatch: (Action) -> Unit,
) {
    // 查找指定ResId的MediaClip
    val selectedClip = mediaClips.firstOrNull { it.getResId() == resourceId }
    val modelData = selectedClip?.resource
    val clipSource = selectedClip?.toClipSource()

    // Nothing happens if the clip, its resource or its source is missing, or if its duration is
    // zero.
    if (selectedClip == null
        || modelData == null
        || modelData.scaleDuration == 0L
        || clipSource == null
    ) {
        return // 如果选中的Clip或其资源为空，或持续时间无效，则不执行任何操作
    }

    var currentList = mediaClips.toMutableList() // 复制当前片段列表
    val currentMediaClipIndex = mediaClips.indexOf(selectedClip)

    // 定帧取帧位置不超过片段末尾前100000us
    val currentPosition = if (offsetPosition >= modelData.scaleDuration - 100000L) {
        // The frame is taken at most 100000 before the clip end; with scaleDuration 3_000_000, an
        // offset of 2_950_000 becomes 2_900_000.
        modelData.scaleDuration - 100000L
    } else {
        offsetPosition
    }

    // 创建冻结帧资源
    FreezeVideoHelper.createFreezeResource(selectedClip, currentPosition) { _, freezeResource ->
        if (freezeResource != null) {
            // 分割点靠近片段开头时插入到片段前，否则插入到片段后；距首尾太近时不分割Clip
            val insertIndex = if (offsetPosition < 33333.3f) {
                // Within 33333.3 of the start, the frozen clip goes before the original clip and
                // no split happens.
                currentMediaClipIndex
            } else {
                // The split uses the uncapped offset; with scaleDuration 3_000_000 and offset
                // 2_980_000, only 20_000 remains, so the clip stays whole and the frozen clip
                // follows it.
                if (modelData.scaleDuration - offsetPosition >= 33333.3f) {
                    // 调用splitMediaClip进行时间分割
                    currentList = splitMediaClip(
                        state,
                        mediaClips,
                        selectedClip,
                        modelData,
                        offsetPosition
                    )
                }
                currentMediaClipIndex + 1
            }
            // A missing keyframe time falls back to 0 for evaluating the transform.
            val params = KeyFrameOpsRule.getKeyFrameTime(state, selectedClip.getResId(), 1, getPlayerProgressTime()) ?: 0L
            // The frozen clip takes the selected clip's look at that moment as a fixed transform,
            // drops its keyframes, and gets new filter and mask ids.
            val currentClip = selectedClip.copy(
                resource = freezeResource,
                filter = selectedClip.filter?.copy(id = StickerUtils.generateUuid()),
                maskModel = selectedClip.maskModel?.copy(uuid = StickerUtils.generateUuid()),
                transform = selectedClip.keyFrame?.evaluate(params)?.transform ?: selectedClip.transform,
                keyFrame = null,
            )
            currentList.add(insertIndex, currentClip)

            // The original clip index is passed so the seek is based on the track item before the
            // selected clip.
            freezeClip(state, insertIndex, currentList, dispatch, currentMediaClipIndex)
        }
    }
}
