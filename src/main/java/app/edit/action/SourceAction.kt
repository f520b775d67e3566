/*
 * Interface for actions that expose an Arguments value through a content property.
 */
package app.edit.action

import app.editor.state.Arguments
import app.edit.core2.Action

interface SourceAction: Action {
    val content: Arguments
}
