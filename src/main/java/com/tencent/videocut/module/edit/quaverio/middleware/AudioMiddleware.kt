/*
 * Curried store middleware for audio actions: it is given dispatch and a state getter, then the
 * next dispatcher, and returns the action handler. An audio add, copy, split or effect action that
 * fails a check is dropped and never forwarded. Every other action is forwarded first, and then
 * follow-ups run: selecting the audio track through the full dispatch, or posting seek and
 * maximum-duration values to the player progress repository.
 */
package com.tencent.videocut.module.edit.quaverio.middleware

import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.module.edit.main.timeline.createSelectItemAction
import app.ui.ToastUtils
import app.edit.core.StringResources
import app.edit.state.EditState
import app.edit.action3.AddAudioAction
import app.edit.action3.AddAudioEffectAction
import app.edit.action3.AudioRecordFinishedAction
import app.edit.action3.ChangeAudioDurationAction
import app.edit.action3.CopyAudioAction
import app.edit.action3.SplitAudioAction
import app.edit.action3.TimelineItem
import app.edit.core2.Action

// 音频相关action
val audioMiddleware = { dispatch: (Action) -> Unit, getState: () -> EditState? ->
    { nextDispatch: (Action) -> Unit ->
        { action: Action ->
            if (!isAudioActionBlocked(action, getState)) {
                // Forwarding happens before the follow-up work, so any action the follow-up
                // dispatches comes after the original action has gone down the chain.
                nextDispatch(action)
                dispatchAudioAction(action, getState, dispatch)
            }
        }
    }
}

private fun dispatchAudioAction(
    action: Action,
    getState: () -> EditState?,
    dispatch: (Action) -> Unit
) {
    // Add and add-effect actions always select the new track. Split and copy select only when an
    // audio item is already selected. A finished recording seeks to its end, and a duration change
    // seeks only while recording.
    when (action) {
        is AddAudioAction -> dispatchSelectAudioTrack(getState(), dispatch, action.audioModel.uuid)
        is AudioRecordFinishedAction -> seekToAudioEnd(getState, action.audioModel)
        is ChangeAudioDurationAction -> {
            getState()?.let {
                if (it.recordState?.isRecording == true) {
                    // Follows the clip's end while recording. For example, a start of 1000 and a
                    // source duration of 500 post a seek time of 1500.
                    PlayerProgressRepository.getInstance().seekTime.postValue(action.audioModel.startTimeInTimeline + action.audioModel.sourceDuration)
                }
            }
        }
        is SplitAudioAction -> selectAudioTrack(getState, dispatch, action.newAudio.uuid)
        is CopyAudioAction -> selectAudioTrack(getState, dispatch, action.audioModel.uuid)
        is AddAudioEffectAction -> dispatchSelectAudioTrack(getState(), dispatch, action.audioModel.uuid)
    }
}

/**
 * Add and add-effect actions are checked against both the track limit and their durations, while
 * copy and split are checked only against the limit. Every other action passes.
 */
private fun isAudioActionBlocked(action: Action, getState: () -> EditState?): Boolean {
    return when (action) {
        is AddAudioAction -> isInvalidAudio(action.audioModel, getState)
        is CopyAudioAction -> isAudioTrackFull(getState)
        is SplitAudioAction -> isAudioTrackFull(getState)
        is AddAudioEffectAction -> isInvalidAudio(action.audioModel, getState)
        else -> false
    }
}

/**
 * A null state counts as not full. Each call that reports full also shows a toast, so it has a
 * visible side effect.
 */
private fun isAudioTrackFull(getState: () -> EditState?): Boolean {
    getState()?.let {
        // at most 32 audio tracks are allowed
        if (it.mediaModel.audios.size == 32) {
            ToastUtils.showToastResWithDuration(
                Router.getAppContext(),
                StringResources.can_not_add_track_by_max,
                0
            )
            return true
        }
    }
    return false
}

private fun isInvalidAudio(model: AudioModel, getState: () -> EditState?): Boolean {
    // The track limit is checked first, so a full track shows the toast even if the durations are
    // also invalid.
    if (isAudioTrackFull(getState)) {
        Logger.d("audioMiddleware", "over max limit")
        return true
    }
    if (model.sourceDuration <= 0 || model.selectDuration <= 0) {
        Logger.d("audioMiddleware", "sourceDuration or selectDuration is invalid")
        return true
    }
    return false
}

/**
 * For example, a start of 2000 and a source duration of 3000 give an end of 5000. With a timeline
 * duration of 4000, the maximum duration is raised to 5000 instead of seeking. With 6000, playback
 * seeks to 5000.
 */
fun seekToAudioEnd(getState: () -> EditState?, audioModel: AudioModel) {
    getState()?.let {
        val endTime = audioModel.startTimeInTimeline + audioModel.sourceDuration
        if (endTime > it.timeLineState.duration) {
            PlayerProgressRepository.getInstance().maxDuration.postValue(endTime)
        } else {
            PlayerProgressRepository.getInstance().seekTime.postValue(endTime)
        }
    }
}

private fun selectAudioTrack(
    getState: () -> EditState?,
    dispatch: (Action) -> Unit,
    audioTrackId: String
) {
    // A new track after a split or copy is selected only when an audio item is currently selected.
    // Otherwise nothing is dispatched.
    getState()?.let {
        val selectedTimelineItem = it.timeLineState.selectedItem
        // 6 is the timeline item type of audio tracks
        if (selectedTimelineItem != null && selectedTimelineItem.type == 6) {
            dispatchSelectAudioTrack(it, dispatch, audioTrackId)
        }
    }
}

private fun dispatchSelectAudioTrack(
    editState: EditState?,
    dispatch: (Action) -> Unit,
    audioTrackId: String
) {
    if (editState == null) {
        return
    }
    // The select action goes through the top-level dispatch, so it passes through the whole
    // middleware chain again.
    dispatch(
        createSelectItemAction(
            TimelineItem(id = audioTrackId, type = 6, extra = true),
            editState.detailFragmentState
        )
    )
}
