package com.tencent.videocut.module.edit.panel.report

import app.edit.player.mapping.TransitionReporter
import app.report7.ElementReporter

/**
 * Reports of the editor's timeline: a scroll, a zoom, a tap on a transition button.
 */
object TimelineReporter {

    fun reportScroll() {
        ElementReporter.reportCustomEvent("video_cut_timeline_scroll", emptyMap())
    }

    /** [scale] is the panel's new zoom (px per second). */
    fun reportScale(scale: Float) {
        ElementReporter.reportCustomEvent("video_cut_timeline_scale", mapOf("scale" to scale.toString()))
    }

    /** [index] is the place of the transition button (the clip it follows). */
    fun reportTransitionClick(transitionId: String, index: Int) {
        ElementReporter.reportCustomEvent(
            "video_cut_trans",
            mapOf("action_id" to TransitionReporter.ACTION_ID, "trans_id" to transitionId, "num" to index.toString())
        )
    }
}
