/*
 * Shows the account-cancellation screen: a WebView with the terms, a policy line with a tappable
 * link, a consent checkbox and a cancel button. onCreate inflates the binding, configures the
 * WebView, builds the policy text (which also loads the page) and wires the listeners, in that
 * order, since every step reads the lateinit binding. A cancel tap with the box checked shows a
 * loading dialog and calls viewModel.registerListener(). The LiveData from getResult() then closes
 * the dialog and either swaps in CancelSuccessFragment or toasts the error. The checkbox only
 * recolours the button text, and the click handler checks the box state itself.
 */
package com.tencent.videocut.module.personal.setting

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.View
import android.webkit.WebSettings
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.resources.drawable.AnimationResources
import app.res5.ColorRes
import app.res4.IdRes
import app.resources.drawable.StringResources
import app.personal.binding.CanceledAccountBinding
import app.export3.ExportResultViewModel
import app.util.ClickThrottleListener
import video.report.api.ClickTracker
import app.ui.dialog.LoadingDialog
import app.ui.ToastUtils
import com.tencent.tav.router.annotation.Page
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder

@Page(hostAndPath = "canceled_account")
class CancelAccountActivity : AppCompatActivity() {
    private lateinit var binding: CanceledAccountBinding
    private val viewModel by viewModels<ExportResultViewModel>()
    /**
     * Created lazily by showLoadingDialog and reset to null when a result arrives, so each later
     * cancel attempt builds a fresh dialog.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Applies the settings before setupPolicyText calls loadUrl, so JavaScript and DOM storage are
     * already on for the first page load.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val webView = binding.descriptionWeb
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.setNeedInitialFocus(true)
        webSettings.builtInZoomControls = false
        webSettings.setSupportZoom(false)
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.loadWithOverviewMode = true
        webSettings.pluginState = WebSettings.PluginState.ON
        webSettings.domStorageEnabled = true
        // mixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
    }

    /**
     * Plays the bottom-out exit animation on every finish, including the one CancelSuccessFragment
     * triggers; overridePendingTransition takes effect when called right after super.finish().
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(AnimationResources.nothing, AnimationResources.bottom_out)
    }

    private fun showLoadingDialog() {
        // A dialog still held from an earlier tap is shown again rather than a second one being
        // created, so repeated taps don't stack dialogs.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this).apply {
                createDialog()
                setTextVisibility(android.view.View.GONE)
                setMessage(getString(StringResources.tavcut_cancel_loading))
            }
        }
        loadingDialog?.show()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CanceledAccountBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        setupWebView()
        setupPolicyText()
        initObserver()
    }

    private fun initObserver() {
        // The listener keeps the binding and the activity so it can recolour the cancel button on
        // each toggle.
        binding.policyCheckbox.setOnCheckedChangeListener(CheckedChangeListener(binding, this))
        binding.canceledButton.setOnClickListener(ClickThrottleListener(
            clickAction = {
                if (binding.policyCheckbox.isChecked) {
                    showLoadingDialog()
                    viewModel.registerListener()
                }
            })
        )
        // Observed with the activity as owner, so results arrive only while it is started. The
        // result destructures into a success flag and an error passed to showToastRes; a failure
        // with a null error just closes the dialog.
        viewModel.getResult().observe(this, Observer { result ->
            val (success, error) = result
            loadingDialog?.dismiss()
            loadingDialog = null
            if (success) {
                showSuccessPage()
            } else if (error != null) {
                ToastUtils.showToastRes(this, error)
            }
        })
    }

    private fun showSuccessPage() {
        // Makes the container visible before the replace so the fragment can be seen over the
        // form.
        binding.fragmentContainer.visibility = android.view.View.VISIBLE
        val successFragment = CancelSuccessFragment()
        supportFragmentManager.beginTransaction()
            .replace(IdRes.fragment_container_apply_success, successFragment, "javaClass")
            .commit()
    }

    private fun setupPolicyText() {
        val prefixText = getString(StringResources.tavcut_setting_canceled_policy_agree)
        val policyText = getString(StringResources.tavcut_setting_canceled_policy)
        val completeText = prefixText + policyText

        val spannableString = SpannableString(completeText)
        // Spans split the combined string at prefixText.length: a 6-char prefix and an 8-char
        // policy give bold on 0–6 and colour plus click on 6–14. EXCLUSIVE_EXCLUSIVE keeps each
        // span from growing over text inserted at its edges.
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, prefixText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableString.setSpan(ForegroundColorSpan(resources.getColor(ColorRes.tavcut_setting_canceled_policy)),
            prefixText.length, prefixText.length + policyText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Tapping the policy part opens the in-app webview route with the policy page and a
        // localized title.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val meta = Router.build(UriBuilder.scheme("tvc").host("webview").build())
                    .withString("jump_url", "https://portal.example/pages/27/B9raoRdWb/index.html?_wwv=4096")
                    .withString("web_page_title", getString(StringResources.tavcut_person_unregister))
                meta.navigate(this@CancelAccountActivity)
            }

            // Skips the default underline; because super is not called, the link colour is not
            // applied either, so the ForegroundColorSpan colour shows.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, prefixText.length, prefixText.length + policyText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.descriptionWeb.loadUrl("https://portal.example/pages/27/kbPBL4rUI/index.html?_wwv=4096")
        // A ClickableSpan only receives taps when LinkMovementMethod is set; the transparent
        // highlight hides the tap background.
        binding.policyText.movementMethod = LinkMovementMethod.getInstance()
        binding.policyText.text = spannableString
        binding.policyText.highlightColor = Color.TRANSPARENT
        binding.titleBar.setLeftBtnClickListener {
            finish()
            ClickTracker.getInstance().trackViewOnClick(it)
        }
        // The check listener fires only on a change, so the starting greyed colour for an
        // unchecked box is set here.
        if (!binding.policyCheckbox.isChecked) {
            binding.canceledButton.setTextColor(resources.getColor(ColorRes.tavcut_setting_canceled_btn_unenable))
        }
    }
    /**
     * Reports each touch to ClickTracker before normal dispatch and again after it, passing the
     * real handled result the second time.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        ClickTracker.getInstance().trackDispatchTouchEvent(this, ev, false, true)
        val handled = super.dispatchTouchEvent(ev)
        ClickTracker.getInstance().trackDispatchTouchEvent(this, ev, handled, false)
        return handled
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ClickTracker.getInstance().trackActivityOnConfigurationChange(this, newConfig)
    }

    /**
     * Sets black_30 text when checked and the disabled colour when cleared, then reports the
     * toggle to ClickTracker.
     */
    private class CheckedChangeListener(
        private val binding: CanceledAccountBinding,
        private val activity: CancelAccountActivity
    ) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            if (isChecked) {
                binding.canceledButton.setTextColor(activity.resources.getColor(ColorRes.black_30))
            } else {
                binding.canceledButton.setTextColor(activity.resources.getColor(ColorRes.tavcut_setting_canceled_btn_unenable))

            }
            ClickTracker.getInstance().trackViewOnCheckedChanged(buttonView, isChecked)
        }

    }
}
