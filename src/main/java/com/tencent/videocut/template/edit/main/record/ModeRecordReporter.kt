package com.tencent.videocut.template.edit.main.record

import app.report7.ElementReporter

/**
 * Reports of the template editor's record panel.
 */
object ModeRecordReporter {
    /**
     * The user zoomed the record panel's timeline to [zoom] pixels per second.
     */
    fun reportZoomClick(clipId: String, materialId: String, zoom: Double, duration: Long) {
        ElementReporter.reportCustomEvent(
            "mode_record_zoom",
            mapOf(
                "clip_id" to clipId,
                "material_id" to materialId,
                "zoom" to zoom.toString(),
                "duration" to duration.toString()
            )
        )
    }
}
