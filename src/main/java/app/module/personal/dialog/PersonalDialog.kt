package app.module.personal.dialog

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.module.personal.R
import app.ui.dialog.BaseDialog
import com.tencent.libui.dialog.TwoButtonDialog

/**
 * Asks the user to comment on the app: the positive button opens the app's page in the app market.
 */
class PersonalDialog(context: Context) : TwoButtonDialog(context) {
    init {
        // The views exist once the dialog is built, so the texts below reach them.
        createDialog()
        setTitleResId(R.string.personal_comment_title)
        setDescriptionRes(R.string.personal_comment_content)
        setPositiveTextResId(R.string.personal_comment_go)
        setNegativeTextResId(R.string.cancel)
        setListener(object : ButtonClickAdapter() {
            override fun onPositiveClick(dialog: BaseDialog<*>?) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No app market on this device: nothing to open.
                }
            }
        })
    }
}
