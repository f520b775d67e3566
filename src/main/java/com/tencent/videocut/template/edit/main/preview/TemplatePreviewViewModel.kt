/*
 * Backs the template preview screen by turning store state into player requests. seekToSlot reads
 * clips, picture-in-picture items, video track data and transitions from the store. It computes
 * the slot's start time and posts a SeekData to the shared progress repository for the player side
 * to observe. adjustTextScale only dispatches a store action.
 */
package com.tencent.videocut.template.edit.main.preview

import app.base.module.arch.viewmodel.BaseViewModel
import app.clip.convert.getResId
import app.edit.slot.SlotMediaData
import app.editor.state.TemplateEditState
import app.edit.action2.VideoTrackData
import app.session.TavSession
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.PipModel
import com.tencent.videocut.model.TransitionModel
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.render.ComposeRenderLayer
import com.tencent.videocut.template.edit.quaverio.actioncreator.createAdjustTextScaleAction

class TemplatePreviewViewModel(
    val tavSession: TavSession,
    store: Store<TemplateEditState>,
    val playerRepo: PreviewProgressRepository
) : BaseViewModel<TemplateEditState, Store<TemplateEditState>>(store) {
    /**
     * 调整文本缩放比例
     */
    fun adjustTextScale(renderLayerHelper: ComposeRenderLayer) {
        dispatch(createAdjustTextScaleAction(renderLayerHelper))
    }

    /**
     * 跳转可替换视频组件的对应的可替换视频开始位置
     */
    fun seekToSlot(slotMedia: SlotMediaData?) {
        // A null slot leaves the player where it is.
        slotMedia ?: return
        val startTimeUs = findSelectedStartTimeUs(
            select { it.mediaModel.mediaClips },
            select { it.mediaModel.pips },
            select { it.timelineState.videoTrackData },
            select { it.mediaModel.transitions },
            slotMedia.slotDetail.slotID
        )
        // This is null until something has posted a progress value, which counts as "not at the
        // slot".
        val curTimeUs = playerRepo.progressUs.value
        // The player seeks only when it is not already at the slot's start.
        if (curTimeUs == null || startTimeUs != curTimeUs) {
            playerRepo.seekData.value = PreviewProgressRepository.SeekData(startTimeUs)
        }
    }

    fun findSelectedStartTimeUs(
        mediaClips: List<MediaClip>,
        pips: Collection<PipModel>,
        videoTrackData: VideoTrackData?,
        transitions: Collection<TransitionModel>,
        uuid: String
    ): Long {
        // 拿到当前选中的片段并且计算它的前置转场时长
        val selectedClipIndex = mediaClips.indexOfFirst { it.getResId() == uuid }
        var frameDuration = 1L
        // The first clip (index 0) has no transition before it and keeps only the base of 1.
        if (selectedClipIndex - 1 >= 0) {
            val transitionDuration = transitions.firstOrNull {
                // A transition's position is the index of the clip it follows.
                it.position == selectedClipIndex - 1
            }?.duration
            if (transitionDuration != null) {
                // Example: a preceding transition of 500000 makes frameDuration 500001.
                frameDuration += transitionDuration
            }
        }
        // 优先取视频轨道上的开始时间，找不到时再从画中画里查找
        val start = videoTrackData?.videoTrackModelList
            ?.firstOrNull { videoTrackModel -> videoTrackModel.uuid == uuid }
            ?.timeData?.startTime
            ?: pips.firstOrNull {
                it.mediaClip?.resource?.uuid == uuid
            }?.startOffset
        // Example: start 2000000 and frameDuration 500001 give 2500001. When neither the track nor
        // the pips match, the result is 0 with no offset added.
        return start?.plus(frameDuration) ?: 0L
    }
}
