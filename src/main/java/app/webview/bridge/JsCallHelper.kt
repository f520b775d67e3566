package app.webview.bridge

import android.os.Handler
import android.os.Looper
import com.tencent.logger.Logger
import com.tencent.smtt.sdk.WebView
import org.json.JSONObject

/**
 * Calls a page function with one JSON argument, on the main thread (plugins answer from worker
 * threads).
 */
object JsCallHelper {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun callJs(webView: WebView?, func: String, data: JSONObject) {
        if (webView == null || func.isBlank()) {
            Logger.w("QQJSSDK.JsCallHelper", "no web view or function for the js call")
            return
        }
        val script = "$func($data)"
        mainHandler.post { webView.evaluateJavascript(script, null) }
    }
}
