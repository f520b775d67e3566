/*
 * Shows a full-width dialog that asks the user to accept an agreement before authorization runs.
 * onViewCreated binds the layout, wires the checkbox, agreement text and buttons, then observes
 * the auth result. Pressing agree hides the dialog content behind a loading dialog and calls
 * auth(). Each result then restores the content, dismisses the loader, and either shows an error
 * toast or clears the main view model's loading flag.
 */
package com.tencent.videocut.picker.txvideo

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.tencent.videocut.picker.txvideo.viewmodel.LoadStatus
import com.tencent.videocut.picker.txvideo.viewmodel.MaterialAuthViewModel
import app.picker.material2.MaterialMainViewModel
import shared.core.feature.picker.R
import shared.core.feature.picker.databinding.FragmentAuthDialogBinding
import shared.core.feature.picker.support.style.AuthViewStyler
import shared.core.feature.picker.support.web.WebRouter
import com.tencent.videocut.utils.DebounceClickListener
import com.tencent.report.sdk.event.collect.ClickReporter
import lib.shared.base.core.android.ui.fragment.BaseDialogFragment as DebouncedClickListener
import app.ui.dialog.LoadingDialog
import app.feedback.util.ToastUtil

class MaterialAuthDialogFragment : DebouncedClickListener(R.layout.fragment_auth_dialog) {
    /**
     * Both view models are scoped to the host activity, so the auth result and loading flag are
     * shared with the activity's other screens rather than owned by this dialog.
     */
    private val authViewModel by activityViewModels<MaterialAuthViewModel>()
    private val mainViewModel by activityViewModels<MaterialMainViewModel>()

    private lateinit var viewBinding: FragmentAuthDialogBinding
    /**
     * Non-null only between showLoading and the next auth result; showContent dismisses and clears
     * it.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun onStart() {
        super.onStart()
        // Full width, a transparent background and zero decor padding let the layout reach the
        // screen edges, while the height wraps the content.
        dialog?.window?.apply {
            attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes?.dimAmount = 0.75f
            setAttributes(attributes)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setWindowAnimations(R.style.dialogWindowAnim)
        }
        // Back presses and outside touches do not dismiss it, so leaving goes through the close or
        // agree buttons.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentAuthDialogBinding.bind(view)
        initView()
        observeLoadStatus()
    }

    /**
     * Returns null when the fragment has no context. The dim span covers everything except the
     * last agreement.length characters: a 30-character text with a 6-character agreement dims
     * 0..24, while the link spans start where indexOf finds the agreement.
     */
    private fun buildAgreementText(): SpannableStringBuilder? {
        val context = context ?: return null
        return SpannableStringBuilder(context.getString(R.string.tx_video_read_agreement)).apply {
            val colorLink = ContextCompat.getColor(context, R.color.tx_video_button_bg)
            val colorWhite = ContextCompat.getColor(context, R.color.black_60)
            val agreement = context.getString(R.string.tx_video_agreement)
            val agreementIndexInAgreementText = indexOf(agreement)
            val agreementLastIndexInAgreementText = agreementIndexInAgreementText + agreement.length
            // Clickable, highlighted agreement link; the text before it is dimmed
            setSpan(CopyrightSpan(), agreementIndexInAgreementText, agreementLastIndexInAgreementText, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(
                ForegroundColorSpan(colorLink),
                agreementIndexInAgreementText,
                agreementLastIndexInAgreementText,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(colorWhite),
                0,
                length - agreement.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun showContent() {
        viewBinding.root.visibility = View.VISIBLE
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    private fun observeLoadStatus() {
        // Bound to viewLifecycleOwner, so the observer goes away with the view. Every emission,
        // failed or not, brings the content back, so the user can press agree again after the
        // error toast.
        authViewModel.getAuthResultLiveData().observe(viewLifecycleOwner) { result ->
            showContent()
            when (result.status) {
                LoadStatus.FAILED -> ToastUtil.showToast(context, context?.getString(R.string.auth_error_msg) ?: "")
                else -> mainViewModel.setLoading(false)
            }
        }
    }

    private fun initView() {
        // Agree starts disabled, and only checking the box enables it.
        viewBinding.agreeBtn.isEnabled = false
        viewBinding.agreementCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
            viewBinding.agreeBtn.isEnabled = isChecked
            ClickReporter.get().onCheckChanged(buttonView, isChecked)
        }
        // Set after the listener is attached, so a checkbox that came back checked still disables
        // agree and is reported.
        viewBinding.agreementCheckbox.isChecked = false
        viewBinding.agreementContent.text = buildAgreementText()
        // Without this movement method, the ClickableSpan in the text would not receive taps.
        viewBinding.agreementContent.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.agreeBtn.setOnClickListener {
            // The loader is created before auth() so that a result delivered immediately still
            // finds a loader to dismiss.
            showLoading()
            authViewModel.auth()
            ClickReporter.get().onClick(it)
        }
        viewBinding.close.setOnClickListener(DebounceClickListener(onClick = {
            mainViewModel.setLoading(false)
        }))
        AuthViewStyler.styleRoot(viewBinding.root)
        AuthViewStyler.styleCheckbox(viewBinding.agreementCheckbox)
        AuthViewStyler.styleAgreeButton(viewBinding.agreeBtn)
        AuthViewStyler.styleClose(viewBinding.close)
    }

    private fun showLoading() {
        loadingDialog = LoadingDialog(context).apply {
            createDialog()
            dialog?.window?.setDimAmount(0.75f)
            show()
            setTextVisibility(View.GONE)
        }
        // INVISIBLE rather than GONE keeps the dialog's measured size while the loader is on top.
        viewBinding.root.visibility = View.INVISIBLE
    }

    private class CopyrightSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            WebRouter.openUrl("https://video.example/biu/agreement?type=copyright")
        }

        /**
         * Keeps the superclass link styling but drops its underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    companion object
}
