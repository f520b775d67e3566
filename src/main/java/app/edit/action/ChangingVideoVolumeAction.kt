/*
 * Pairs an id string with a float volume, as a data-class Action and ToastProvider.
 */
package app.edit.action

import app.edit.action2.ToastProvider
import app.edit.core2.Action

data class ChangingVideoVolumeAction(val id: String, val volume: Float) : Action, ToastProvider
