/*
 * Two empty actions: NoOpAction implements Action, and NoopAction implements only ActionMarker.
 */
package app.edit.action3

import app.edit.core2.Action

class NoOpAction: Action {
}

class NoopAction : ActionMarker
