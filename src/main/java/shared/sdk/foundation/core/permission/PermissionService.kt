package shared.sdk.foundation.core.permission

import android.app.Activity
import android.app.Dialog
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import com.tencent.tav.router.core.IService

/** Runtime storage permission: check it, ask for it behind an explaining dialog, take the result. */
interface PermissionService : IService {
    fun showStoragePermissionDialog(
        activity: Activity,
        permissionLauncher: ActivityResultLauncher<String>?,
        title: String,
        content: String,
        callback: PermissionCallback? = null,
        requestCode: Int = 0
    ): Dialog?

    fun onStoragePermissionResult(granted: Boolean)

    fun hasStoragePermission(context: Context): Boolean
}
