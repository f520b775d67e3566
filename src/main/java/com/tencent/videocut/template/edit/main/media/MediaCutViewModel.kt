/*
 * A view model for the template media-cut screen that reads the TemplateEditState store and the
 * preview progress repository. It turns template slots into SlotMediaData entries for main-track
 * and picture-in-picture clips. Its LiveData getters recompute from the current store state on
 * every progressUs tick: whether the playhead is at or before the first slot, the clip nearest the
 * playhead, and the clips playing now. selectMedia seeks the preview to the chosen slot's start
 * through seekData and then dispatches SlotMediaSwapAction. Each LiveData getter builds a new
 * MediatorLiveData on every read, so callers should keep the instance they observe.
 */
package com.tencent.videocut.template.edit.main.media

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.base.module.arch.viewmodel.BaseViewModel
import app.clip.convert.getCurRes
import app.clip.convert.getDuration
import app.clip.convert.getResId
import app.clip.convert.getUuid
import align.switchmap.len.TimeRange2
import app.edit.slot.SlotMediaData
import app.editor.state.TemplateEditState
import app.edit.action.SlotMediaSwapAction
import app.edit.action2.VideoTrackData
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.PipModel
import com.tencent.videocut.model.TransitionModel
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.template.Size
import com.tencent.videocut.template.edit.main.preview.PreviewProgressRepository
import com.tencent.videocut.utils.corMap
import com.tencent.videocut.utils.safeAddSource
import kotlin.math.abs
import kotlin.math.min

class MediaCutViewModel(
    store: Store<TemplateEditState>,
    private val progressRepo: PreviewProgressRepository
) : BaseViewModel<TemplateEditState, Store<TemplateEditState>>(store) {

    /**
     * 用于监听slot素材数据的变化
     */
    fun getReplaceMediaDataLiveData(): LiveData<List<SlotMediaData>> {
        return selectLiveData {
            // The list is rebuilt from the whole state, and a single slot can add zero, one or two
            // entries.
            it.buildSlotMediaData()
        }
    }

    /**
     * 选择的素材
     */
    val selectSlotMediaData: SlotMediaData?
        get() = select {
            it.mediaCutState.selectedMediaData
        }

    /**
     * 是否处于编辑状态
     */
    val isEditing: Boolean
        get() = select {
            it.mediaCutState.isEditing
        }

    // 用户重新选择素材时置为true
    var mediaSelectionDirty = false

    /**
     * 当前播放时间是否不超过第一个slot素材的起始时间
     */
    val currentPlayerTimeLiveData: LiveData<Boolean> get() {
        // The property has a custom getter, so every read creates a separate mediator with its own
        // source subscription.
        val liveData = MediatorLiveData<Boolean>()
        progressRepo.progressUs.corMap {
            select { state -> state }.playTimeBeforeFirstVideo()
        }
        liveData.safeAddSource(progressRepo.progressUs, Observer<Long> {
            val playTimeLessFirstVideo = select { state -> state }.playTimeBeforeFirstVideo()
            // A new value is only set when the Boolean changes, so observers are not notified on
            // every progress tick.
            if (liveData.value != playTimeLessFirstVideo) {
                liveData.value = playTimeLessFirstVideo
            }
        })
        return liveData
    }

    /**
     * 当前时间线位置对应的素材id
     */
    val closestVideoIdLiveData: LiveData<String> get() {
        val liveData = MediatorLiveData<String>()
        liveData.safeAddSource(progressRepo.progressUs, Observer<Long> {
            // The current value is passed in as id, so while the playhead is inside any clip the
            // previous id is returned and kept.
            val closestVideoId = select { state -> state }.findClosestVideoId(liveData.value)
            // A null result (inside a clip before any value exists) or a blank result (no track
            // clips or pips) leaves the value unchanged.
            if (!closestVideoId.isNullOrBlank() && liveData.value != closestVideoId) {
                liveData.value = closestVideoId
            }
        })
        return liveData
    }

    /**
     * 当前时间正在播放的素材id列表
     */
    val playingVideoIdsLiveData: LiveData<List<String>> get() {
        val liveData = MediatorLiveData<List<String>>()
        // The store-driven source always writes, while the progress-driven source below only
        // writes when the list differs.
        liveData.safeAddSource(selectLiveData {
            it.findPlayingVideoIds()
        }, Observer<List<String>> { liveData.value = it })
        liveData.safeAddSource(progressRepo.progressUs, Observer<Long> {
            val playingVideoIds = select { state -> state }.findPlayingVideoIds()
            if (liveData.value != playingVideoIds) {
                liveData.value = playingVideoIds
            }
        })
        return liveData
    }

    /**
     * 是否正在播放
     */
    val isPlaying: Boolean
        get() = select {
            it.previewState.isPlaying
        }

    /**
     * 获取当前正在播放的素材id
     */
    private fun TemplateEditState.findPlayingVideoIds(): List<String> {
        val progress = previewState.currentPlayerProgress
        // Main-track clips are matched by their uuid and listed first, then pips matched by their
        // resource uuid, both tested against the same player progress.
        return (timelineState.videoTrackData.videoTrackModelList.mapNotNull { videoTrackModel ->
            videoTrackModel.uuid.takeIf {
                TimeRange2.isInRange(
                    videoTrackModel.timeData.startTime,
                    videoTrackModel.timeData.duration,
                    progress
                )
            }
        } + mediaModel.pips.mapNotNull { pip ->
            pip.takeIf {
                TimeRange2.isInRange(
                    it.startOffset,
                    it.getDuration(),
                    progress
                )
            }?.mediaClip?.resource?.uuid
        })
    }

    /**
     * 构建页面所需的slot素材信息以及位置信息
     */
    private fun TemplateEditState.buildSlotMediaData(): List<SlotMediaData> {
        val slotList = this.templateModel.slots
        val mediaClips = mediaModel.mediaClips
        val pips = mediaModel.pips
        val list = mutableListOf<SlotMediaData>()
        // Slots keep template order, and only the first matching main clip and the first matching
        // pip are used per slot.
        slotList.forEach { slot ->
            val videoMediaClip = mediaClips.firstOrNull { mediaClip ->
                mediaClip.resource?.uuid == slot.slotID
            }
            if (videoMediaClip != null) {
                videoMediaClip.resource?.run {
                    // getCurRes supplies the path and selectStart; the trailing 1 marks a
                    // main-track entry and 2 a pip entry.
                    val cutConfig = getCurRes()
                    // 1 表示主轨素材
                    val pos = SlotMediaData(slot, cutConfig.path, cutConfig.selectStart, type, 1)
                    list.add(pos)
                }
            }
            // 构建画中画slot
            val pip =
                pips.firstOrNull { pip -> pip.mediaClip?.resource?.uuid == slot.slotID }
            // This check does not depend on the main-clip match, so a slot matching both lists
            // produces two entries.
            pip?.mediaClip?.run {
                resource?.run {
                    val cutConfig = getCurRes()
                    // 2 表示画中画素材
                    val pos = SlotMediaData(slot, cutConfig.path, cutConfig.selectStart, type, 2)
                    list.add(pos)
                }
            }
        }
        return list
    }

    /**
     * 选择素材，是从页面点击进行的选择
     */
    fun selectMedia(
        slotMediaData: SlotMediaData, currentIsVideoGif: Boolean, imageLoop: Int
    ) {
        // The dirty flag is only raised outside editing: reselecting the same media unless it is a
        // video/GIF, or switching to a different media. It is never cleared here.
        if (!isEditing) {
            if (selectSlotMediaData == slotMediaData && !currentIsVideoGif) {
                mediaSelectionDirty = true
            }
            if (selectSlotMediaData != null && selectSlotMediaData != slotMediaData) {
                mediaSelectionDirty = true
            }
        }

        // 切换素材的时候，将时间帧定位到选择素材的位置上
        val startTimeUs = getSlotStartTimeUS(
            select { it.mediaModel.mediaClips },
            select { it.mediaModel.pips },
            select { it.timelineState.videoTrackData },
            select { it.mediaModel.transitions },
            slotMediaData.slotDetail.slotID
        )

        // A seek is only requested when none was made yet or the target differs from the last
        // requested time.
        val curTimeUs = progressRepo.seekData.value?.timeUs
        if (curTimeUs == null || startTimeUs != curTimeUs) {
            progressRepo.seekData.value = PreviewProgressRepository.SeekData(startTimeUs)
        }

        // isSameMedia is read before the dispatch changes the selection; shouldSelect is false
        // only for the same media when it is a video/GIF.
        val isSameMedia = selectSlotMediaData == slotMediaData
        // 选中的素材没有变化且currentIsVideoGif为true时，不需要重新选择
        val shouldSelect = !isSameMedia || !currentIsVideoGif
        dispatch(SlotMediaSwapAction(slotMediaData, shouldSelect, imageLoop))
    }

    /**
     * 获取slot的mediaClip
     */
    fun findMediaClip(
        slotId: String
    ): Triple<MediaClip?, Size?, Boolean> {
        // isPip is set as a side effect inside the first select, and the second select relies on
        // it, so the two must run in this order.
        var isPip = false
        // Main clips are searched by getResId first, and pips by getUuid only when no main clip
        // matches.
        val mediaClip = select {
            it.mediaModel.mediaClips.firstOrNull { clip ->
                clip.getResId() == slotId
            } ?: it.mediaModel.pips.firstOrNull { pip ->
                pip.getUuid() == slotId
            }?.mediaClip?.let { pipClip ->
                isPip = true
                pipClip
            }
        }
        val mediaItem = select { state ->
            val resource = state.templateModel.template?.resource
            (if (isPip) resource?.pictureInPictureItems else resource?.mediaItems)?.firstOrNull {
                it.mediaResource?.identifier == slotId
            }
        }
        // Size is null when there is no template, no item with this identifier, or no originSize.
        val size = mediaItem?.mediaResource?.originSize
        return Triple(mediaClip, size, isPip)
    }

    /**
     * 返回currentTime到时间段起点(startOffsetTime)与终点(startOffsetTime + durationTime)距离中较小的一个
     */
    private fun minDistanceToTime(
        startOffsetTime: Long,
        durationTime: Long,
        currentTime: Long
    ): Long {
        // Example: start 1000, duration 500, current 1800 gives min(800, 300) = 300.
        return min(
            abs(startOffsetTime - currentTime),
            abs(startOffsetTime + durationTime - currentTime)
        )
    }

    /**
     * 获取slot的起始时间，是根据slot的位置以及前面的转场信息一起得出的时间
     */
    private fun getSlotStartTimeUS(
        mediaClips: List<MediaClip>,
        pips: Collection<PipModel>,
        timelineVideoData: VideoTrackData?,
        transitions: Collection<TransitionModel>,
        slotId: String?
    ): Long {
        // This is the index of the clip before the slot. It is -1 for the first main clip and -2
        // when the slot is not a main clip.
        val position = mediaClips.indexOfFirst {
            it.getResId() == slotId
        } - 1

        // Example: a slot at index 2 with a 300000 transition at position 1 gives an offset of
        // 300001. With no previous clip or no transition, the offset is 1.
        val transitionsOffset = if (position < 0) {
            1L
        } else transitions.firstOrNull { it.position == position }?.duration?.let {
            it + 1
        } ?: 1L

        // A main-track start time wins and returns early.
        timelineVideoData?.videoTrackModelList?.firstOrNull {
            it.uuid == slotId
        }?.timeData?.startTime?.let { return it + transitionsOffset }

        // A pip slot always gets offset 1, since its position is negative. A slot found nowhere
        // yields 0.
        return pips.firstOrNull {
            it.mediaClip?.resource?.uuid == slotId
        }?.startOffset?.let {
            it + transitionsOffset
        } ?: 0
    }

    /**
     * 找到当前时间线位置对应的素材：
     * 1、如果当前时间在某个素材的时间范围内，则返回传入的id。
     * 2、否则返回距离当前时间最近的一个素材id。
     */
    private fun TemplateEditState.findClosestVideoId(id: String?): String? {
        val time = previewState.currentPlayerProgress

        var closestDistance = Long.MAX_VALUE
        // Starting from an empty id means no track clips and no pips returns "", which the
        // observer ignores as blank.
        var closestVideoTrackId = ""

        timelineState.videoTrackData.videoTrackModelList.forEach { videoTrackModel ->
            videoTrackModel.takeIf {
                TimeRange2.isInRange(
                    it.timeData.startTime,
                    it.timeData.duration,
                    time
                )
            }?.let {
                // This non-local return exits findClosestVideoId itself, not only the forEach.
                return id
            }
            val distance = minDistanceToTime(
                startOffsetTime = videoTrackModel.timeData.startTime,
                durationTime = videoTrackModel.timeData.duration, currentTime = time
            )
            // A strict comparison keeps the earlier clip on ties, and main-track clips are scanned
            // before pips, so ties favor the main track.
            if (distance < closestDistance) {
                closestDistance = distance
                closestVideoTrackId = videoTrackModel.uuid
            }
        }
        mediaModel.pips.forEach { pip ->
            pip.takeIf {
                TimeRange2.isInRange(
                    it.startOffset,
                    it.getDuration(),
                    time
                )
            }?.let {
                return id
            }
            val distance = minDistanceToTime(
                startOffsetTime = pip.startOffset,
                durationTime = pip.getDuration(), currentTime = time
            )
            if (distance < closestDistance) {
                closestDistance = distance
                // Pips are identified by getUuid, while main-track clips use their track uuid.
                closestVideoTrackId = pip.getUuid()
            }
        }
        return closestVideoTrackId
    }

    /**
     * 播放时间是否不超过第一个slot素材的起始时间
     */
    private fun TemplateEditState.playTimeBeforeFirstVideo(): Boolean {
        val progress = previewState.currentPlayerProgress
        val videoTrackDataList =
            timelineState.videoTrackData.videoTrackModelList
        // Only the first slot in template order is considered.
        val firstVideoTrackID = templateModel.slots.firstOrNull()?.slotID
        // 第一个slot在视频轨中时，与其起始时间比较
        firstVideoTrackID?.let { id ->
            videoTrackDataList.firstOrNull { videoTrack ->
                videoTrack.uuid == id
            }?.run {
                // The comparison is inclusive, so a playhead exactly at the start counts as
                // before.
                return progress <= timeData.startTime
            }
            // 否则与对应画中画的起始时间比较
            mediaModel.pips.firstOrNull {
                it.mediaClip?.resource?.uuid == id
            }?.run {
                return progress <= startOffset
            }
        }
        // The result is false when there are no slots or the first slot matches neither a track
        // clip nor a pip.
        return false
    }
}
