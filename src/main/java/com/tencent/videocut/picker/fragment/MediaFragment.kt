/*
 * Base fragment that gates its subclass's media loading on storage permission. onViewCreated and
 * onResume call onPermissionGranted at most once per instance through requestStorageOnce, and each
 * onResume without permission calls onPermissionDenied. Only while the view model reports a first
 * open does it ask, and only once per instance. It asks through the host's PermissionRequester
 * when one exists, otherwise through a StoragePermissionHelper dialog whose handle is dismissed on
 * stop and on results. A denial without rationale stores a reject flag in the config service.
 */
package com.tencent.videocut.picker.fragment

import android.Manifest
import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels

import com.tencent.tav.router.core.Router
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel

import com.tencent.videocut.base.host.MediaPickerHost
import com.tencent.videocut.base.utils.permission.StoragePermissionHelper
import app.device.service.ConfigService as NetworkSignService
import com.tencent.videocut.base.service.PermissionRequestCallback
import com.tencent.videocut.base.service.PermissionRequester
import com.tencent.common.dialog.LoadingDialogApi
import video.report.api.ui.base.BaseFragment

open class MediaFragment(layoutId: Int) : BaseFragment(layoutId) {

    private val viewModel: MediaPickerViewModel by activityViewModels()
    /**
     * Ensures onPermissionGranted runs once even though both onViewCreated and onResume can see
     * the permission.
     */
    private var permissionsRequested: Boolean = false
    /**
     * Keeps the first-open prompt from repeating on later resumes of the same instance.
     */
    private var storagePermissionAsked: Boolean = false
    private var permissionRequest: LoadingDialogApi<*>? = null

    override fun onResume() {
        super.onResume()
        if (StoragePermissionHelper.hasPermission(requireContext())) {
            requestStorageOnce()
        } else {
            onPermissionDenied()
        }

        // The prompt below is limited to the first open.
        if (!viewModel.isFirstOpen()) {
            return
        }

        if (!storagePermissionAsked && !StoragePermissionHelper.hasPermission(requireContext())) {
            storagePermissionAsked = true
            checkAndRequestPermission()
        }
    }

    override fun onStop() {
        super.onStop()
        // Keeps the dialog's loading from outliving the visible fragment.
        permissionRequest?.dismissLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (StoragePermissionHelper.hasPermission(requireContext())) {
            requestStorageOnce()
        }
    }

    private fun requestStorageOnce() {
        if (permissionsRequested) return
        permissionsRequested = true
        onPermissionGranted()
    }

    private fun checkAndRequestPermission() {
        // A host-supplied requester takes precedence over the helper dialog.
        val permissionRequester = MediaPickerHost.getPermissionRequester()
        if (permissionRequester != null) {
            requestStoragePermission(permissionRequester)
        } else {
            showPermissionDialog()
        }
    }

    private fun showPermissionDialog() {
        permissionRequest = StoragePermissionHelper.request(this, object : StoragePermissionHelper.Callback {
            override fun onShow() = Unit

            override fun onDismiss() {
                permissionRequest?.dismissLoading()
            }

            override fun onDenied() {
                permissionRequest?.dismissLoading()
                onPermissionDenied()
            }
        })
    }

    /**
     * Defaults to 0; subclasses override it.
     */
    open fun getMediaType(): Int = 0

    open fun onPermissionGranted() {
    }

    open fun onPermissionDenied() {
    }

    private fun requestStoragePermission(permissionRequester: PermissionRequester) {
        // The callback overrides nothing, so a grant is picked up by the hasPermission recheck in
        // onResume.
        permissionRequester.request(requireActivity(), arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), object : PermissionRequestCallback {})
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionRequest?.dismissLoading()
        if (StoragePermissionHelper.hasPermission(requireContext())) {
            requestStorageOnce()
        } else {
            // After a denial, a false rationale is taken as never ask again, and the reject flag
            // is stored before onPermissionDenied.
            val neverAskAgain = !shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
            if (neverAskAgain) {
                Router.getService(NetworkSignService::class.java)
                    .setBoolean("storage_permission", "picker_storage_permission_reject", true)
            }
            onPermissionDenied()
        }

    }
}
