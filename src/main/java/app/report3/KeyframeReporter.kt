/*
 * Reports keyframe controls with a fixed action_id parameter and no identifier. The plain keyframe
 * report and reportKeyframePoint go through ElementReporter. The other two keyframe_point reports
 * send the same element and parameters through ViewReporter.
 */
package app.report3

import android.view.View
import app.report7.ElementReporter
import app.normerel.report.ViewReporter

object KeyframeReporter {

    /**
     * Element "keyframe" is distinct from the three keyframe_point reports.
     */
    fun reportKeyframe(view: View) {
        ElementReporter.report(
            view = view, element = "keyframe", params = mapOf(
                "action_id" to "1000001"
            )
        )
    }

    /**
     * Same element as the two reports below.
     */
    fun reportKeyframePoint(view: View) {
        ElementReporter.report(
            view = view, element = "keyframe_point", params = mapOf(
                "action_id" to "1000001"
            )
        )
    }

    /**
     * Uses ViewReporter rather than ElementReporter, with the same parameter map.
     */
    fun reportKeyframePointSilent(view: View) {
        ViewReporter.report(
            view = view, element = "keyframe_point", params = mapOf(
                "action_id" to "1000001"
            )
        )
    }

    /**
     * Identical to reportKeyframePointSilent.
     */
    fun reportKeyframePointReset(view: View) {
        ViewReporter.report(
            view = view, element = "keyframe_point", params = mapOf(
                "action_id" to "1000001"
            )
        )
    }

}
