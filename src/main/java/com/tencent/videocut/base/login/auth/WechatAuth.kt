/*
 * Handles WeChat sign-in through the WeChat open SDK. init registers the app id and records
 * whether that worked, and isLoggedIn reports that result. Each login request carries a fresh
 * random UUID state, kept in pendingState. onLoginSuccess accepts a success only when its state
 * equals the stored value, so replies to older or foreign requests are rejected.
 */
package com.tencent.videocut.base.login.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.config2.AppContextHolder
import app.login.callback.LoginHandler
import app.login.callback.data.AuthFailData
import app.login.callback.data.AuthSuccessData
import com.tencent.logger.Logger
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.login.LoginManager
import com.tencent.videocut.base.login.LoginType
import java.util.UUID

class WechatAuth : LoginHandler {
    private val api: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(AppContextHolder.appContext, LoginManager.wxAppId, true)
    }

    private var pendingState: String? = null

    /**
     * Stays false until init registers successfully, and AuthWrapper caches this handler only when
     * it is true.
     */
    private var registered: Boolean = false

    override fun isLoggedIn() = registered

    override fun startLogin(activity: Activity) {
        sendAuthRequest()
    }

    /**
     * Each call replaces pendingState, so only a reply to the most recent request passes
     * onLoginSuccess.
     */
    private fun sendAuthRequest() {
        try {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo, snsapi_friend"
            val state = UUID.randomUUID().toString();
            pendingState = state
            req.state = state;
            api.sendReq(req);
        } catch (ex: Throwable) {
            Router.getService(app.device.service.LoginManager::class.java)
                .reportAuthFailure(
                    AuthFailData.createFailWithMessage(
                        "",
                        LoginType.WECHAT
                    )
                )
        }
    }

    /**
     * Returns false when either state is null, even if both are null.
     */
    override fun onLoginSuccess(authSuccessData: AuthSuccessData): Boolean {
        // Only accept a response carrying the state sent with the last request
        if (authSuccessData.state != null && pendingState != null) {
            if (authSuccessData.state == pendingState) {
                return true
            }
        }
        return false
    }
    fun init() {
        registered = api.registerApp(LoginManager.wxAppId)
        Logger.d.a("base_login", "wechat registerApp status: $registered")
    }

    /**
     * Reports whether the WeChat app is installed.
     */
    override fun isQqInstalled(context: Context): Boolean {
        return api.isWXAppInstalled
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    override fun startLoginFromContext(context: Context) {

    }

    override fun onLoginFailed(authFailData: AuthFailData) {
    }

    companion object {
    }
}
