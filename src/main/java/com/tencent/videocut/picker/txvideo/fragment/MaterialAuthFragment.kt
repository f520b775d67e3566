/*
 * Shows a material agreement screen with a checkbox, a sentence whose agreement phrase is a
 * colored link, and an agree button. The button is enabled only while the box is checked, and
 * tapping it calls auth() on the activity-scoped MaterialAuthViewModel. The fragment observes that
 * view model's auth result and shows a toast with the error code when the status is FAILED. The
 * link opens the agreement page through MaterialPreviewLauncher.
 */
package com.tencent.videocut.picker.txvideo.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import video.report.api.ClickTracker
import video.report.api.ui.base.BaseFragment
import app.config2.GlobalContext
import app.video.editor.picker.R
import app.material.ui.MaterialPreviewLauncher
import app.picker.binding.AgreementDialogBinding as FragmentMaterialAuthBinding
import app.ui.ToastUtils
import com.tencent.videocut.picker.txvideo.viewmodel.LoadStatus
import com.tencent.videocut.picker.txvideo.viewmodel.MaterialAuthViewModel

class MaterialAuthFragment : BaseFragment(R.layout.fragment_material_auth) {

    companion object {
        /**
         * A clickable span that sends a fixed agreement address to MaterialPreviewLauncher. The
         * default draw state is applied first, then the underline is turned off.
         */
        class AgreementSpan : ClickableSpan() {
            override fun onClick(widget: View) {
                MaterialPreviewLauncher.dispatchUrl(
                    "https://agreement.example/agreement?type=copyright"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
    }

    private val viewModel: MaterialAuthViewModel by activityViewModels()
    private lateinit var viewBinding: FragmentMaterialAuthBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is created here, before initViews reads the lateinit property.
        viewBinding = FragmentMaterialAuthBinding.bind(view)
        setupAgreement()
        observeLoadStatus()
    }

    /**
     * Returns null when the fragment has no context. Otherwise it builds the full sentence and
     * locates the agreement phrase inside it with indexOf.
     */
    private fun createAgreementText(): SpannableStringBuilder? {
        val context = context ?: return null
        val text = context.getString(R.string.tx_video_read_agreement)
        val startIndicator = context.getString(R.string.tx_video_agreement)
        var agreementText = SpannableStringBuilder(text)
        val linkColor = ContextCompat.getColor(context, R.color.tx_video_button_bg)
        val normalColor = ContextCompat.getColor(context, R.color.tv_video_default_text_color)
        val start = agreementText.indexOf(startIndicator)
        val end = start + startIndicator.length
        agreementText.setSpan(
            AgreementSpan(),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        agreementText.setSpan(
            ForegroundColorSpan(linkColor),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The normal color covers the length of the text minus the length of the phrase, which
        // matches the text before the phrase when the phrase ends the sentence. For example, a
        // 20-character text ending in a 6-character phrase gets the normal color over 0–14 and the
        // link over 14–20.
        agreementText.setSpan(
            ForegroundColorSpan(normalColor),
            0,
            agreementText.length - startIndicator.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return agreementText
    }

    private fun initViews() {
        // The button is disabled directly, because setting isChecked to false on an unchecked box
        // below may not fire the listener.
        viewBinding.agreeBtn.isEnabled = false
        viewBinding.agreementCheckbox.setOnCheckedChangeListener { view, isChecked ->
            viewBinding.agreeBtn.isEnabled = isChecked
            ClickTracker.getInstance().trackCheckedChange(view, isChecked)
        }
        viewBinding.agreementCheckbox.isChecked = false
        viewBinding.agreementContent.text = createAgreementText()
        // LinkMovementMethod is needed for the TextView to deliver taps to the ClickableSpan.
        viewBinding.agreementContent.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.agreeBtn.let {
            it.setOnClickListener {
                viewModel.auth()
                ClickTracker.getInstance().trackClick(it)
            }
        }
    }

    private fun observeLoadStatus() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
        viewModel.getAuthResultLiveData().observe(viewLifecycleOwner) {
            // Only FAILED is handled here, with the error code put into the message; every other
            // status is ignored.
            when (it.status) {
                LoadStatus.FAILED -> {
                    ToastUtils.showToast(
                        context,
                        GlobalContext.getContext()
                            .getString(R.string.auth_error_msg, it.errorCode.toString())
                    )
                }
                else -> {
                }
            }
        }
    }

    private fun setupAgreement() {
        initViews()
    }
}
