package com.tencent.videocut.picker.txplatform.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import app.core.base.module.copyright.model.OMResult as ApiResult
import app.shared.editor.base.copyright.service.CopyrightService
import shared.app.editor.base.login.LoginProvider
import com.editor.app.picker.R
import com.editor.app.picker.copyright.url.CopyrightUrls
import app.platform.ui.dialog.CommonDialogBuilder
import app.ui.dialog.LoadingDialog
import app.feedback.util.ToastUtil
import com.tencent.logger.Logger
import com.tencent.report.sdk.event.collect.ClickReporter as EventCollector
import com.tencent.tav.router.annotation.Autowired
import com.tencent.tav.router.annotation.Page
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.videocut.base.copyright.data.OMAuthorizeInfo
import com.tencent.videocut.picker.txplatform.dialog.AuthPolicyDialogLayout

@Page(
    hostAndPath = "material_copyright"
)
class CopyrightActivity : AppCompatActivity() {

    /**
     * Filled from the intent extra "key_page_type" by Router.inject; if the extra is missing it
     * stays empty and onCreate falls through to finish().
     */
    @Autowired(key = "key_page_type")
    @JvmField
    var pageType = ""

    private var loadingDialog: LoadingDialog? = null

    /**
     * 当前的动作
     */
    private var currentAction = Action.NONE

    /**
     * 返回之后在onActivityResult执行的动作
     */
    private var pendingAction = Action.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the pageType switch below, or pageType is still empty and the page
        // closes at once.
        Router.inject(this)
        // The content is a bare View, so any tap outside a dialog closes the page.
        val rootView = View(this).apply {
            setOnClickListener {
                finish()
                EventCollector.getInstance().onViewClicked(this)
            }
        }
        setContentView(rootView)
        when (pageType) {
            "copyright_auth" -> showCopyrightAuthDialog()
            "real_name_auth" -> requestRealNameAuth()
            "tx_platform_bind" -> handleTxPlatformBind()
            "tx_platform_audit_fail" -> handleAuditFail()
            "tx_platform_login_bind" -> navigateToLogin()
            else -> finish()
        }
    }

    /**
     * 授权期限策略，展示授权确认弹窗
     */
    private fun showCopyrightAuthDialog() {
        val contentView = AuthPolicyDialogLayout(this)
        val builder = CommonDialogBuilder(this)
        builder.setContentView(contentView)
        // Binds the account, then refetches authorize info from the network; the dialog is
        // dismissed and the page closed only when isFlowerActive, otherwise a toast shows and the
        // dialog stays open for another try.
        builder.setPositiveListener { dialog, _ ->
            Router.getService(CopyrightService::class.java)
                .bindOMAccount().observe(this, object : Observer<ApiResult<OMAuthorizeInfo>> {
                    override fun onChanged(result: ApiResult<OMAuthorizeInfo>) {
                        if (!result.isSuccess) {
                            showAuthFailToast()
                        } else {
                            Router.getService(CopyrightService::class.java)
                                .fetchOMAuthorizeInfoFromNet().observe(this@CopyrightActivity, object : Observer<ApiResult<OMAuthorizeInfo>> {
                                    override fun onChanged(result: ApiResult<OMAuthorizeInfo>) {
                                        val data = result.data
                                        if (data != null && data.isFlowerActive()) {
                                            dialog.dismiss()
                                            finish()
                                        } else {
                                            showAuthFailToast()
                                        }
                                    }
                                })
                        }
                    }
                })
        }
        // Cancelling the dialog also closes the page.
        builder.setOnCancelListener { dialog ->
            dialog.cancel()
            finish()
        }
        builder.setCancelable(true)
        builder.create().show()
    }

    /**
     * 处理审核失败
     */
    private fun handleAuditFail() {
        openWebView(CopyrightUrls.auditFailUrl())
        pendingAction = Action.UPDATE_USER_INFO
    }

    /**
     * 处理账号绑定
     */
    private fun handleTxPlatformBind() {
        // Login is checked right afterwards through LoginProvider; if the user is not logged in at
        // that moment, the bind fails and the page closes.
        ensureLoggedIn()
        if (!Router.getService(LoginProvider::class.java).isLogin()) {
            showBindFailToast()
            finish()
            return
        }
        showLoadingDialog()
        Router.getService(CopyrightService::class.java).fetchOMAuthorizeInfoFromNet().observe(this, object : Observer<ApiResult<OMAuthorizeInfo>> {
            override fun onChanged(result: ApiResult<OMAuthorizeInfo>) {
                val authorizeInfo = result.data
                if (!result.isSuccess || authorizeInfo == null) {
                    showPullUrlResult(result.message)
                    finish()
                    return
                }

                // UNBIND goes on to checkAuthorizeStatus; AUDIT_FAILED and UNREGISTER open the
                // registration page and refresh info on return; AUDITING closes silently; any
                // other state leaves the page open with the loading dialog showing.
                when (authorizeInfo.accountState) {
                    OMAuthorizeInfo.AccountState.BIND -> {
                        showBindSuccessToast()
                        finish()
                    }
                    OMAuthorizeInfo.AccountState.UNBIND -> {
                        checkAuthorizeStatus()
                    }
                    OMAuthorizeInfo.AccountState.ABNORMAL -> {
                        showAccountAbnormalToast()
                        finish()
                    }
                    OMAuthorizeInfo.AccountState.AUDITING -> {
                        finish()
                    }
                    OMAuthorizeInfo.AccountState.AUDIT_FAILED -> {
                        openWebView(CopyrightUrls.registerUrl())
                        pendingAction = Action.UPDATE_USER_INFO
                    }
                    OMAuthorizeInfo.AccountState.UNREGISTER -> {
                        // currentAction is non-NONE only after onActivityResult has resumed a
                        // flow, such as OPEN_REGISTER after login, so this toast shows on the
                        // return trip, not on first entry.
                        if (currentAction != Action.NONE) {
                            showUnregisterToast()
                        }
                        openWebView(CopyrightUrls.registerUrl())
                        pendingAction = Action.UPDATE_USER_INFO
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * Uses getOMAuthorizeInfo rather than the network fetch, and closes the page whatever the
     * outcome, with a toast only on failure.
     */
    private fun checkAuthorizeStatus() {
        ensureLoggedIn()
        showLoadingDialog()
        Router.getService(CopyrightService::class.java).getOMAuthorizeInfo()
            .observe(this, object : Observer<ApiResult<OMAuthorizeInfo>> {
                override fun onChanged(result: ApiResult<OMAuthorizeInfo>) {
                    if (!result.isSuccess || result.data == null) {
                        showPullUrlResult(result.message)
                    }
                    finish()
                }
            })
    }

    /**
     * 请求实名认证
     */
    private fun requestRealNameAuth() {
        showLoadingDialog()
        Router.getService(CopyrightService::class.java).fetchOMAuthorizeInfoFromNet().observe(this, object : Observer<ApiResult<OMAuthorizeInfo>> {
            override fun onChanged(result: ApiResult<OMAuthorizeInfo>) {
                val authorizeInfo = result.data
                // A missing or blank faceAuthorizeScheme is treated the same as a failed request.
                val realNameAuthPageUrl = authorizeInfo?.faceAuthorizeScheme ?: ""
                if (!result.isSuccess || realNameAuthPageUrl.isBlank()) {
                    showPullUrlResult(result.message)
                    finish()
                    return
                }
                dismissLoadingDialog()
                try {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(realNameAuthPageUrl)
                    }
                    // Opens the scheme with an external VIEW intent; ActivityNotFoundException is
                    // thrown when no installed app handles it.
                    ActivityCompat.startActivityForResult(this@CopyrightActivity, intent, REQUEST_CODE, null)
                    pendingAction = Action.UPDATE_USER_INFO
                } catch (e: ActivityNotFoundException) {
                    Logger.e("CopyrightActivity", "openRealNameAuthPage error", e)
                    ToastUtil.showToast(applicationContext, getString(R.string.material_lib_copyright_open_wx_fail_toast))
                    finish()
                }
            }
        })
    }

    /**
     * Called after returning from a launched page; it refetches authorize info and closes the page
     * either way, with a toast only on failure.
     */
    private fun refreshAuthInfo() {
        showLoadingDialog()
        Router.getService(CopyrightService::class.java).fetchOMAuthorizeInfoFromNet()
            .observe(this, object : Observer<ApiResult<OMAuthorizeInfo>> {
                override fun onChanged(result: ApiResult<OMAuthorizeInfo>) {
                    if (!result.isSuccess) {
                        ToastUtil.showToast(applicationContext, getString(R.string.video_download_fail))
                    }
                    finish()
                }
            })
    }

    private fun showUnregisterToast() {
        ToastUtil.showToast(applicationContext, getString(R.string.material_lib_copyright_unregister_toast))
    }

    private fun showLoadingDialog() {
        // The guard keeps chained flows, such as handleTxPlatformBind followed by
        // checkAuthorizeStatus, from stacking a second dialog.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this).apply {
                createDialog()
                setMessage(getString(R.string.material_lib_copyright_loading_msg))
                setTextVisibility(View.GONE)
                show()
            }
        }
    }

    private fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        // Cleared so the next showLoadingDialog builds a fresh dialog.
        loadingDialog = null
    }

    override fun onDestroy() {
        // Dismissed before super so the dialog window is not left attached to a destroyed
        // activity.
        dismissLoadingDialog()
        super.onDestroy()
    }

    private fun openWebView(url: String) {
        // A blank URL shows the generic failure toast and closes the page instead of navigating.
        if (url.isBlank()) {
            showPullUrlResult()
            finish()
            return
        }
        Router.build(
            UriBuilder.scheme("tvc")
                .host("webview")
                .build()
        )
            .withString("jump_url", url)
            .withBoolean("file_chooser_image_only", true)
            .navigate(this, REQUEST_CODE)
    }

    private fun navigateToLogin() {
        ensureLoggedIn()
        Router.build(
            UriBuilder.scheme("tvc")
                .host("login")
                .build()
        )
            .navigate(this, REQUEST_CODE)
        // When login returns, OPEN_REGISTER reruns handleTxPlatformBind.
        pendingAction = Action.OPEN_REGISTER
    }

    private fun ensureLoggedIn() {
        val copyrightService = Router.getService(CopyrightService::class.java)
        if (!copyrightService.isLoggedIn()) {
            copyrightService.login()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.d("CopyrightActivity", "requestCode: $requestCode, resultCode: $resultCode")
        // Other request codes are ignored; pendingAction is reset before resuming so a later
        // result does not repeat the action, and currentAction records why the flow resumed.
        if (requestCode == REQUEST_CODE) {
            when (pendingAction) {
                Action.UPDATE_USER_INFO -> {
                    currentAction = pendingAction
                    pendingAction = Action.NONE
                    refreshAuthInfo()
                }
                Action.OPEN_REGISTER -> {
                    currentAction = pendingAction
                    pendingAction = Action.NONE
                    handleTxPlatformBind()
                }
                else -> {}
            }
        }
    }

    private fun showPullUrlResult(errorMsg: String? = null) {
        // Prefers the server's message and falls back to the generic pull-URL failure text.
        if (errorMsg.isNullOrBlank()) {
            ToastUtil.showToast(applicationContext, getString(R.string.material_lib_copyright_pull_url_fail_toast))
        } else {
            ToastUtil.showToast(applicationContext, errorMsg)
        }
    }

    private fun showAccountAbnormalToast() {
        ToastUtil.showToast(applicationContext, getString(R.string.material_lib_copyright_account_abnormal_toast))
    }

    private fun showAuthFailToast() {
        ToastUtil.showToast(applicationContext, getString(R.string.material_lib_copyright_auth_fail_toast))
    }

    private fun showBindFailToast() {
        ToastUtil.showToast(applicationContext, getString(R.string.material_lib_copyright_bind_fail_toast))
    }

    private fun showBindSuccessToast() {
        ToastUtil.showToast(applicationContext, getString(R.string.material_lib_copyright_bind_success_toast))
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The reporter is notified once before dispatch and again after it, with the dispatch
        // result.
        EventCollector.getInstance().dispatchTouchEvent(this, ev, false, true)
        val result = super.dispatchTouchEvent(ev)
        EventCollector.getInstance().dispatchTouchEvent(this, ev, result, false)
        return result
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        EventCollector.getInstance().onActivityConfigurationChanged(this, newConfig)
    }

    companion object {
        /**
         * Shared by every page this activity launches, so onActivityResult tells flows apart only
         * by pendingAction.
         */
        private const val REQUEST_CODE = 113
    }

    enum class Action {
        NONE,
        UPDATE_USER_INFO, // 更新用户信息
        OPEN_REGISTER // 打开注册
    }
}
