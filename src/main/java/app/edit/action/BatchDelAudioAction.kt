/*
 * Carries a mutable list of audio id strings for Action and ToastProvider.
 */
package app.edit.action

import app.edit.action2.ToastProvider
import app.edit.core2.Action

data class BatchDelAudioAction(val audioIdList: MutableList<String>) : Action, ToastProvider
