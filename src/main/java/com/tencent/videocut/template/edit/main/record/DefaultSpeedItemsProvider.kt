/*
 * Gives the scale calculator a single speed item at 1x and selects it by default.
 */
package com.tencent.videocut.template.edit.main.record

import timeline.widget.scale.ScaleCalculator
import app.base.media.timeline.widget.scale.calc.item.ScaleItem
import app.base.media.timeline.widget.scale.calc.item.SpeedScaleItem

internal class DefaultSpeedItemsProvider : ScaleCalculator.ItemsProvider {
    override fun getItems(): List<ScaleItem> {
        return listOf(SpeedScaleItem(1f))
    }

    /**
     * Zero is the only valid index here, because getItems returns exactly one item.
     */
    override fun getDefaultIndex(): Int {
        return 0
    }
}
