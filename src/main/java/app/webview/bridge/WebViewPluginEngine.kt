package app.webview.bridge

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.tencent.logger.Logger
import org.json.JSONArray

/**
 * Holds the page's plugins, one per namespace of the config, and offers them the web view's JS
 * requests (jsbridge://namespace/method?p=args), link schemes, URLs to rewrite, calls and events.
 */
class WebViewPluginEngine(private val webViewHolder: WebViewHolder) {

    /** Namespace and plugin, in config order; several plugins may share a namespace. */
    private val plugins = ArrayList<Pair<String, WebViewPlugin>>()
    private val all get() = plugins.map { it.second }

    fun setConfig(config: Array<PluginInfo>) {
        all.forEach { it.reset() }
        plugins.clear()
        config.sortedBy { it.index }.forEach { info ->
            val plugin = info.pluginName?.getDeclaredConstructor()?.newInstance() ?: return@forEach
            plugin.webViewHolder = webViewHolder
            plugins.add(info.namespace to plugin)
        }
    }

    fun findPlugin(namespace: String): WebViewPlugin? = plugins.firstOrNull { it.first == namespace }?.second

    /**
     * Lets the page's script send the same jsbridge:// requests without navigating:
     * window.jsbridge.invoke(url).
     */
    fun attachJsBridge() {
        webViewHolder.getWebView()?.addJavascriptInterface(JsInterface(this), JS_INTERFACE_NAME)
    }

    /**
     * A jsbridge:// URL is always claimed (so the view never navigates to it); it is offered to the
     * plugins in order until one handles it.
     */
    fun handleAsJsRequest(url: String?): Boolean {
        val uri = url?.let { Uri.parse(it) } ?: return false
        if (uri.scheme != JS_SCHEME) return false
        val namespace = uri.host
        val method = uri.pathSegments.firstOrNull()
        val args = parseArgs(uri.getQueryParameter("p"))
        val handled = all.any { it.handleCommand(url, namespace, method, args) }
        if (!handled) Logger.i(TAG, "no plugin handles $namespace.$method")
        return true
    }

    fun handleAsSchemaRequest(url: String?): Boolean {
        val scheme = url?.let { Uri.parse(it).scheme } ?: return false
        return all.any { it.handleUrl(url, scheme) }
    }

    /** The first plugin that claims the URL gives the URL to load instead. */
    fun handleAsUrlRequest(url: String?): Pair<Boolean, String?> {
        all.forEach { plugin ->
            val result = plugin.parseRequest(url)
            if (result.first) return result
        }
        return false to url
    }

    fun handleCall(url: String?, request: Int): Any? {
        all.forEach { plugin -> plugin.handleCall(url, request)?.let { return it } }
        return null
    }

    /** Every plugin sees the event; true when one of them handled it. */
    fun handleEvent(url: String?, state: Int, data: Map<String, *>?): Boolean {
        var handled = false
        all.forEach { if (it.handleEvent(url, state, data)) handled = true }
        return handled
    }

    /** The page's first URL, with event state 3; true when a plugin took the load over. */
    fun handleFirstLoad(params: Map<String, Any>): Boolean {
        return handleEvent(params["url"] as? String, STATE_FIRST_LOAD, params)
    }

    /** A JS request or a link of a plugin's scheme is consumed without loading it. */
    fun shouldInterceptUrl(url: String?): Boolean {
        return handleAsJsRequest(url) || handleAsSchemaRequest(url)
    }

    /**
     * A plugin that rewrites the URL loads the new one itself; a URL that comes back unchanged is
     * left to the view, so it is not offered again.
     */
    fun shouldOverrideUrl(url: String?): Boolean {
        val (claimed, newUrl) = handleAsUrlRequest(url)
        if (!claimed || newUrl.isNullOrEmpty() || newUrl == url) return false
        webViewHolder.getWebView()?.loadUrl(newUrl)
        return true
    }

    private fun parseArgs(p: String?): Array<String> {
        if (p.isNullOrEmpty()) return emptyArray()
        return try {
            val array = JSONArray(p)
            Array(array.length()) { array.optString(it) }
        } catch (e: Exception) {
            arrayOf(p)
        }
    }

    private class JsInterface(private val engine: WebViewPluginEngine) {
        private val mainHandler = Handler(Looper.getMainLooper())

        @JavascriptInterface
        fun invoke(url: String?) {
            mainHandler.post { engine.handleAsJsRequest(url) }
        }
    }

    companion object {
        private const val TAG = "QQJSSDK.PluginEngine"
        const val JS_SCHEME = "jsbridge"
        const val JS_INTERFACE_NAME = "jsbridge"
        const val STATE_FIRST_LOAD = 3
    }
}
