/*
 * Holds the WebView only weakly; getWebView returns null once it has been collected.
 */
package app.webview.bridge

import com.tencent.smtt.sdk.WebView
import java.lang.ref.WeakReference

class WebViewHolder(webView: WebView) {
    private val webView: WeakReference<WebView>? = WeakReference(webView)

    fun getWebView(): WebView? {
        return webView?.get()
    }
}
