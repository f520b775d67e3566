/*
 * Intercepts editor actions in a middleware chain to keep a template draft in DraftService in step
 * with the editor state. When a template starts, it builds a draft history, strips recorded
 * captions and cuts recorded audio out of the template's record range, then dispatches the cleaned
 * model. Save and delete actions start coroutines that persist or remove drafts. Each action goes
 * to the next handler first; only then is the updated state read, compared with the stored draft
 * and written if the two differ. The draft history is fetched from DraftService on every use
 * rather than held here.
 */
package com.tencent.videocut.template.edit.quaverio.middleware

import com.tencent.tav.router.core.Router
import com.tencent.videocut.data.DraftType
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.model.CoverInfo
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.template.MediaItem
import com.tencent.videocut.template.TimeRange
import com.tencent.videocut.template.edit.quaverio.actioncreator.isAudioLinkedToMediaItem
import app.editor.state.TemplateEditState
import app.edit.action.ChangeEditModifyState
import app.edit.action.SplitAction as DeleteDraftAction
import app.edit.action.InitTemplateAction
import app.edit.action.UpdateCoverAction
import app.edit.action.UpdateTemplateAction
import app.edit.action.UpdateTimelineAction
import app.edit.action2.MarkerAction
import app.edit.action2.NoOpAction as SaveDraftAction
import app.edit.action2.ToastProvider
import app.edit.core2.Action
import app.draft.db.DraftContent
import app.draft.db.DraftHistory
import app.draft.db.DraftService
import app.device.service.AuthService
import app.clip.convert.getAudioDuration as getTimelineDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID

// -------- Middleware --------
fun dataCenterMiddleware(
    coroutineScope: CoroutineScope
): (dispatch: (Action) -> Unit, getState: () -> TemplateEditState?) -> ((Action) -> Unit) -> (Action) -> Unit =
    { dispatch, getState ->
        { next ->
            { reAction ->
                when (reAction) {
                    is InitTemplateAction -> {
                        // This runs before the action reaches the reducer. When createHistory
                        // returns null, nothing is dispatched for the template, but the init
                        // action is still passed on.
                        Router.getService(DraftService::class.java)
                            .createHistory(
                                DraftContent(DraftType.TYPE_TEMPLATE, reAction.mediaModel, reAction.templateModel)
                            )
                            ?.let { store ->
                                val templateModel = store.value.templateModel ?: reAction.templateModel
                                // A null record range makes the sticker filter return an empty
                                // list and the audio trim return the audios unchanged, so the
                                // model is only copied.
                                val recordTimeRange = templateModel.template?.extraInfo?.recordTimeRange
                                val stickers = store.value.mediaModel.stickers
                                // Recorded captions are matched by equality, so the subtraction
                                // below removes every equal copy from the list.
                                val recordStickers = stickers.filterStickersInTimeRange(recordTimeRange)
                                // Only a fresh template, not one reopened from a draft, gets its
                                // text items flagged by blankness.
                                val newStickers = if (reAction.isFromDraft) {
                                    (stickers - recordStickers).toMutableList()
                                } else {
                                    (stickers - recordStickers).markStickerTextItemsBlank().toMutableList()
                                }
                                // the earliest recorded caption inside the record range is kept
                                val recordSticker = recordStickers.minByOrNull { it.startTime }?.copy(editable = true)
                                // At most one recorded caption survives; it is made editable and
                                // appended at the end. With none in range, nothing is added.
                                recordSticker?.let { newStickers.add(it) }
                                // the earliest disabled caption taken from the video
                                val videoSticker = stickers
                                    .filter {
                                        // This sticker stays in newStickers. It is also passed
                                        // separately, as a copy.
                                        it.captionInfo?.source == StickerModel.CaptionSource.VIDEO && it.disabled
                                    }
                                    .minByOrNull { it.startTime }
                                    ?.copy()
                                // Audios that are not of the record type, or are not linked to the
                                // template's audio items, pass through unchanged.
                                val audios = store.value.mediaModel.audios.trimAudiosInTimeRange(
                                    recordTimeRange, templateModel.template?.resource?.audioItems
                                )
                                // The dispatched action re-enters the chain, so it goes through
                                // this middleware too.
                                dispatch(
                                    UpdateTemplateAction(
                                        templateModel,
                                        store.value.mediaModel.copy(audios = audios, stickers = newStickers),
                                        recordSticker,
                                        videoCaptionTemplate = videoSticker
                                    )
                                )
                            }
                    }
                    is SaveDraftAction -> handleSaveDBAction(coroutineScope)
                    is DeleteDraftAction -> {
                        // Nothing is deleted when the state or its media model is null. The delete
                        // runs on the IO dispatcher and is not awaited.
                        getState()?.mediaModel?.uuid?.let { draftId ->
                            coroutineScope.launch(Dispatchers.IO) {
                                Router.getService(DraftService::class.java).deleteDraft(draftId)
                            }
                        }
                    }
                }
                // Passing the action on first lets the reducer apply it, so getState() below
                // returns the state after this action.
                next(reAction)
                processAction(reAction, getState(), dispatch)
            }
        }
    }

// -------- State access / store --------
private fun getEditStore(): DraftHistory? = Router.getService(DraftService::class.java).getDraftHistory()

// -------- Entry --------
private fun processAction(action: Action, state: TemplateEditState?, dispatch: (Action) -> Unit) {
    // A ToastProvider action is handled by the first branch only, even if it is also a
    // MarkerAction; any other action is ignored here.
    when (action) {
        is ToastProvider -> handleStateChange(state, dispatch)

        is MarkerAction -> {
            when (action) {
                is UpdateCoverAction -> {
                    // Only the cover path changes and the rest of the stored draft is kept;
                    // nothing happens without a draft history.
                    getEditStore()?.let {
                        it.update(it.value.copy(
                        mediaModel = it.value.mediaModel.copy(
                        coverInfo = CoverInfo(action.coverPath)
                        )), true)
                    }
                }
                is UpdateTimelineAction -> {
                    // 填充草稿实时更新总长
                    val mediaModel = state?.mediaModel
                    // With no state, the stored duration is set to 0 rather than left alone.
                    val duration = mediaModel?.duration ?: 0L
                    getEditStore()?.let {
                        it.update(
                            it.value.copy(
                                mediaModel = it.value.mediaModel.copy(duration = duration)
                            ), true
                        )
                    }
                }
                else -> saveDraftStateReset(state)
            }
        }
    }
}

// -------- Persistence --------
private fun handleSaveDBAction(scope: CoroutineScope) {
    scope.launch {
        // A draft without a media model skips the naming step but is still saved below.
        getEditStore()?.value?.let { draft ->
            val model = draft.mediaModel ?: return@let
            val templateDrafts = Router.getService(DraftService::class.java)
                .getDrafts(DraftType.TYPE_TEMPLATE)
                .filter {
                    // Other drafts count as copies when their template name equals this draft's
                    // media name and their uuid differs.
                    it.templateModel?.template?.name == model.name && it.mediaModel.uuid != model.uuid
                }

            val graft = templateDrafts
                .filter {
                    val name = it.mediaModel.name
                    val idx = name.indexOf("-")
                    // A name counts only if a dash sits after position 0 and everything after the
                    // first dash parses as an integer: "Foo-3" gives 3, while "Foo-a-2" is
                    // skipped.
                    idx > 0 && name.substring(idx + 1).toIntOrNull() != null
                }
                .map { it.mediaModel.name.substring(it.mediaModel.name.indexOf("-") + 1).toInt() }
                .maxOrNull() ?: 0

            // With copies "Foo-1" and "Foo-3", graft is 3 and the new history is named "Foo-4". If
            // no copy has a numeric suffix, graft is 0 and the name ends in "-1". With no copies
            // at all, no new history is made.
            if (templateDrafts.isNotEmpty()) {
                val newCopy = model.copy(name = model.name + "-${graft + 1}")
                Router.getService(DraftService::class.java)
                    .createHistory(draft.copy(mediaModel = newCopy))
            }
        }

        // Saving runs after the copy step, on whatever history getEditStore returns at that point.
        val userName = Router.getService(AuthService::class.java).getUserName()
        getEditStore()?.save(userName)
    }
}

// -------- State handling --------
private fun updateDraftState(state: TemplateEditState?, store: DraftHistory?) {
    // The template model may be null and is stored as such; nothing is written when the media
    // model is null.
    val templateModel = state?.templateModel
    state?.mediaModel?.let {
        store?.update(DraftContent(DraftType.TYPE_TEMPLATE, it, templateModel))
    }
}

/**
 * Writes the edited state into the draft, then syncs the modified flag so hasModified mirrors
 * whether the history can go back. ChangeEditModifyState is dispatched only when the two differ,
 * so repeated calls do not dispatch again.
 */
private fun handleStateChange(state: TemplateEditState?, dispatch: (Action) -> Unit) {
    val store = getEditStore()
    val value = store?.value
    // Equal media and template models mean nothing to write. When both store and state are null,
    // this also returns.
    if (value?.mediaModel == state?.mediaModel && value?.templateModel == state?.templateModel) return

    updateDraftState(state, store)
    state?.let {
        val currentState = it.draftState.hasModified
        // A null store yields null here, and then no flag change is dispatched.
        val nextState = store?.canGoBack()
        nextState?.let { ns -> if (currentState != ns) dispatch(ChangeEditModifyState(ns)) }
    }
}

/**
 * Performs the same write as handleStateChange, behind the same equality check, but never touches
 * the modified flag.
 */
private fun saveDraftStateReset(state: TemplateEditState?) {
    val store = getEditStore()
    val value = store?.value
    if (value?.mediaModel == state?.mediaModel && value?.templateModel == state?.templateModel) return

    val templateModel = state?.templateModel
    state?.mediaModel?.let {
        store?.update(DraftContent(DraftType.TYPE_TEMPLATE, it, templateModel))
    }
}

// -------- Utils --------
private fun List<StickerModel>.filterStickersInTimeRange(timeRange: TimeRange?) = timeRange?.let { range ->
    val timelineEntry = range.start
    val timelineEndpoint = range.start + range.duration

    // Range ends are inclusive, so a caption touching an edge counts: with range 1000..3000, a
    // caption starting at 3000 is kept.
    this.filter {

        // Only recorded captions that are not editable are selected, so the copy made editable at
        // init does not match on a later call.
        val editableList = it.captionInfo?.source == StickerModel.CaptionSource.RECORD && !it.editable
        // The four tests together mean the two closed intervals overlap, including when one lies
        // fully inside the other.
        val inRange = (it.startTime in
                timelineEntry..timelineEndpoint) || ((it.startTime + it.duration) in timelineEntry..timelineEndpoint) || (timelineEntry in
                it.startTime..(it.startTime + it.duration)) || (timelineEndpoint in it.startTime..(it.startTime + it.duration))

        (editableList && inRange)
    }
} ?: emptyList()

/**
 * 标记所有文本中是否是空白文字
 */
private fun List<StickerModel>.markStickerTextItemsBlank(): List<StickerModel> {
    // Every sticker is copied, even when no flag changes.
    return this.map { stickerModel ->
        stickerModel.copy(
            textItems = stickerModel.textItems.map { textItem ->
                textItem.copy(
                    isPresetEmpty = textItem.text.isBlank()
                )
            }
        )
    }
}

/**
 * Removes from each linked recorded audio the part lying between the range start and range end.
 * New durations are timeline spans multiplied by speed. The output follows ascending start time,
 * while a null range returns the original list unsorted.
 */
private fun List<AudioModel>.trimAudiosInTimeRange(
    timeRange: TimeRange?, audioItem: List<MediaItem>?
): List<AudioModel> {
    return timeRange?.let { range ->
        val resultList = mutableListOf<AudioModel>()
        // sortedBy is stable, so audios with equal start times keep their input order.
        val sorted = this.sortedBy { it.startTimeInTimeline }

        val timelineEntry = range.start
        val timelineEndpoint = range.start + range.duration

        sorted.forEach { audio ->
            // 不是录制音频，无需裁剪保留
            if (audio.type != AudioModel.Type.RECORD
                || !isAudioLinkedToMediaItem(audio, audioItem)
            ) {
                resultList.add(audio)
                return@forEach
            }

            when {
                // Worked example for the split: range start 2000, duration 3000, and an audio at
                // 1000 spanning 6000 on the timeline, with speed 1 and selectStartTime 0. The left
                // piece keeps duration 1000; the right starts at 5000 with selectStartTime 4000
                // and duration 2000.
                audio.startTimeInTimeline < timelineEntry -> {//起始时间小于可编辑区间,分三种情况计算
                    val audioEndPoint = audio.startTimeInTimeline + audio.getTimelineDuration()
                    if (audioEndPoint <= timelineEntry) {
                        // 1 完全被查除，则直接添加
                        resultList.add(audio)
                    } else if (audioEndPoint <= timelineEndpoint) {
                        // 2 被截断后且后续完全交给上面的截断，1中截断并调整时长
                        resultList.add(
                            audio.copy(
                                duration = ((timelineEntry - audio.startTimeInTimeline) * audio.speed).toLong()
                            )
                        )
                    } else {
                        // 3 被截断后且后续被中间划开，1中截断，2中新增扣掉了多余区间的片段
                        // [timelineEntry, timelineEndpoint]不在选择区域，有两种情况，在左和右进行裁剪，从而音频被分为两段
                        // 1 在左边时
                        resultList.add(
                            audio.copy(
                                duration = ((timelineEntry - audio.startTimeInTimeline) * audio.speed).toLong()
                            )
                        )
                        // 1 在右边时,将后面的时间开始，但是需要选中音频原文件的开始和结束时间,因为本身可能是裁剪过音频的
                        resultList.add(
                            audio.copy(
                                uuid = UUID.randomUUID().toString(),
                                startTimeInTimeline = timelineEndpoint,
                                selectStartTime = ((timelineEndpoint - audio.startTimeInTimeline) * audio.speed + audio.selectStartTime).toLong(),
                                duration = ((audioEndPoint - timelineEntry - range.duration) * audio.speed).toLong()
                            )
                        )
                    }
                }
                // Audio starting inside the range is dropped if it ends by the range end.
                // Otherwise only its tail after the range end is kept, with the same uuid, unlike
                // the split case, which gives its tail a new random uuid.
                audio.startTimeInTimeline in timelineEntry until timelineEntry + range.duration -> {//起始时间在可编辑区间内
                    val audioEndPoint = audio.startTimeInTimeline + audio.getTimelineDuration()
                    if (audioEndPoint <= timelineEndpoint) {
                        // 1 完全被查除，则直接舍弃
                    } else {
                        // 2删除中间部分，保留尾部
                        resultList.add(
                            audio.copy(
                                startTimeInTimeline = timelineEndpoint,
                                selectStartTime = ((timelineEndpoint - audio.startTimeInTimeline) * audio.speed + audio.selectStartTime).toLong(),
                                duration = ((audio.startTimeInTimeline + audio.getTimelineDuration() - timelineEntry - range.duration) * audio.speed).toLong()
                            )
                        )
                    }
                }
                else -> {//起始时间大于可编辑区间，直接添加
                    // Audio starting at or after the range end is left untouched.
                    resultList.add(audio)
                }
            }
        }
        resultList
    } ?: this
}
