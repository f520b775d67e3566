/*
 * Immutable action carrying a selected start and end time for an audio data change.
 */
package quaverio.action

import app.edit.core2.Action

data class AudioDataChangeAction(
    val selectStartTime: Long,
    val selectEndTime: Long
) : Action
