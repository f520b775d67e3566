package app.res4.stat.report

import android.view.View
import app.report7.ElementReporter

/**
 * Reports which tab of the album / material tab bar was chosen, on the material tab's view.
 */
object MaterialStatReporter {
    fun recordNextTab(view: View, position: Int) {
        ElementReporter.report(view, "material_tab", params = mapOf("tab_position" to position.toString(), "action_id" to "1000001"))
    }
}
