/*
 * Forwards WebView callbacks to a plugin engine. Page start, page finish and errors become
 * handleEvent calls with states 0, 1 and 2. Resource loads go to handleCall with request 11.
 * Navigation is offered to the engine's JS, schema and URL handlers in that order.
 */
package app.webview.bridge

import android.graphics.Bitmap
import app.core.tracking.sdk.base.web.inject.report.WebReporter
import com.tencent.logger.Logger
import com.tencent.smtt.sdk.WebView
import android.webkit.WebResourceResponse
import com.tencent.smtt.sdk.WebViewClient

open class JsWebViewClient(private val mPluginEngine: WebViewPluginEngine) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        WebReporter.getInstance().onPageStarted(view)
        Logger.d.a("QQJSSDK.CustomWebViewClientonPageStarted  ", url ?: "")
        mPluginEngine.handleEvent(url, 0, null)
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        Logger.d.a("QQJSSDK.CustomWebViewClientonPageFinished  ", url ?: "")
        mPluginEngine.handleEvent(url, 1, null)
        super.onPageFinished(view, url)
    }

    /**
     * Results of handleCall with request 11 that are not a WebResourceResponse become null.
     */
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        return mPluginEngine.handleCall(url, 11)
            as? WebResourceResponse
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        Logger.d.a("QQJSSDK.CustomWebViewClientshouldOverrideUrlLoading", " by iframe : " + url)

        // A null URL is left to the WebView's default loading by returning false.
        if (url == null) {
            Logger.d.a("QQJSSDK.CustomWebViewClientshouldOverrideUrlLoading", "url为空")
            return false
        }

        // Handlers are tried in order, and the first one that claims the URL stops the rest; true
        // tells the WebView not to load it itself.
        return when {
            mPluginEngine.handleAsJsRequest(url) -> {
                Logger.d.a("QQJSSDK.CustomWebViewClientshouldOverrideUrlLoading", "handleAsJsRequest." + url)
                true
            }
            mPluginEngine.handleAsSchemaRequest(url) -> {
                Logger.d.a("QQJSSDK.CustomWebViewClientshouldOverrideUrlLoading", "handleAsSchemaRequest." + url)
                true
            }
            mPluginEngine.handleAsUrlRequest(url).first -> {
                Logger.d.a("QQJSSDK.CustomWebViewClientshouldOverrideUrlLoading", "handleAsUrlRequest." + url)
                // handleAsUrlRequest runs a second time here to get the replacement URL, so the
                // engine sees this URL twice.
                view?.loadUrl(mPluginEngine.handleAsUrlRequest(url).second)
                true
            }
            else -> false
        }
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        Logger.d.a("QQJSSDK.CustomWebViewClientonReceivedError  ", failingUrl ?: "")
        val msg = HashMap<String, Any>()
        msg["errorCode"] = errorCode
        // The error code travels in the data map under errorCode; description is not passed on and
        // super is not called.
        mPluginEngine.handleEvent(failingUrl, 2, msg)
    }
}
