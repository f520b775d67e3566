/*
 * Checks the read and write external storage permissions and, when they are missing, shows a
 * two-button dialog whose confirm button asks the system for both. Neither method waits for the
 * user's answer.
 */
package app.storage

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.view.Gravity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.res.anim3.StringIds
import app.config2.AppContextHolder
import app.ui.dialog.BaseDialog
import com.tencent.libui.dialog.TwoButtonDialog

object StoragePermission {


    /**
     * True only when both permissions are granted; if either one is missing, this counts as no
     * permission.
     */
    fun hasStoragePermission(): Boolean = ContextCompat.checkSelfPermission(
        AppContextHolder.appContext, READ_EXTERNAL_STORAGE,
    ) == PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                AppContextHolder.appContext, WRITE_EXTERNAL_STORAGE,
            ) == PERMISSION_GRANTED

    /**
     * isDownLoad picks the description text: the download text when true and the album text when
     * false. FileChooser passes false.
     */
    fun showPermissionDialog(activity: Activity, isDownLoad: Boolean = true) {
        TwoButtonDialog(activity).run {
            createDialog()
            applyRedStyle()
            // The listener holds the activity so that the confirm click can request permissions on
            // it.
            setListener(StoragePermissionDialogListener(activity, isDownLoad))
            setDescriptionVisible(false)
            setTitleResId(StringIds.tavcut_download_request_tile_storage)
            setDescriptionRes(if (isDownLoad) StringIds.tavcut_download_request_content_storage else StringIds.tavcut_album_request_content_storage)
            setPositiveTextResId(StringIds.record_permission_confirm)
            setNegativeTextResId(StringIds.cancel)
            setDescriptionGravity(Gravity.CENTER)
            show()
        }
    }

    private fun requestPermission(activity: Activity) {
        // Asks for read and write storage, with request code 0. The system delivers the result to this
        // activity's onRequestPermissionsResult.
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE), 0)
    }


    private class StoragePermissionDialogListener(
        private val activity: Activity,
        isDownLoad: Boolean,
    ) : TwoButtonDialog.ButtonClickListener {
        /**
         * Confirming requests both permissions; cancelling leaves them unrequested and does
         * nothing else.
         */
        override fun onPositiveClick(dialog: BaseDialog<*>?) {
            requestPermission(activity)
        }

        override fun onNegativeClick(dialog: BaseDialog<*>?) {
            // no-op
        }
    }


}
