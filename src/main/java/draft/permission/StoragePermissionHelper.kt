/*
 * Checks, requests and explains the read and write external-storage permissions.
 * showPermissionDialog builds a two-button dialog whose PermissionDialogListener, on confirm,
 * calls back into openAppSettings or requestStoragePermission here, so dialog and helper form one
 * flow. The caller gets the dialog back and decides when to show it; results of a permission
 * request arrive at the fragment, not here.
 */
package draft.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.device.service.ConfigService
import screen.util.DraftStringRes
import app.res.anim2.StringRes
import app.util.ThemeUtil
import com.tencent.libui.dialog.TwoButtonDialog
import com.tencent.tav.router.core.Router

/**
 * 存储卡权限助手类的工具类
 *
 */
object StoragePermissionHelper {

    /**
     * 是否有存储卡权限
     */
    internal fun hasStoragePermission(context: Context): Boolean {
        // Both permissions must be granted; either one missing makes the result false.
        val hasStoragePermission = (
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) ==
                PackageManager.PERMISSION_GRANTED
            ) && (
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) ==
                PackageManager.PERMISSION_GRANTED
            )
        return hasStoragePermission
    }

    /**
     * 请求存储卡权限
     */
    internal fun requestStoragePermission(fragment: Fragment) {
        // Uses request code 100, which the fragment sees again in its permission result callback.
        requestStoragePermissionWithCode(fragment, 100)
    }

    /**
     * 打开 App 设置页面
     */
    fun openAppSettings(context: Context) {
        val intent = Intent()
        // NEW_TASK is needed because the context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package URI points the details screen at this app.
        val settingUri = Uri.fromParts("package", context.packageName, null)
        intent.data = settingUri
        context.startActivity(intent)
    }

    fun requestStoragePermissionWithCode(fragment: Fragment, requestCode: Int) {
        val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        fragment.requestPermissions(permissions, requestCode)
    }

    /**
     * 展示权限提醒Dialog
     */
    internal fun showPermissionDialog(fragment: Fragment, callback: PermissionCallback? = null): TwoButtonDialog? {
        // A hidden fragment or one without a context gets no dialog, and null is returned.
        if (!fragment.isVisible) {
            return null
        }
        if (fragment.context == null) {
            return null
        }
        // The Boolean returned by this ConfigService call is passed to the listener, where true
        // makes confirm open app settings and false re-requests the permissions.
        val storageGranted = Router.getService(ConfigService::class.java).setFlagValue(
            "storage_permission",
            "picker_storage_permission_reject",
            false
        )
        val dialog = TwoButtonDialog(fragment.context)
        dialog.createDialog()
        val appName = fragment.context?.let {
            ThemeUtil.getThemeAttrString(StringRes.te_permission_user_app_name, it)
        } ?: ""
        val title = fragment.getString(DraftStringRes.media_request_permission_guide_title_default).replace(
            "app_name",
            appName
        )
        dialog.setTitleText(title)
        val content = fragment.getString(DraftStringRes.media_request_permission_guide_content_default)
        dialog.setDescriptionText(content)
        dialog.setNegativeText(fragment.getString(DraftStringRes.media_request_permission_guide_left_btn_default))
        dialog.setPositiveText(fragment.getString(DraftStringRes.media_request_permission_guide_right_btn_default))
        dialog.setDescriptionGravity(Gravity.CENTER)
        dialog.setListener(PermissionDialogListener(fragment, storageGranted, callback))
        dialog.isReady()
        return dialog
    }

    interface PermissionCallback {
        fun onRequestStorage()
        fun onOpenSettings()
        fun onCancel()
    }
}
