/*
 * Pairs a pip id string with a float volume; equality compares both.
 */
package app.edit.action

import app.edit.action2.ToastProvider
import app.edit.core2.Action

data class ChangingPipVolumeAction(val id: String, val volume: Float) : Action, ToastProvider
