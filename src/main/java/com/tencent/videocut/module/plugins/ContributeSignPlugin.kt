/*
 * Bridges H5 calls from a web view to native login data and file saving. handleCommand accepts
 * only calls that PluginCallbackUtils matches to the "tvc" package. It takes the first argument as
 * the JSON payload and dispatches on the method name to fetchUserInfo or savePdf. fetchUserInfo
 * collects login and ticket values from Router services into a JSONObject and sends it to the
 * page's callback on an IO coroutine. savePdf saves base64 data off the main thread, then shows a
 * dialog with the saved path back on the main thread.
 */
package com.tencent.videocut.module.plugins

import android.app.Activity
import android.content.Context

import com.tencent.libui.dialog.TwoButtonDialog
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.login.LoginType

import app.ui.dialog.BaseDialog
import app.device.service.AuthService
import app.device.service.LoginManager
import app.device.service.LoginService
import app.util.JsonUtils
import app.webview.bridge.WebViewPlugin
import app.sharetype.ordinal.JsBridgeFileSaver
import app.sharetype.ordinal.PluginCallbackUtils
import app.storage.StoragePermission
import app.res.anim3.StringIds

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

class ContributeSignPlugin : WebViewPlugin() {

    /**
     *  回调给H5的用户信息
     *  {
     *      "appID" : "",
     *      "openID" : "",
     *      "accessToken" : "",
     *      "personID" : "",
     *      "loginType" : 0
     *  }
     */
    private fun fetchUserInfo(inputJson: String): Boolean {
        // With no callback name nothing can be returned to the page, so the command is reported as
        // unhandled with false.
        val callbackFunc = PluginCallbackUtils.getCallbackFunc(inputJson)
        if (callbackFunc != null) {
            val loginManager = Router.getService(LoginManager::class.java)
            var authService = Router.getService(AuthService::class.java)
            var loginPersonService = Router.getService(LoginService::class.java);
            // The ticket is looked up by the auth service's user name, or by an empty string when
            // there is none; a null ticket leaves appID and personID empty and accessToken null.
            var ticket = loginPersonService.loadTicket(authService.getUserName() ?: "")
            //登录 openId
            val openId = loginManager.getLoginType()

            //登录 appId
            var appId = ticket?.appID ?: "";

            //登录 accessToken
            val accessToken = ticket?.accessToken;

            //personId
            var personId = ticket?.personId ?: "";
            //登录类型
            var loginType = when {
                // Branches are tested in order and the first true one wins; when neither holds,
                // loginType is 0.
                loginManager.isWxInstalled() -> {
                    LoginType.QQ.value
                }
                loginManager.isLoggingIn -> {
                    LoginType.WECHAT.value
                }
                else -> {
                    0;
                }
            }
            // 回调参数
            val paramsOfCallbackFunc = JSONObject().apply {
                put("appID", appId)
                put("openID", openId)
                put("personID", personId)
                // org.json's put with a null value removes the key, so with no ticket the callback
                // JSON has no accessToken field.
                put("accessToken", accessToken)
                put("loginType", loginType)
            }

            // The callback is sent on GlobalScope without waiting, so true is returned before the
            // page receives the data.
            GlobalScope.launch(Dispatchers.IO) {
                callJs(callbackFunc, paramsOfCallbackFunc)
            }
            return true
        }

        return false
    }

    /** 保存H5传入的pdf数据 */
    private fun savePdf(inputJson: String, ): Boolean {
        // When the web view or its context is missing or is not an Activity, nothing is saved, but
        // true is still returned.
        val context = webViewHolder?.getWebView()?.context;
        if (context is Activity) {
            // Without permission the request is consumed after showing the dialog and nothing is
            // saved; the page has to call again.
            if (!StoragePermission.hasStoragePermission()) {
                StoragePermission.showPermissionDialog(context)
                return true;
            }

            val pathMap = JsonUtils.toMap(inputJson);
            val fileName = pathMap["fileName"]?.toString() ?: ""
            val fileData = pathMap["pdfData"]?.toString() ?: ""
            // Missing either field is only logged, and the call still counts as handled.
            if (fileName.isEmpty() || fileData.isEmpty()) {
                Logger.e(TAG, "文件下载信息有误");
                return true;
            }


            GlobalScope.launch(Dispatchers.IO) {
                // An empty returned path means the save produced no file, and then no dialog is
                // shown.
                val savePath = JsBridgeFileSaver.saveBase64ToDownloads(fileData, fileName= fileName);
                withContext(Dispatchers.Main) {
                    // The context is read again on Main because the web view may have changed
                    // during the save; it may be null here.
                    val currentContext = webViewHolder?.getWebView()?.context;
                    if (savePath.isNotEmpty()) showSaveDialog(context= currentContext, savePath=savePath)
                }
            }
        }

        return true;
    }

    override fun handleCommand(url: String?, pkgName: String?, method: String?, args: Array<String>): Boolean {
        Logger.i(TAG, "[handleJsRequest] url = $url , pkgName = $pkgName , method = $method");
        val isMatching = PluginCallbackUtils.isMatchingPluginCall("tvc", pkgName, method, args)
        if (!isMatching) {
            return false;
        }
        // Both commands take their JSON payload from this first argument.
        val inputJson = args[0];

        if (inputJson.isNullOrEmpty()) {
            Logger.e(TAG, "[handleJsRequest] inputJson is nullOrEmpty!");
            return false;
        }

        // Unrecognised method names fall through to return false.
        when (method) {
            "fetchUserInfo" -> {
                return fetchUserInfo(inputJson);
            }

            "savePdf" -> {
                return savePdf(inputJson);
            }

            else -> {
            }
        }

        return false;
    }


    private fun showSaveDialog(context: Context?, savePath: String?) {

        TwoButtonDialog(context).apply {
            createDialog()
            setDescriptionVisible(false)
            setTitleVisible(false)
            // With a null context the format string is empty, so the description ends up empty.
            var rs = context?.getResources()?.getString(StringIds.tavcut_save_file_tip) ?: ""
            setDescriptionText(String.format(rs, savePath))
            setPositiveTextResId(StringIds.confirm)
            setListener(SaveDialogListener())
        }.show()
    }



    /**
     * Both button callbacks are empty, so clicking either one runs no plugin code.
     */
    class SaveDialogListener: TwoButtonDialog.ButtonClickListener{

        override fun onNegativeClick(dialog: BaseDialog<*>?) {
        }

        override fun onPositiveClick(dialog: BaseDialog<*>?) {
        }

    }

    companion object {
        private const val TAG = "QQJSSDK.UserInfoPlugin"
    }

}
