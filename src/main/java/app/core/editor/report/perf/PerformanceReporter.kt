package app.core.editor.report.perf

import app.report7.ElementReporter

/**
 * Reports how long a scene (an export, a page load) took and how it ended.
 */
object PerformanceReporter {
    fun report(sceneType: String, costTime: Long, resultType: String) {
        ElementReporter.reportEvent(
            "tvc_scene_performance", mapOf(
                "scene_type" to sceneType,
                "cost_time" to costTime.toString(),
                "result_type" to resultType
            )
        )
    }
}
