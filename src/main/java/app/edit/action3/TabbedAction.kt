/*
 * An interface for actions that must expose a tab value of type Arguments.
 */
package app.edit.action3

import app.edit.core2.Action
import app.edit.state.Arguments

interface TabbedAction : Action {
    val tab: Arguments
}
