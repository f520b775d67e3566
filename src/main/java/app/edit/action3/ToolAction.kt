package app.edit.action3

import app.config2.EditorTitleConfig
import app.edit.core2.Action

/**
 * Hands the editor's title bar config to the title state.
 */
data class ToolAction(val editorTitleConfig: EditorTitleConfig) : Action
