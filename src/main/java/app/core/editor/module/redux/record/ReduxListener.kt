package app.core.editor.module.redux.record

import app.edit.core2.Action
import app.edit.state.EditState

/**
 * Told of each action that passes the editor's store and of the state it leaves (the redux test
 * panel records them).
 */
interface ReduxListener {
    fun onAction(action: Action?)

    fun onStateChanged(action: Action?, editState: EditState?)

    fun onActionWithState(action: Action?, editState: EditState?)
}
