package app.core.main.web.plugin

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import app.webview.bridge.WebViewPluginEngine
import com.tencent.smtt.sdk.WebView

/**
 * Chrome client of a plugin page: hands the platform callbacks on with the X5 view, so pages
 * override only the X5-style methods below; the page's progress reaches the plugins as event 4.
 */
open class WebChromeClientBase(protected val pluginEngine: WebViewPluginEngine) : WebChromeClient() {

    override fun onReceivedTitle(view: android.webkit.WebView?, title: String?) {
        onReceivedTitle(view as? WebView, title)
    }

    override fun onProgressChanged(view: android.webkit.WebView?, newProgress: Int) {
        onProgressUpdated(view as? WebView, newProgress)
    }

    override fun onShowFileChooser(
        webView: android.webkit.WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        filePathCallback ?: return false
        return onShowFileChooser(webView as? WebView, filePathCallback, fileChooserParams)
    }

    open fun onReceivedTitle(view: WebView?, title: String?) {
    }

    open fun onProgressUpdated(view: WebView?, progress: Int) {
        pluginEngine.handleEvent(view?.url, STATE_PROGRESS, mapOf("progress" to progress))
    }

    /** The single-file chooser of older pages; the default answers nothing. */
    open fun onOpenFileChooser(uploadFile: ValueCallback<Uri?>, acceptType: String, capture: String) {
    }

    open fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        return false
    }

    companion object {
        const val STATE_PROGRESS = 4
    }
}
