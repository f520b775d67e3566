/*
 * Supplies the background colour palettes, each copied with a report callback.
 */
package com.tencent.videocut.module.edit.main.background.model

import app.report7.ElementReporter
import edit.overlay.ColorPalettes

object ColorDataProducer {

    /**
     * Each callback reports the palette's list index and group id, with needExposure set to false.
     */
    fun getData() = ColorPalettes.getBackgroundPalettes().mapIndexed { index, data ->
        data.copy(report = { view ->
            ElementReporter.reportElement(
                view,
                "bg_type",
                params = mapOf(
                    "action_id" to "1000001",
                    "num" to ElementReporter.formatNum(index),
                    "bg_type" to data.groupId
                ),
                needExposure = false
            )
        })
    }
}
