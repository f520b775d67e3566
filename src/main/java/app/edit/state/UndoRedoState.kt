/*
 * Undo and redo availability plus top-button visibility, which starts visible.
 */
package app.edit.state

import app.edit.core2.AppState

data class UndoRedoState(
    val canUndo: Boolean = false,
    val canRedo: Boolean = false,
    val visibility: Boolean = true,
) : AppState
