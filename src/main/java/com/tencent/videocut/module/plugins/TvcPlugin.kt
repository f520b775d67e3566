/*
 * Bridges calls from a web page into native code for the "tvc" plugin. handleCommand checks that a
 * call belongs here, takes its first argument as a JSON string and looks the method name up in
 * methodMap, whose handlers parse that JSON and return whether they handled the call. Layout,
 * scroll, dialog and back-navigation requests go to the optional listener and return false while
 * it is null. User info, app context and login replies go back to the page through a callback name
 * read from the JSON and are sent with callJs. savePdf needs storage permission and uses the
 * launcher set by setCallback; the permission dialog it opens is held until dismissDialog.
 */
package com.tencent.videocut.module.plugins

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.Base64
import com.tencent.libui.dialog.DialogType
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.videocut.base.login.LoginType
import com.tencent.videocut.module.const_.WebViewConst.PermissionRequestScene
import com.tencent.videocut.module.helper.StoragePermissionUtil
import androidx.activity.result.ActivityResultLauncher
import app.config2.AppContextHolder as AppContextProvider
import app.device.service.LoginService as AuthService
import shared.app.editor.base.login.LoginProvider
import app.device.service.LoginManager as LoginService
import app.device.service.UpstreamService as NetworkRetryService
import app.login.model.UserAccount as ServiceConfig
import app.login.callback.data.Status as LoginStatus
import app.login.listener.AccountListener as LoginObserver
import shared.sdk.foundation.core.permission.PermissionService
import app.util.JsonUtils
import app.webview.bridge.WebViewPlugin
import app.sharetype.ordinal.PluginCallbackUtils as JsBridge
import app.sharetype.ordinal.JsBridgeFileSaver as PdfSaver
import app.core.main.web.page.WebPageListener as PluginListener
import g.j.a0.y.q.R
import lib.shared.ui.dialog.DialogFactory as TipDialogFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/**
 * 视频剪辑的Js插件
 *
 */
class TvcPlugin : WebViewPlugin() {
    /**
     * Every handler that uses this returns false while it is null, so the page sees the call as
     * unhandled.
     */
    var listener: PluginListener? = null

    /**
     * Launcher handed to the storage-permission dialog in savePdf; it stays null until setCallback
     * is called.
     */
    private var callback: ActivityResultLauncher<String>? = null

    /**
     * Permission dialog opened by savePdf, kept so that dismissDialog can close it later.
     */
    private var dialog: Dialog? = null

    /**
     * Maps the method name from handleCommand to its handler. Each handler gets the raw JSON
     * argument string and returns true when it handled the call; a name not in the map makes
     * handleCommand return false.
     */
    private val methodMap = hashMapOf<String, (String) -> Boolean>(
        "fetchUserInfo" to {
            fetchUserInfo(it)
        },
        "fetchAPPContext" to {
            fetchAppContext(it)
        },
        "login" to {
            login(it)
        },
        "scaleToFullScreen" to {
            scaleToFullScreen(it)
        },
        "restoreViewLayout" to {
            restoreViewLayout(it)
        },
        "isScrollToTop" to {
            isScrollToTop(it)
        },
        "isNeedGoBack" to {
            isNeedGoBack(it)
        },
        "relayoutTopRegionAnimated" to {
            relayoutTopRegionAnimated(it)
        },
        "savePdf" to {
            savePdf(it)
        },
        "showCommonTipsViewStyleA" to {
            showCommonTipsViewStyleA(it)
        },
        "dismiss" to {
            dismiss(it)
        }
    )

    /**
     * Resolved once, on first use in savePdf.
     */
    private val permissionService by lazy {
        Router.getService(PermissionService::class.java)
    }

    /**
     * 关闭交互弹窗
     */
    private fun dismiss(params: String): Boolean {
        Logger.d("", "H5 call native[dismiss]. inputJson: $params")
        return listener?.let {
            it.dismiss()
            true
        } ?: false
    }

    /**
    1. 显示通用样式提示，文案包括：
        1. title:标题
        2. content:提示说明文案
        3. btnTitle:按钮文字
     */
    private fun showCommonTipsViewStyleA(params: String): Boolean {
        Logger.d("", "H5 call native. inputJson: $params")
        // getJsParams returns one entry per key in the given order, so indexes 0, 1 and 2 are
        // title, content and btnTitle. Entries are null only when the JSON fails to parse, and
        // each then falls back to an empty string.
        val ret = getJsParams(params, arrayOf("title", "content", "btnTitle"))
        var success = false
        val title = ret[0] ?: ""
        val content = ret[1] ?: ""
        val btnTitle = ret[2] ?: ""

        listener?.let {
            it.showDialog(title, content, btnTitle)
            success = true
        }

        return success
    }

    /**
     * 存储pdf文件
     * fileName: pdf文件名
     * pdfData: pdf文件内容
     */
    private fun savePdf(params: String): Boolean {
        // The permission check and the dialog need an Activity; without one the call is dropped
        // but still reported as handled.
        val activity = webViewHolder?.getWebView()?.context as? Activity
        if (activity == null) return true
        // When permission is missing, the dialog gets the launcher from setCallback and the method
        // returns without saving, so the page must call savePdf again.
        val hasPermission = permissionService.hasStoragePermission(activity)
        if (!hasPermission) {
            dialog = StoragePermissionUtil.showPermissionDialog(activity, PermissionRequestScene.SAVE_FILE, callback)
            return true
        }
        val paramMap = JsonUtils.toMap(params)
        val fileName = paramMap["fileName"]?.toString() ?: ""
        val pdfData = paramMap["pdfData"]?.toString() ?: ""
        // Both values must be non-empty; pdfData is passed to saveBase64ToDownloads as a Base64
        // string.
        if (fileName.isNotEmpty() && pdfData.isNotEmpty()) {
            // Decoding and writing run on the IO dispatcher, and the tip is shown back on Main.
            // The method returns true before the file is written, and an empty savePath skips the
            // tip.
            GlobalScope.launch(Dispatchers.IO) {
                val savePath = PdfSaver.saveBase64ToDownloads(pdfData, fileName)
                withContext(Dispatchers.Main) {
                    // The context is read again after the save rather than reusing activity; if
                    // the web view is gone by then, showSaveFileTip receives null and shows
                    // nothing.
                    val mContext = webViewHolder?.getWebView()?.context
                    if (savePath.isNotEmpty()) showSaveFileTip(mContext, savePath)
                }
            }
        } else {
            Logger.e("", "文件下载信息有误")
        }
        return true
    }

    /**
     * 关闭交互弹窗
     */
    fun dismissDialog() {
        // Does nothing when no dialog is open; clearing the field makes a second call a no-op.
        dialog?.dismiss()
        dialog = null
    }

    /**
     * Must be called before savePdf so that the permission dialog receives a launcher; passing
     * null clears it.
     */
    fun setCallback(listener: ActivityResultLauncher<String>?) {
        callback = listener
    }

    /**
     * 展示保存成功tips
     */
    private fun showSaveFileTip(context: Context?, savePath: String) {
        context?.let { ctx ->
            val tipDialog = TipDialogFactory.create(ctx, DialogType.OneBtn)
            tipDialog.setCancelable(false)
            // The string resource is a format pattern that receives savePath as its argument.
            val message = String.format(ctx.resources?.getString(R.string.tavcut_save_file_tip) ?: "", savePath)
            tipDialog.setMessage(message)
            tipDialog.setPositiveButton(R.string.confirm)
            tipDialog.build().show()
        }
    }

    /**
     * 恢复默认布局
     */
    private fun restoreViewLayout(params: String): Boolean {
        Logger.d("", "H5 call native. inputJson: $params")
        return listener?.let {
            it.notifyChanged()
            true
        } ?: false
    }

    /**
     * 获取页面是否滑动到顶部
     * isScrollToTop:是否滑动到顶部
     */
    private fun isScrollToTop(params: String): Boolean {
        return listener?.let {
            // Only the exact value "yes" counts as true; a missing key or unparsable JSON gives
            // false.
            it.onChildScrollToTop(getJsParam(params, "isScrollToTop") == "yes")
            true
        } ?: false
    }

    /**
     * 是否返回上一个页面
     * isNeedGoBack:是否返回
     */
    private fun isNeedGoBack(params: String): Boolean {
        // Needs a callback name from the JSON; without one it returns false before touching the
        // listener.
        val cb = JsBridge.getCallbackFunc(params) ?: return false
        val isNeedGoBack = getJsParam(params, "isNeedGoBack") == "yes"
        return listener?.let {
            it.setGoBackCallback(isNeedGoBack, cb)
            true
        } ?: false
    }

    /**
     * 调整顶部区域布局
     * unfolded：是否展开
     *      yes：展开
     */
    private fun relayoutTopRegionAnimated(params: String): Boolean {
        return listener?.let {
            // An "unfolded" value of "yes" turns loading on, and any other value turns it off.
            it.setLoading(getJsParam(params, "unfolded") == "yes")
            true
        } ?: false
    }

    /**
     * native是否展示底部tab
     * tabBarStatus:是否展示tab
     *      show：展示
     */
    private fun scaleToFullScreen(params: String): Boolean {
        return listener?.let {
            // The tab bar is shown only for "show"; the page must send the key tabBarStatus, not
            // the method name.
            it.setVisible(getJsParam(params, "tabBarStatus") == "show")
            true
        } ?: false
    }

    /**
     * 调用登录模块的登录页面
     * callback:回调函数名
     */
    private fun login(params: String): Boolean {
        Logger.d("", "H5 call native. inputJson: $params")
        // The callback name may be missing, and then an empty name goes into the reply JSON.
        val cb = JsBridge.getCallbackFunc(params) ?: ""
        val loginService = Router.getService(LoginService::class.java)
        // The observer is registered before the login page opens and removes itself on whichever
        // of its two events fires first. On onAccountRemoved it copies the original params, sets
        // callback to cb and replies through fetchUserInfo; on onLogout nothing is sent to the
        // page.
        loginService.addLoginCallback(object : LoginObserver {
            override fun onAccountRemoved(type: LoginType, account: ServiceConfig) {
                Router.getService(LoginService::class.java).removeLoginCallback(this)
                try {
                    val json = JSONObject(params)
                    json.put("callback", cb)
                    fetchUserInfo(json.toString())
                } catch (e: JSONException) {
                    Logger.d("", "登陆成功，但填充H5回调失败。调用登陆时的json：$params")
                }
            }

            override fun onLogout(type: LoginType, status: LoginStatus) {
                Router.getService(LoginService::class.java).removeLoginCallback(this)
            }
        })
        // Falls back to the application context when the web view is gone.
        val context = webViewHolder?.getWebView()?.context ?: AppContextProvider.getAppContext()
        val uri = UriBuilder.scheme("").host("login").build()
        Router.build(uri).navigate(context)
        // Returns true as soon as navigation starts; any reply to the page comes later through the
        // observer.
        return true
    }

    /**
     * 获取用户账号信息
     */
    private fun fetchUserInfo(params: String): Boolean {
        // Without a callback name there is nowhere to reply, so the call is reported unhandled.
        val cb = JsBridge.getCallbackFunc(params) ?: return false
        val loginService = Router.getService(LoginService::class.java)
        val accountService = Router.getService(LoginProvider::class.java)
        val loginId = accountService.getAccountId()
        val authService = Router.getService(AuthService::class.java)
        // loadTicket receives an empty id when no account id is set. A null ticket leaves appID
        // and personID empty and accessToken null.
        val loginTicket = authService.loadTicket(loginId ?: "")
        // 用户账号信息
        val userInfoObj = JSONObject()
        val openIDStr = loginService.getLoginType()
        val appIDStr = loginTicket?.appID ?: ""
        val accessTokenStr: String? = loginTicket?.accessToken
        val personIDStr = loginTicket?.personId ?: ""
        // The first true condition decides: isWxInstalled gives LoginType.QQ.value, otherwise
        // isLoggingIn gives LoginType.WECHAT.value, otherwise the value is 0.
        val loginType = when {
            loginService.isWxInstalled() -> {
                LoginType.QQ.value
            }

            loginService.isLoggingIn -> {
                LoginType.WECHAT.value
            }

            else -> {
                0
            }
        }
        val loginAccount = accountService.getAccount()
        // A missing account gives the nickname "UNKNOWN" and an empty avatar.
        val nickNameStr = loginAccount?.nickName ?: "UNKNOWN"
        val avatarStr = loginAccount?.avatar ?: ""
        userInfoObj.put("nickName", nickNameStr)
        userInfoObj.put("avatar", avatarStr)
        userInfoObj.put("appID", appIDStr)
        userInfoObj.put("openID", openIDStr)
        userInfoObj.put("personID", personIDStr)
        // With a null accessToken, JSONObject.put leaves the accessToken key out of the reply.
        userInfoObj.put("accessToken", accessTokenStr)
        userInfoObj.put("loginType", loginType)
        // The reply is sent from an IO coroutine, so it reaches the page after this method has
        // returned true.
        GlobalScope.launch(Dispatchers.IO) {
            callJs(cb, userInfoObj);
        }
        return true
    }

    /**
     * 获取当前APP环境信息
     *  callback:回调函数被调用时同步回调内容到js侧
     */
    private fun fetchAppContext(params: String): Boolean {
        val cb = JsBridge.getCallbackFunc(params) ?: return false
        val netWorkService = Router.getService(NetworkRetryService::class.java)
        // The upstream header string is Base64-encoded with NO_WRAP, so it has no line breaks, and
        // is sent to the page as appContext.
        val appContextStr = netWorkService.processUpstreamHead(null)
        val secret = Base64.encodeToString(appContextStr.toByteArray(), Base64.NO_WRAP)
        val userInfoObj = JSONObject()
        userInfoObj.put("appContext", secret)
        GlobalScope.launch(Dispatchers.IO) {
            callJs(cb, userInfoObj)
        }
        return true
    }

    /**
     * Reads each key with optString, which gives "" for a missing key. If the string is not valid
     * JSON, the parse error is logged and every entry stays null.
     */
    fun getJsParams(jsonString: String, params: Array<out String>): Array<String?> {
        val result = Array<String?>(params.size) { null }
        try {
            val json = JSONObject(jsonString)
            params.forEachIndexed { index, item ->
                result[index] = json.optString(item)
            }
        } catch (e: JSONException) {
            Logger.e("", "[getJsParams] parse json error. inputJson:$jsonString", e)
        }

        return result
    }

    /**
     * Works like getJsParams for a single key: "" when the key is missing and null only when
     * parsing fails.
     */
    fun getJsParam(jsonString: String, param: String): String? {
        var result: String? = null
        try {
            val json = JSONObject(jsonString)

            result = json.optString(param)
        } catch (e: JSONException) {
            Logger.e("", "[getJsParams] parse json error. inputJson:$jsonString", e)
        }

        return result
    }

    override fun handleCommand(
        url: String?,
        pkgName: String?,
        method: String?,
        args: Array<String>
    ): Boolean {
        Logger.i("", "[handleJsRequest] url = $url , pkgName = $pkgName , method = $method")
        // Returning false leaves calls that do not match the "tvc" plugin to other plugins.
        if (!JsBridge.isMatchingPluginCall("tvc", pkgName, method, args))
            return false
        // Every handler receives only this first argument, a JSON string.
        val inputJson = args[0]
        if (inputJson.isNullOrEmpty()) {
            Logger.e("", "[handleJsRequest] inputJson is nullOrEmpty!")
            return false
        }
        // Dispatches by method name; unknown names return false.
        return methodMap[method]?.invoke(inputJson) ?: false
    }
}
