/*
 * Overrides the base time scale's default and alternate builders, so the default is frame-based
 * and the alternate is second-based.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.shared.timeline.widget.core.view.ruler.scale.BaseTimeScale
import app.shared.timeline.widget.core.view.ruler.scale.TimeScale
import app.edit.sticker.mapping.FrameTimeScale
import app.edit.sticker.mapping.SecondTimeScale

class TimeScaleAdapter : BaseTimeScale() {

    /**
     * Default builder: a frame-based scale sized to the given visible duration.
     */
    override fun createDefault(visibleDuration: Float): TimeScale = FrameTimeScale(visibleDuration)

    /**
     * Alternate builder: a second-based scale for the same visible duration.
     */
    override fun createAlternate(visibleDuration: Float): TimeScale = SecondTimeScale(visibleDuration)
}
