package app.policy

/**
 * Answer of the user to the privacy policy dialog.
 */
interface PolicyCallback {
    fun onAgree()

    fun onDismiss()
}
