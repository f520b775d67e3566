package com.tencent.tavcut.timeline.widget.drag

/**
 * Space (dp) above and below the tracks of a drag-drop view.
 */
data class DragDropMargin(val top: Float = 0f, val bottom: Float = 0f)
