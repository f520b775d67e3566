package app.animation.switchmap

import app.edit.action3.AudioRecordAction
import app.edit.core2.Action
import app.edit.state.AudioRecordState

/**
 * Only AudioRecordAction changes the state, and isRecording mirrors the action's. A null state
 * becomes the default.
 */
fun reduceRecordState(action: Action, state: AudioRecordState?): AudioRecordState {
    val curState = state ?: AudioRecordState()
    return when (action) {
        is AudioRecordAction -> {
            curState.copy(isRecording = action.isRecording)
        }
        else -> {
            curState
        }
    }
}
