/*
 * Shows the login page: a policy sentence with three tappable policy links, login buttons for
 * LoginType.WECHAT and LoginType.QQ, and a close button. A login starts only while the policy
 * checkbox is ticked; otherwise the text and checkbox shake. onCreate registers the activity as an
 * AccountListener with the LoginManager obtained from Router, and onDestroy removes it. Auth
 * results, account removal and errors therefore arrive through the callbacks below. Activity
 * results go to the same manager together with the last chosen login type. When an account is
 * removed, the page either shows a cancel-account dialog or reports the login and finishes with
 * RESULT_OK.
 */
package com.tencent.videocut.module.login

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.View
import android.view.animation.CycleInterpolator
import androidx.appcompat.app.AppCompatActivity
import app.ui.dialog.BaseDialog
import app.ui.dialog.LoadingDialog
import com.tencent.libui.dialog.TwoButtonDialog
import app.ui.ToastUtils
import com.tencent.report.sdk.event.collect.ClickReporter as EventCollector
import com.tencent.tav.router.annotation.Page
import com.tencent.tav.router.annotation.RouterParam
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import app.login.callback.data.AuthFailData
import app.login.callback.data.AuthSuccessData
import app.login.callback.data.Status
import app.login.listener.AccountListener
import app.login.model.UserAccount
import app.device.service.LoginManager
import com.tencent.videocut.base.login.LoginType
import app.page.PageSource
import app.login.binding.LoginBinding as ActivityLoginBinding
import app.base.feature.common.tracking.util.LoginReporter
import app.base.feature.common.tracking.util.LoginStatusChecker
import app.util.DensityUtils
import app.util.HapticUtil

/**
 * 登录页面
 */
@Page(hostAndPath = "login")
class LoginActivity : AppCompatActivity(), AccountListener, PageSource {

    companion object {
        /** 登录入口来源 */
        private const val LOGIN_SOURCE = "login_source"
    }

    /**
     * Page parameters always hold the entry source under "login_source", using "0" when none was
     * passed in.
     */
    override fun getPageParams(): Map<String, String> =
        mutableMapOf<String, String>().apply { put("login_source", loginSource ?: "0") }

    /** login source 登录入口来源 */
    @RouterParam(key = LOGIN_SOURCE)
    @JvmField
    var loginSource: String? = null

    /** view binding 布局变量 */
    private lateinit var binding: ActivityLoginBinding

    /** 加载提示弹窗 */
    private var loadingDialog: LoadingDialog? = null

    /** QQ登录等待中 */
    private var qqLoginPending = false

    /** 登录方式 */
    private var loginType = LoginType.QQ

    /**
     * This getter looks up the service from Router on every access instead of caching it. Several
     * callbacks below also call Router.getService directly for the same type.
     */
    private val loginService: LoginManager
        get() = Router.getService(LoginManager::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Router.inject must run before anything reads loginSource, because it copies the intent
        // extra into that field. setupLoginViews passes that field to LoginReporter two lines
        // later.
        Router.inject(this)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupPolicyText()
        requestLoginStatus()
        setupLoginViews()
    }

    private fun setupLoginViews() {
        LoginReporter.reportWxLoginClick(binding.wechatLogin, loginSource)
        LoginReporter.reportQqLoginClick(binding.qqLogin, loginSource)
    }

    private fun requestLoginStatus() {
        // Pairs with removeLoginCallback in onDestroy.
        loginService.addLoginCallback(this)
    }

    /**
     * Builds the policy sentence by substituting the three policy titles into a format string,
     * then marks each title as a bold, clickable span. It also wires the login and close buttons
     * and starts the one-shot animation.
     */
    private fun setupPolicyText() {
        val userText = getString(R.string.login_user_policy)
        val privacyText = getString(R.string.login_privacy_policy)
        val childText = getString(R.string.child_protect_policy)
        val policyText = getString(R.string.login_policy, userText, privacyText, childText)
        // 点不同的协议要跳转到不同的协议链接和标题
        val userIndex = policyText.indexOf(userText)
        val privacyIndex = policyText.indexOf(privacyText)
        val childIndex = policyText.indexOf(childText)
        val spannableString = SpannableString(policyText).apply {
            // 用户协议
            this.setSpan(object : ClickableSpan() {
                override fun onClick(v: View) {
                    // Each link opens the webview route with a page address under "jump_url" and a
                    // localized title under "web_page_title".
                    Router.build(UriBuilder.scheme("tvc").host("webview").build())
                        .withString("jump_url", "https://terms.example/user-agreement/index.html?_wwv=4096")
                        .withString("web_page_title", getString(R.string.login_user_protocol_title))
                        .navigate(this@LoginActivity)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Removes the default link underline; the bold look comes from the separate
                    // StyleSpan.
                    ds.isUnderlineText = false
                }
            }, userIndex, userIndex + userText.length, 33)
            this.setSpan(StyleSpan(Typeface.BOLD), userIndex, userIndex + userText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // 隐私条款
            this.setSpan(object : ClickableSpan() {
                override fun onClick(v: View) {
                    Router.build(UriBuilder.scheme("tvc").host("webview").build())
                        .withString("jump_url", "https://privacy.example/document/preview/6e205c522d174c33a48520c5b7d1f96a")
                        .withString("web_page_title", getString(R.string.login_privacy_strategy_title))
                        .navigate(this@LoginActivity)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, privacyIndex, privacyIndex + privacyText.length, 33)
            this.setSpan(StyleSpan(Typeface.BOLD), privacyIndex, privacyIndex + privacyText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // 儿童保护政策
            this.setSpan(object : ClickableSpan() {
                override fun onClick(v: View) {
                    Router.build(UriBuilder.scheme("tvc").host("webview").build())
                        .withString("jump_url", "https://privacy.example/mb/policy/kids-privacypolicy")
                        .withString("web_page_title", getString(R.string.child_protect_policy_title))
                        .navigate(this@LoginActivity)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, childIndex, childIndex + childText.length, 33)
            this.setSpan(StyleSpan(Typeface.BOLD), childIndex, childIndex + childText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.policyTv.apply {
            // Without LinkMovementMethod the ClickableSpans would not receive taps. The
            // transparent highlight hides the tap highlight.
            movementMethod = LinkMovementMethod.getInstance()
            text = spannableString
            highlightColor = Color.TRANSPARENT
        }
        // Both login buttons go through setLoginType, which enforces the policy-checkbox rule.
        binding.wechatLogin.setOnClickListener {
            setLoginType(LoginType.WECHAT)
            EventCollector.getInstance().onViewClicked(it)
        }
        binding.qqLogin.setOnClickListener {
            setLoginType(LoginType.QQ)
            EventCollector.getInstance().onViewClicked(it)
        }
        binding.closeLogin.setOnClickListener {
            // finish is overridden below to play the slide-out transition.
            finish()
            EventCollector.getInstance().onViewClicked(it)
        }
        binding.loginPagImage.apply {
            setAssetsPath("pag_file/login.pag")
            // The animation plays once and is not looped.
            setRepeatCount(1)
            play()
        }
    }

    /**
     * Dismisses and drops any open loading dialog, such as the one the cancel dialog's positive
     * button shows. It then shows a toast and logs out.
     */
    override fun onRevokeCancelSuccess() {
        loadingDialog?.dismiss()
        loadingDialog = null
        ToastUtils.showToastRes(this, R.string.login_not_cancel_success)
        Router.getService(LoginManager::class.java).logout(applicationContext)
    }

    /**
     * Runs the same cleanup and logout as onRevokeCancelSuccess, but with a different toast.
     */
    override fun onStatus(status: Status) {
        loadingDialog?.dismiss()
        loadingDialog = null
        ToastUtils.showToastRes(this, R.string.login_not_cancel_failed)
        Router.getService(LoginManager::class.java).logout(applicationContext)
    }

    override fun onAccountRemoved(type: LoginType, account: UserAccount) {
        // When LoginStatusChecker.isLoginEnabled() is true, the user must choose in the
        // cancel-account dialog. Otherwise the login is reported and the page closes with
        // RESULT_OK.
        if (LoginStatusChecker.isLoginEnabled()) {
            showCancelAccountDialog()
        } else {
            // Only loginSource "2" maps to section "2"; null or any other value maps to "1". For
            // example, "5" gives "1".
            val sectionName = when (loginSource) {
                "2" -> "2"
                else -> "1"
            }
            LoginReporter.reportRegisterLogin(sectionName, "", null, "", loginSource)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onResponseReceived(data: AuthSuccessData) {
        if (data.type == LoginType.QQ) {
            // Clears the guard that setLoginType sets, so a new LoginType.QQ attempt can start.
            qqLoginPending = false
        }
    }

    override fun onDataReceived(data: AuthFailData) {
        if (data.type == LoginType.QQ) {
            qqLoginPending = false
        }
        // A message from the failure data is used whenever it is present. The error code only
        // picks which fallback string is shown, and only for LoginType.WECHAT.
        val errorMessage = when {
            // 10302005: 微信未安装
            data.errorCode == 10302005 && data.type == LoginType.WECHAT -> data.message ?: getString(R.string.wx_not_install)
            else -> data.message ?: getString(R.string.login_auth_error)
        }
        ToastUtils.showToast(this@LoginActivity.applicationContext, errorMessage)
    }

    override fun onLogout(type: LoginType, status: Status) {
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The collector is notified before the normal dispatch and again after it, the second time
        // with the result from super.
        EventCollector.getInstance().onActivityDispatchTouchEvent(this, ev, false, true)
        val result = super.dispatchTouchEvent(ev)
        EventCollector.getInstance().onActivityDispatchTouchEvent(this, ev, result, false)
        return result
    }

    /**
     * 切换登录方式
     *
     * @param type 登录类型
     */
    fun setLoginType(type: LoginType) {
        loginType = type
        // A login is attempted only while the policy checkbox is ticked.
        if (binding.policyCheckbox.isChecked) {
            // Other login types start a login on every tap. LoginType.QQ is blocked while an
            // earlier attempt is pending, until onResponseReceived or onDataReceived clears the
            // flag.
            if (type != LoginType.QQ) return loginService.login(this, type)
            if (qqLoginPending) return
            qqLoginPending = true
            loginService.login(this, type)
        } else {
            binding.policyTv.apply {
                // Any running shake is cancelled and the offset reset first, so repeated taps
                // restart from 0 rather than from a mid-shake position.
                animate().cancel()
                translationX = 0F
            }
            binding.policyCheckbox.apply {
                animate().cancel()
                translationX = 0F
            }
            ToastUtils.showToastRes(applicationContext, R.string.login_without_agree_tip)
            HapticUtil.performHapticHeavy(binding.policyTv)
            // CycleInterpolator(2F) swings the 2dp offset through two full cycles over 500 ms and
            // ends back at 0.
            binding.policyTv.animate().translationX(DensityUtils.dp2px(2F).toFloat())
                .setInterpolator(CycleInterpolator(2F))
                .setDuration(500).start()
            binding.policyCheckbox.animate().translationX(DensityUtils.dp2px(2F).toFloat())
                .setInterpolator(CycleInterpolator(2F))
                .setDuration(500).start()
        }
    }

    private fun showCancelAccountDialog() {
        // The dialog cannot be cancelled, so the user must pick a button. The positive button
        // shows the loading dialog and clears the session; the negative button logs out.
        val dialog = TwoButtonDialog(this)
        dialog.createDialog()
        dialog.setListener(object : TwoButtonDialog.ButtonClickListener {
            override fun onPositiveClick(dialog: BaseDialog<*>?) {
                showLoadingDialog()
                loginService.clearSession()
            }

            override fun onNegativeClick(dialog: BaseDialog<*>?) {
                Router.getService(LoginManager::class.java).logout(applicationContext)
            }
        })
        dialog.setCancelable(false)
        // Allows any number of title lines, so the title text is never truncated by a line limit.
        dialog.setTitleMaxLines(Int.MAX_VALUE)
        dialog.setTitleTextSize(resources.getDimension(R.dimen.d15))
        dialog.setTitleResId(R.string.login_auth_account_canceling)
        dialog.setPositiveTextResId(R.string.login_not_cancel)
        dialog.setNegativeTextResId(R.string.login_agree_cancel)
        dialog.show()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        EventCollector.getInstance().onActivityConfigurationChanged(this, newConfig)
    }

    override fun getPageId(): String = ""

    /**
     * Reuses a single LoadingDialog while one exists. The callbacks above set it to null after
     * dismissing it, so the next call builds a fresh one.
     */
    private fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this).apply {
                createDialog()
                setTextVisibility(View.GONE)
                setMessage(getString(R.string.login_loading))
            }
        }
        loadingDialog?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is passed on with the LoginType from the last setLoginType call, which is
        // LoginType.QQ before any button has been tapped.
        Router.getService(LoginManager::class.java).onActivityResult(requestCode, resultCode, data, loginType)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish, so every finish path gets this exit transition, including the
        // close button and onAccountRemoved.
        overridePendingTransition(R.anim.nothing, R.anim.bottom_out)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the listener added in requestLoginStatus.
        loginService.removeLoginCallback(this)
    }

    override fun onError(type: LoginType, status: Status) {
        val sectionName = when (loginSource) {
            "2" -> "2"
            else -> "1"
        }
        // Reports the failed login with the status's serverCode converted to text, using the same
        // section mapping as onAccountRemoved.
        LoginReporter.reportRegisterLogin(sectionName, "", status.serverCode.toString(), "", loginSource)
    }
}
