/*
 * Action creators for the main video track. Each returns a function of (EditState, Store) that
 * reads the current clips, timeline segments and selection, builds a new clip or
 * picture-in-picture list, and wraps it in an action. When the input can't be applied it returns
 * null instead. Clips are matched by resource uuid, and lists are copied with toMutableList before
 * they are changed. Splitting runs through splitMediaClips, which also divides keyframes, masks
 * and fades using KeyFrameOpsRule results. Some creators have side effects when they run, before
 * any dispatch: they show toasts or write a seek time into PlayerProgressRepository.
 */
package com.tencent.videocut.module.edit.main.cut

import android.os.Bundle
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.data.exts.getMediaPaths
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.PipModel
import com.tencent.videocut.module.edit.main.cut.reversevideo.ReverseVideoFragment
import com.tencent.videocut.module.edit.main.keyframe.KeyFrameOpsRule
import com.tencent.videocut.module.edit.main.pip.openCropAction
import com.tencent.videocut.module.edit.main.pip.findPipInsertIndex
import com.tencent.videocut.module.edit.quaverio.middleware.findClipAt
import com.tencent.videocut.module.edit.quaverio.middleware.getSelectedClip
import com.tencent.videocut.module.edit.quaverio.middleware.getSelectedOffset
import com.tencent.videocut.module.edit.quaverio.middleware.getSelectedResource
import com.tencent.videocut.module.edit.quaverio.reducer.getPlayerProgressTime
import com.tencent.videocut.picker.PickersFromScence
import com.tencent.videocut.reduxcore.Store
import app.ui.ToastUtils
import app.cut.param.CutResult
import app.edit.effect.StickerUtils
import app.draft.media.MediaProvider
import app.edit.core2.Action
import app.edit.core.StringResources
import app.edit.state.EditState
import app.edit.action3.AddClipAction
import app.edit.action3.ChangingVideoRateAction
import app.edit.action3.ClipCutAction
import app.edit.action3.ClipReorderAction
import app.edit.action3.CopyVideoAction
import app.edit.action3.CropMediaClipAction
import app.edit.action3.CutReplaceClickAction
import app.edit.action3.DeleteVideoAction
import app.edit.action3.DivideVideoAction
import app.edit.action3.OpenDialogDetailAction
import app.edit.action3.PlaceholderAction
import app.edit.action3.SwitchMainToPipAction
import keyframe.convert.toKeyFrameParams
import app.report.util.isAllResourceMute
import app.res4.MediaData
import app.res4.PickersConfig
import app.clip.convert.getCurRes
import app.clip.convert.getResId
import app.clip.convert.getSpeed
import app.clip.convert.getUuid
import app.clip.convert.setCurResValue
import app.clip.crop.ClipCropUtils
import app.media.factory.MediaModelFactory
import java.util.UUID
import kotlin.math.min
import kotlin.math.roundToLong

/**
 * 将MediaData转换为MediaClip，并insert到主轨当中。
 */
fun addClipActionCreator(mediaData: List<MediaData>): (EditState, Store<EditState>) -> Action? = { state, _ ->
    val mediaModel = state.mediaModel
    val insertClips = MediaModelFactory.toMediaClips(mediaData, mediaModel.isAllResourceMute())
    val currentClips = mediaModel.mediaClips.toMutableList()

    val transparentPlaceholder = Router.getService(MediaProvider::class.java).isTransparentPlaceholder(mediaModel)
    val index = if (transparentPlaceholder) {
        // A transparent placeholder track is emptied, so the new clips replace it entirely,
        // starting at index 0.
        currentClips.clear()
        0
    } else {
        findInsertIndex(state)
    }

    if (index < 0 || index > currentClips.size) {
        // An index outside 0..size yields no action, so nothing is inserted.
        null
    } else {
        // The index comes from timeline segment positions but is applied to the copied media clip
        // list.
        currentClips.addAll(index, insertClips)
        AddClipAction(index, currentClips)
    }
}

/**
 * Returns a timeline segment slot next to the playhead, or next to targetTime when that is given.
 * If no segment covers that time, the slot is the end of the list. If the time lies past the
 * middle of a segment, the slot is after it; otherwise it is before it.
 */
fun findInsertIndex(state: EditState, targetTime: Long? = null): Int {
    val playerTime = targetTime ?: state.previewState.currentPlayerProgress
    val timelineSegs = state.timeLineState.videoTrackData.videoTrackModelList
    val segment = findClipAt(playerTime, timelineSegs)
    val index = if (segment == null) {
        timelineSegs.size
    } else {
        val index = timelineSegs.indexOf(segment)
        // The comparison is strict, so exactly at the midpoint inserts before. Example: start
        // 1000, duration 4000, time 3500 gives 2500 > 2000, so the slot is index + 1; time 3000
        // gives 2000, so the slot is index.
        if (playerTime - segment.timeData.startTime > (segment.timeData.duration / 2)) {
            index + 1
        } else {
            index
        }
    }
    return index
}

/*
* 分割片段的uiState生成
* */
fun splitClip(state: EditState, resId: String, splitTime: Long): List<MediaClip> =
    splitMediaClips(state, resId, splitTime)

/**
 * 分割媒体片段
 * */
fun splitMediaClips(
    state: EditState,
    resId: String,
    cutDuration: Long
): List<MediaClip> {

    val clips = state.mediaModel.mediaClips

    // The unchanged list is returned when no clip has this uuid, when it has no resource, or when
    // its scaleDuration is 0. Callers then receive the original clips.
    val oldClip = clips.firstOrNull { it.resource?.uuid == resId }
    val oldResource = oldClip?.resource
    oldClip ?: return clips
    oldResource ?: return clips
    if (oldResource.scaleDuration == 0L) return clips

    val curRes = oldResource.getCurRes()
    val oldClipSpeed = oldResource.getSpeed()
    val splitClips = clips.toMutableList()

    val segmentIndex = clips.indexOf(oldClip)

    // 关键帧处理：使用 KeyFrameOpsRule 统一处理
    val cutTimeInTimeline = KeyFrameOpsRule.getKeyFrameTime(
        state,
        oldClip.getResId(),
        1,
        getPlayerProgressTime(),
    )
    // leftKF and rightKF hold the keyframe, transform and mask parameters for the two halves,
    // split at cutDuration and adjusted by the clip speed.
    val (leftKF, rightKF) = KeyFrameOpsRule.splitParams(
        state,
        oldClip.toKeyFrameParams(),
        cutTimeInTimeline,
        cutDuration,
        oldClipSpeed,
    )

    // 前半段资源计算
    val cutDurationResource = if (oldClipSpeed == 1f) cutDuration else (cutDuration * oldClipSpeed).roundToLong()
    // cutDuration is scaled (timeline) time and cutDurationResource is source time. At speed 2, a
    // cut of 2,000,000 takes 4,000,000 of source. The left half keeps the old selectStart.
    val curResLeft = oldResource.setCurResValue(
        curRes.selectStart,
        cutDurationResource
    )

    // The left half is built with a freshly generated id and cutDuration passed positionally to
    // copy. Its fade-in is capped at the cut length, and its fade-out is cleared because it now
    // ends at the split.
    val newSegmentID = UUID.randomUUID().toString()
    val resLeft = curResLeft.copy(
        newSegmentID,
        cutDuration,
        fadeInDuration = min(cutDuration, oldResource.fadeInDuration),
        fadeOutDuration = 0
    )

    // Only the left half gets a filter copy with a new id; the right half keeps the original
    // filter.
    val leftClipFilter = oldClip.filter
    val newClipFilter = leftClipFilter?.copy(
        id = UUID.randomUUID().toString(),
    )

    // The left mask gets a new uuid while the right mask keeps the old one. Both take transform,
    // feather and radius from their own keyframe split.
    val leftClipMask = oldClip.maskModel
    val newClipMask = leftClipMask?.copy(
        uuid = StickerUtils.generateUuid(),
        transform = leftKF.maskTransform,
        feather = leftKF.maskFeather,
        radius = leftKF.maskRadius,
    )

    val rightClipMask = oldClip.maskModel?.copy(
        transform = rightKF.maskTransform,
        feather = rightKF.maskFeather,
        radius = rightKF.maskRadius,
    )

    val newLeftClip = oldClip.copy(
        resource = resLeft,
        filter = newClipFilter,
        transform = leftKF.transform,
        keyFrame = leftKF.model,
        maskModel = newClipMask,
    )

    // Example: scaleDuration 5,000,000 and cut 2,000,000 leave 3,000,000 of timeline. At speed 2
    // that is 6,000,000 of source, starting at selectStart + 4,000,000.
    val curResRightDuration = oldResource.scaleDuration - cutDuration
    // 后半段资源时长
    val rightDuration = if (oldClipSpeed == 1f) curResRightDuration else (curResRightDuration * oldClipSpeed).roundToLong()

    // 后半段资源
    val curResRight = oldResource.setCurResValue(
        curRes.selectStart + cutDurationResource,
        rightDuration,
    )
    // The right half has no fade-in, and its fade-out is capped at its new scaled length.
    val resRIght = curResRight.copy(
        scaleDuration = curResRightDuration,
        fadeInDuration = 0,
        fadeOutDuration = min(curResRightDuration, oldResource.fadeOutDuration),
    )
    val newRightClip = oldClip.copy(
        resource = resRIght,
        maskModel = rightClipMask,
        transform = rightKF.transform,
        keyFrame = rightKF.model,
    )
    // The left half takes the original slot and the right half follows it, so the list grows by
    // exactly one.
    splitClips[segmentIndex] = newLeftClip
    splitClips.add(segmentIndex + 1, newRightClip)

    return splitClips
}

fun copyClipActionCreator(): (EditState, Store<EditState>) -> Action? = { state, _ ->
    val selectedResource = getSelectedResource(state)
    selectedResource?.let { copiedResource ->
        val mediaClips = state.mediaModel.mediaClips.toMutableList()
        val id = copiedResource.uuid
        val selectedOffset = getSelectedOffset(state)

        // The copy is placed next to the original clip. It gets new resource, filter and mask ids,
        // and its keyframe ids are regenerated.
        val copiedClip = mediaClips.firstOrNull { it.resource?.uuid == id }

        copiedClip?.let { clip ->
            val newSegmentId = UUID.randomUUID().toString()
            val newResource = clip.resource?.copy(uuid = newSegmentId)
            val newFilter = clip.filter?.copy(id = UUID.randomUUID().toString())
            val newMaskModel = clip.maskModel?.copy(uuid = UUID.randomUUID().toString())
            // 关键帧处理：重新生成ID
            val newKeyFrame = KeyFrameOpsRule.regenerateKeyFrameIds(clip.keyFrame)
            val newClip = clip.copy(
                resource = newResource,
                filter = newFilter,
                maskModel = newMaskModel,
                keyFrame = newKeyFrame
            )
            val copiedClipIndex = mediaClips.indexOf(clip)
            var addIndex = copiedClipIndex + 1

            // The comparison uses integer division of the scaled duration. Example: duration
            // 4,000,000 and offset 1,000,000 put the copy before the original; offset 3,000,000
            // puts it after.
            if (selectedOffset < (clip.resource?.scaleDuration ?: 0) / 2) {
                addIndex = copiedClipIndex
            }
            var seekTime = 0L
            // The copy will start where the segment before its slot ends, so the seek target is
            // that end plus 33333. At slot 0 the seek stays 0.
            if (addIndex > 0) {
                val timelineSegs = state.timeLineState.videoTrackData.videoTrackModelList
                val lastClipSegment = timelineSegs.firstOrNull {
                    it.uuid == mediaClips[addIndex - 1].getResId()
                }
                if (lastClipSegment != null) {
                    seekTime = lastClipSegment.timeData.let { it.startTime + it.duration } + 33333L
                } else {
                    Logger.d(
                        "copyClipActionCreator",
                        "复制后seek出错！应seek到片段${addIndex} 开头。当前时间轴片段为" +
                                "$timelineSegs"
                    )
                }
            }
            // The seek is written when the creator runs, even if the returned action is never
            // dispatched.
            PlayerProgressRepository.getInstance()
                .seekTime.value = seekTime
            mediaClips.add(addIndex, newClip)
            CopyVideoAction(newSegmentId, mediaClips)
        }
    }
}

fun cropMediaClip(): (EditState, Store<EditState>) -> Action? = { state, _ ->
    getSelectedClip(state)?.let {
        // Crop opens at the selected clip's timeline start, or at 0 when no segment matches its
        // id.
        var start = state.timeLineState.videoTrackData.videoTrackModelList.find { segment ->
            segment.uuid == it.getResId()
        }?.timeData?.startTime ?: 0

        openCropAction(it, start)
    }
}

/**
 * Opens the picker to replace the selected clip. With nothing selected, the reference duration
 * passed to the picker is 0.
 */
fun cutReplaceClick(): (EditState, Store<EditState>) -> Action? = { state, _ ->
    val timeLineState = state.timeLineState
    val selectedItem = timeLineState.selectedItem
    val uuid = selectedItem?.id
    val selectedMediaClip = state.mediaModel.mediaClips.find { it.resource?.uuid == uuid }
    val resource = selectedMediaClip?.resource
    val curRes = resource?.getCurRes()
    val selectDuration = selectedMediaClip?.let { curRes?.selectDuration } ?: 0

    val intentData = Bundle().apply {
        putSerializable(
            "pickers_from_scene",
            PickersFromScence.REPLACE_FROM_EDIT
        )
        // 视频替换选视频需传给视频参考时长
        putParcelable(
            "pickers_config",
            PickersConfig(maxDuration = selectDuration, selectNumLimit = 1),
        )
        // All current media paths are passed along with the picker config.
        putStringArrayList("media_list", state.mediaModel.getMediaPaths())
    }
    CutReplaceClickAction(intentData)
}

fun divisionClip(): (EditState, Store<EditState>) -> Action? = { state, _ ->
    val clip = getSelectedResource(state)
    clip?.let {
        val offset = getSelectedOffset(state)
        // The cut sits one unit before the selection offset. It must be greater than 0 and no more
        // than scaleDuration, or an invalid-split toast is shown.
        val cutTime = offset - 1
        val scaleDuration = clip.scaleDuration
        if ((cutTime <= 0) || (cutTime > scaleDuration)) {
            ToastUtils.showCenterToast(
                Router.getAppContext(),
                Router.getAppContext()?.getString(StringResources.tip_invalid_segmentation)
            )
            null
        } else {
            // Both halves must be at least 33333.3 long. Example: offset 20000 gives cutTime
            // 19999, which shows the cannot-split toast and returns null.
            if ((cutTime < 33333.3f) || ((scaleDuration - cutTime) < 33333.3f)) {
                ToastUtils.showCenterToast(
                    Router.getAppContext(),
                    Router.getAppContext()?.getString(StringResources.can_not_split)
                )
                null
            } else {
                val clipResource = clip.uuid
                // splitClip receives the cut in scaled time, and DivideVideoAction carries the
                // original id plus the grown list.
                val newClips = splitClip(state, clipResource, cutTime)
                DivideVideoAction(
                    clipResource,
                    newClips
                )
            }
        }
    }
}

fun freezeVideoClick(): (EditState, Store<EditState>) -> Action? = { state, _ ->
    val clip = getSelectedResource(state)
    clip?.let {
        val offset = getSelectedOffset(state)
        val scaleDuration = it.scaleDuration
        // An offset outside 0..scaleDuration shows a toast. A valid offset yields only
        // PlaceholderAction, with no clip changes.
        if ((offset < 0) || (offset > scaleDuration)) {
            ToastUtils.showCenterToast(
                Router.getAppContext(),
                Router.getAppContext()?.getString(StringResources.tip_invalid_segmentation_freeze)
            )
            null
        } else {
            PlaceholderAction()
        }
    }
}

/**
 * Ignores state and opens the reverse-video dialog.
 */
fun reverseVideoClick(): (EditState, Store<EditState>) -> Action? = { _, _ ->
    OpenDialogDetailAction(ReverseVideoFragment::class.java)
}

fun removeClip(mediaClips: List<MediaClip>, id: String): Action? {
    val list = mediaClips.toMutableList()
    // Removes the first clip with this uuid. When no clip matches, the result is null and no
    // action is built.
    return list.firstOrNull { it.resource?.uuid == id }?.also {
        list.remove(it)
    }?.let { DeleteVideoAction(id, list) }
}

fun switchMainToPip(): (EditState, Store<EditState>) -> Action? = { state, _ ->
    if (state.mediaModel.mediaClips.size == 1) {
        ToastUtils.showToastRes(Router.getAppContext(), StringResources.can_not_delete_clip)
        null
    } else {
        getSelectedClip(state)?.let { clip ->
            val uuid = clip.getResId()
            val timelineSegs = state.timeLineState.videoTrackData.videoTrackModelList

            val curMediaClipSegment = timelineSegs.firstOrNull { it.uuid == uuid }
            val clipsWithoutTarget = state.mediaModel.mediaClips.toMutableList()

            // The clip is removed by equality from the copy, so the main track loses it.
            clipsWithoutTarget.remove(clip)

            // The new pip keeps the clip's timeline position: the segment's start, or the current
            // player progress when no segment matches.
            val playerTime = curMediaClipSegment?.timeData?.startTime ?: state.previewState.currentPlayerProgress
            val pips = state.mediaModel.pips.toMutableList()

            val retainClipId = UUID.randomUUID().toString()
            // The moved clip gets a new resource uuid and mask uuid, and that resource uuid is
            // also passed to SwitchMainToPipAction.
            val newPip = PipModel(
                mediaClip = clip.copy(
                    resource = clip.resource?.copy(
                        uuid = retainClipId
                    ),
                    maskModel = clip.maskModel?.copy(
                        uuid = StickerUtils.generateUuid()
                    )
                ),
                startOffset = playerTime
            )
            // The insert index is computed against the pip list from before this change and stored
            // as timelineIndex.
            val index = findPipInsertIndex(state.mediaModel.pips, newPip)
            // 查找是否已存在相同 uuid 的 Pip，如果存在则替换，否则添加新的
            val existingIndex = pips.indexOfFirst { it.getUuid() == newPip.getUuid() }
            val newPipWithTime = newPip.copy(timelineIndex = index)
            if (existingIndex >= 0) {
                pips[existingIndex] = newPipWithTime
            } else {
                pips.add(newPipWithTime)
            }

            SwitchMainToPipAction(retainClipId, pips, clipsWithoutTarget)
        }
    }
}

/**
 * Both indices are checked against the original size. After removeAt, a targetIndex up to size - 1
 * is still valid. Example: [A,B,C] with A moved to 2 becomes [B,C,A].
 */
fun changeClipOrder(id: String, targetIndex: Int): (EditState, Store<EditState>) -> Action? = { state, _ ->
    val videos = state.mediaModel.mediaClips.toMutableList()
    val index = videos.indexOfFirst { it.resource?.uuid == id }
    fun checkRange(index: Int) = index in 0 until videos.size
    if (checkRange(index) && checkRange(targetIndex)) {
        val clip = videos.removeAt(index)
        videos.add(targetIndex, clip)
        ClipReorderAction(id, videos)
    } else {
        null
    }
}

fun changeClipRate(id: String, scaleDuration: Long): (EditState, Store<EditState>) -> Action? = { state, _ ->
    val newClipList = state.mediaModel.mediaClips.toMutableList().map { clip ->
        if (clip.resource?.uuid == id) {
            clip.copy(
                resource = clip.resource?.copy(
                    scaleDuration = scaleDuration,
                    fadeInDuration = min(clip.resource?.fadeInDuration ?: 0L, scaleDuration),
                    fadeOutDuration = min(clip.resource?.fadeOutDuration ?: 0L, scaleDuration),
                )
            )
        } else {
            clip
        }
    }
    ChangingVideoRateAction(id, newClipList)
}

fun handleCropMediaClip(uuid: String, cutResult: CutResult): (EditState, Store<EditState>) -> Action? = { state, _ ->
    val mediaClips = state.mediaModel.mediaClips
    val index = mediaClips.indexOfFirst { it.getResId() == uuid }
    if (index < 0) {
        null
    } else {
        val clip = mediaClips[index]
        // The cropped clip replaces the original at the same index in a copied list.
        val croppedClip = ClipCropUtils.cropClip(clip, cutResult)
        val clips = mediaClips.toMutableList()
        clips[index] = croppedClip
        CropMediaClipAction(clips)
    }
}

fun changeClipTimeRange(
    id: String,
    selectStart: Long,
    selectDuration: Long,
    scaleDuration: Long,
    isLeft: Boolean,
): (EditState, Store<EditState>) -> Action? = { state, _ ->
    val clipsWithoutId = state.mediaModel.mediaClips.toMutableList()
    clipsWithoutId.find { it.resource?.uuid == id }?.let { clip ->
        clip.resource?.let {
            // 关键帧处理：使用 KeyFrameOpsRule 统一处理，自动计算 timeOffset
            val oldSelectStart = it.getCurRes().selectStart
            // timeOffset is positive when the start moved later. Example: old start 1000 and new
            // start 1500 give 500, which KeyFrameOpsRule uses to shift keyframes.
            val timeOffset = selectStart - oldSelectStart

            val curSelectResource = it.setCurResValue(
                selectStart,
                selectDuration
            )
            val newResource = curSelectResource.copy(
                scaleDuration = scaleDuration,
            )
            // If the new resource equals the old one, the trim changed nothing, and null avoids an
            // empty action.
            if (newResource == it) {
                null
            } else {
                // 关键帧处理：使用 KeyFrameOpsRule 统一处理
                val trimmedKeyFrame = KeyFrameOpsRule.trimKeyFrames(
                    currentKeyFrame = clip.keyFrame,
                    isChangeFromStart = isLeft,
                    timeOffset = timeOffset,
                    newDuration = selectDuration,
                )
                val newClip = clip.copy(
                    resource = newResource,
                    keyFrame = trimmedKeyFrame,
                )
                // The trimmed clip replaces the original at the same position, so the order is
                // kept.
                clipsWithoutId[clipsWithoutId.indexOf(clip)] = newClip
                ClipCutAction(id, clipsWithoutId)
            }
        }
    }
}
