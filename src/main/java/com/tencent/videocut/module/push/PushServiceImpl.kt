/*
 * Sets up the push SDK with environment-specific credentials, registers the device, and keeps the
 * push account binding in step with login state. start configures the SDK, tries to bind the
 * current account, then registers with PushCallback. Until registration succeeds, bindAccount only
 * parks the data in LoginListener's single pending slot, and PushCallback flushes that slot on
 * success. PushCallback also owns the flag that gates binding, triggers the token report and
 * publishes the token to tokenLiveData. LoginListener registers itself with LoginManager when
 * first created, clearing accounts when a login starts and rebinding when an account is removed.
 */
package com.tencent.videocut.module.push

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import app.login.model.UserAccount
import app.login.listener.AccountListener
import app.device.service.AuthService
import app.device.service.ConfigService
import app.device.service.LoginManager
import app.login.account.AccountService
import app.login.account.BindAccountData
import app.push.toXGAccountType
import app.push.token.PushTokenReporter
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager
import com.tencent.logger.Logger
import com.tencent.tav.router.annotation.Service
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.interfaces.NetworkEnv
import com.tencent.videocut.base.login.LoginType
import com.tencent.videocut.base.report.const_.DTReportValueConstants.PushTokenTrigger
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 推送初始化
 */
@Service
class PushServiceImpl : AccountService {
    /**
     * Holds the device token; written through setValue in getStatusLiveData and through postValue
     * from the registration callback.
     */
    private val tokenLiveData by lazy { MutableLiveData<String>() }
    private val xgHandler by lazy { PushCallback() }
    /**
     * The first access, in start, runs the listener's init, which adds it to LoginManager, so
     * login callbacks arrive only after start.
     */
    private val bindAccountChecker by lazy { LoginListener() }
    private val reporter by lazy { PushTokenReporter() }

    override fun onCreate() {

    }

    override fun start(context: Context, debug: Boolean) {
        // Falls back to the given context when applicationContext is null.
        val appContext = context.applicationContext ?: context

        XGPushConfig.enablePullUpOtherApp(appContext, false)
        XGPushConfig.Build(appContext).setLogLevel(if (debug) Log.VERBOSE else Log.ERROR)
        XGPushConfig.enableDebug(appContext, debug)

        val (accessId, accessKey) = getPushEnvConfig()
        XGPushConfig.setAccessId(
            appContext,
            accessId
        )
        XGPushConfig.setAccessKey(appContext, accessKey)
        Logger.instance.info(
            "PushService",
            "init with: accessId = $accessId"
        )

        // Runs before registerPush, so on a first start the flag is still false and the account is
        // stored as pending rather than sent.
        bindAccountChecker.bindCurrentAccount()
        // The trigger must be set before registering, because PushCallback.onSuccess reports the
        // token.
        reporter.updateTrigger(PushTokenTrigger.APP_OPEN)
        XGPushManager.registerPush(appContext, xgHandler)
    }

    fun bindAccount(data: BindAccountData) {
        // With no app context the data is neither bound nor stored as pending.
        val context = Router.getAppContext() ?: return
        if (isBindAccountEnabled()) {
            XGPushManager.upsertAccounts(
                context,
                listOf(XGPushManager.AccountInfo(data.toXGAccountType().value, data.accountId)),
                BindAccountCallback()
            )
        } else {
            // Only one pending account is kept, so a later call replaces an earlier unsent one.
            bindAccountChecker.setPendingAccount(data)
        }
    }

    // 只读取标志：推送注册成功后才为 true
    private fun isBindAccountEnabled(): Boolean {
        return xgHandler.accountFlag.compareAndSet(true, true)
    }

    fun unbindAccounts() {
        val context = Router.getAppContext() ?: return
        XGPushManager.clearAccounts(context, UnbindAccountCallback())
    }

    private fun getToken(context: Context): String {
        // A null token from the SDK becomes an empty string.
        return XGPushConfig.getToken(context) ?: ""
    }

    override fun getStatusLiveData(): LiveData<String> {
        // Updates the value only when the current token differs, so observers are not notified for
        // an unchanged token; setValue requires the main thread.
        val liveData = tokenLiveData
        Router.getAppContext()?.also { appContext ->
            getToken(appContext).takeIf { it != liveData.value }?.also {
                tokenLiveData.value = it
            }
        }
        return liveData
    }

    private fun getPushEnvConfig(): Pair<Long, String>{
        // Reads key_current_env from network_env_pref and defaults to the official environment.
        val currentEnv = Router
            .getService(ConfigService::class.java)
            .getInt2("network_env_pref", "key_current_env", NetworkEnv.ENV_OFFICIAL.env)
        // Pre-publish and test get their own pairs; any other value, including unknown ones, uses
        // the official pair.
        return when (currentEnv) {
            NetworkEnv.ENV_PRE_PUBLISH.env -> Pair(ACCESS_ID_PRE, ACCESS_KEY_PRE)
            NetworkEnv.ENV_TEST.env -> Pair(ACCESS_ID_DEV, ACCESS_KEY_DEV)
            else -> Pair(ACCESS_ID, ACCESS_KEY)
        }
    }

    private inner class PushCallback : XGIOperateCallback {

        /**
         * Starts false and only ever moves to true; read through isBindAccountEnabled.
         */
        val accountFlag = AtomicBoolean(false)

        override fun onSuccess(data: Any, flag: Int) {
            // The flag is raised before flushing, so the flushed bindAccount call passes the
            // enabled check and goes to the SDK instead of back into the pending slot.
            accountFlag.compareAndSet(false, true)
            Logger.instance.debug("PushService", "注册成功，设备token为：$data")
            bindAccountChecker.flushPendingAccount()
            reporter.reportToken()
            Router.getAppContext()?.also { appContext ->
                val token = getToken(appContext)
                Logger.instance.debug("PushService", "获取设备token为：$token")
                tokenLiveData.postValue(token)
            }
        }

        override fun onFail(data: Any, errCode: Int, msg: String) {
            Logger.instance.debug("PushService", "注册失败，错误码：$errCode,错误信息：$msg")
        }
    }

    private inner class LoginListener : AccountListener {
        /**
         * Holds at most one account waiting for registration, in a plain var with no
         * synchronization.
         */
        private var pendingAccount: BindAccountData? = null
        val loginManager: LoginManager = Router.getService(LoginManager::class.java)

        init {
            loginManager.addLoginCallback(this)
        }

        fun bindCurrentAccount() {
            val account = Router.getService(AuthService::class.java).getUserName()
            // Picks QQ when isWxInstalled is true, otherwise WECHAT while a login is in progress,
            // otherwise a null type; a null user name becomes an empty account id.
            val type = if (loginManager.isWxInstalled()) LoginType.QQ else if (loginManager.isLoggingIn) LoginType.WECHAT else null
            val bindAccountData = BindAccountData(type, account.orEmpty())
            this@PushServiceImpl.bindAccount(bindAccountData)
        }

        fun flushPendingAccount() {
            val account = pendingAccount
            if (account != null) {
                // Cleared before binding, and because the flag is already true, bindAccount does
                // not store it again.
                pendingAccount = null
                bindAccount(account)
            }
        }

        fun setPendingAccount(data: BindAccountData) {
            pendingAccount = data
        }

        /**
         * Rebinds the current account, then reports the token with the LOGIN trigger only if
         * registration has already succeeded; otherwise the report waits for PushCallback.
         */
        override fun onAccountRemoved(type: LoginType, account: UserAccount) {
            bindCurrentAccount()
            reporter.updateTrigger(PushTokenTrigger.LOGIN)
            if(isBindAccountEnabled()) {
                reporter.reportToken()
            }
        }

        override fun onLoginStarted(type: LoginType) {
            // Clears every account bound to this device when any login starts.
            unbindAccounts()
        }
    }

    /**
     * Only logs the result; a failed bind is not retried or queued again.
     */
    private class BindAccountCallback : XGIOperateCallback {
        override fun onSuccess(data: Any, flag: Int) {
            Logger.instance.info("PushService", "bindAccount-onSuccess, data:${data}, flag:${flag} account:$data")
        }

        override fun onFail(data: Any, errCode: Int, msg: String) {
            Logger.instance.error("PushService", "bindAccount-onFail, data:${data}, code:${errCode}, msg:${msg} account:$data")
        }
    }

    private class UnbindAccountCallback : XGIOperateCallback {
        override fun onSuccess(data: Any, flag: Int) {
            Logger.instance.info("PushService", "unbindAccount-onSuccess, data:${data}, flag:${flag} account:$data")
        }

        override fun onFail(data: Any, errCode: Int, msg: String) {
            Logger.instance.error("PushService", "unbindAccount-onFail, data:${data}, code:${errCode}, msg:${msg} account:$data")
        }
    }

    companion object {
        const val ACCESS_ID = 0L
        const val ACCESS_KEY = "YOUR_ACCESS_KEY"
        const val ACCESS_ID_DEV = 0L
        const val ACCESS_KEY_DEV = "YOUR_DEV_ACCESS_KEY"
        const val ACCESS_ID_PRE = 0L
        const val ACCESS_KEY_PRE = "YOUR_PRE_ACCESS_KEY"
    }
}
