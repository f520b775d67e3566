/*
 * Records which editing functions have been applied by turning on one flag per matching action
 * type, starting from a fresh AppliedFunctionState when none is given. Flags are only set to true
 * here, so once a function is marked it stays marked for as long as this state is passed back in;
 * unrelated actions return the state unchanged.
 */
package app.edit.clip2

import app.edit.action.ApplyCloudVoiceChangeAction
import app.edit.action.ApplyLocalVoiceChangeAction
import app.edit.action.ChangingVideoVolumeAction
import app.edit.action.CutMediaAction
import app.edit.action.RecordCaptionAddStickerAction
import app.edit.action.ReplaceVideoAction
import app.edit.action.ResetAction
import app.edit.action.StubAction
import app.edit.action.UpdateTemplateSubTextAction
import app.edit.core2.Action
import app.editor.state.AppliedFunctionState

object FunctionApplyStateReducer {
    fun reduce(action: Action, state: AppliedFunctionState?): AppliedFunctionState {
        val s = state ?: AppliedFunctionState()

        // Both voice change actions, cloud and local, share one flag, so the state does not tell
        // which kind was applied.
        return when (action) {
            is ChangingVideoVolumeAction -> s.copy(isVideoVoice = true)
            is ReplaceVideoAction -> s.copy(isVideoReplaced = true)
            is CutMediaAction -> s.copy(isVideoCut = true)
            is ResetAction -> s.copy(isAudioRecord = true)
            is ApplyCloudVoiceChangeAction,
            is ApplyLocalVoiceChangeAction -> s.copy(isAudioVoiceChanged = true)
            is RecordCaptionAddStickerAction -> s.copy(isAudioTts = true)
            is StubAction -> s.copy(isAudioReplaced = true)
            // 模版替换文字
            is UpdateTemplateSubTextAction -> s.copy(isEditText = true)
            else -> s
        }
    }
}
