package com.tencent.tavcut.timeline.widget.scale

/**
 * Told the timeline's new zoom (pixels per second) each time it changes.
 */
open class TimeScaleListener {
    open fun reportTimeScale(scale: Float) {
    }
}
