/*
 * Supplies a scale provider with exactly one zoom level, a fixed scale of 1, so initial index 0 is
 * the only valid choice and the zoom cannot change.
 */
package com.tencent.videocut.module.cover.operator

import com.tencent.tavcut.timeline.widget.panel.scale.ScaleHelper
import com.tencent.tavcut.timeline.widget.panel.scale.level.FixedScaleLevel
import com.tencent.tavcut.timeline.widget.panel.scale.level.ScaleLevel

class FrameSelectTrackConfig : ScaleHelper.ScaleProvider {
    override fun getInitialIndex(): Int {
        return 0
    }

    override fun getScaleLevels(): List<ScaleLevel> {
        return listOf(
            FixedScaleLevel(1f)
        )
    }
}
