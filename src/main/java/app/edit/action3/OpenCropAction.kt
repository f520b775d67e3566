package app.edit.action3

import app.edit.state.Arguments

/**
 * tab returns the constructor arguments unchanged, as the tab to open.
 */
data class OpenCropAction(private val arguments: Arguments) : TabbedAction {

    override val tab: Arguments get() {
        return arguments
    }
}
