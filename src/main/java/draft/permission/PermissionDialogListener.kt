/*
 * Turns the two buttons of the storage-permission dialog into actions: cancel just notifies the
 * callback, while confirm either opens app settings or requests the permissions again, as the
 * constructor flag decides.
 */
package draft.permission

import androidx.fragment.app.Fragment
import app.ui.dialog.BaseDialog
import com.tencent.libui.dialog.TwoButtonDialog

/**
 * 权限提醒Dialog事件监听器，处理不同按钮点击行为
 * @param fragment 承载Fragment
 * @param callback 权限操作回调处理
 *
 */
class PermissionDialogListener(
    private val fragment: Fragment,
    private val storageGranted: Boolean,
    private val callback: StoragePermissionHelper.PermissionCallback?
) : TwoButtonDialog.ButtonClickAdapter() {
    override fun onNegativeClick(dialog: BaseDialog<*>?) {
        super.onNegativeClick(dialog)
        callback?.onCancel()
    }

    override fun onPositiveClick(dialog: BaseDialog<*>?) {
        super.onPositiveClick(dialog)
        // When the fragment has no activity, confirm does nothing and the callback is not told.
        fragment.activity?.let {
            if (storageGranted) {
                StoragePermissionHelper.openAppSettings(it)
                callback?.onOpenSettings()
            } else {
                StoragePermissionHelper.requestStoragePermission(fragment)
                callback?.onRequestStorage()
            }
        }
    }
}
