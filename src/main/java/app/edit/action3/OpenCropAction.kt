package app.edit.action3

import app.edit.state.Arguments

/**
 * getTab returns the constructor arguments unchanged, as the tab to open.
 */
data class OpenCropAction(private val arguments: Arguments) : TabbedAction {

    override fun getTab(): Arguments {
        return arguments
    }
}
