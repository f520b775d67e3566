/*
 * Builds action creators for the audio menu bar. Each top-level function returns a lambda that
 * reads the current EditState, and sometimes the store, and yields an Action to dispatch, or null
 * when nothing applies. Creators that act on the selection take the selected timeline item,
 * require it to be an audio clip, then find its AudioModel by uuid. Trim and split edits turn
 * timeline distances into source distances by multiplying by the clip speed. Splitting goes
 * through the private splitAudioAt helper, which also shows a toast when a split is refused.
 */
package com.tencent.videocut.module.edit.main.menubar.menu

import android.os.Bundle
import android.widget.Toast
import app.config2.AppContextHolder
import app.clip.convert.AudioDurationUtils
import app.edit.core.StringResources
import app.edit.state.EditState
import app.edit.action3.AddAudioAction
import app.edit.action3.AddAudioAction2 as AddAudioWhileRecordingAction
import app.edit.action3.AddRecordAction
import app.edit.action3.AudioPointAddAction
import app.edit.action3.AudioPointRemoveAction
import app.edit.action3.ChangeAudioTimeRangeAction
import app.edit.action3.CopyAudioAction
import app.edit.action3.DeleteAudioAction
import app.edit.action3.ExtractAudioAction
import app.edit.action3.OpenBottomDetailAction
import app.edit.action3.SplitAudioAction
import app.res4.PickersConfig
import app.edit.core2.Action
import timeline.drag.DragModel
import app.ui.ToastUtils
import com.tencent.tav.router.core.Router
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.model.AudioPoint
import com.tencent.videocut.module.edit.main.audio.tts.fragment.TtsSelectToneFragment
import com.tencent.videocut.module.edit.main.cut.voice.VoiceChangeFragment
import com.tencent.videocut.module.edit.main.cut.voice.VoiceChangeResType
import com.tencent.videocut.picker.PickersFromScence
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.utils.VideoUtils
import java.util.UUID

/**
 * Yields a delete action for the selected audio clip; any other selection, or none at all, yields
 * null.
 */
fun audioDeleteClick(): (EditState, Store<EditState>) -> Action? {
    return { editState: EditState, _: Store<EditState> ->
        val selectedItem = editState.timeLineState.selectedItem
        // 6 is the timeline item type of audio clips
        if (selectedItem?.type == 6) {
            DeleteAudioAction(selectedItem.id)
        } else null
    }
}

fun audioSplitClick(): (EditState, Store<EditState>) -> Action? {
    return { editState: EditState, store: Store<EditState> ->
        val selectedItem = editState.timeLineState.selectedItem

        if (selectedItem?.type == 6) {
            val audioModel = editState.mediaModel.audios.find { selectedItem.id == it.uuid }
            // The playhead is read from the store's live state, not from the passed snapshot; if
            // no audio model matches the selected id, the result is null.
            audioModel?.let { splitAudioAt(store.state.previewState.currentPlayerProgress, it) }
        } else null
    }
}

fun obtainAudioClick(): (EditState, Store<EditState>) -> Action? {
    // Ignores the state and always opens the extract-audio picker, limited to one selection.
    return { _: EditState, _: Store<EditState> ->
        val bundle = Bundle()
        bundle.putSerializable("pickers_from_scene", PickersFromScence.EXTRACT_AUDIO_FROM_EDIT)
        bundle.putParcelable("pickers_config", PickersConfig(2, selectNumLimit = 1))
        ExtractAudioAction(bundle)
    }
}

fun obtainTextTtsClick(): (EditState, Store<EditState>) -> Action? {
    return { editState: EditState, _: Store<EditState> ->

        val id = editState.stickerState.activeId ?: ""

        val stickerModel = editState.mediaModel.stickers.find { it.uuid == id }
        val ttsContent = stickerModel?.textItems?.firstOrNull()?.text ?: ""

        // only an existing sticker whose text has at most 300 characters can be read out
        if (stickerModel == null || ttsContent.length > 300) {
            ToastUtils.instance.showCenterToast(
                AppContextHolder.appContext,
                AppContextHolder.appContext.getString(StringResources.tts_text_limit_tips)
            )
            null
        } else {
            val extraInfo = Bundle().apply {
                putString("SelectToneScene", "TextGenerateTts")
            }
            OpenBottomDetailAction(TtsSelectToneFragment::class.java, extraInfo)
        }
    }
}

fun voiceChangeClick(): (EditState, Store<EditState>) -> Action? {
    // Ignores the state and opens the voice-change panel with remote resources and no apply-to-all
    // button.
    return { _: EditState, _: Store<EditState> ->
        val extraInfo = Bundle().apply {
            putParcelable("VOICE_CHANGE_RES_TYPE", VoiceChangeResType.REMOTE)
            putBoolean("DISMISS_APPLY_ALL_BUTTON", true)
        }
        OpenBottomDetailAction(VoiceChangeFragment::class.java, extraInfo)
    }
}

fun audioCopyClick(): (EditState, Store<EditState>) -> Action? {
    return { editState: EditState, _: Store<EditState> ->
        val selectedItem = editState.timeLineState.selectedItem
        if (selectedItem?.type == 6) {
            editState.mediaModel.audios.find { selectedItem.id == it.uuid }?.let {
                // The duplicate gets a fresh random uuid so it is a separate clip; every other
                // field, timing included, is kept.
                CopyAudioAction(it.copy(uuid = UUID.randomUUID().toString()))
            }
        } else null
    }
}

/**
 * Turns a finished trim drag into new source-range values for the dragged clip, or null if its id
 * matches no audio.
 */
fun changeAudioTimeRange(isLeft: Boolean, dragModel: DragModel): (EditState, Store<EditState>) -> Action? {
    return { editState: EditState, _: Store<EditState> ->
        editState.mediaModel.audios.find { dragModel.id == it.uuid }?.let { audioModel ->
            val selectStartTime: Long
            var selectDuration: Long

            if (isLeft) {
                // Left edge: the timeline distance the start moved, times speed, is the source
                // length cut off. E.g. start moved from 1000 to 1500 at speed 2.0 gives cutLength
                // 1000, so selectStartTime grows by 1000 and selectDuration shrinks by 1000;
                // dragging outward gives a negative cut that lengthens the clip.
                val cutLength = ((dragModel.startTime - audioModel.startTimeInTimeline) * audioModel.speed).toLong()
                selectStartTime = audioModel.selectStartTime + cutLength
                selectDuration = audioModel.selectDuration - cutLength
            } else {
                selectStartTime = audioModel.selectStartTime
                // Right edge: the gap between the old timeline end and the new endTime, scaled by
                // speed, is taken off the selected duration, while the source start stays the
                // same.
                selectDuration =
                    ((audioModel.startTimeInTimeline + AudioDurationUtils.getDuration(audioModel) -
                            dragModel.endTime) * audioModel.speed).toLong().let {
                                audioModel.selectDuration - it
                    }
            }
            // Caps the selection at the source length; the start offset is not clamped here.
            if (selectDuration > audioModel.sourceDuration) {
                selectDuration = audioModel.sourceDuration
            }
            ChangeAudioTimeRangeAction(
                audioId = dragModel.id,
                startTimeInTimeLine = dragModel.startTime,
                selectStartTime = selectStartTime,
                selectDuration = selectDuration,
                trackIndex = dragModel.trackIndex,
            )
        }
    }
}

fun addAudio(
    path: String,
    namePrefix: String,
    duration: Long = VideoUtils.instance.getDuration(path),
    type: AudioModel.Type
): (EditState, Store<EditState>) -> Action? {
    // When the caller omits duration, the default probes the file at path.
    return { editState: EditState, _: Store<EditState> ->
        val time = editState.previewState.currentPlayerProgress

        // Finds the highest numeric suffix among clips whose names start with the prefix: the text
        // after the prefix is split on '-' and element 1 is parsed, falling back to 1. E.g. with
        // prefix "Music", names "Music" and "Music-3" give count 3, so the new clip is named
        // "Music-4"; with no matching names count is 0 and the bare prefix is used.
        val count = editState.mediaModel.audios.filter {
            it.name.startsWith(namePrefix)
        }.maxByOrNull {
            it.name.removePrefix(namePrefix).split("-").getOrNull(1)?.toIntOrNull() ?: 1
        }?.run {
            name.removePrefix(namePrefix).split("-").getOrNull(1)?.toIntOrNull() ?: 1
        } ?: 0

        val name = if (count == 0) namePrefix else "$namePrefix-${count + 1}"
        // The new clip starts at the playhead and selects the whole file, from 0 for the full
        // duration.
        val audioModel = AudioModel(UUID.randomUUID().toString(), path, 0,
            duration, time, 1.0f, 1.0f, name = name, selectStartTime = 0, selectDuration = duration, type = type)
        if (editState.recordState.isRecording) AddAudioWhileRecordingAction(audioModel) else AddAudioAction(audioModel)
    }
}

fun addAudioPoint(audioPointList: List<AudioPoint>): (EditState, Store<EditState>) -> Action? {
    // Unlike the delete and split creators, this takes any selected item with no audio-type check;
    // with no selection it yields null.
    return { editState: EditState, _: Store<EditState> ->
        val selectedItem = editState.timeLineState.selectedItem?.let {
            AudioPointAddAction(it.id, audioPointList)
        }
        selectedItem
    }
}


fun addRecordActionCreator(path: String, duration: Long): (EditState, Store<EditState>) -> Action? {
    // Places a recording at the playhead, spanning its full duration; unlike addAudio it sets no
    // name and does not check recording state.
    return { editState: EditState, _: Store<EditState> ->
        val time = editState.previewState.currentPlayerProgress
        val audioModel = AudioModel(UUID.randomUUID().toString(), path, 0, duration, time, 1.0f, 1.0f,
            selectStartTime = 0,
            selectDuration = duration,
            type = AudioModel.Type.RECORDING)
        AddRecordAction(audioModel)
    }
}

fun removeAudioPoint(audioPointList: List<AudioPoint>): (EditState, Store<EditState>) -> Action? {
    // Mirrors addAudioPoint, removing the given points from whatever item is selected.
    return { editState: EditState, _: Store<EditState> ->
        val selectedItem = editState.timeLineState.selectedItem?.let {
            AudioPointRemoveAction(it.id, audioPointList)
        }
        selectedItem
    }
}

/**
 * Returns null after a toast when the split point lies outside the clip or too close to either
 * end.
 */
private fun splitAudioAt(time: Long, model: AudioModel): SplitAudioAction? {
    // left and right are timeline distances from time to the clip's start and end; a time outside
    // the clip makes one of them negative, which also fails the check.
    val left = time - model.startTimeInTimeline
    val right = model.startTimeInTimeline + AudioDurationUtils.getDuration(model) - time

    // each part has to last at least 33333
    return if (left < 33333L || right < 33333L) {
        // Inside the clip but too near an edge shows the cannot-split toast; outside the clip
        // shows the invalid-segmentation tip.
        if (time >= model.startTimeInTimeline && time <= model.startTimeInTimeline + AudioDurationUtils.getDuration(model)) {
            ToastUtils.instance.showToastResWithDuration(
                Router.getAppContext(),
                StringResources.can_not_split,
                Toast.LENGTH_SHORT
            )
        } else {
            ToastUtils.instance.showCenterToast(
                Router.getAppContext(),
                Router.getAppContext()
                    ?.getString(StringResources.tip_invalid_segmentation)
            )
        }
        null
    } else {
        // The left part keeps its start and loses the right part's scaled length from its
        // selection; its fade-out is cleared because it now ends at the cut.
        val leftModel = model.copy(
            selectDuration = model.selectDuration - (right * model.speed).toLong(),
            fadeOutDuration = 0
        )
        // The right part starts where the left part actually ends, raised to time if that end is
        // at or before it.
        var start = leftModel.startTimeInTimeline + AudioDurationUtils.getDuration(leftModel)
        if (start <= time) start = time

        val newId = UUID.randomUUID().toString()
        // E.g. selectStartTime 0, left 2000 and speed 1.5 give newSelectStartTime 3000, and the
        // right part's selection shrinks by that same 3000; its fade-in is cleared.
        val newSelectStartTime = model.selectStartTime + (left * model.speed).toLong()
        val rightModel = model.copy(
            uuid = newId,
            selectStartTime = newSelectStartTime, startTimeInTimeline = start,
            selectDuration = model.selectDuration - newSelectStartTime + model.selectStartTime,
            fadeInDuration = 0)
        SplitAudioAction(AudioDurationUtils.convert(leftModel), AudioDurationUtils.convert(rightModel))
    }
}
