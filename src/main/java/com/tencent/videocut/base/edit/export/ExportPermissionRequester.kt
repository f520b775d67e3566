/*
 * Gates video export on storage permission when background music is present, showing the
 * permission service's dialog if access is missing. A fragment must first call
 * registerPermissionLauncher so that the launcher passed to that dialog exists. The launcher's
 * result goes back to the permission service, and the stored dialog lets every dialog button close
 * it.
 */
package com.tencent.videocut.base.edit.export

import android.app.Activity
import android.app.Dialog
import android.content.Context
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.tencent.tav.router.core.Router
import app.module.core.base.edit.R
import shared.sdk.foundation.core.permission.PermissionCallback
import shared.sdk.foundation.core.permission.PermissionService

class ExportPermissionRequester {
    private val permissionService by lazy { Router.getService(PermissionService::class.java) }
    /**
     * Null until registerPermissionLauncher runs; it is passed to the dialog as is.
     */
    private var permissionLauncher: ActivityResultLauncher<String>? = null
    /**
     * Kept so the dialog callbacks, which run after it is shown, can dismiss it.
     */
    private var dialog: Dialog? = null

    fun registerPermissionLauncher(fragment: Fragment) {
        // AndroidX requires this registration before the fragment reaches the started state, so it
        // belongs in early setup.
        permissionLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            object : ActivityResultCallback<Boolean> {
                override fun onActivityResult(result: Boolean) {
                    permissionService.onStoragePermissionResult(result)
                }
            },
        )
    }

    /**
     * Returns true when nothing needs requesting: no activity, no background music, or already
     * granted. False means a request was started, and its answer reaches
     * permissionService.onStoragePermissionResult.
     */
    fun checkAndRequestPermission(activity: Activity?, hasBgm: Boolean): Boolean {
        val currentActivity = activity ?: return true

        // Without background music no storage access is requested.
        if (!hasBgm) return true

        if (permissionService.hasStoragePermission(currentActivity)) {
            return true
        }
        // request permission
        dialog = permissionService.showStoragePermissionDialog(
            activity = currentActivity,
            permissionLauncher = permissionLauncher,
            title = currentActivity.resources.getString(R.string.application_need_access_ur_album, getAppName(currentActivity)),
            content = currentActivity.resources.getString(R.string.access_storage_to_save_video),
            callback = object: PermissionCallback {
                // Each of the three callbacks only dismisses the dialog here.
                override fun onRequestPermission() {
                    dialog?.dismiss()
                }

                override fun onGoToSettings() {
                    dialog?.dismiss()
                }

                override fun onCancel() {
                    dialog?.dismiss()
                }
            }
        )
        return false
    }
    private fun getAppName(context: Context): String {
        val applicationInfo = context.applicationInfo
        // Reads the application's label through the package manager for the dialog title.
        return applicationInfo.loadLabel(context.packageManager).toString()
    }
}
