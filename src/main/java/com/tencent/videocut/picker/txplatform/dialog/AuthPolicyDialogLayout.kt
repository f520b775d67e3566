/*
 * Builds a dialog body whose description contains a tappable policy link and whose button1 follows
 * a checkbox. Construction inflates the binding into this layout, then setupViews styles the link,
 * sends its taps to an in-app web view, and hooks the checkbox so each toggle re-evaluates button1
 * and reports the change.
 */
package com.tencent.videocut.picker.txplatform.dialog

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.lib.business.material.R
import app.lib.business.material.auth.CopyrightPolicyConfig
import app.lib.business.material.databinding.LayoutMaterialLibCopyrightAuthPolicyBinding
import com.tencent.report.sdk.event.collect.ClickReporter
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder

class AuthPolicyDialogLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val viewBinding = LayoutMaterialLibCopyrightAuthPolicyBinding.inflate(LayoutInflater.from(context), this)

    companion object {
        private val LINK_COLOR = Color.parseColor("#007AFF")
    }

    init {
        setupViews()
    }

    private fun setupViews() {
        background = ContextCompat.getDrawable(context, R.drawable.dialog_background)

        val policyText = context.getString(R.string.material_lib_copyright_auth_dlg_policy_text)
        val totalText = context.getString(R.string.material_lib_copyright_auth_dlg_policy_desc, policyText)

        // The description string must contain policyText; if indexOf returns -1, both setSpan
        // calls get a negative start and throw.
        val index = totalText.indexOf(policyText)

        val spannableString = SpannableString(totalText)
        // Both spans cover the same range: the clickable span handles taps, and the color span
        // supplies the link color.
        spannableString.setSpan(PolicyClickSpan(), index, index + policyText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(LINK_COLOR), index, index + policyText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        viewBinding.policyText.text = spannableString
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan.
        viewBinding.policyText.movementMethod = LinkMovementMethod.getInstance()

        viewBinding.policyCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
            updateButtonState()
            ClickReporter.getInstance().reportCheckedChanged(buttonView, isChecked)
        }
    }

    /**
     * button1 is enabled and fake-bold only while the checkbox is checked; this runs only on a
     * toggle, so the state before the first toggle comes from the layout.
     */
    private fun updateButtonState() {
        val isChecked = viewBinding.policyCheckbox.isChecked
        viewBinding.button1.isEnabled = isChecked
        viewBinding.button1.paint.isFakeBoldText = isChecked
    }

    private class PolicyClickSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            val uri = UriBuilder.scheme("tvc").host("webview").build()
            val url = CopyrightPolicyConfig.getPolicyUrl()
            Router.build(uri)
                .withString("jump_url", url)
                .navigate(widget.context)
        }

        /**
         * Not calling super keeps ClickableSpan's underline and default link color off, so the
         * ForegroundColorSpan color shows.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }
}
