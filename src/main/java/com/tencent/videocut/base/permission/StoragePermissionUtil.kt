/*
 * Checks, requests and explains storage permission. showPermissionDialog reads a stored rejection
 * flag under the same group and key that PermissionServiceImpl writes on denial. When the flag is
 * true, the dialog offers to open the app settings. Otherwise it starts the system request at once
 * and shows the dialog as an explanation next to it. In both cases the dialog is shown and
 * returned, so the caller can dismiss it later.
 */
package com.tencent.videocut.base.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.config2.GlobalContext
import shared.sdk.foundation.core.permission.PermissionCallback
import app.editor.base.permission.R
import app.device.service.ConfigService
import app.ui.dialog.BaseDialog
import com.tencent.libui.dialog.FullScreenExplainDialog
import com.tencent.tav.router.core.Router

object StoragePermissionUtil {
    private val prefService by lazy { Router.getService(ConfigService::class.java) }
    /**
     * Returns true only when both READ and WRITE external storage are granted, checked against the
     * global context.
     */
    fun hasStoragePermission() = ContextCompat.checkSelfPermission(
        GlobalContext.getContext(),
        Manifest.permission.READ_EXTERNAL_STORAGE
    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
        GlobalContext.getContext(),
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    ) == PackageManager.PERMISSION_GRANTED

    fun showPermissionDialog(
        activity: Activity,
        listener: ActivityResultLauncher<String>?,
        title: String,
        desc: String,
        callback: PermissionCallback?,
        requestCode: Int
    ): BaseDialog<Any> {
        // 之前是否拒绝过存储权限
        val explained = prefService.setFlagValue(
            "storage_permission",
            "picker_storage_permission_reject",
            false
        )
        // 弹窗
        val explainDialog = FullScreenExplainDialog(activity)
        explainDialog.initView()
        explainDialog.setTitle(title)
        explainDialog.setDesc(desc)
        explainDialog.setConfirmText(R.string.record_permission_confirm)
        explainDialog.setCancelable(true)
        explainDialog.setGravity(Gravity.CENTER)
        // The Boolean returned by setFlagValue selects this branch, in which confirming sends the
        // user to app settings instead of asking in the app.
        if (explained) {
            // 显示开启权限弹窗
            explainDialog.showConfirmButton()
            explainDialog.showCancelButton()
            explainDialog.setDialogListener(object : FullScreenExplainDialog.DialogListener() {
                override fun onConfirm(dialog: BaseDialog<*>) {
                    super.onConfirm(dialog)
                    openAppSettings(activity)
                    callback?.onGoToSettings()
                }

                override fun onCancel(dialog: BaseDialog<*>) {
                    super.onCancel(dialog)
                    // Cancel dismisses the dialog here, while confirm leaves it open when opening
                    // settings.
                    explainDialog.dismiss()
                    callback?.onCancel()
                }
            })
        } else {
            // Without a launcher, ActivityCompat delivers the result to the activity's
            // onRequestPermissionsResult under requestCode; with a launcher, requestCode is not
            // used.
            if (listener == null) {
                requestStoragePermission(activity, requestCode)
            } else {
                listener.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            // The callback hears that a request started while the dialog is still showing.
            callback?.onRequestPermission()
        }
        explainDialog.show()
        return explainDialog
    }

    /**
     * 跳转权限设置页
     */
    fun openAppSettings(context: Context) {
        context.run {
            val intent = Intent().apply {
                // NEW_TASK is needed because the context may not be an Activity, and starting an
                // activity from such a context without it throws.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // A "package" URI with this app's package name opens this app's details page in
                // system settings.
                data = Uri.fromParts("package", packageName, null)
            }
            startActivity(intent)
        }
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is requested, though hasStoragePermission also requires READ.
     */
    fun requestStoragePermission(activity: Activity, requestCode: Int) {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            requestCode
        )
    }
}
