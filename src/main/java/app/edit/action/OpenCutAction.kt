/*
 * Wraps one Arguments object and returns that same object as the CutAction content property.
 */
package app.edit.action

import app.editor.state.Arguments

data class OpenCutAction(val arguments: Arguments) : CutAction {
    override val content: Arguments
        get() = arguments
}
