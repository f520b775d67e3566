/*
 * Keyframe tool state: hidden, enabled and with no keyframe selected by default.
 */
package app.edit.state

import app.edit.core2.AppState

data class KeyFrameToolState(
    val visibility: Boolean = false,
    val disable: Boolean = false,
    val selectedKeyFrameId: String? = null,
) : AppState
