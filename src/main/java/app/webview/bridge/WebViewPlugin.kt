/*
 * Base class for bridge plugins. Each hook defaults to not handling: it returns false, null or the
 * unchanged URL. callJs sends data back to the page through the held WebView.
 */
package app.webview.bridge

import com.tencent.logger.Logger
import org.json.JSONException
import org.json.JSONObject

open class WebViewPlugin {
    var webViewHolder: WebViewHolder? = null

    @Throws(JSONException::class)
    open fun handleCommand(method: String?, params: String?, callback: String?, args: Array<String>): Boolean {
        return false
    }

    open fun handleUrl(url: String?, pluginName: String?): Boolean {
        return false
    }

    open fun handleCall(method: String?, request: Int): Any? {
        return null
    }

    open fun handleEvent(event: String?, state: Int, data: Map<String, *>?): Boolean {
        return false
    }

    open fun reset() {
    }

    open fun parseRequest(url: String?): Pair<Boolean, String?> {
        return false to url
    }

    fun callJs(func: String, data: JSONObject) {
        // The WebView may be null if no holder was set or it has been collected; JsCallHelper
        // receives it as is.
        val webView = webViewHolder?.getWebView()
        Logger.d.c("QQJSSDK.WebViewPlugincallJs", "WebViewPlugin：webview ready to call js...func=" + func)
        JsCallHelper.callJs(webView, func, data)
    }
}
