/*
 * Drives the app's WeChat and QQ sign-in as a small state machine held in one object. configure
 * stores the app IDs, and login hands off to a per-type handler from AuthWrapper. onAuthSuccess
 * marks the login pending and asks LoginHelper for a ticket. The ticket callbacks activate it and
 * fetch the user with isLoginFlow true, and UserInfoCallback finally saves the account and sets
 * LOGIN_SUCCEED. A saved session is revalidated through loginWithSavedTicket with isLoginFlow
 * false, which only refreshes the active account. loginStatus, currentLoginType and the listener
 * set are shared by all of these paths and the nested callbacks.
 */
package com.tencent.videocut.base.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.callback.TaskCallback
import app.config2.AppContextHolder
import app.login.listener.AccountListener
import app.login.listener.ResultCallback
import app.login.callback.data.AnonymousResult
import app.login.callback.data.AuthFailData
import app.login.callback.data.AuthSuccessData
import app.login.callback.data.Status
import app.login.model.UserAccount
import app.login.sink.DataSink
import app.device.service.LoginTicket
import com.tencent.logger.Logger
import com.tencent.videocut.base.login.account.LoginStatus
import com.tencent.videocut.base.login.account.UserAccountManager
import com.tencent.videocut.base.login.auth.AuthWrapper
import com.tencent.videocut.base.login.helper.LoginHelper

object LoginManager {
    
    /**
     * Because this is a set, registering the same listener twice still notifies it only once, and
     * mutableSetOf keeps insertion order for notification.
     */
    private val loginCallbacks by lazy { mutableSetOf<AccountListener>() }
    val authWrapper by lazy { AuthWrapper() }
    var wxAppId: String? = null
        private set
    var qqAppId: String? = null
        private set
    var authorities: String? = null
        private set
    /**
     * Read from persisted state when the object is first touched, so logout can find a handler
     * after a restart.
     */
    private var currentLoginType: LoginType? = UserAccountManager.getActiveLoginType()
    /**
     * Starts as LOGIN_SUCCEED whenever a saved account exists, before its ticket has been
     * revalidated.
     */
    var loginStatus = if (UserAccountManager.hasActiveAccount()) LoginStatus.LOGIN_SUCCEED else LoginStatus.NOT_LOGIN
    // Prevents a second anonymous auth check while one is still running
    private var loginRequested = false
    
    // Any change reported by the account manager ends the current login
    private val accountCallback = object : TaskCallback {
        // Both start and finish call logout, but logout does nothing unless the status is
        // LOGIN_SUCCEED, so the second call is a no-op.
        override fun onStart() {
            logout(AppContextHolder.getAppContext())
        }
        
        override fun onFinish() {
            logout(AppContextHolder.getAppContext())
        }
    }
    
    /**
     * Unlike configure, this does not register the account callback.
     */
    fun restoreLogin() {
        if (UserAccountManager.hasActiveAccount()) {
            loginWithSavedTicket()
        }
    }
    
    fun registerAccountCallback() {
        UserAccountManager.registerTokenCallback(accountCallback)
    }
    
    /**
     * Must run before login, which returns early while either app ID is null; authorities is
     * stored but not checked.
     */
    fun configure(wxAppId: String, qqAppId: String, authorities: String) {
        this.wxAppId = wxAppId
        this.qqAppId = qqAppId
        this.authorities = authorities
        if (UserAccountManager.hasActiveAccount()) {
            loginWithSavedTicket()
            registerAccountCallback()
        }
    }
    
    fun login(activity: Activity, loginType: LoginType) {
        // Returns silently, notifying no listener, while a login is pending or already succeeded,
        // so only one flow runs at a time.
        if (wxAppId == null || qqAppId == null || loginStatus == LoginStatus.LOGIN_PENDING || loginStatus == LoginStatus.LOGIN_SUCCEED) {
            return
        }
        val handler = authWrapper.getAuth(loginType)
        // Only a handler that reports isLoggedIn starts a flow; otherwise listeners get createFail
        // when isQqInstalled is false, or createFailWithMessage, and loginStatus is left unchanged
        // so a retry is allowed.
        if (handler.isLoggedIn()) {
            currentLoginType = loginType
            handler.startLogin(activity)
            return
        }
        if (!handler.isQqInstalled(activity)) {
            for (cb in loginCallbacks) {
                cb.onDataReceived(AuthFailData.createFail(loginType))
            }
            Logger.d.b("LoginManager", "应用未安装，登录失败, 登录类型：${loginType.name}")
        } else {
            for (cb in loginCallbacks) {
                cb.onDataReceived(AuthFailData.createFailWithMessage(type = loginType))
            }
            Logger.d.b("LoginManager", "其他原因导致登录失败, 登录类型：${loginType.name}")
        }
    }
    
    /**
     * The caller must pass the same loginType that started the flow, because it selects the
     * handler.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, loginType: LoginType) {
        val handler = authWrapper.getAuth(loginType)
        handler.onActivityResult(requestCode, resultCode, data)
    }
    
    fun addLoginCallback(callback: AccountListener) {
        loginCallbacks.add(callback)
    }
    
    fun removeLoginCallback(callback: AccountListener) {
        loginCallbacks.remove(callback)
    }
    
    /**
     * If onLoginSuccess returns false, the success is turned into a failure. Otherwise the status
     * becomes LOGIN_PENDING, which blocks login until a ticket or user-info callback sets it back.
     * A type other than WECHAT or QQ stays pending with no request made.
     */
    fun onAuthSuccess(authSuccessData: AuthSuccessData) {
        val handler = authWrapper.getAuth(authSuccessData.type)
        if (handler.onLoginSuccess(authSuccessData)) {
            LoginManager.loginStatus = LoginStatus.LOGIN_PENDING
            for (cb in loginCallbacks) {
                cb.onResponseReceived(authSuccessData)
            }
            Logger.d.c("LoginManager", "授权成功, 登录类型：${authSuccessData.type.name}")
            when (authSuccessData.type) {
                LoginType.WECHAT -> LoginHelper.loginByWx(authSuccessData, WechatUserInfoCallback())
                LoginType.QQ -> LoginHelper.loginByQq(authSuccessData, QqUserInfoCallback())
                else -> {}
            }
        } else {
            onAuthFailed(AuthFailData.createFailWithMessage(type = authSuccessData.type))
        }
    }
    
    /**
     * Leaves loginStatus as it is and only informs the handler and the listeners.
     */
    fun onAuthFailed(authFailData: AuthFailData) {
        val handler = authWrapper.getAuth(authFailData.type)
        handler.onLoginFailed(authFailData)
        for (cb in loginCallbacks) {
            cb.onDataReceived(authFailData)
        }
        Logger.d.b("LoginManager", "授权失败, 登录类型：${authFailData.type.name}，错误码：${authFailData.errorCode}，错误原因：${authFailData.message ?: ""}，错误详情：${authFailData.detail ?: ""}")
    }
    
    /**
     * isLoginFlow tells UserInfoCallback whether to save a new login or only refresh the active
     * account.
     */
    fun fetchUserInfo(loginType: LoginType, ticket: LoginTicket, isLoginFlow: Boolean) {
        LoginHelper.getUser(UserInfoCallback(isLoginFlow, ticket, loginType))
    }
    
    /**
     * Calls made while a request is in flight are dropped and their callback is never invoked; the
     * flag clears only in AuthResultCallback.onResult.
     */
    fun checkLogin(callback: ResultCallback?) {
        if (!loginRequested) {
            loginRequested = true
            LoginHelper.registerAnonymous(AuthResultCallback(callback))
        }
    }
    
    /**
     * Acts only when the status is LOGIN_SUCCEED and currentLoginType is known; it then clears the
     * stored account, resets the status and tells listeners via onLoginStarted.
     */
    fun logout(context: Context) {
        if (loginStatus != LoginStatus.LOGIN_SUCCEED) return
        val login = currentLoginType
        if (login != null) {
            val handler = authWrapper.getAuth(login)
            handler.startLoginFromContext(context)
            UserAccountManager.logout()
            loginStatus = LoginStatus.NOT_LOGIN
            for (cb in loginCallbacks) {
                cb.onLoginStarted(login)
            }
            Logger.d.c("LoginManager", "退出登录, 登录类型：${login.name}")
        }
    }
    
    /**
     * The outcome reaches listeners through AccountUnbindCallback; loginStatus is not touched.
     */
    fun revokeAccount() {
        LoginHelper.cancelUserUnregister(AccountUnbindCallback())
    }
    
    /**
     * Returns quietly when there is no active ID or stored ticket. QQ is checked first, so if both
     * report logged in, QQ is used.
     */
    fun loginWithSavedTicket() {
        val accountId = UserAccountManager.getActiveAccountId() ?: return
        val ticket = UserAccountManager.findTicket(accountId) ?: return
        if (UserAccountManager.isQQLoggedIn()) {
            fetchUserInfo(LoginType.QQ, ticket, false)
        } else if (UserAccountManager.isWechatLoggedIn()) {
            fetchUserInfo(LoginType.WECHAT, ticket, false)
        }
    }
    
    private class AuthResultCallback(private val callback: ResultCallback?) : ResultCallback {
        override fun onResult(result: AnonymousResult) {
            // The flag is cleared before forwarding so the callback may call checkLogin again; the
            // anonymous ID is saved only on success, after the callback runs.
            loginRequested = false
            callback?.onResult(result)
            if (result.status.isSuccess()) {
                UserAccountManager.saveAnonymousId(result)
            }
        }
    }
    
    private class UserInfoCallback(private val isLoginFlow: Boolean, private val ticket: LoginTicket, private val loginType: LoginType) : DataSink<UserAccount, Status> {
        override fun onSuccess(userAccount: UserAccount) {
            // The login-flow branch persists the account with its ticket and registers the account
            // callback, so later account-manager events end this session.
            if (isLoginFlow) {
                UserAccountManager.saveAccount(userAccount, ticket)
                loginStatus = LoginStatus.LOGIN_SUCCEED
                for (cb in loginCallbacks) {
                    cb.onAccountRemoved(loginType, userAccount)
                }
                registerAccountCallback()
                Logger.d.c("LoginManager", "登录后获取用户信息成功, 登录类型：${loginType.name}")
            } else {
                // The refresh branch leaves loginStatus unchanged.
                UserAccountManager.setActiveAccount(userAccount)
                for (cb in loginCallbacks) {
                    cb.onAccountUpdated(loginType, userAccount)
                }
                Logger.d.c("LoginManager", "更新用户信息成功, 登录类型：${loginType.name}")
            }
        }
        
        override fun onFailure(status: Status) {
            // A failure during login clears the stored account and resets the status so login can
            // be retried, while a refresh failure keeps the session and only notifies.
            if (isLoginFlow) {
                UserAccountManager.logout()
                loginStatus = LoginStatus.NOT_LOGIN
                for (cb in loginCallbacks) {
                    cb.onError(loginType, status)
                }
                Logger.d.b("LoginManager", "登录后获取用户信息失败, 登录类型：${loginType.name}，错误码：${status.serverCode}-${status.channelCode}-${status.localCode}，错误原因：${status.resultMsg}")
            } else {
                for (cb in loginCallbacks) {
                    cb.onStatusChanged(loginType, status)
                }
                Logger.d.b("LoginManager", "更新用户信息失败, 登录类型：${loginType.name}，错误码：${status.serverCode}-${status.channelCode}-${status.localCode}，错误原因：${status.resultMsg}")
            }
        }
    }
    
    private class AccountUnbindCallback : DataSink<Status, Status> {
        override fun onSuccess(status: Status) {
            for (cb in loginCallbacks) {
                cb.onRevokeCancelSuccess()
            }
            Logger.d.c("LoginManager", "账号注销成功, 登录类型：${currentLoginType?.name ?: ""}")
        }
        
        override fun onFailure(status: Status) {
            for (cb in loginCallbacks) {
                cb.onStatus(status)
            }
            Logger.d.b("LoginManager", "账号注销失败, 登录类型：${currentLoginType?.name ?: ""}，错误码：${status.serverCode}-${status.channelCode}-${status.localCode}，错误原因：${status.resultMsg}")
        }
    }
    
    private class WechatUserInfoCallback : DataSink<LoginTicket, Status> {
        /**
         * The ticket is activated, then user info is fetched with isLoginFlow true, and the status
         * stays LOGIN_PENDING until that fetch answers.
         */
        override fun onSuccess(ticket: LoginTicket) {
            UserAccountManager.activateTicket(ticket)
            LoginManager.fetchUserInfo(LoginType.WECHAT, ticket, true)
            for (cb in loginCallbacks) {
                cb.onTicketReceived(LoginType.WECHAT, ticket)
            }
            Logger.d.c("LoginManager", "获取用户ID成功, 登录类型：${LoginType.WECHAT.name}")
        }
        
        override fun onFailure(status: Status) {
            // Resetting to NOT_LOGIN unblocks login after a failed ticket request.
            LoginManager.loginStatus = LoginStatus.NOT_LOGIN
            for (cb in loginCallbacks) {
                cb.onLogout(LoginType.WECHAT, status)
            }
            Logger.d.b("LoginManager", "获取用户ID失败, 登录类型：${LoginType.WECHAT.name}，错误码：${status.serverCode}-${status.channelCode}-${status.localCode}，错误原因：${status.resultMsg}")
        }
    }
    
    private class QqUserInfoCallback : DataSink<LoginTicket, Status> {
        /**
         * Same sequence as the WeChat callback, with the QQ type.
         */
        override fun onSuccess(ticket: LoginTicket) {
            UserAccountManager.activateTicket(ticket)
            LoginManager.fetchUserInfo(LoginType.QQ, ticket, true)
            for (cb in loginCallbacks) {
                cb.onTicketReceived(LoginType.QQ, ticket)
            }
            Logger.d.c("LoginManager", "获取用户ID成功, 登录类型：${LoginType.QQ.name}")
        }
        
        override fun onFailure(status: Status) {
            LoginManager.loginStatus = LoginStatus.NOT_LOGIN
            for (cb in loginCallbacks) {
                cb.onLogout(LoginType.QQ, status)
            }
            Logger.d.b("LoginManager", "获取用户ID失败, 登录类型：${LoginType.QQ.name}，错误码：${status.serverCode}-${status.channelCode}-${status.localCode}，错误原因：${status.resultMsg}")
        }
    }
}
