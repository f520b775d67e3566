/*
 * Maintains the audio recording state, starting from a fresh AudioRecordState. ResetAction and
 * NoOpAction switch recording on and off, and a duration change sets it from hasMoreData. Adding a
 * recording stores the new id, and updating the template stores the template sticker.
 */
package app.edit.clip2

import app.edit.action.AddRecordAction
import app.edit.action.ChangeRecordDurationAction
import app.edit.action.NoOpAction
import app.edit.action.ResetAction
import app.edit.action.UpdateTemplateAction
import app.edit.core2.Action
import app.editor.state.AudioRecordState

object RecordStateReducer {
    fun reduce(action: Action, state: AudioRecordState?): AudioRecordState {
        var s = state ?: AudioRecordState()

        when (action) {
            is ResetAction -> s = s.copy(isRecording = true)
            is NoOpAction -> s = s.copy(isRecording = false)
            is AddRecordAction -> s = s.copy(curRecordId = action.audioModel.uuid)
            is UpdateTemplateAction -> s = s.copy(templateSticker = action.templateStickerModel)
            is ChangeRecordDurationAction -> s = s.copy(isRecording = action.hasMoreData)
            else -> {}
        }

        return s
    }
}
