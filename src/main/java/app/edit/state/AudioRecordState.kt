/*
 * Immutable AppState recording whether recording is active; it is false by default.
 */
package app.edit.state

import app.edit.core2.AppState

data class AudioRecordState(
    val isRecording: Boolean = false
) : AppState
