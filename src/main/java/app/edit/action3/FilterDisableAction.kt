/*
 * Carries the disable flag for a filter enable or disable action.
 */
package app.edit.action3

import app.edit.core2.Action

data class FilterDisableAction(val disable: Boolean) : Action
