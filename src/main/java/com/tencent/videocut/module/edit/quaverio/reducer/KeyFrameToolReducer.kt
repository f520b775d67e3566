/*
 * Works out the key frame tool's menu state (visibility, disable flag and selected key frame id)
 * after each edit action. reduceKeyFrameTool picks a handler by action type, and the first
 * matching branch wins. Each handler copies the current KeyFrameToolState, or a new default one
 * when none exists. Several handlers first build the EditState as it would be after the action
 * (new clips, timelines or sticker range). KeyFrameOpsRule then judges visibility and the selected
 * key frame against that data instead of the state from before the action.
 */
package com.tencent.videocut.module.edit.quaverio.reducer

import app.animation.switchmap.TimelineReducer
import app.clip.convert.KeyFrameConverter
import app.edit.action2.KeyFrameProvider
import app.edit.action2.PlaceholderAction
import app.edit.action3.AddAudioFromTextAction
import app.edit.action3.ChangeKeyFrameMenuStateAction
import app.edit.action3.ChangeStickerTimeRangeAction
import app.edit.action3.CopyVideoAction
import app.edit.action3.MenuBackClickAction
import app.edit.action3.RemoveKeyFrameAction
import app.edit.action3.SelectItem
import app.edit.action3.SelectKeyFrameAction
import app.edit.action3.SelectTimelineAction
import app.edit.action3.UnSelectTimelineAction
import app.edit.action3.UpdateTotalTimelineAction
import app.edit.core2.Action
import app.edit.state.EditState
import app.edit.state.KeyFrameToolState
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.edit.main.keyframe.KeyFrameOpsRule

fun reduceKeyFrameTool(action: Action, state: EditState?): KeyFrameToolState {
    // Falls back to a fresh KeyFrameToolState when the edit state is null or holds no key frame
    // state, so every branch can call copy on it.
    val defaultState = state?.toolState?.keyFrameState ?: KeyFrameToolState()
    return when (action) {
        is SelectTimelineAction -> handleKeyFrameOpAction(action, defaultState, state)
        is CopyVideoAction -> handleUpdateMediaAction(action, defaultState, state)
        is PlaceholderAction -> handleTimelineAction(defaultState, state)
        is AddAudioFromTextAction, is UnSelectTimelineAction, is MenuBackClickAction -> {
            // Adding audio from text, unselecting a timeline and pressing back all close the menu:
            // it is hidden, re-enabled and its selection is cleared.
            defaultState.copy(
                visibility = false,
                disable = false,
                selectedKeyFrameId = null,
            )
        }

        is ChangeKeyFrameMenuStateAction -> {
            handleFlagKeyFrameAction(action, defaultState, state)
        }

        is SelectKeyFrameAction -> {
            // disable is left unchanged.
            defaultState.copy(
                selectedKeyFrameId = action.selectId,
                visibility = true
            )
        }

        is KeyFrameProvider -> {
            handleAddKeyFrameAction(action, defaultState, state)
        }

        is RemoveKeyFrameAction -> {
            handleRemoveKeyFrameAction(action, defaultState, state)
        }

        is UpdateTotalTimelineAction -> {
            handleUpdateTimelineAction(action, defaultState, state)
        }

        is ChangeStickerTimeRangeAction -> {
            handleStickerUpdateAction(action, defaultState, state)
        }

        else -> defaultState
    }
}

fun handleKeyFrameOpAction(
    action: SelectTimelineAction,
    defaultState: KeyFrameToolState,
    state: EditState?,
): KeyFrameToolState {
    return action.item.applyKeyFrameOps(state, defaultState)
}

/**
 * Recomputes menu visibility and the selected key frame for the given item.
 */
fun SelectItem<*>?.applyKeyFrameOps(
    state: EditState?,
    defaultState: KeyFrameToolState
) = KeyFrameOpsRule.getVisibleState(this, state).let {
    // The pair from getVisibleState gives visibility as first and the disable flag as second. The
    // selected key frame id is looked up separately for the same item and state.
    defaultState.copy(
        visibility = it.first,
        disable = it.second,
        selectedKeyFrameId = KeyFrameOpsRule.getKeyFrameIdAt(this, state),
    )
}

fun handleUpdateMediaAction(
    action: CopyVideoAction,
    defaultState: KeyFrameToolState,
    state: EditState?
): KeyFrameToolState {
    // The selected timeline is copied with the copied video's new id, so the key frame lookup
    // targets the copy rather than the source clip.
    val timeline = state?.timeLineState?.selectedTimeline?.copy(id = action.newId)
    // A state with the action's clip list swapped in, so the lookup sees the copied clip. It is
    // null when state is null.
    val newState = state?.copy(
        mediaModel = state.mediaModel.copy(
            mediaClips = action.list
        )
    )
    // Only the selection changes here; visibility and the disable flag carry over unchanged.
    return defaultState.copy(
        selectedKeyFrameId = KeyFrameOpsRule.getKeyFrameIdAt(timeline, newState),
    )
}

/**
 * Refreshes only the selected key frame id. Without a state or a selected timeline, the tool state
 * is returned unchanged.
 */
fun handleTimelineAction(defaultState: KeyFrameToolState, state: EditState?): KeyFrameToolState {
    var newState = defaultState
    if (state != null) {
        val timeline = state.timeLineState?.selectedTimeline
        if (timeline != null) {
            newState = newState.copy(selectedKeyFrameId = KeyFrameOpsRule.getKeyFrameIdAt(timeline, state))
        }
    }
    return newState
}

fun handleFlagKeyFrameAction(
    action: ChangeKeyFrameMenuStateAction,
    defaultState: KeyFrameToolState,
    state: EditState?,
) = defaultState.copy(
    visibility = action.visible,
    disable = action.disable,
    selectedKeyFrameId = if (action.visible) {
        KeyFrameOpsRule.getKeyFrameIdAt(state?.timeLineState?.selectedTimeline, state)
    } else {
        null
    }
)

fun handleAddKeyFrameAction(
    action: KeyFrameProvider,
    defaultState: KeyFrameToolState,
    state: EditState?
): KeyFrameToolState {
    val selectedTime = state?.timeLineState?.selectedTimeline
    // The lambda ignores the value it receives and supplies the action's key frame model, so the
    // lookup runs against the key frame being added.
    val newKeyFrame = KeyFrameOpsRule.getKeyFrameIdAt(selectedTime, state) {
        action.keyFrameModel
    }
    return defaultState.copy(selectedKeyFrameId = newKeyFrame)

}

fun handleRemoveKeyFrameAction(
    action: RemoveKeyFrameAction,
    defaultState: KeyFrameToolState,
    state: EditState?
): KeyFrameToolState {
    val selectedTime = state?.timeLineState?.selectedTimeline
    val newKeyFrame = KeyFrameOpsRule.getKeyFrameIdAt(selectedTime, state) {
        // A null key frame value stays null. Otherwise the lookup runs on the value with the given
        // key frame id removed by KeyFrameConverter.
        if (it == null) {
            null
        } else {
            KeyFrameConverter.removeKeyFrame(it, action.keyFrameId)
        }
    }
    return defaultState.copy(selectedKeyFrameId = newKeyFrame)

}

fun handleUpdateTimelineAction(
    action: UpdateTotalTimelineAction,
    defaultState: KeyFrameToolState,
    state: EditState?
): KeyFrameToolState {
    val timeline = state?.timeLineState?.selectedTimeline
    // The timeline state is rebuilt with the action's total timeline, duration and max end time as
    // the video source duration. Track data is built from the old state and the new timelines, so
    // visibility and selection reflect the updated layout.
    val newTimelineState = state?.copy(
        timeLineState = state.timeLineState.copy(
            totalTimeline = action.totalTimeline,
            duration = action.duration,
            videoSourceDuration = action.maxEndTime,
            videoTrackData = TimelineReducer.buildTimelineState(state, timelines = action.totalTimeline)
        )
    )
    // The selected timeline comes from the old state, but it is judged against the rebuilt state.
    return timeline.applyKeyFrameOps(newTimelineState, defaultState)
}

fun handleStickerUpdateAction(
    action: ChangeStickerTimeRangeAction,
    defaultState: KeyFrameToolState,
    state: EditState?
): KeyFrameToolState {
    if (state == null) {
        return defaultState
    }
    // Works on a mutable copy of the sticker list. If no sticker has the action's uuid, index is
    // -1 and the list stays unchanged.
    val stickers = state.mediaModel.stickers.toMutableList()
    val index = stickers.indexOfFirst { it.uuid == action.stickerId }
    if (index >= 0) {
        stickers[index] = stickers[index].copy(
            startTime = action.startTime,
            duration = action.duration
        )
    }
    val newTimelineState = state.copy(
        mediaModel = state.mediaModel.copy(
            stickers = stickers
        )
    )
    // The selection comes from the unmodified state, but the rule sees the sticker with its new
    // start time and duration.
    val timeline = state.timeLineState?.selectedTimeline
    return timeline.applyKeyFrameOps(newTimelineState, defaultState)
}

fun getPlayerProgressTime(): Long {
    // Reports 0 when the progress holder has no value yet.
    return PlayerProgressRepository.getInstance().progress.value ?: 0L
}

fun findStickerByUuid(state: EditState, uuid: String): StickerModel? {
    // Returns the first sticker whose uuid matches, or null when none does.
    return state.mediaModel.stickers.firstOrNull { it.uuid == uuid }
}
