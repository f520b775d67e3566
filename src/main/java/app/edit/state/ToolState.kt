/*
 * Groups tool states; it holds only the key frame tool state, built fresh by default.
 */
package app.edit.state

import app.edit.core2.AppState

data class ToolState(
    val keyFrameState: KeyFrameToolState = KeyFrameToolState(),
) : AppState
