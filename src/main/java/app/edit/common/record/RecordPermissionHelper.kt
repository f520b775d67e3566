/*
 * Shows a non-cancelable two-button dialog asking for microphone access. The Boolean returned by
 * ConfigService.setFlagValue for the record_permission key decides what the confirm button does.
 * When it is true, confirm opens this app's system settings page; otherwise it requests
 * RECORD_AUDIO through the given launcher. The title replaces the literal text "app_name" with the
 * theme's app name.
 */
package app.edit.common.record

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.tencent.libui.dialog.TwoButtonDialog
import com.tencent.tav.router.core.Router
import app.device.service.ConfigService
import app.edit.common.R
import app.res.anim2.StringRes
import app.ui.dialog.BaseDialog
import app.util.ThemeUtil

/**
 * 录音权限助手
 */
object RecordPermissionHelper {

    /**
     * 展示录音权限弹框
     */
    fun showPermissionDialog(
        fragment: Fragment,
        permissionLauncher: ActivityResultLauncher<String>
    ) {
        // The result is taken once, when the dialog is built, and stays fixed in the listener.
        val openSettings = Router.getService(ConfigService::class.java)
            .setFlagValue(
                "record_permission",
                "record_permission_key",
                false
            )
        val dialog = TwoButtonDialog(fragment.context)
        dialog.createDialog()
        dialog.setListener(PermissionDialogListener(openSettings, fragment, permissionLauncher))
        dialog.setCancelable(false)
        val appName =
            fragment.context?.let { context -> ThemeUtil.getThemeAttrString(StringRes.te_permission_user_app_name, context) }
                ?: ""
        dialog.setTitleText(
            fragment.getString(R.string.record_permission_title)
                .replace("app_name", appName)
        )
        dialog.setDescriptionRes(R.string.record_permission_desc)
        dialog.setPositiveTextResId(R.string.record_permission_confirm)
        dialog.setNegativeTextResId(R.string.record_permission_cancel)
        dialog.show()
    }

    private fun openAppSettings(fragment: Fragment) {
        // Falls back to an empty package name when the fragment has no context.
        val packageName = fragment.context?.packageName ?: ""
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null)
        )
        // NEW_TASK opens the settings screen in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        fragment.startActivity(intent)
    }

    /**
     * Holds the fragment and launcher for as long as the dialog keeps this listener.
     */
    private class PermissionDialogListener(
        private val openSettings: Boolean,
        private val fragment: Fragment,
        private val permissionLauncher: ActivityResultLauncher<String>
    ) : TwoButtonDialog.ButtonClickListener {

        override fun onPositiveClick(dialog: BaseDialog<*>?) {
            if (openSettings) {
                openAppSettings(fragment)
            } else {
                permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
        }

        /**
         * Cancel performs no action of its own here.
         */
        override fun onNegativeClick(dialog: BaseDialog<*>?) {
        }
    }
}
