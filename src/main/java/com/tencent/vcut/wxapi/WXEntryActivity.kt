/*
 * Entry activity that the WeChat OpenSDK calls back into. onCreate and onNewIntent pass the intent
 * to handleIntent, which calls onReq or onResp on this activity. A request that carries a message
 * extension is opened as a URI. Login responses go to LoginManager and share responses go to
 * ShareService, both looked up through Router. Each path through onReq and onResp ends in
 * finish(), and onDestroy unregisters and detaches the API. Touch and configuration events are
 * also forwarded to ClickReporter.
 */
package com.tencent.vcut.wxapi

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent

import com.tencent.logger.Logger
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.login.LoginType

import app.config2.AppContextHolder
import app.login.callback.data.AuthSuccessData as LoginAuthResult
import app.login.callback.data.AuthFailData as LoginFailResult
import app.device.service.LoginManager
import share.callback.ShareService
import com.tencent.videocut.utils.thread.ThreadUtils
import com.tencent.report.sdk.event.collect.ClickReporter
import app.feedback.util.ToastUtil

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    /**
     * Built on first use, which is the registerApp call in onCreate, and built from the
     * application context rather than this activity.
     */
    private val api: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(AppContextHolder.getAppContext(), "YOUR_WX_APP_ID", true)
    }

    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api.registerApp("YOUR_WX_APP_ID")

        // handleIntent hands the intent to onReq or onResp of this handler; an exception is logged
        // so that creation still completes.
        try {
            intent?.run {
                api.handleIntent(this, this@WXEntryActivity)
            }
        } catch (e: Exception) {
            Logger.logThrowable("WXEntryActivity", e)
        }

    }

    override fun onDestroy() {
        super.onDestroy()

        try {
            // Both calls share one try, so if unregisterApp throws, detach is skipped.
            api.unregisterApp()
            api.detach()
        } catch (e: Exception) {
            Logger.logThrowable("WXEntryActivity", e)
        }

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // A reused instance gets later callbacks here; a null intent is ignored.
        intent?.run {
            try {
                api.handleIntent(this, this@WXEntryActivity)
            } catch (e: Exception) {
                Logger.logThrowable("WXEntryActivity", e)
            }

        }
    }

    override fun onReq(req: BaseReq?) {
        // A null request has nothing to handle, so the activity closes at once.
        if (req == null) {
            finish()
            return
        }
        when {
            // The type check plus the smart cast to ShowMessageFromWX.Req are what allow
            // req.message to be read.
            req.type == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && req is ShowMessageFromWX.Req -> {
                val extInfo = req.message.messageExt
                if (extInfo.isNullOrBlank()) {
                    finish()
                } else {
                    // Opening the URI and finishing are posted, so onReq returns first; a null or
                    // blank extension skips this and finishes at once.
                    ThreadUtils.post {
                        openUri(extInfo)
                        this@WXEntryActivity.finish()
                    }
                }

                Logger.i("WXEntryActivity", "extInfo: $extInfo")
            }
            else -> {
                this.finish()
            }
        }
        // Runs for every non-null request, including ones that have already called finish().
        Logger.i("WXEntryActivity", "openid: ${req.openId}")
    }

    override fun onResp(resp: BaseResp?) {
        Logger.i("WXEntryActivity", "resp $resp")
        // resp is null only in the null branch, so the !! in every other branch cannot fail.
        when (resp?.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // Success for other command types is not reported; only the final finish() runs.
                when (resp!!.type) {
                    ConstantsAPI.COMMAND_SENDAUTH -> {
                        // The cast assumes a COMMAND_SENDAUTH response is a SendAuth.Resp; any
                        // other class throws ClassCastException here.
                        val wxResp = resp as SendAuth.Resp
                        Logger.i("WXEntryActivity", "WX Code: ${wxResp.code}")
                        // The code, the state and the same app ID used for registration go to
                        // LoginManager, tagged as a WeChat login.
                        Router.getService(LoginManager::class.java).reportAuthSuccess(
                            LoginAuthResult(
                                code = wxResp.code,
                                state = wxResp.state,
                                appID = "YOUR_WX_APP_ID",
                                type = LoginType.WECHAT
                            )
                        )
                    }
                    ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                        // Reported under the request's transaction string, with errCode and errStr
                        // passed through unchanged.
                        Router.getService(ShareService::class.java).notifyShareResult(resp.transaction, resp.errCode, resp.errStr)
                    }
                }
            }
            // A cancelled login is reported as an auth failure carrying the cancel code, a
            // cancelled share goes to cancelShare, and anything else shows a toast.
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                when (resp!!.type) {
                    ConstantsAPI.COMMAND_SENDAUTH -> {
                        Router.getService(LoginManager::class.java).reportAuthFailure(
                            LoginFailResult(
                                errorCode = resp.errCode,
                                message = resp.errStr,
                                type = LoginType.WECHAT
                            )
                        )
                    }
                    ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                        Router.getService(ShareService::class.java).cancelShare(resp.transaction)
                    }
                    else -> {
                        ToastUtil.show(this, "error: ${resp.errStr}")
                    }
                }
            }
            null -> {
                // Reached only when resp itself is null.
                ToastUtil.show(this, "error: Unknown")
            }
            else -> {
                // Same routing as the cancel branch, except that shares go to notifyShareResult
                // with the error code instead of cancelShare.
                when (resp!!.type) {
                    ConstantsAPI.COMMAND_SENDAUTH -> {
                        Router.getService(LoginManager::class.java).reportAuthFailure(
                            LoginFailResult(
                                errorCode = resp.errCode,
                                message = resp.errStr,
                                type = LoginType.WECHAT
                            )
                        )
                    }
                    ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                        Router.getService(ShareService::class.java).notifyShareResult(resp.transaction, resp.errCode, resp.errStr)

                    }
                    else -> {
                        //其他错误
                        ToastUtil.show(this, "error: ${resp.errStr}")
                    }
                }
            }
        }
        // Every response, whether handled or not, closes the activity after dispatch.
        this.finish()
    }

    private fun openUri(url: String) {
        try {
            // The intent carries only the parsed URI as its data; any Throwable, such as
            // ActivityNotFoundException, is logged instead of escaping the posted task.
            Intent().run {
                data = Uri.parse(url)
                startActivity(this)
            }
        } catch (e: Throwable) {
            Logger.e("WXEntryActivity", "COMMAND_SHOWMESSAGE_FROM_WX startActivity error", e)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // ClickReporter sees each event twice: before dispatch with false and true, then after
        // dispatch with the real result and false.
        ClickReporter.getInstance().onDispatchTouchEvent(this, ev, false, true)
        val result = super.dispatchTouchEvent(ev)
        ClickReporter.getInstance().onDispatchTouchEvent(this, ev, result, false)
        return result
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Forwarded after the framework has applied the new configuration.
        ClickReporter.getInstance().onConfigurationChanged(this, newConfig)
    }
}
