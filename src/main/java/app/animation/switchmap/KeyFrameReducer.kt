/*
 * Builds the tool state for an action by copying the current tool state, or a new default one, and
 * replacing only its key-frame part with the result of another reduceKeyFrameTool function.
 */
package app.animation.switchmap

import app.edit.core2.Action
import app.edit.state.EditState
import app.edit.state.ToolState

object KeyFrameReducer {

    @JvmStatic
    fun reduceKeyFrameTool(action: Action, editState: EditState?): ToolState {
        val v = editState?.toolState ?: ToolState()
        return v.copy(
            keyFrameState = com.tencent.videocut.module.edit.quaverio.reducer.reduceKeyFrameTool(action, editState)
        )
    }
}
