/*
 * Router-registered lazy singleton that implements PermissionService by delegating to
 * StoragePermissionUtil. showStoragePermissionDialog keeps the dialog it opens, and
 * onStoragePermissionResult later closes it. On denial it records a flag that the next dialog call
 * reads to choose its path.
 */
package com.tencent.videocut.base.permission

import android.app.Activity
import android.app.Dialog
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import shared.sdk.foundation.core.permission.PermissionCallback
import shared.sdk.foundation.core.permission.PermissionService
import app.device.service.ConfigService
import app.editor.module.event.StoragePermissionDeniedEvent
import app.editor.module.event.StoragePermissionGrantedEvent
import app.ui.dialog.BaseDialog
import com.tencent.tav.router.annotation.Service
import com.tencent.tav.router.core.Router

@Service(mode = Service.Mode.LAZY_SINGLETON)
class PermissionServiceImpl : PermissionService {

    private val prefService by lazy { Router.getService(ConfigService::class.java) }

    /**
     * Holds only the latest dialog; a second show call replaces the reference without dismissing
     * the earlier dialog.
     */
    private var pendingDialog: BaseDialog<Any>? = null

    override fun showStoragePermissionDialog(
        activity: Activity,
        listener: ActivityResultLauncher<String>?,
        title: String,
        desc: String,
        callback: PermissionCallback?,
        requestCode: Int
    ): Dialog? {
        pendingDialog = StoragePermissionUtil.showPermissionDialog(activity, listener, title, desc, callback, requestCode)
        return pendingDialog?.dialog
    }

    override fun onStoragePermissionResult(granted: Boolean) {
        if (!granted) {
            // StoragePermissionUtil.showPermissionDialog passes this same group and key to
            // setFlagValue when choosing between the settings prompt and the system request.
            prefService.setBoolean("storage_permission", "picker_storage_permission_reject", true)
            StoragePermissionDeniedEvent()
        } else {
            StoragePermissionGrantedEvent(granted)
        }

        // Dismissing before clearing the reference keeps the explanation dialog from staying on
        // screen; the safe call does nothing if no dialog was shown.
        pendingDialog?.dismiss()
        pendingDialog = null
    }

    override fun hasStoragePermission(context: Context): Boolean {
        // The context argument is not used; the check always runs against the global context.
        return StoragePermissionUtil.hasStoragePermission()
    }

    override fun onCreate() {
        // do nothing
    }
}
