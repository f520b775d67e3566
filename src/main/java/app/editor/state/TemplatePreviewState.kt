/*
 * Tracks preview playback: play flags, an optional play range, total time and progress, and a
 * count of render requests.
 */
package app.editor.state

import com.tencent.tavcut.composition.model.component.TimeRange

/**
 * currentPlayerProgress is a var, so it can be changed in place without copying the state.
 */
data class TemplatePreviewState(
    val isPlaying: Boolean = false,
    val autoPlay: Boolean = true,
    val playTimeRange: TimeRange? = null,
    val playerTotalTime: Long = 0,
    var currentPlayerProgress: Long = 0,
    val requestRenderCounts: Int = 0,
    val isMovingEditView: Boolean = false,
)
