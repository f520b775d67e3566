/*
 * Router service contract for third-party login driven from an Activity: login starts a flow for a
 * LoginType, and onActivityResult passes the returned request code, result code and Intent back
 * together with a LoginType. Listeners added through addLoginCallback are released with
 * removeLoginCallback. Separate methods report auth success, failure and login state, and others
 * refresh or clear the session.
 */
package app.device.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.login.callback.data.AuthFailData
import app.login.callback.data.AuthSuccessData
import app.login.listener.AccountListener
import app.login.listener.ResultCallback
import com.tencent.tav.router.core.IService
import com.tencent.videocut.base.login.LoginType

interface LoginManager : IService {
    val isLoggingIn: Boolean
    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        loginType: LoginType,
    )

    fun login(
        context: Activity,
        loginType: LoginType,
    )

    /**
     * openId and channelKeyForGtmEvent default to null, so callers may pass just the Context.
     */
    fun logout(
        context: Context,
        openId: String? = null,
        channelKeyForGtmEvent: String? = null,
    )
    /**
     * TVC 上报鉴权失败事件到 TVC 后台
     */
    fun reportAuthFailure(data: AuthFailData)

    /**
     * TVC 上报鉴权成功事件到 TVC 后台
     */
    fun reportAuthSuccess(data: AuthSuccessData)

    /**
     * 自行申请guid
     */
    fun registerAnonymous(listener: ResultCallback? = null)

    /**
     * 添加登录状态变化的监听器。
     */
    fun addLoginCallback(listener: AccountListener)

    fun removeLoginCallback(listener: AccountListener)

    /**
     * 检查微信客户端是否已经安装
     */
    fun isWxInstalled(): Boolean

    fun reportLogin(loginState: String, channelKey: String, openId: String)

    fun getLoginType(): String?

    fun refreshSession()

    fun clearSession()
}
