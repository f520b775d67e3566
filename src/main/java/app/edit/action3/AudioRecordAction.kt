/*
 * Carries a single flag for whether audio recording is in progress.
 */
package app.edit.action3

import app.edit.core2.Action

data class AudioRecordAction(val isRecording: Boolean) : Action
