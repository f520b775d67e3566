/*
 * Handles QQ sign-in through the Tencent SDK client, which is created lazily from the app id and
 * authorities held by LoginManager. startLogin opens the SDK login with scope "all" and one shared
 * listener. The SDK's result comes back through onActivityResult, which passes it to that same
 * listener. The listener parses the JSON response into a QqAuthBean and reports success or failure
 * to the routed login manager service, so callers learn the outcome there and not from startLogin.
 */
package com.tencent.videocut.base.login.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.config2.AppContextHolder
import app.login.StringResources
import app.login.callback.LoginHandler
import app.login.callback.data.AuthFailData
import app.login.callback.data.AuthSuccessData
import app.login.callback.data.QqAuthBean
import app.util.JsonUtils
import com.tencent.logger.Logger
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.login.LoginManager
import com.tencent.videocut.base.login.LoginType
import org.json.JSONObject

class QQAuth : LoginHandler {
    private val qqAuthApi: Tencent by lazy {
        Tencent.createInstance(
            LoginManager.qqAppId,
            AppContextHolder.appContext,
            LoginManager.authorities
        )
    }
    /**
     * One lazily created listener is shared by startLogin and onActivityResult, so both paths
     * report through the same code.
     */
    private val uiListener : IUiListener by lazy {
        object : IUiListener {
            override fun onComplete(response: Any?) {
                // A null or non-JSON response is reported as a failure with no message; JSON that
                // can't be parsed into a QqAuthBean is reported with the analyzing-error text.
                if (response != null && response is JSONObject) {
                    val authBean = JsonUtils.JsonParser.fromJson(response.toString(), QqAuthBean::class.java)
                    if (authBean != null) {
                        Router.getService(app.device.service.LoginManager::class.java).reportAuthSuccess(
                            AuthSuccessData(
                                openId = authBean.getOpenId(),
                                accessToken = authBean.getAccessToken(),
                                appID = LoginManager.qqAppId ?: "",
                                type = LoginType.QQ
                            )
                        )
                    } else {
                        Router.getService(app.device.service.LoginManager::class.java)
                            .reportAuthFailure(
                                AuthFailData.createFailWithMessage(
                                AppContextHolder.appContext.getString(
                                    StringResources.login_auth_analyzing_error
                            ),LoginType.QQ))
                    }
                } else {
                    Router.getService(app.device.service.LoginManager::class.java).reportAuthFailure(
                        AuthFailData.createFailWithMessage(
                            type = LoginType.QQ
                        )
                    )
                }
            }

            /**
             * A user cancel is reported as a failure that carries the cancel text.
             */
            override fun onCancel() {
                Router.getService(app.device.service.LoginManager::class.java).reportAuthFailure(AuthFailData.createFailWithMessage(
                    AppContextHolder.appContext.getString(StringResources.login_auth_cancel),
                    LoginType.QQ
                ))
            }

            /**
             * Warnings produce no report.
             */
            override fun onWarning(code: Int) {

            }

            /**
             * Uses the SDK's error code when one is given, otherwise the fixed code 10302004; the
             * message is formatted from the SDK error text, which may be null.
             */
            override fun onError(errorInfo: UiError?) {

                Router.getService(app.device.service.LoginManager::class.java)
                    .reportAuthFailure(
                        AuthFailData(
                            errorCode = errorInfo?.errorCode ?: 10302004, message = AppContextHolder.appContext.getString(
                                StringResources.login_auth_error_with_msg,
                                errorInfo?.errorMessage
                            ),
                            type = LoginType.QQ
                        )
                    )
            }

        }
    }

    /**
     * Does nothing, although AuthWrapper calls it on every new instance.
     */
    fun init() {
    }
    /**
     * Accepts every success without any check, unlike WechatAuth's state comparison.
     */
    override fun onLoginSuccess(authSuccessData: AuthSuccessData): Boolean {
        return true
    }

    /**
     * Any exception thrown by the SDK while starting is caught and reported as an SDK-error
     * failure instead of reaching the caller.
     */
    override fun startLogin(activity: Activity) {
        try{
            qqAuthApi.login(activity, "all", uiListener)
        }catch (ex: Throwable){
            Router.getService(app.device.service.LoginManager::class.java).reportAuthFailure(
                AuthFailData.createFailWithMessage(
                    activity.getString(StringResources.login_auth_sdk_error),
                    LoginType.QQ
                )
            )
        }
    }

    override fun isQqInstalled(context: Context): Boolean {
        return qqAuthApi.isQQInstalled(context)
    }

    /**
     * Passes the activity result to the SDK together with the shared listener; a result the SDK
     * does not handle is only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!Tencent.onActivityResultData(requestCode, resultCode, data, uiListener)) {
            Logger.d.a("base_login", "未处理的activityResult")
        }
    }

    /**
     * Calls the QQ SDK's logout for the given context.
     */
    override fun startLoginFromContext(context: Context) {
        qqAuthApi.logout(context)
    }

    override fun onLoginFailed(authFailData: AuthFailData) {
    }

    /**
     * Always true, so AuthWrapper caches a QQ handler the first time it creates one.
     */
    override fun isLoggedIn(): Boolean {
        return true
    }


    companion object {}


}
