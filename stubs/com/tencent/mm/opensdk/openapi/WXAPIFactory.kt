// Stand-in for the WeChat OpenSDK (outside service): no WeChat app here. A sign-in request is answered with the code or error the run chose (authAnswer), a share request (kept in shared) with the run's shareAnswer (error code, or none), delivered like WeChat does: by starting the app's .wxapi.WXEntryActivity.
package com.tencent.mm.opensdk.openapi

import android.content.Context
import android.content.Intent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import java.util.concurrent.CopyOnWriteArrayList

object WXAPIFactory {
    private const val EXTRA_TYPE = "_wxapi_command_type"
    private const val EXTRA_ERR_CODE = "_wxapi_baseresp_errcode"
    private const val EXTRA_ERR_STR = "_wxapi_baseresp_errstr"
    private const val EXTRA_CODE = "_wxapi_sendauth_resp_token"
    private const val EXTRA_STATE = "_wxapi_sendauth_resp_state"
    private const val EXTRA_TRANSACTION = "_wxapi_baseresp_transaction"

    /** The run's choice for the next sign-in: an answer with errCode/errStr and, on success, code. Null: WeChat never answers. */
    @JvmStatic
    var authAnswer: SendAuth.Resp? = null

    /** The run's choice for the next share: an answer with errCode/errStr. Null: WeChat never answers. */
    @JvmStatic
    var shareAnswer: SendMessageToWX.Resp? = null

    /** The share requests that reached WeChat, in order. */
    @JvmStatic
    val shared = CopyOnWriteArrayList<SendMessageToWX.Req>()

    /** The API level the installed WeChat reports. */
    @JvmStatic
    var supportApi: Int = 0x21040001

    /** Whether a WeChat app counts as installed on this device. */
    @JvmStatic
    var appInstalled: Boolean = true

    @JvmStatic
    fun createWXAPI(context: Context?, appId: String?, checkSignature: Boolean): IWXAPI = StandInApi(context?.applicationContext)

    private class StandInApi(private val context: Context?) : IWXAPI {
        private var registeredAppId: String? = null

        override val isWXAppInstalled: Boolean get() = appInstalled

        override val wxAppSupportAPI: Int get() = if (appInstalled) supportApi else 0

        override fun registerApp(appId: String?): Boolean {
            registeredAppId = appId?.takeIf { it.isNotBlank() }
            return registeredAppId != null
        }

        override fun unregisterApp() {
            registeredAppId = null
        }

        override fun detach() {}

        /** WeChat answers the process's running app (under a test host, the app of the current test). */
        private fun runningApp(): Context? = runCatching {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as? Context
        }.getOrNull()

        override fun sendReq(req: BaseReq?): Boolean {
            val ctx = runningApp() ?: context ?: return false
            if (registeredAppId == null || !appInstalled) return false
            if (req is SendMessageToWX.Req) {
                if (req.message == null) return false
                shared.add(req)
                val answer = shareAnswer ?: return true
                ctx.startActivity(Intent().setClassName(ctx.packageName, "${ctx.packageName}.wxapi.WXEntryActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(EXTRA_TYPE, ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX)
                    .putExtra(EXTRA_ERR_CODE, answer.errCode)
                    .putExtra(EXTRA_ERR_STR, answer.errStr)
                    .putExtra(EXTRA_TRANSACTION, req.transaction))
                return true
            }
            if (req !is SendAuth.Req) return false
            val answer = authAnswer ?: return true
            val intent = Intent().setClassName(ctx.packageName, "${ctx.packageName}.wxapi.WXEntryActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(EXTRA_TYPE, ConstantsAPI.COMMAND_SENDAUTH)
                .putExtra(EXTRA_ERR_CODE, answer.errCode)
                .putExtra(EXTRA_ERR_STR, answer.errStr)
                .putExtra(EXTRA_CODE, answer.code)
                .putExtra(EXTRA_STATE, req.state)
            ctx.startActivity(intent)
            return true
        }

        override fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler?): Boolean {
            if (intent == null || handler == null) return false
            if (intent.getIntExtra(EXTRA_TYPE, 0) == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                handler.onResp(SendMessageToWX.Resp().apply {
                    errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0)
                    errStr = intent.getStringExtra(EXTRA_ERR_STR)
                    transaction = intent.getStringExtra(EXTRA_TRANSACTION)
                })
                return true
            }
            if (intent.getIntExtra(EXTRA_TYPE, 0) != ConstantsAPI.COMMAND_SENDAUTH) return false
            handler.onResp(SendAuth.Resp().apply {
                errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0)
                errStr = intent.getStringExtra(EXTRA_ERR_STR)
                code = intent.getStringExtra(EXTRA_CODE)
                state = intent.getStringExtra(EXTRA_STATE)
            })
            return true
        }
    }
}
