package app.webview.bridge

import android.graphics.Bitmap
import com.tencent.logger.Logger
import com.tencent.smtt.sdk.WebView
import g.i.r.a.a.d.o
import g.i.r.b.s

open class JsWebViewClient(private val mPluginEngine: WebViewPluginEngine) : s() {

    /**
     * Forwards the URL to the plugin engine as event state 0 before the superclass runs.
     */
    override fun a(view: WebView?, url: String?, favicon: Bitmap?) {
        g.i.o.a.a.w.d.d.a.b().b(view)
        Logger.d.a("QQJSSDK.CustomWebViewClientonPageStarted  ", url ?: "")
        mPluginEngine.handleEvent(url, 0, null)
        super.a(view, url, favicon)
    }

    override fun c(view: WebView?, url: String?) {
        Logger.d.a("QQJSSDK.CustomWebViewClientonPageFinished  ", url ?: "")
        mPluginEngine.handleEvent(url, 1, null)
        super.c(view, url)
    }

    /**
     * Results of handleCall with request 11 that are not an o become null.
     */
    override fun d(view: WebView?, url: String?): o? {
        return mPluginEngine.handleCall(url, 11)
            as? o
    }

    override fun e(view: WebView?, url: String?): Boolean {
        Logger.d.a("QQJSSDK.CustomWebViewClientshouldOverrideUrlLoading", " by iframe : " + url)

        // A null url is never claimed.
        if (url == null) {
            Logger.d.a("QQJSSDK.CustomWebViewClientshouldOverrideUrlLoading", "url为空")
            return false
        }

        // Order decides which handler claims a URL: JS requests, then schema, then URL requests;
        // once one accepts, the rest are not tried.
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
                // handleAsUrlRequest runs a second time here, and its second value is passed to
                // the view.
                view?.a(mPluginEngine.handleAsUrlRequest(url).second)
                true
            }
            else -> false
        }
    }

    /**
     * Plugins receive the error code under the key errorCode with event state 2; failingUrl may be
     * null.
     */
    override fun a(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        Logger.d.a("QQJSSDK.CustomWebViewClientonReceivedError  ", failingUrl ?: "")
        val msg = HashMap<String, Any>()
        msg["errorCode"] = errorCode
        mPluginEngine.handleEvent(failingUrl, 2, msg)
    }
}
