/*
 * Forwards web-view URLs to the Router. handleUrl claims only non-empty URLs under namespace
 * "tvc", and opens them when an app context exists.
 */
package app.plugin

import app.webview.bridge.WebViewPlugin
import com.tencent.tav.router.core.Router

class SchemePlugin : WebViewPlugin() {

    override fun handleUrl(url: String?, namespace: String?): Boolean {
        if (namespace != "tvc") {
            return false
        }
        if (url.isNullOrEmpty()) {
            return false
        }
        Router.getAppContext()?.let { context ->
            Router.open(context, url)
        }
        // Returns true even when no context was available to open the URL.
        return true
    }
}
