/*
 * Builds the picture-in-picture edit operations as action creators. Each creator returns a lambda
 * that takes the current EditState and a store and yields an Action, or null when nothing should
 * change. Most creators begin with getCurrentPip, which resolves the timeline's selected item id
 * to a pip by uuid. They then copy the pips list, replace, remove or append the target, and wrap
 * the new list in a specific action. Some creators compare the player progress with the pip's
 * start offset and duration to decide whether the playhead lies inside the pip. Track positions
 * for new or moved pips come from findPipInsertIndex, and the crop and intent helpers feed their
 * results back into handleReplacePipData and handleCropPip.
 */
package com.tencent.videocut.module.edit.main.pip

import android.content.Intent
import android.os.Bundle
import app.clip.convert.copyModel
import app.clip.convert.evaluate
import app.clip.convert.getCurRes
import app.clip.convert.getDuration
import app.clip.convert.getFadeInDuration
import app.clip.convert.getFadeOutDuration
import app.clip.convert.getReplaceDuration
import app.clip.convert.getSize
import app.clip.convert.getSpeed
import app.clip.convert.getUuid
import app.clip.convert.toKeyFrameTime
import app.cut.param.CutParam
import app.cut.param.CutResult
import app.edit.action3.AddPipAction
import app.edit.action3.ChangePipSpeedAction
import app.edit.action3.CopyPipAction
import app.edit.action3.CropPipAction
import app.edit.action3.CutPipAction
import app.edit.action3.DeletePipAction
import app.edit.action3.EmptyEditAction
import app.edit.action3.OpenCropAction
import app.edit.action3.OpenDialogDetailAction
import app.edit.action3.PipSelectMediaAction
import app.edit.action3.ReplacePipAction
import app.edit.action3.RotatePipAction
import app.edit.action3.SplitPipAction
import app.edit.action3.SwitchPipToMainAction
import app.edit.core.R
import app.edit.core2.Action
import app.edit.core2.ReduxStore
import app.edit.effect.StickerUtils.generateUuid
import app.report.util.isAllResourceMute
import app.edit.pip.PipEditHelper
import app.edit.pip.toKeyFrameParams
import app.edit.state.Arguments
import app.edit.state.EditState
import app.edit.state.crop.computeClipRect
import app.edit.state.crop.getCropInfo
import app.edit.sticker.mapping.toDragModel
import app.media.factory.MediaModelFactory
import app.media.rectHeight
import app.media.rectWidth
import app.clip.crop.ClipCropUtils
import app.res4.MediaData
import app.res4.toMediaClip
import app.ui.ToastUtils
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.data.exts.getMediaPaths
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.PipModel
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.Transform
import com.tencent.videocut.module.edit.main.cut.findInsertIndex
import com.tencent.videocut.module.edit.main.cut.reversevideo.ReverseVideoFragment
import com.tencent.videocut.module.edit.main.keyframe.KeyFrameOpsRule
import com.tencent.videocut.module.edit.quaverio.reducer.getPlayerProgressTime
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.template.TimeRange
import timeline.drag.DragModel
import timeline.drag.EffectGroupItemFactory
import java.util.UUID
import kotlin.math.min
import kotlin.math.roundToLong

/**
 * Opens the reverse-video dialog without reading the state, so it does not check whether a pip is
 * selected.
 */
fun reversePip(): (EditState, Store<EditState>) -> Action? = { _, _ ->
    OpenDialogDetailAction(ReverseVideoFragment::class.java)
}

/**
 * Returns null when no pip is selected. Otherwise it only produces an action when the playhead
 * lies inside the pip; when it is outside, a toast is shown and null is returned.
 */
fun freezePipClick(): (EditState, Store<EditState>) -> Action? = { state, _ ->
    val pip = getCurrentPip(state)
    if (pip == null) {
        null
    } else {
        // Converts the global progress into time relative to the pip's start. For example,
        // progress 2,500,000 with startOffset 2,000,000 gives 500,000, which is inside a 1,000,000
        // duration because both ends are inclusive.
        val time = getPlayerProgressTime() - pip.startOffset
        if (time >= 0L && time <= pip.getDuration()) {
            EmptyEditAction()
        } else {
            ToastUtils.showCenterToast(Router.getAppContext(), Router.getAppContext()?.getString(R.string.tip_invalid_segmentation_freeze))
            null
        }
    }
}

/**
 * Builds the new list without every entry that shares the selected pip's uuid, so duplicates are
 * dropped too; null when nothing is selected.
 */
fun deletePip(): (EditState, Store<EditState>) -> Action? = { state, _ ->
    getCurrentPip(state)?.let { pip ->
        DeletePipAction(state.mediaModel.pips.toMutableList().apply {
            removeAll { it.getUuid() == pip.getUuid() }
        })
    }
}

fun replacePip(): (EditState, Store<EditState>) -> Action? = { state, _ ->
    getCurrentPip(state)?.let {
        // The picker gets the pip's replace duration and the media paths already in the model.
        PipSelectMediaAction(PipEditHelper.createPipPicker(4, it.getReplaceDuration(), state.mediaModel.getMediaPaths()))
    }
}

/**
 * Moves the selected pip onto the main track by inserting a copy of its clip into the main clips
 * and removing the pip. It needs both a selected pip and its mediaClip.
 */
fun switchPipToMain(): (EditState, Store<EditState>) -> Action? = lambda@{ state, _ ->
    val pip = getCurrentPip(state) ?: return@lambda null
    val videoClip = pip.mediaClip ?: return@lambda null
    val index = findInsertIndex(state, pip.startOffset)
    val newClips = state.mediaModel.mediaClips.toMutableList()
    // MutableList.addAll accepts an index equal to size, which appends, but throws beyond it, so
    // anything outside 0..size returns null.
    if (index < 0 || index > newClips.size) return@lambda null

    // The copied resource gets a fresh uuid, and that same uuid is handed to the action.
    val newUuid = UUID.randomUUID().toString()
    newClips.addAll(index, listOf(videoClip.copy(
        resource = videoClip.resource?.copy(uuid = newUuid)
    )))
    SwitchPipToMainAction(newUuid, state.mediaModel.pips.toMutableList().apply {
        removeAll { it.getUuid() == pip.getUuid() }
    }, newClips)
}

/**
 * Returns null when no pip has the given id. The track index is computed while the list still
 * holds the old version of the same pip at that position.
 */
fun changePipSpeed(id: String, scaleDuration: Long): (EditState, Store<EditState>) -> Action? {
    return { state, _ ->
        val index = state.mediaModel.pips.indexOfFirst { it.getUuid() == id }
        if (index < 0) {
            null
        } else {
            val newPips = state.mediaModel.pips.toMutableList()
            val newPip = newPips[index].copyModel(scaleDuration = scaleDuration)
            newPips[index] = newPip.copy(timelineIndex = findPipInsertIndex(newPips, newPip))
            ChangePipSpeedAction(newPips)
        }
    }
}

/**
 * Rotates the selected pip by -90 degrees at the playhead. It returns null when KeyFrameOpsRule
 * says the progress is outside the pip's range.
 */
fun rotatePip(): (EditState, Store<EditState>) -> Action? = lambda@{ state, _ ->
    val pip = getCurrentPip(state) ?: return@lambda null
    // Built from startOffset and duration, using the composition model's TimeRange rather than the
    // imported template TimeRange.
    val rangeUs = com.tencent.tavcut.composition.model.component.TimeRange(pip.startOffset, pip.getDuration())

    val curProgress = getPlayerProgressTime()
    if (!KeyFrameOpsRule.isTimeInRange(curProgress, rangeUs, pip.mediaClip?.keyFrame)) return@lambda null

    // 优先使用当前进度下关键帧的变换，没有时使用片段自身的变换
    val currentTransform = pip.mediaClip?.keyFrame?.let { keyFrame ->
        pip.toKeyFrameTime(curProgress, false)?.let { keyFrame.evaluate(it) }?.transform
    } ?: pip.mediaClip?.transform
    // Kotlin's % keeps the sign of the dividend, so starting from 0 the angle steps through -90,
    // -180, -270 and then -360 % 360, which is 0.
    val rotate = ((currentTransform?.rotate ?: 0f) + -90) % 360
    // A clip without any transform gets a default Transform that carries only the new rotation.
    val newTransform = currentTransform?.copy(rotate = rotate) ?: Transform().copy(rotate = rotate)
    // The same moving key frame is stored on the clip and also passed to the action.
    val newKeyFrame = KeyFrameOpsRule.addMovingKeyFrame(state, pip.mediaClip?.keyFrame, rangeUs, pip.getSpeed(), newTransform)

    RotatePipAction(
        state.mediaModel.pips.toMutableList().apply {
            val index = indexOfFirst { it.getUuid() == pip.getUuid() }
            val newPip = pip.copy(mediaClip = pip.mediaClip?.copy(
                transform = newTransform,
                keyFrame = newKeyFrame
            ))
            // If the pip is no longer in the list, the rotated copy is appended.
            if (index >= 0) {
                this[index] = newPip
            } else {
                add(newPip)
            }
        },
        pip.getUuid(),
        newKeyFrame
    )
}

/**
 * Splits the selected pip at the preview progress into two pips. Key frames and mask parameters
 * are divided by KeyFrameOpsRule.splitParams.
 */
fun splitPip(): (EditState, Store<EditState>) -> Action? {
    return { state, _ ->
        val pip = getCurrentPip(state)
        if (pip == null) {
            null
        } else {
            val playTime = state.previewState.currentPlayerProgress
            val splitOffset = playTime - pip.startOffset
            // 分割点距离头部和尾部都至少需要33333us
            if (splitOffset < 33333 || splitOffset > pip.getDuration() - 33333) {
                ToastUtils.showCenterToast(Router.getAppContext(), Router.getAppContext()?.getString(R.string.tip_invalid_segmentation))
                null
            } else {
                val resource = pip.mediaClip?.resource
                // A missing resource or a zero scaleDuration returns null without a toast.
                if (resource == null || resource.scaleDuration == 0L) {
                    null
                } else {
                    val (firstParams, secondParams) = KeyFrameOpsRule.splitParams(state, pip.toKeyFrameParams(), pip.toKeyFrameTime(playTime), splitOffset, pip.getSpeed())
                    val curRes = resource.getCurRes()
                    val scale = resource.getSpeed()
                    // Timeline length becomes source length through the resource speed. For
                    // example, splitOffset = 1,000,000us at scale 2.0 gives firstLength =
                    // 2,000,000us of source.
                    val firstLength = splitOffset * scale

                    // The first half keeps the original startOffset and fade-in, has its fade-out
                    // cleared, and gets a new uuid, mediaUuid and uid. Because its uuid is new,
                    // the lookup below appends it.
                    val newPip = pip.copyModel(
                        uuid = UUID.randomUUID().toString(),
                        mediaUuid = UUID.randomUUID().toString(),
                        scaleDuration = splitOffset,
                        selectDuration = firstLength.roundToLong(),
                        transform = firstParams.transform,
                        keyFrame = firstParams.model,
                        fadeInDuration = pip.mediaClip?.getFadeInDuration(),
                        fadeOutDuration = 0L,
                        uid = generateUuid(),
                        maskTransform = firstParams.maskTransform,
                        maskFeather = firstParams.maskFeather,
                        maskRadius = firstParams.maskRadius
                    )

                    // Uses the resource's scaleDuration. For example, scaleDuration 3,000,000,
                    // splitOffset 1,000,000 and scale 2.0 give secondLength 2,000,000, a source
                    // duration of 4,000,000, and a selectStart moved 2,000,000 past the original.
                    val secondLength = resource.scaleDuration - splitOffset
                    // The second half starts at the playhead, keeps the fade-out and gets no new
                    // uuid. It replaces any entry with the same uuid, or is appended otherwise.
                    val newPip1 = pip.copyModel(
                        startOffset = playTime,
                        scaleDuration = secondLength,
                        selectStart = (curRes.selectStart + firstLength).roundToLong(),
                        selectDuration = (secondLength * scale).roundToLong(),
                        transform = secondParams.transform,
                        keyFrame = secondParams.model,
                        fadeInDuration = 0L,
                        fadeOutDuration = pip.mediaClip?.getFadeOutDuration(),
                        maskTransform = secondParams.maskTransform,
                        maskFeather = secondParams.maskFeather,
                        maskRadius = secondParams.maskRadius
                    )

                    SplitPipAction(state.mediaModel.pips.toMutableList().apply {
                        val index = indexOfFirst { it.getUuid() == newPip.getUuid() }
                        if (index >= 0) {
                            this[index] = newPip
                        } else {
                            add(newPip)
                        }

                        val index1 = indexOfFirst { it.getUuid() == newPip1.getUuid() }
                        if (index1 >= 0) {
                            this[index1] = newPip1
                        } else {
                            add(newPip1)
                        }
                    })
                }
            }
        }
    }
}

/**
 * Opens the picker with a zero duration and the model's current media paths.
 */
fun addPip(): (EditState, Store<EditState>) -> Action? = { state, _ ->
    PipSelectMediaAction(
        PipEditHelper.createPipPicker(
            3,
            0L,
            state.mediaModel.getMediaPaths()
        )
    )
}

/**
 * Returns null when nothing is selected or when the selected id matches no pip uuid.
 */
fun getCurrentPip(state: EditState): PipModel? {
    val id = state.timeLineState.selectedItem?.id
    return id?.let { findPipByUuid(state, it) }
}

fun cropPip(): (EditState, Store<EditState>) -> Action? = { state, _ ->
    getCurrentPip(state)?.let { pip ->
        pip.mediaClip?.let { openCropAction(it, pip.startOffset) }
    }
}

fun openCropAction(clip: MediaClip, time: Long): OpenCropAction {
    // Uses the existing crop rectangle's size when the clip has one; otherwise it uses the clip's
    // own size.
    val size = clip.cropInfo?.realClipRect?.let { SizeF(it.rectWidth().toFloat(), it.rectHeight().toFloat()) } ?: clip.getSize()
    // Falls back to 0 when the progress repository has no value yet.
    val progressTime = PlayerProgressRepository.getInstance().progress.value ?: 0L
    return OpenCropAction(
        Arguments("templateCut", Bundle().apply {
            putParcelable("clip_rect",
                CutParam(
                    mediaClip = clip,
                    fillSize = size,
                    enableCutFrame = true,
                    enableAdvance = true,
                    currentPlayTimeUs = ClipCropUtils.computeCropTime(progressTime, time, clip)
                )
            )
        }, 7)
    )
}

/**
 * Accepts two result shapes. The first is a "result" bundle, which needs both the clip and the
 * CutResult. The second is a "media_list" whose first item is converted with an empty TimeRange.
 */
fun getCutResultFromIntent(data: Intent): Pair<MediaClip, TimeRange>? {
    val bundle = data.getBundleExtra("result")
    return if (bundle != null) {
        val resConfig = bundle.getParcelable<MediaClip>("res")
        val cutInfo = bundle.getParcelable<CutResult>("clip_info")
        if (resConfig != null && cutInfo != null) {
            Pair(resConfig, cutInfo.timeRange)
        } else null
    } else {
        data.getParcelableArrayListExtra<MediaData>("media_list").firstOrNull()?.let { Pair(it.toMediaClip(), TimeRange()) }
    }
}

/**
 * Duplicates the selected pip. It gets fresh uuid, mediaUuid and uid values and regenerated
 * key-frame ids, so the copy shares no identifiers with the source.
 */
fun copyPip(): (EditState, Store<EditState>) -> Action? = { state, _ ->
    getCurrentPip(state)?.let { currentPip ->
        val uuid = UUID.randomUUID().toString()
        val mediaUuid = UUID.randomUUID().toString()
        val uid = generateUuid()
        val newPip = currentPip.copyModel(
            uuid = uuid,
            mediaUuid = mediaUuid,
            keyFrame = KeyFrameOpsRule.regenerateKeyFrameIds(currentPip.mediaClip?.keyFrame),
            uid = uid
        )
        // The track index is computed against the list before the copy is added. The copy is then
        // appended at the end of the list with that index.
        val insertIndex = findPipInsertIndex(state.mediaModel.pips, newPip)
        CopyPipAction(newPip.getUuid(), state.mediaModel.pips.toMutableList().apply {
            add(newPip.copyModel(index = insertIndex))
        })
    }
}

/**
 * Only the first clip converted from the picked media is used. Every converted clip is shifted to
 * translateY 0.8, and the pip starts at the current preview progress.
 */
fun handleAddPipData(data: List<MediaData>): (EditState, Store<EditState>) -> Action? = { state, _ ->
    val mediaModel = state.mediaModel
    MediaModelFactory.toMediaClips(data, mediaModel.isAllResourceMute()).map {
        it.copy(
            transform = it.transform?.copy(translateY = 0.8f)
        )
    }.firstOrNull()?.let { mediaClip ->
        val pip = PipModel(mediaClip, state.previewState.currentPlayerProgress)
        val insertIndex = findPipInsertIndex(state.mediaModel.pips, pip)
        val newUuid = pip.getUuid()
        AddPipAction(newUuid, mediaModel.pips.toMutableList().apply {
            // The new pip's uuid is looked up first, so an existing entry with the same uuid is
            // replaced instead of duplicated.
            val index = indexOfFirst { it.getUuid() == pip.getUuid() }
            val newPip = pip.copy(timelineIndex = insertIndex)
            if (index >= 0) {
                this[index] = newPip
            } else {
                add(newPip)
            }
        })
    }
}

/**
 * Swaps the selected pip's media for the picked clip while keeping its timeline length, uuid,
 * volume and mute state. It needs a selected pip, a picked resource and an old resource.
 */
fun handleReplacePipData(data: MediaClip, timeRange: TimeRange): (EditState, Store<EditState>) -> Action? = lambda@{ state, _ ->
    val pip = getCurrentPip(state) ?: return@lambda null
    val resConfig = data.resource ?: return@lambda null
    val oldResource = pip.mediaClip?.resource ?: return@lambda null

    val curRes = oldResource.getCurRes()
    // An image keeps the old timeline length as its selection; a video keeps the old selected
    // source length.
    val selectDuration = if (resConfig.type == MediaType.IMAGE) oldResource.scaleDuration else curRes.selectDuration
    // Falls back to a 1x1 size when the picked resource has no size.
    val size = resConfig.size ?: SizeF(1.0f, 1.0f)
    // 原画中画有裁剪区域时沿用其宽高比，否则为-1
    val ratio = pip.mediaClip?.cropInfo?.realClipRect?.let {
        // coerceAtLeast(1) avoids dividing by zero. For example, a 1080x1920 rectangle gives a
        // ratio of 0.5625.
        it.rectWidth().toFloat() / it.rectHeight().coerceAtLeast(1)
    } ?: -1.0f
    val clipRect = computeClipRect(ratio, size)

    val newClip = pip.mediaClip?.let { mediaClip ->
        mediaClip.copy(
            resource = resConfig.copy(
                uuid = pip.getUuid(),
                scaleDuration = oldResource.scaleDuration,
                volume = oldResource.volume,
                picClipRect = clipRect,
                isVolumeOff = oldResource.isVolumeOff,
                reversePath = "",
                orgRes = resConfig.orgRes?.copy(
                    selectStart = timeRange.start,
                    selectDuration = selectDuration
                ),
                reverseRes = null,
                voiceChangeRes = null,
                fadeInDuration = if (resConfig.type == MediaType.IMAGE) 0L else min(oldResource.fadeInDuration, oldResource.scaleDuration),
                fadeOutDuration = if (resConfig.type == MediaType.IMAGE) 0L else min(oldResource.fadeOutDuration, oldResource.scaleDuration)
            ),
            cropInfo = getCropInfo(pip.mediaClip?.cropInfo, size, clipRect)
        )
    }
    val newPip = pip.copy(mediaClip = newClip)
    // 排序位置按去掉原画中画之后的列表计算
    val otherPips = state.mediaModel.pips.toMutableList().apply {
        removeAll { it.getUuid() == pip.getUuid() }
    }
    // The old pip is left out so the replacement is not placed against itself.
    val insertIndex = findPipInsertIndex(otherPips, newPip)
    ReplacePipAction(
        state.mediaModel.pips.toMutableList().apply {
            // If the pip has disappeared, the action carries the list unchanged.
            val index = indexOfFirst { it.getUuid() == newPip.getUuid() }
            if (index >= 0) {
                this[index] = newPip.copy(timelineIndex = insertIndex)
            }
        })
}

/**
 * Returns null when the uuid is absent or when the pip has no mediaClip.
 */
fun handleCropPip(uuid: String, cutResult: CutResult): (EditState, Store<EditState>) -> Action? = { state, _ ->
    val pips = state.mediaModel.pips
    val index = pips.indexOfFirst { it.getUuid() == uuid }
    if (index >= 0) {
        val pip = pips[index]
        pip.mediaClip?.let {
            pip.copy(mediaClip = ClipCropUtils.cropClip(it, cutResult))
        }?.let { newPip ->
            CropPipAction(pips.toMutableList().apply {
                this[index] = newPip
            })
        }
    } else {
        null
    }
}

/**
 * Applies an edge drag from the timeline to the pip whose uuid matches the drag model's id. The
 * toast message id is forwarded unchanged, and the result is null when no pip matches.
 */
fun cutPip(isLeft: Boolean?, dragModel: DragModel, toastMsgId: Int): (EditState, ReduxStore<EditState>) -> Action? = { state, _ ->
    val pips = state.mediaModel.pips.toMutableList()
    val index = pips.indexOfFirst { it.getUuid() == dragModel.id }
    if (index >= 0) {
        val newPip = PipEditHelper.updatePipByDrag(pips[index], isLeft, dragModel)
        pips[index] = newPip
        CutPipAction(pips, toastMsgId)
    } else {
        null
    }
}

/**
 * Returns the first pip whose uuid matches, or null.
 */
fun findPipByUuid(state: EditState, uuid: String): PipModel? {
    return state.mediaModel.pips.firstOrNull { it.getUuid() == uuid }
}

/**
 * Converts the existing pips and the candidate into drag models and returns the track index chosen
 * by the timeline factory. This is a track index, not a list position.
 */
fun findPipInsertIndex(pips: List<PipModel>, newPip: PipModel): Int {
    return EffectGroupItemFactory.findInsertTrackIndex(
        pips.map { it.toDragModel() },
        newPip.toDragModel()
    )
}
