/*
 * Interface with no members that groups editor actions under Action.
 */
package app.edit.action2

import app.edit.core2.Action

interface EditorAction : Action
