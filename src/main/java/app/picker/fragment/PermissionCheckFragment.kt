/*
 * Base fragment that gates its content on storage permission: subclasses put their setup in
 * onPermissionGranted. That hook runs when the permission is found in onViewCreated, after the
 * user returns from settings, or after a granted request result. Whenever the fragment starts
 * without permission, a dialog is shown; cancelling it or being refused in the request result
 * finishes the activity.
 */
package app.picker.fragment

import android.Manifest
import android.os.Bundle
import android.view.View
import app.device.service.ConfigService
import draft.permission.StoragePermissionHelper
import app.res5.ColorRes
import video.report.api.ui.base.BaseFragment
import com.tencent.libui.dialog.TwoButtonDialog
import com.tencent.tav.router.core.Router
import com.tencent.videocut.picker.preview.MediaPreviewFragment

open class PermissionCheckFragment(layoutId: Int) : BaseFragment(layoutId) {
    /**
     * Kept so that onStart can dismiss it once permission is granted and onStop can dismiss it
     * when the fragment stops.
     */
    private var permissionDialog: TwoButtonDialog? = null

    open fun getPickerType(): Int {
        return 0
    }


    open fun createPreviewConfig(): MediaPreviewFragment.MediaPreviewConfig {
        return MediaPreviewFragment.MediaPreviewConfig(
            fragmentBgColor = ColorRes.main_color_c3
        )
    }

    open fun onPermissionGranted() {}


    /**
     * Only the granted case is handled here; a missing permission is handled by onStart, which
     * runs after this.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (StoragePermissionHelper.hasStoragePermission(requireContext())) {
            onPermissionGranted()
        }
    }

    /**
     * Set when the user chooses to open settings, so the next onStart re-checks the permission
     * before anything else.
     */
    private var permissionPending: Boolean = false

    /**
     * 显示权限弹窗（请求权限或引导设置）
     */

    private fun showPermissionDialog() {
        permissionDialog = StoragePermissionHelper.showPermissionDialog(
            this,
            object : StoragePermissionHelper.PermissionCallback {
                override fun onRequestStorage() {
                }

                override fun onOpenSettings() {
                    permissionPending = true
                }

                override fun onCancel() {
                    activity?.finish()
                }
            })
    }

    override fun onStart() {
        super.onStart()
        // Returning after the user was sent to grant the permission
        if (permissionPending && !shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // Dismissing the dialog and clearing the flag keep later starts from re-entering this
            // branch.
            if (StoragePermissionHelper.hasStoragePermission(requireContext())) {
                permissionDialog?.dismiss()
                permissionPending = false
                onPermissionGranted()
            } else {
                // Still denied after returning from settings: the dialog is shown again and the
                // pending flag stays set.
                showPermissionDialog()
            }
        } else {
            // Reached on a normal start, or when the rationale can still be shown; the dialog
            // reappears on every start while the permission is missing.
            if (!StoragePermissionHelper.hasStoragePermission(requireContext())) {
                showPermissionDialog()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Because onStart shows the dialog again when needed, no dialog is left over a stopped
        // fragment.
        permissionDialog?.dismiss()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (StoragePermissionHelper.hasStoragePermission(requireContext())) {
            onPermissionGranted()
        } else {
            // A false rationale after a refusal usually means the user chose not to be asked
            // again, so the refusal is recorded in config before the activity is finished.
            if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Router.getService(ConfigService::class.java).setBoolean(
                    "storage_permission",
                    "picker_storage_permission_reject", true
                )
            }
            activity?.finish()
        }
    }
}
