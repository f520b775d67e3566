/*
 * Builds a fixed-height banner whose description, tip line and action button change with one of
 * seven account states, and sends exposure and click reports for it. Callers drive it only through
 * setUIStyle, which stores the state and picks a show…Ui method. It then reports the button
 * exposure with parameters derived from that stored state. Most show…Ui methods first call
 * showLoginAndBindUi to reset every shared attribute and then override a few. AUTH_EXPIRE sets all
 * of those attributes itself. Buttons open pages through MaterialHub, and the tip line can open an
 * explanatory dialog.
 */
package com.tencent.videocut.picker.txplatform.fragment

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

import app.shared.editor.base.copyright.service.CopyrightService
import app.shared.editor.base.page.material.hub.MaterialHub
import com.tencent.videocut.utils.DebounceClickListener
import app.shared.editor.picker.R
import app.shared.editor.picker.databinding.LayoutMaterialLibCopyrightBinding
import app.shared.editor.picker.report.param.MaterialReportParamSource
import app.shared.editor.report.helper.ReportClickHelper
import com.tencent.videocut.report.helper.ReportHelper
import com.tencent.videocut.report.core.ReportParamProvider
import app.shared.ui.dialog.CommonDialogBuilder

class AuthMessageBoxLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), DefaultLifecycleObserver {

    /**
     * Resolved on first use rather than at construction. Only AUDIT_FAIL and ABNORMAL_ACCOUNT
     * apply this warn color to the tip text.
     */
    private val tipsWarnColor by lazy {
        ContextCompat.getColor(context, R.color.common_warm_c4)
    }

    private val tipsNormalColor by lazy {
        ContextCompat.getColor(context, R.color.white_alpha_60)
    }

    /**
     * Passing this as the parent attaches the inflated children at once, so the binding's views
     * exist before init and before any setUIStyle call.
     */
    private val viewBinding = LayoutMaterialLibCopyrightBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays LOGIN_AND_BIND until setUIStyle runs. The exposure parameter provider reads this
     * field, so it must hold the style being shown.
     */
    private var currentStyle: Style = Style.LOGIN_AND_BIND

    /**
     * getStatusTitle uses an exhaustive when expression over these values, so adding a value means
     * adding a branch there as well as in setUIStyle.
     */
    enum class Style {
        // 登录并绑定使用素材库
        LOGIN_AND_BIND,
        // 绑定账号
        BIND,
        // 去授权
        AUTH,
        // 审核中
        AUDITING,
        // 已过期
        AUTH_EXPIRE,


        // 账号审核不通过！
        AUDIT_FAIL,

        // 账号异常！
        ABNORMAL_ACCOUNT,
    }

    init {
        background = ContextCompat.getDrawable(context, R.drawable.bg_material_lib_copyright_login_and_bind)
        // These are FrameLayout params, so the parent is expected to be a FrameLayout. The height
        // comes from a dimension resource, and the banner pins to the top-start corner.
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(R.dimen.copyright_lib_message_box_height)
        ).apply {
            gravity = Gravity.START or Gravity.TOP
        }
    }

    /**
     * Every call shows the content group and hides the loading view, so it also ends any loading
     * display.
     */
    fun setUIStyle(style: Style) {
        viewBinding.group.visibility = View.VISIBLE
        viewBinding.loading.visibility = View.GONE
        // Assigned before the branch and the exposure report so both see the new style.
        currentStyle = style
        when (style) {
            Style.LOGIN_AND_BIND -> {
                showLoginAndBindUi()
            }

            Style.BIND -> {
                showBindUi()
            }

            Style.AUTH -> {
                showAuthUi()
            }

            Style.AUDITING -> {
                showAuditingUi()
            }

            Style.AUTH_EXPIRE -> {
                showAuthExpireUi()
            }

            Style.AUDIT_FAIL -> {
                showAuditFailUi()
            }

            Style.ABNORMAL_ACCOUNT -> {
                showAbnormalAccountUi()
            }
        }
        // Runs after the style-specific setup, so AUDIT_FAIL and BIND send their logo exposure
        // first and this button exposure second.
        reportAuthButtonExposure()
    }

    private fun showAuditFailUi() {
        // The baseline runs first so the lines below override its tip text, color, icon, button
        // text and tip listener. The button stays enabled from the baseline.
        showLoginAndBindUi()
        viewBinding.tips.text = resources.getString(R.string.material_lib_copyright_register_fail)
        viewBinding.tips.setTextColor(tipsWarnColor)
        viewBinding.tips.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            null,
            null
        )
        // The only style that turns the bold button text off. The baseline turns it back on when
        // the style later changes.
        viewBinding.btn.paint.isFakeBoldText = false
        viewBinding.btn.text =
            resources.getString(R.string.material_lib_copyright_register_fail_btn_text)
        viewBinding.btn.setOnClickListener(DebounceClickListener {
            // The click report is sent before the page opens.
            reportAuditFailClick()
            MaterialHub.openAuditFail(context)
        })
        viewBinding.tips.setOnClickListener(null)
        reportAuditFailExposure()
    }

    private fun showAbnormalAccountUi() {
        // Keeps the baseline's bold button text and sends no style-specific report, unlike
        // AUDIT_FAIL.
        showLoginAndBindUi()
        viewBinding.tips.text = resources.getString(R.string.material_lib_copyright_abnormal_account_tips)
        viewBinding.tips.setTextColor(tipsWarnColor)
        viewBinding.tips.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            null,
            null
        )
        viewBinding.btn.text = resources.getString(R.string.material_lib_copyright_abnormal_account_btn_text)
        viewBinding.btn.setOnClickListener(DebounceClickListener {
            MaterialHub.openAbnormalAccount(context)
        })
        viewBinding.tips.setOnClickListener(null)
    }

    /**
     * The tip color stays the normal one from the baseline. Only the tip text, icon, button text,
     * button state and both listeners change here.
     */
    private fun showAuditingUi() {
        showLoginAndBindUi()
        viewBinding.tips.text = resources.getString(R.string.material_lib_copyright_register_audit)
        viewBinding.tips.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            null,
            null
        )

        viewBinding.btn.text = resources.getString(R.string.material_lib_copyright_auditing_btn_text)
        // Only another setUIStyle call re-enables the button, through showLoginAndBindUi or
        // showAuthExpireUi.
        viewBinding.btn.isEnabled = false
        viewBinding.btn.setOnClickListener(null)
        viewBinding.tips.setOnClickListener(null)
    }


    /**
     * Baseline for every style except AUTH_EXPIRE. It sets desc text, tip text, icon and color,
     * button enabled state, text, boldness and both click listeners. Because it sets them all,
     * switching styles leaves no value from the previous style behind.
     */
    private fun showLoginAndBindUi() {
        viewBinding.desc.text = resources.getString(R.string.material_lib_copyright_login_and_bind_desc)
        viewBinding.tips.text = resources.getString(R.string.material_lib_copyright_login_and_bind_tips)
        viewBinding.tips.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(context, R.drawable.icon_material_library_more),
            null
        )
        viewBinding.tips.setTextColor(tipsNormalColor)
        viewBinding.btn.isEnabled = true
        viewBinding.btn.text =
            resources.getString(R.string.material_lib_copyright_login_and_bind_btn_text)
        viewBinding.btn.paint.isFakeBoldText = true
        viewBinding.btn.setOnClickListener(DebounceClickListener {
            MaterialHub.openLoginAndBind(context)
        })
        // The tip listener opening the info dialog survives only in LOGIN_AND_BIND, BIND and AUTH.
        // The other styles replace it with null.
        viewBinding.tips.setOnClickListener(DebounceClickListener {
            showOpenPlatformInfo()
        })
    }

    /**
     * A one-button dialog. Its positive button takes only a label here and no click handler.
     */
    private fun showOpenPlatformInfo() {
        CommonDialogBuilder(context).apply {
            setTitle(R.string.material_lib_copyright_what_open_platform_title)
            setMessage(R.string.material_lib_copyright_what_open_platform_desc)
            setPositiveButton(R.string.i_known)
        }.create().show()
    }

    /**
     * Does not call the baseline. It must therefore set the same nine attributes itself, or values
     * from the previous style would remain.
     */
    private fun showAuthExpireUi() {
        viewBinding.desc.text = resources.getString(R.string.material_lib_copyright_auth_expire_desc)
        viewBinding.tips.text = resources.getString(R.string.material_lib_copyright_auth_expire_tips)
        viewBinding.tips.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            null,
            null
        )
        viewBinding.tips.setTextColor(tipsNormalColor)
        viewBinding.btn.isEnabled = true
        viewBinding.btn.text = resources.getString(R.string.material_lib_copyright_auth_btn_text)
        viewBinding.btn.paint.isFakeBoldText = true
        viewBinding.btn.setOnClickListener(DebounceClickListener {
            MaterialHub.openAuth(context)
        })
        viewBinding.tips.setOnClickListener(null)
    }

    /**
     * Differs from the baseline only in button text and target, so the tip icon and the info
     * dialog stay.
     */
    private fun showAuthUi() {
        showLoginAndBindUi()
        viewBinding.btn.text = resources.getString(R.string.material_lib_copyright_auth_btn_text)
        viewBinding.btn.setOnClickListener(DebounceClickListener {
            MaterialHub.openAuth(context)
        })
    }

    private fun showBindUi() {
        showLoginAndBindUi()
        viewBinding.btn.text = resources.getString(R.string.material_lib_copyright_bind_btn_text)
        // The register report runs before the page opens, and reportRegisterClick may skip it
        // depending on account state.
        viewBinding.btn.setOnClickListener(DebounceClickListener {
            reportRegisterClick()
            MaterialHub.openBind(context)
        })

        reportRegisterExposure()
    }


    /**
     * Reports exposure of the button, passing the enum name, such as "AUTH_EXPIRE", as the third
     * argument.
     */
    private fun reportAuthButtonExposure() {
        ReportHelper.reportExposure(
            viewBinding.btn,
            "authentication_button",
            currentStyle.toString(),
            mapOf("action_id" to "1000002"),
            paramProvider = object : ReportParamProvider {
                override fun getParam(): Map<String, Any?> {
                    return mapOf(
                        "title" to getStatusTitle(currentStyle),
                        "fanhua_status" to getFanhuaStatus(currentStyle),
                        "sub_tab_id" to MaterialReportParamSource.subTabId,
                    )
                }
            }
        )
    }

    /**
     * AUTH and AUTH_EXPIRE share one title and are told apart only by getFanhuaStatus. AUTH gives
     * "fanhua_empower" with "never", and AUTH_EXPIRE gives "fanhua_empower" with "expire".
     */
    private fun getStatusTitle(style: Style): String {
        return when (style) {
            Style.LOGIN_AND_BIND -> "login"
            Style.BIND -> "binding"
            Style.AUTH -> "fanhua_empower"
            Style.AUDITING -> "in_review"
            Style.AUTH_EXPIRE -> "fanhua_empower"
            Style.AUDIT_FAIL -> "audit_failure"
            Style.ABNORMAL_ACCOUNT -> "account_abnormal"
        }
    }

    private fun getFanhuaStatus(style: Style): String {
        return when (style) {
            Style.AUTH_EXPIRE -> "expire"
            else -> "never"
        }
    }

    /**
     * Reported on the logo view with reportOnce = false. The same event name and action id also
     * serve the audit-failure reports, which differ only in title.
     */
    private fun reportRegisterExposure() {
        ReportHelper.reportExposure(
            viewBinding.logo,
            "call_qier_page",
            params = mutableMapOf(
                "action_id" to "1000002",
                "title" to "register",
                "sub_tab_id" to MaterialReportParamSource.subTabId
            ),
            reportOnce = false
        )
    }

    private fun reportAuditFailExposure() {
        ReportHelper.reportExposure(
            viewBinding.logo,
            "call_qier_page",
            params = mutableMapOf(
                "action_id" to "1000002",
                "title" to "audit_failure",
                "sub_tab_id" to MaterialReportParamSource.subTabId
            ),
            reportOnce = false
        )
    }

    private fun reportRegisterClick() {
        // Reads the current value of the observed authorize info once. If it has no value yet, no
        // click is reported.
        val info = Router.getService(CopyrightService::class.java)
            .observeAuthorizeInfo().value ?: return
        // Only accounts that are not registered yet are reported
        if (info.accountState != OMAuthorizeInfo.AccountState.UNREGISTER) {
            return
        }
        ReportClickHelper.reportClick(
            viewBinding.logo,
            "call_qier_page",
            mapOf(
                "action_id" to "1000002",
                "title" to "register",
                "sub_tab_id" to MaterialReportParamSource.subTabId
            )
        )
    }

    /**
     * Unlike reportRegisterClick, this reports on every call without checking the account state.
     */
    private fun reportAuditFailClick() {
        ReportClickHelper.reportClick(
            viewBinding.logo,
            "call_qier_page",
            mapOf(
                "action_id" to "1000002",
                "title" to "audit_failure",
                "sub_tab_id" to MaterialReportParamSource.subTabId
            )
        )
    }

}
