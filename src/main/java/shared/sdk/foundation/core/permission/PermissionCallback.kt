package shared.sdk.foundation.core.permission

/** What became of a storage permission request shown with its explaining dialog. */
interface PermissionCallback {
    /** The system permission prompt was shown. */
    fun onRequestPermission()

    /** The permission was refused before, so the user was sent to the app settings. */
    fun onGoToSettings()

    fun onCancel()
}
