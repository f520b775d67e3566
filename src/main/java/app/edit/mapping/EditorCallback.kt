/*
 * Listener type held by ActivityTracker.editor, covering route navigation, Boolean activity and
 * export checks, and guide display.
 */
package app.edit.mapping

import android.app.Activity

interface EditorCallback {
    fun navigateTo(route: String)
    fun handleActivity(activity: Activity): Boolean
    fun checkExportState(command: Long, activity: Activity): Boolean
    fun showGuide(result: ExportParams)
}
