/*
 * Action that delivers a new editor title configuration to apply.
 */
package app.edit.action3

import app.config2.EditorTitleConfig
import app.edit.core2.Action

data class UpdateEditorTitleConfigAction(val editorTitleConfig: EditorTitleConfig) : Action
