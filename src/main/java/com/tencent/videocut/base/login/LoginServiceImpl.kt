/*
 * Router-registered lazy singleton exposing the login service interface by delegating almost every
 * call to LoginManager and answering account queries from UserAccountManager. Auth results are
 * posted to the main thread before reaching LoginManager, and logout also sends a report through
 * LoginTracker.
 */
package com.tencent.videocut.base.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.thread.MainThreadDispatcher
import app.res3.LoginTracker
import app.login.listener.AccountListener
import app.login.listener.ResultCallback
import app.login.callback.data.AnonymousResult
import app.login.callback.data.AuthFailData
import app.login.callback.data.AuthSuccessData
import app.login.callback.data.Status
import com.tencent.tav.router.annotation.Service
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.login.account.UserAccountManager

@Service(mode = Service.Mode.LAZY_SINGLETON)
class LoginServiceImpl : app.device.service.LoginManager {
    
    /**
     * Resolved through the router only on first use, which is the first logout.
     */
    val reportService by lazy { Router.getService(LoginTracker::class.java) }
    
    override fun onCreate() {
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, loginType: LoginType) {
        LoginManager.onActivityResult(requestCode, resultCode, data, loginType)
    }
    
    override fun addLoginCallback(loginCallback: AccountListener) {
        LoginManager.addLoginCallback(loginCallback)
    }
    
    /**
     * Besides storing the IDs, this restores and revalidates a saved account if one exists.
     */
    override fun reportLogin(wxAppId: String, qqAppId: String, authorities: String) {
        LoginManager.configure(wxAppId, qqAppId, authorities)
    }
    
    override fun removeLoginCallback(loginCallback: AccountListener) {
        LoginManager.removeLoginCallback(loginCallback)
    }
    
    override fun registerAnonymous(onResultFinish: ResultCallback?) {
        // An existing account is reported directly instead of requesting a new one
        if (UserAccountManager.hasActiveAccount() || UserAccountManager.hasAnonymousId()) {
            onResultFinish?.onResult(AnonymousResult(UserAccountManager.getAnonymousId(), Status.getSuccess()))
        } else {
            // Goes through checkLogin, which drops this request, callback included, if one is
            // already running.
            LoginManager.checkLogin(onResultFinish)
        }
    }
    
    override fun refreshSession() {
        LoginManager.restoreLogin()
    }
    
    override fun clearSession() {
        LoginManager.revokeAccount()
    }
    
    override fun isWxInstalled(): Boolean {
        return UserAccountManager.isQQLoggedIn()
    }
    
    override val isLoggingIn: Boolean
        get() = UserAccountManager.isWechatLoggedIn()
    
    override fun login(activity: Activity, loginType: LoginType) {
        LoginManager.login(activity, loginType)
    }
    
    override fun logout(context: Context, from: String?, source: String?) {
        LoginManager.logout(context)
        // Null source and from default to "1" and "0"; the report is sent even when logout did
        // nothing because the status was not LOGIN_SUCCEED.
        reportService.reportRegisterLogin(source ?: "1", "1", null, "2", from ?: "0")
    }
    
    override fun reportAuthSuccess(authSuccessData: AuthSuccessData) {
        // Keeps LoginManager's unsynchronized state and listener calls on the main thread.
        MainThreadDispatcher.runOnMainThread {
            LoginManager.onAuthSuccess(authSuccessData)
        }
    }
    
    override fun reportAuthFailure(authFailData: AuthFailData) {
        MainThreadDispatcher.runOnMainThread {
            LoginManager.onAuthFailed(authFailData)
        }
    }
    
    override fun getLoginType(): String? {
        // Returns the active credential string, not a LoginType name.
        return UserAccountManager.getActiveCredential()
    }
}
