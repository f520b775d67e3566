/*
 * An Action holding one hasModify boolean; equal flags give equal actions.
 */
package app.edit.action

import app.edit.core2.Action

data class ChangeEditModifyState(val hasModify: Boolean) : Action
