/*
 * Checks a runtime permission against the application context and, if it is not granted, shows the
 * record permission dialog with the caller's launcher.
 */
package app.edit.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.config2.AppContextHolder
import app.edit.common.record.RecordPermissionHelper

object PermissionHelper {
    fun requestPermissionIfDenied(
        fragment: Fragment,
        permission: ActivityResultLauncher<String>,
        permissionName: String,
    ): Boolean {
        val context: Context = AppContextHolder.getAppContext()

        if (ContextCompat.checkSelfPermission(context, permissionName) != PackageManager.PERMISSION_GRANTED) {
            RecordPermissionHelper.showPermissionDialog(fragment, permission)
            // True means the permission was not granted and the dialog was shown; false means it
            // is already granted.
            return true
        }
        return false
    }
}
