/*
 * Builds editor actions for audio and caption edits in a template: each creator returns a function
 * that reads the current TemplateEditState, edits a copy of the audio or sticker list and wraps
 * the result in an Action. A recording here is a RECORD audio whose start lies inside the
 * template's recordTimeRange and which is not bound to a template audio item. Record captions are
 * matched the same way, but must lie wholly inside that range. Adding or lengthening a recording
 * resolves overlaps in a fixed order: it drops the recordings it fully covers, trims or splits the
 * first clip it cuts into, or pushes a clip that starts inside it to its new end, and appends the
 * new clip last. The volume helpers collect either the non-replaceable background sources or the
 * in-range recordings and pass them on with the new volume.
 */
package com.tencent.videocut.template.edit.quaverio.actioncreator

import app.edit.core2.Action
import app.editor.state.TemplateEditState
import app.edit.action.AddRecordAction
import app.edit.action.ChangeBackGroundVolumeAction
import app.edit.action.ChangeRecordDurationAction
import app.edit.action.ChangeRecordVolumeAction
import app.edit.action.DelRecordAction
import app.edit.action.RecordCaptionAddStickerAction
import app.edit.action.RevertRecordAction
import app.edit.action.SelectCaptionAction
import app.clip.convert.AudioDurationUtils.getDuration
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.PipModel
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.template.MediaItem
import com.tencent.videocut.template.TimeRange
import com.tencent.videocut.template.edit.main.preview.PreviewProgressRepository
import java.util.UUID

/**
 * Audio相关action统一处理核心
 * 包含：录音相关逻辑，音量调整等，audio数据与state分离统一处理
 */
/**
 * 将目标音频裁剪为源音频开始之前的部分，并更新到列表中
 * 如果目标音频没有在源音频之前的部分，则从列表中移除目标音频
 */
private fun trimAudioOverlap(source: AudioModel, target: AudioModel, audios: MutableList<AudioModel>) {
    // The source start is the cut point, and the gap from the target's start becomes its new
    // duration. For example, a target at 1000 and a source at 3000 leave the target 2000 long.
    // Only duration changes; start and sourceDuration keep their copied values.
    val trimAudioEndDiff = source.startTimeInTimeline - target.startTimeInTimeline
    if (trimAudioEndDiff > 0) {
        val targetIndex = audios.indexOfFirst { it.uuid == target.uuid }
        val newTargetAudio = target.copy(
            duration = trimAudioEndDiff,
        )
        if (targetIndex >= 0) {
            audios[targetIndex] = newTargetAudio
        } else {
            audios.add(newTargetAudio)
        }
    } else {
        // The caller only passes targets that start at or before the source, so this branch means
        // equal starts and nothing of the target remains. The target must be in the list, because
        // removeAt with -1 throws.
        val targetIndex = audios.indexOfFirst { it.uuid == target.uuid }
        audios.removeAt(targetIndex)
    }
}

/**
 * 截取目标音频在源音频结束之后的部分，作为新音频添加到列表中
 * 如果目标音频没有超出源音频的结束位置，则不进行任何操作
 */
private fun splitAudioAfter(source: AudioModel, target: AudioModel, audios: MutableList<AudioModel>) {
    // The overhang is measured end to end. A target at 1000 with duration 5000 ends at 6000, and a
    // source at 2000 with 2000 ends at 4000, so 2000 overhangs. The tail then starts at 4000 with
    // duration 2000 and sourceDuration 5000 - 2000 = 3000.
    val trimRightAudioStartDiff = target.startTimeInTimeline + getDuration(target) - source.startTimeInTimeline - getDuration(source)
    if (trimRightAudioStartDiff > 0) {
        // A fresh uuid keeps the tail apart from the left part, which keeps the target's uuid.
        // Because the id is new, the lookup below normally misses and the tail is appended.
        val newUuid = UUID.randomUUID().toString()
        val newRightTargetAudio = target.copy(
            uuid = newUuid,
            startTimeInTimeline = source.startTimeInTimeline + getDuration(source),
            sourceDuration = getDuration(target) - trimRightAudioStartDiff,
            duration = trimRightAudioStartDiff
        )
        val targetIndex = audios.indexOfFirst { it.uuid == newRightTargetAudio.uuid }
        if (targetIndex >= 0) {
            audios[targetIndex] = newRightTargetAudio
        } else {
            audios.add(newRightTargetAudio)
        }
    }
}

/**
 * 替换音频片段
 */
private fun replaceAudioSegment(
    newTargetAudio: AudioModel,
    rightTargetAudio: AudioModel,
    audios: MutableList<AudioModel>
) {
    // 目标已覆盖，直接追加右侧目标
    val originTrimRightTargetAudioStartDiff =
        rightTargetAudio.startTimeInTimeline + getDuration(
            rightTargetAudio
        ) - newTargetAudio.startTimeInTimeline - getDuration(newTargetAudio)
    // For example, a right target at 3000 with duration 4000 ends at 7000, and a new audio at 2000
    // with 3000 ends at 5000, giving 2000. The right target then starts at 5000 with duration
    // 2000, and its sourceDuration drops by 2000. If it ends at or before the new end, nothing
    // changes here.
    if (originTrimRightTargetAudioStartDiff > 0) {
        // The moved clip keeps its uuid, so it replaces the original in place instead of being
        // added a second time.
        var targetIndex = audios.indexOfFirst { it.uuid == rightTargetAudio.uuid }
        val newRightTargetAudio = rightTargetAudio.copy(
            startTimeInTimeline = newTargetAudio.startTimeInTimeline + getDuration(newTargetAudio),
            sourceDuration = rightTargetAudio.sourceDuration - originTrimRightTargetAudioStartDiff,
            duration = originTrimRightTargetAudioStartDiff
        )
        if (targetIndex >= 0) {
            audios[targetIndex] = newRightTargetAudio
        } else {
            audios.add(newRightTargetAudio)
        }
    }
}


/**
 * 移除音频片段中包含的片段
 */
private fun removeAudiosWithinRange(
    audios: MutableList<AudioModel>,
    newAudio: AudioModel,
    overlappedAudios: MutableList<AudioModel>
) {
    // At both call sites the first argument is the filtered record list and the third is the full
    // list. Each recording lying wholly inside the new audio's span is therefore removed from
    // both.
    val removeIterator = audios.iterator()
    while (removeIterator.hasNext()) {
        val removeItem = removeIterator.next()
        // Both bounds are inclusive, so a clip from 2000 to 5000 counts as inside a new audio
        // spanning exactly 2000 to 5000.
        if (removeItem.startTimeInTimeline >= newAudio.startTimeInTimeline
            && removeItem.startTimeInTimeline + getDuration(removeItem) <= newAudio.startTimeInTimeline + getDuration(
                newAudio
            )
        ) {
            val targetIndex = overlappedAudios.indexOfFirst { it.uuid == removeItem.uuid }
            // A removed record must also exist in the other list, since removeAt(-1) throws. The
            // callers meet this because the first list is filtered from the second.
            overlappedAudios.removeAt(targetIndex)
            removeIterator.remove()
        }
    }
}


/**
 * 新增录音覆盖逻辑
 */
fun addRecordActionCreator(path: String, duration: Long): (TemplateEditState, Store<TemplateEditState>) -> Action? {
    return { state, _ ->
        val startTimeInTimeline = state.previewState.currentPlayerProgress
        val audios = state.mediaModel.audios.toMutableList()
        val meidaItems = state.templateModel.template?.resource?.audioItems
        val recordDuration = state.templateModel.template?.extraInfo?.recordTimeRange
        val overlappedAudios = filterRecordAudios(audios, recordDuration, meidaItems).toMutableList()
        val newAudioUUid = UUID.randomUUID().toString()
        // The new recording inherits volume and voiceMaterialId from the first in-range recording,
        // falling back to volume 1f when there is none.
        val volume = overlappedAudios.firstOrNull()?.volume ?: 1f
        val voiceMaterialId = overlappedAudios.firstOrNull()?.voiceMaterialId ?: ""
        // sourceEnd and duration both equal the recorded length, sourceDuration starts at 0 and
        // speed is fixed at 1.
        val newRecordAudio = AudioModel(
            uuid = newAudioUUid,
            path = path,
            sourceEnd = duration,
            startTimeInTimeline = startTimeInTimeline,
            volume = volume,
            speed = 1f,
            sourceDuration = 0,
            duration = duration,
            type = AudioModel.Type.RECORD,
            voiceMaterialId = voiceMaterialId,
        )
        // Fully covered recordings are removed first, so the loop only sees clips that stick out
        // on at least one side of the new span.
        removeAudiosWithinRange(overlappedAudios, newRecordAudio, audios)
        if (overlappedAudios.size > 1) {
            // Sorting by start makes the loop meet the leftmost overlap first and makes index + 1
            // the next clip on the timeline.
            overlappedAudios.sortBy { it.startTimeInTimeline }
        }
        // At most one overlap case is handled, because each branch ends in break: either a clip
        // that spans the new start, or a clip that starts inside the new span.
        for ((index, overlappedAudio) in overlappedAudios.withIndex()) {
            //计算前置裁剪
            if (overlappedAudio.startTimeInTimeline <= newRecordAudio.startTimeInTimeline && overlappedAudio.startTimeInTimeline + getDuration(
                    overlappedAudio
                ) > newRecordAudio.startTimeInTimeline
            ) {
                // targetAudio已经覆盖，直接追加右侧
                trimAudioOverlap(newRecordAudio, overlappedAudio, audios)
                // 右侧部分处理, 新模型的结束时间大于目标模型的结束时间
                if (newRecordAudio.startTimeInTimeline + getDuration(newRecordAudio) > overlappedAudio.startTimeInTimeline + getDuration(overlappedAudio)) {
                    // The new recording runs past this clip's end, so only the following clip can
                    // still overlap. That clip is shortened from the left when it starts inside
                    // the new span.
                    val nextTargetAudio = if (index + 1 < overlappedAudios.size) overlappedAudios[index + 1] else null
                    // 如果两个目标模型相连
                    if (nextTargetAudio != null && nextTargetAudio.startTimeInTimeline < newRecordAudio.startTimeInTimeline + getDuration(newRecordAudio) && nextTargetAudio.startTimeInTimeline >= newRecordAudio.startTimeInTimeline) {
                        replaceAudioSegment(newRecordAudio, nextTargetAudio, audios)
                    }
                } else {
                    // Example: an existing clip at 1000–6000 and a new one at 3000–4000. The trim
                    // leaves 1000–3000, and this adds a separate clip for 4000–6000.
                    splitAudioAfter(newRecordAudio, overlappedAudio, audios)
                }
                break
            } else {
                // targetAudio的startTimeInTimeline在新的音频区间内
                if (overlappedAudio.startTimeInTimeline < newRecordAudio.startTimeInTimeline + getDuration(newRecordAudio) && overlappedAudio.startTimeInTimeline >= newRecordAudio.startTimeInTimeline) {
                    // This clip starts inside the new span and ends beyond it, since covered clips
                    // are already gone. It is moved to begin where the new recording ends.
                    replaceAudioSegment(newRecordAudio, overlappedAudio, audios)
                    break
                }
            }
        }
        // The new recording is appended after all edits, and the action carries it together with
        // the full updated list.
        audios.add(newRecordAudio)
        AddRecordAction(newRecordAudio, audios)
    }
}

/**
 * 是否为与媒体项绑定的音频
 */
fun isAudioLinkedToMediaItem(audio: AudioModel, mediaItems: List<MediaItem>?): Boolean {
    // An audio counts as bound when some item's resource identifier equals its uuid. A null item
    // list means it is not bound.
    return mediaItems?.any { (it.mediaResource?.identifier) == audio.uuid } ?: false
}

/**
 * 是否为录音音频
 */
private fun isRecordAudioInTimeRange(audio: AudioModel, recordTimeRange: TimeRange?, mediaItems: List<MediaItem>?): Boolean {
    // Only the start is checked, inclusive at both ends, so a recording that begins in the range
    // but runs past its end still counts. A null range matches nothing.
    return audio.type == AudioModel.Type.RECORD
            && recordTimeRange != null
            && audio.startTimeInTimeline >= recordTimeRange.start
            && audio.startTimeInTimeline <= recordTimeRange.start.plus(recordTimeRange.duration)
            // 与视频绑定的音频，不认为是录音音频
            && !isAudioLinkedToMediaItem(audio, mediaItems)
}

/**
 * 删除所有录音音频
 */
fun delRecordActionCreator(): (TemplateEditState, Store<TemplateEditState>) -> Action? {
    return { state, _ ->
        val audios = state.mediaModel.audios.toMutableList()
        val recordTimeRange = state.templateModel.template?.extraInfo?.recordTimeRange
        val audioItems = state.templateModel.template?.resource?.audioItems
        // With no recordTimeRange nothing matches, and the audio list is passed through unchanged.
        val iterator = audios.iterator()
        while (iterator.hasNext()) {
            val element = iterator.next()
            if (isRecordAudioInTimeRange(element, recordTimeRange, audioItems)) {
                iterator.remove()
            }
        }
        // Every sticker is kept except the record captions lying wholly inside the range, so
        // captions and recordings are cleared together.
        DelRecordAction(state.mediaModel.stickers.filter {
            !isRecordCaptionStickerInRange(it, recordTimeRange)
        }, audios)
    }
}

/**
 * 增加录制字幕逻辑，对旧数据全量刷新
 */
fun recordCaptionAddStickerActionCreator(stickerList: List<StickerModel>): (TemplateEditState, Store<TemplateEditState>) -> Action? {
    return { state, _ ->
        val stickers = state.mediaModel.stickers.toMutableList()
        // Old record captions in the range are replaced wholesale, not merged; an incoming sticker
        // equal to an old one ends up only once.
        stickers.removeAll {
            isRecordCaptionStickerInRange(it, state.templateModel.template?.extraInfo?.recordTimeRange)
        }
        stickers.addAll(stickerList)
        // The action carries both the incoming stickers and the resulting full list.
        RecordCaptionAddStickerAction(stickerList, stickers)
    }
}

/**
 * 调整录制音频时长逻辑
 */
fun changeRecordDurationCreator(audioModel: AudioModel, hasMoreData: Boolean): (TemplateEditState, Store<TemplateEditState>) -> Action? {
    return { state, _ ->
        val audios = state.mediaModel.audios.toMutableList()
        val recordTimeRange = state.templateModel.template?.extraInfo?.recordTimeRange
        val audioItems = state.templateModel.template?.resource?.audioItems
        // If the audio is missing from the state, let is skipped and the creator returns null.
        audios.find { it.uuid == audioModel.uuid }?.let {
            // 录音时，需要滚动到最新录音处
            if (state.recordState.isRecording) {
                // While recording, preview progress moves to startTimeInTimeline + sourceDuration
                // of the growing clip, keeping the newest audio in view.
                PreviewProgressRepository.getInstance().progressUs.postValue(
                    audioModel.startTimeInTimeline + audioModel.sourceDuration
                )
            }
            // 音频替换至末尾
            val oldAudioIndex = audios.indexOfFirst { it.uuid == audioModel.uuid }
            if (oldAudioIndex >= 0) {
                // The stale copy is removed first, so it is not treated as an overlap of itself
                // and is not duplicated when the updated model is appended.
                audios.removeAt(oldAudioIndex)
            }
            val overlappedAudios = filterRecordAudios(audios, recordTimeRange, audioItems).toMutableList()
            removeAudiosWithinRange(overlappedAudios, audioModel, audios)
            if (overlappedAudios.size > 1) {
                overlappedAudios.sortBy { it.startTimeInTimeline }
            }
            // 正向裁剪向右循环
            for (rightTargetAudio in overlappedAudios) {
                // 跨过两个模型
                if (rightTargetAudio.startTimeInTimeline < audioModel.startTimeInTimeline + getDuration(audioModel)) {
                    // targetAudio已经覆盖，直接替换右侧目标
                    if (rightTargetAudio.startTimeInTimeline >= audioModel.startTimeInTimeline) {
                        // Only the first clip starting within the grown recording's span is pushed
                        // to its new end. Clips starting before the recording are not touched.
                        replaceAudioSegment(audioModel, rightTargetAudio, audios)
                        break
                    }
                }
            }
            // The passed-in model, which carries the new duration, goes last, and hasMoreData is
            // forwarded as is.
            audios.add(audioModel)
            ChangeRecordDurationAction(audios, hasMoreData)
        }
    }
}

/**
 * 筛选录音音频
 */
fun filterRecordAudios(
    audios: List<AudioModel>,
    recordTimeRange: TimeRange?,
    audioItems: List<MediaItem>?
): List<AudioModel> {
    // Without a recordTimeRange the result is an empty list.
    return recordTimeRange?.let {
        audios.filter { audio ->
            isRecordAudioInTimeRange(audio, recordTimeRange, audioItems)
        }
    } ?: emptyList()
}

/**
 * 恢复录音音频
 */
fun revertRecordActionCreator(lastRecords: List<AudioModel>): (TemplateEditState, Store<TemplateEditState>) -> Action? {
    return { state, store ->
        val audios = state.mediaModel.audios.toMutableList()
        val recordTimeRange = state.templateModel.template?.extraInfo?.recordTimeRange
        val audioItems = state.templateModel.template?.resource?.audioItems
        // In-range recordings are dropped just as when deleting. Stickers are not touched here.
        val iterator = audios.iterator()
        while (iterator.hasNext()) {
            val element = iterator.next()
            if (isRecordAudioInTimeRange(element, recordTimeRange, audioItems)) {
                iterator.remove()
            }
        }
        // lastRecords are appended exactly as given, with no overlap resolution against the
        // remaining audios.
        audios.addAll(lastRecords)
        RevertRecordAction(audios)
    }
}

/**
 * 筛选录音字幕
 */
fun filterRecordCaptionStickers(
    totalStickers: List<StickerModel>,
    recordTimeRange: TimeRange?
): List<StickerModel> {
    return totalStickers.filter {
        isRecordCaptionStickerInRange(it, recordTimeRange)
    }
}

/**
 * 是否为录音字幕
 */
private fun isRecordCaptionStickerInRange(it: StickerModel, recordTimeRange: TimeRange?): Boolean {
    return (recordTimeRange?.run {
        // Unlike the audio check, a caption must lie wholly inside the range: start at or after
        // range.start and end at or before range.start + duration. Disabled captions never count.
        it.captionInfo?.source == StickerModel.CaptionSource.RECORD
                && it.startTime >= start
                && it.startTime.plus(it.duration) <= start.plus(duration)
                && !it.disabled
    } ?: false)
}

/**
 * 跳转至编辑物料文本界面
 */
fun jumpEditTextActionCreator(): (TemplateEditState, Store<TemplateEditState>) -> Action? {
    return { state, _ ->
        val recordTimeRange = state.templateModel.template?.extraInfo?.recordTimeRange ?: TimeRange(0L, 0L)
        val stickers = state.mediaModel.stickers
        val captionStickers = stickers.filter { it.captionInfo?.source == StickerModel.CaptionSource.RECORD }
        // Any RECORD caption qualifies here, including disabled ones or those ending past the
        // range. Only the earliest one starting at or after range.start is taken.
        val firstCaptionSticker = captionStickers.sortedBy { it.startTime }.firstOrNull { it.startTime >= recordTimeRange.start }
        // With no match, the action gets an empty uuid and null caption info.
        SelectCaptionAction(firstCaptionSticker?.uuid ?: "", firstCaptionSticker?.captionInfo)
    }
}

/**
 * 获取所有不可替换的画中画
 */
fun getNonReplaceablePips(state: TemplateEditState): List<PipModel> {
    // A null isReplaceable also counts as non-replaceable, because only true is excluded.
    val pipResources = state.templateModel.template?.resource?.pictureInPictureItems
        ?.filter { it.mediaResource?.isReplaceable != true }
        ?.map { it.mediaResource?.identifier }
    val pips = mutableListOf<PipModel>()
    // Results follow template item order, and identifiers with no matching pip in the media model
    // are skipped.
    pipResources?.forEach { identifier ->
        val currentPip = state.mediaModel.pips.find {
            it.mediaClip?.resource?.uuid == identifier
        }
        currentPip?.let {
            pips.add(it)
        }
    }
    return pips.toMutableList()
}

/**
 * 获取除未绑定媒体项的录音音频以外的所有音频
 */
fun getAudiosExceptRecords(state: TemplateEditState): List<AudioModel> {
    val audioItems = state.templateModel.template?.resource?.audioItems
    val audios = state.mediaModel.audios
    val backgroundAudios = audios.filter { !isAudioLinkedToMediaItem(it, audioItems) }
    val unlinkedBackgroundAudios = backgroundAudios.filter { it.type == AudioModel.Type.RECORD }
    // Every RECORD audio not bound to a media item is dropped, whatever its start time, so this is
    // broader than the range check. Bound recordings and all other types stay, and minus removes
    // each element equal to one in the excluded list.
    return audios.toMutableList() - unlinkedBackgroundAudios
}

/**
 * 获取所有不可替换的媒体片段
 */
fun getNonReplaceableMediaClips(state: TemplateEditState): List<MediaClip> {
    // Selection follows the pip helper: only items marked replaceable true are excluded, and
    // unmatched identifiers are skipped.
    val mediaClipsResources = state.templateModel.template?.resource?.mediaItems
        ?.filter { it.mediaResource?.isReplaceable != true }
        ?.map { it.mediaResource?.identifier }
    val mediaClips = mutableListOf<MediaClip>()
    mediaClipsResources?.forEach { uuid ->
        val currentMediaClip = state.mediaModel.mediaClips.find {
            it.resource?.uuid == uuid
        }
        currentMediaClip?.let {
            mediaClips.add(it)
        }
    }
    return mediaClips.toMutableList()
}

/**
 * Collects non-replaceable clips, non-replaceable pips and all audios except unbound recordings.
 * It passes them with the volume to ChangeBackGroundVolumeAction.
 */
fun changeBackGroundVolume(volume: Float): (TemplateEditState, Store<TemplateEditState>) -> Action? {
    return { state, _ ->
        val originVideoClip = getNonReplaceableMediaClips(state)
        val originVideoPip = getNonReplaceablePips(state)
        val audios = getAudiosExceptRecords(state)
        ChangeBackGroundVolumeAction(originVideoClip, originVideoPip, audios, volume)
    }
}

/**
 * Each in-range recording is replaced at its index by a copy with the new volume, and other audios
 * are left as they are. Without a recordTimeRange nothing changes.
 */
fun changeRecordVolumeActionCreator(volume: Float): (TemplateEditState, Store<TemplateEditState>) -> Action? {
    return { state, _ ->
        val audios = state.mediaModel.audios.toMutableList()
        val recordTimeRange = state.templateModel.template?.extraInfo?.recordTimeRange
        val audioItems = state.templateModel.template?.resource?.audioItems
        audios.forEachIndexed { index, audio ->
            if (isRecordAudioInTimeRange(audio, recordTimeRange, audioItems)) {
                audios[index] = audio.copy(volume = volume)
            }
        }
        ChangeRecordVolumeAction(audios)
    }
}
