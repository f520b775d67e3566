/*
 * Shows the agreement line at the top of the media library header, with the agreement name as an
 * underlined, tappable link. The text, name and link come from AgreementConfig. The name is
 * formatted into the template, and its range in the result gets both a click span and an underline
 * span. A tap routes to the webview page with the agreement URL.
 */
package com.tencent.videocut.picker.txvideo.view

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import core.common.base.picker.config.AgreementConfig
import core.common.base.picker.databinding.LayoutMaterialHomeHeaderBinding

/**
 * 媒体库E剪头部协议
 */
class MaterialHomeHeaderViewForECut @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val binding: LayoutMaterialHomeHeaderBinding =
        LayoutMaterialHomeHeaderBinding.inflate(LayoutInflater.from(context), this)
    init {
        bindAgreementText()
    }
    private fun getStyledAgreementContent(): SpannableString {
        val agreementName = AgreementConfig.agreementName()
        val agreementFullContent = String.format(AgreementConfig.agreementTemplate(), agreementName)
        val agreementNameIndex = agreementFullContent.indexOf(agreementName)
        return SpannableString(agreementFullContent).apply {
            setSpan(
                AgreementClickableSpan(),
                agreementNameIndex,
                agreementNameIndex + agreementName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                UnderlineSpan(),
                agreementNameIndex,
                agreementNameIndex + agreementName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        }
    }
    fun bindAgreementText() {
        binding.tvAgreement.run {
            text = getStyledAgreementContent()
            // LinkMovementMethod is what delivers taps on the text to the ClickableSpan; without
            // it the link does not respond.
            this.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private class AgreementClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            Router.build(
                UriBuilder
                    .scheme("tvc")
                    .host("webview")
                    .build()
            ).withString("jump_url", AgreementConfig.agreementUrl())
                .navigate(widget.context)
        }

        /**
         * Not calling super leaves out ClickableSpan's default link colour and underline, so the
         * underline comes from the separate UnderlineSpan instead.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }



}
