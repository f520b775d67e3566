/*
 * Reports a view as the given element through ElementReporter, attaching only the fixed action_id
 * parameter.
 */
package app.report3

import android.view.View
import app.report7.ElementReporter

object ActionReporter {

    fun reportElement(view: View, elementId: String) {
        ElementReporter.report(
            view = view, element = elementId, params = mapOf(
                "action_id" to "1000001"
            )
        )
    }
}
