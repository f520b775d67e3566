/*
 * Sets the share dialog's target icons by sub type, and the cancel button's text, from this
 * module's resources.
 */
package shared.platform.app.module.personal.share

import android.widget.ImageView
import android.widget.TextView
import com.tencent.videocut.lib.share.model.ShareSubType
import shared.platform.app.module.personal.R

/**
 * Gives the share dialog's targets their icons and the cancel button its text.
 */
object ShareViewStyler {
    fun applyIcon(view: ImageView, subType: ShareSubType) {
        // Only four sub types get an icon; any other sub type falls to the empty else branch, and
        // the view keeps whatever image it had.
        when (subType) {
            ShareSubType.WX_TIMELINE -> view.setImageResource(R.drawable.icon_export_share_pyq)
            ShareSubType.WX_FRIEND -> view.setImageResource(R.drawable.icon_export_share_wx)
            ShareSubType.QQ_FRIEND -> view.setImageResource(R.drawable.icon_export_share_qq)
            ShareSubType.Q_ZONE -> view.setImageResource(R.drawable.icon_export_share_qzone)
            else -> {}
        }
    }

    fun applyCancelStyle(view: TextView) {
        view.setText(R.string.cancel)
    }
}
