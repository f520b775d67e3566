package shared.core.feature.picker.support.style

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.DensityUtils
import com.tencent.vcut.R

/**
 * The look of the material authorization dialog: a white card, the agreement check box, a button
 * that greys out until the agreement is checked, and the close icon.
 */
object AuthViewStyler {

    fun styleRoot(root: View) {
        root.background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = DensityUtils.dpToPx(12f).toFloat()
        }
    }

    fun styleCheckbox(checkBox: CheckBox) {
        checkBox.setButtonDrawable(R.drawable.bg_tx_video_agreement_cb)
    }

    fun styleAgreeButton(button: TextView) {
        button.setTextColor(Color.WHITE)
        val enabled = ContextCompat.getColor(button.context, R.color.tx_video_button_bg)
        button.background = GradientDrawable().apply {
            // Grey while the agreement is unchecked (the button disabled).
            color = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf()),
                intArrayOf(enabled, Color.LTGRAY)
            )
            cornerRadius = DensityUtils.dpToPx(22f).toFloat()
        }
    }

    fun styleClose(close: ImageView) {
        close.setImageResource(R.mipmap.icon_close_black)
    }
}
