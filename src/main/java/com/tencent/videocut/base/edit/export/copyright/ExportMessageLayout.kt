package com.tencent.videocut.base.edit.export.copyright

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.copyright.data.OMAuthorizeInfo
import com.tencent.videocut.report.helper.ReportHelper
import com.tencent.videocut.report.core.ReportParamProvider
import app.shared.editor.report.core.reportClick
import app.shared.editor.base.copyright.service.CopyrightService
import app.shared.editor.base.material.R
import app.shared.editor.base.material.databinding.LayoutExportCopyrightAuthBinding
import app.shared.editor.base.material.ui.copyright.CopyrightNavigator
import com.tencent.videocut.utils.DebounceClickListener
import app.shared.ui.dialog.DialogBuilder

class ExportMessageLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), DefaultLifecycleObserver {

    /**
     * Inflating with this as the parent adds the layout's children straight into this
     * ConstraintLayout, so binding views are children of this panel.
     */
    private val binding: LayoutExportCopyrightAuthBinding =
        LayoutExportCopyrightAuthBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Lazy, so the colour is resolved once, on first use. The tips text switches between this
     * warning colour and the normal colour below, depending on the state.
     */
    private val tipsWarnColor: Int by lazy {
        ContextCompat.getColor(context, R.color.common_warm_c4)
    }

    private val tipsNormalColor: Int by lazy {
        ContextCompat.getColor(context, R.color.white_alpha_60)
    }

    /**
     * Until setUIStyle is called this default is never reported, because exposure is only
     * registered from setUIStyle.
     */
    private var style = Style.LOGIN_AND_BIND

    /**
     * Each call rebuilds every field its state touches, so states can be switched in any order.
     * The style is stored before reportAuthButtonExposure runs, so the report sees the new value.
     */
    fun setUIStyle(style: Style) {
        binding.group.visibility = View.VISIBLE
        binding.loading.visibility = View.GONE
        this.style = style
        when (style) {
            Style.LOGIN_AND_BIND -> initLoginAndBindUI()
            Style.BIND -> initBindUI()
            Style.AUTH -> initAuthUI()
            Style.AUDITING -> initAuditingUI()
            Style.AUTH_EXPIRE -> initAuthExpireUI()
            Style.AUDIT_FAIL -> initAuditFailUI()
            Style.ABNORMAL_ACCOUNT -> initAbnormalAccountUI()
        }
        // Runs on every call, including repeated calls with the same style.
        reportAuthButtonExposure()
    }

    fun getContentBg(): View {
        return binding.contentBg
    }

    init {
        // Assumes a FrameLayout parent: full width and wrap height, pinned to the bottom centre.
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        }

        // A clickable root consumes taps on empty panel areas instead of letting them fall through
        // to views behind it. It also lets setOuterClickListener receive them.
        isClickable = true
        isFocusable = true
    }

    /**
     * The element key is the enum name via string interpolation, e.g. "AUDIT_FAIL".
     */
    private fun reportAuthButtonExposure() {
        binding.btn.apply {
            // The provider reads the style at report time, not when it is registered.
            ReportHelper.reportExposure(this, "authentication_button", "$style", mutableMapOf("action_id" to "1000001"), paramProvider = object : ReportParamProvider {
                override fun getParam(): Map<String, Any> =
                    mutableMapOf("title" to getTitleForStyle(style), "fanhua_status" to getFanhuaStatus(style), "sub_tab_id" to "")
            })
        }
    }

    private fun getFanhuaStatus(style: Style): String {
        // Only AUTH_EXPIRE yields "expire"; every other state, including AUTH, yields "never".
        return if (style == Style.AUTH_EXPIRE) "expire" else "never"
    }

    private fun getTitleForStyle(style: Style): String {
        return when (style) {
            Style.LOGIN_AND_BIND -> "login"
            Style.BIND -> "binding"
            // AUTH and AUTH_EXPIRE share this title, so only fanhua_status tells them apart in
            // reports.
            Style.AUTH, Style.AUTH_EXPIRE -> "fanhua_empower"
            Style.AUDITING -> "in_review"
            Style.AUDIT_FAIL -> "audit_failure"
            Style.ABNORMAL_ACCOUNT -> "account_abnormal"
        }
    }

    private fun reportRegisterClick() {
        // Reports only when the current authorize info exists and its account state is UNREGISTER.
        // A null value sends nothing.
        Router.getService(CopyrightService::class.java).observeAuthorizeInfo().value?.let {
            if (it.accountState == OMAuthorizeInfo.AccountState.UNREGISTER) {
                reportClick(binding.logo, "call_qier_page", mutableMapOf("title" to "register", "sub_tab_id" to ""))
            }
        }
    }

    private fun reportAuditFailure() {
        reportClick(binding.logo, "call_qier_page", mutableMapOf("title" to "audit_failure", "sub_tab_id" to ""))
    }

    fun setCloseClickListener(listener: OnClickListener) {
        binding.close.setOnClickListener(listener)
    }

    fun setOuterClickListener(listener: OnClickListener) {
        setOnClickListener(listener)
    }

    /**
     * Baseline for most states: enabled bold button, normal-colour tips with a trailing arrow
     * icon, and tips that open the explanation dialog. Because every field is reset here, states
     * built on it do not inherit leftovers from a previous state.
     */
    private fun initLoginAndBindUI() {
        binding.desc.text = resources.getString(R.string.material_lib_copyright_login_and_bind_desc)
        binding.tips.text = resources.getString(R.string.material_lib_copyright_login_and_bind_tips)


        binding.tips.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(context, R.drawable.icon_material_library_more),
            null
        )
        binding.tips.setTextColor(tipsNormalColor)

        binding.btn.isEnabled = true
        binding.btn.text = resources.getString(R.string.material_lib_copyright_login_and_bind_btn_text)
        binding.btn.paint.isFakeBoldText = true

        binding.btn.setOnClickListener(DebounceClickListener {
            CopyrightNavigator.openLoginAndBind(context)
        })

        binding.tips.setOnClickListener(
            DebounceClickListener {
                showOpenPlatformDialog()
            }
        )
    }

    private fun showOpenPlatformDialog() {
        DialogBuilder(context).apply {
            setTitle(R.string.material_lib_copyright_what_open_platform_title)
            setMessage(R.string.material_lib_copyright_what_open_platform_desc)
            setConfirmButton(R.string.i_known)
        }.create().show()
    }

    /**
     * Keeps the baseline tips and dialog. It replaces only the button label and action, and adds
     * the register exposure on each application.
     */
    private fun initBindUI() {
        initLoginAndBindUI()

        binding.btn.text = resources.getString(R.string.material_lib_copyright_bind_btn_text)

        binding.btn.setOnClickListener(DebounceClickListener {
            reportRegisterClick()
            CopyrightNavigator.openBind(context)
        })
        reportRegisterExposure()
    }

    /**
     * Exposure is reported on every BIND application. The matching click in reportRegisterClick is
     * reported only when the account is UNREGISTER.
     */
    private fun reportRegisterExposure() {
        ReportHelper.reportExposure(binding.logo, "call_qier_page", params = mapOf("action_id" to "1000001", "title" to "register", "sub_tab_id" to ""), applyAfterClick = false)
    }

    /**
     * Swaps the tips to warning text and colour with no icon. It clears the tips click, so the
     * baseline dialog no longer opens.
     */
    private fun initAbnormalAccountUI() {
        initLoginAndBindUI()

        binding.tips.text = resources.getString(R.string.material_lib_copyright_abnormal_account_tips)
        binding.tips.setTextColor(tipsWarnColor)
        binding.tips.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

        binding.btn.text = resources.getString(R.string.material_lib_copyright_abnormal_account_btn_text)
        binding.btn.setOnClickListener(DebounceClickListener {
            CopyrightNavigator.openAbnormalAccount(context)
        })

        binding.tips.setOnClickListener(null)
    }

    /**
     * Differs from the baseline only in the button label and the auth navigation. The tips and
     * their dialog stay as set by initLoginAndBindUI.
     */
    private fun initAuthUI() {
        initLoginAndBindUI()

        binding.btn.text = resources.getString(R.string.material_lib_copyright_auth_btn_text)
        binding.btn.setOnClickListener(DebounceClickListener {
            CopyrightNavigator.openAuth(context)
        })
    }

    /**
     * Disables the button and drops its listener, so nothing can be tapped while the review is
     * pending. The tips keep the baseline normal colour.
     */
    private fun initAuditingUI() {
        initLoginAndBindUI()

        binding.tips.text = resources.getString(R.string.material_lib_copyright_register_audit)
        binding.tips.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

        binding.btn.text = resources.getString(R.string.material_lib_copyright_auditing_btn_text)
        binding.btn.isEnabled = false
        binding.btn.setOnClickListener(null)

        binding.tips.setOnClickListener(null)
    }

    /**
     * Does not call the baseline, so it must set every field itself, including desc, colour,
     * enabled, bold and both listeners. Any field it skipped would keep the previous state's
     * value.
     */
    private fun initAuthExpireUI() {
        binding.desc.text = resources.getString(R.string.material_lib_copyright_auth_expire_desc)
        binding.tips.text = resources.getString(R.string.material_lib_copyright_auth_expire_tips)
        binding.tips.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        binding.tips.setTextColor(tipsNormalColor)

        binding.btn.isEnabled = true
        binding.btn.text = resources.getString(R.string.material_lib_copyright_auth_btn_text)
        binding.btn.paint.isFakeBoldText = true

        binding.btn.setOnClickListener(DebounceClickListener {
            CopyrightNavigator.openAuth(context)
        })
        binding.tips.setOnClickListener(null)
    }

    /**
     * Only state with a non-bold button. The baseline resets bold to true, so switching away
     * restores it.
     */
    private fun initAuditFailUI() {
        initLoginAndBindUI()

        binding.tips.text = resources.getString(R.string.material_lib_copyright_register_fail)
        binding.tips.setTextColor(tipsWarnColor)
        binding.tips.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

        binding.btn.paint.isFakeBoldText = false
        binding.btn.text = resources.getString(R.string.material_lib_copyright_register_fail_btn_text)

        binding.btn.setOnClickListener(DebounceClickListener {
            reportAuditFailure()
            CopyrightNavigator.openAuditFail(context)
        })
        binding.tips.setOnClickListener(null)
        reportAuditFailureExposure()
    }

    /**
     * Mirrors reportAuditFailure's click with the same element and title, reported each time this
     * state is applied.
     */
    private fun reportAuditFailureExposure() {
        ReportHelper.reportExposure(binding.logo, "call_qier_page", params = mapOf("action_id" to "1000001", "title" to "audit_failure", "sub_tab_id" to ""), applyAfterClick = false)
    }

    /**
     * The enum names double as report keys in reportAuthButtonExposure, so renaming a constant
     * changes the reported data.
     */
    enum class Style {
        LOGIN_AND_BIND, BIND, AUTH, AUDITING, AUTH_EXPIRE, AUDIT_FAIL, ABNORMAL_ACCOUNT
    }

}
