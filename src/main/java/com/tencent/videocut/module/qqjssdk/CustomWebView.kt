/*
 * Wraps DtX5WebView so that page loads can pass through an optional plugin engine and so that
 * destruction waits for the view to leave the window. loadUrl lets the engine handle or rewrite
 * the first URL once. It then lets the engine intercept or override each URL before falling back
 * to the normal load. While the view is attached, destroy only marks it, and onDetachedFromWindow
 * finishes the job.
 */
package com.tencent.videocut.module.qqjssdk

import android.content.Context
import android.util.AttributeSet
import app.webview.bridge.WebViewPluginEngine as PluginEngine
import com.tencent.logger.Logger
import com.tencent.qqlive.module.videoreport.inject.webview.dtwebview.DtX5WebView

open class CustomWebView : DtX5WebView {

    constructor(context: Context) : this(context, null, 0) {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {}

    private var pluginEngine: PluginEngine? = null

    private var destroyed: Boolean = false
    private var attached: Boolean = false
    private val jsInterfaceNames = listOf("searchBoxJavaBridge_", "accessibility", "accessibilityTraversal")

    // 仅在首次加载时交给插件引擎处理
    private var firstLoad: Boolean = true

    override fun loadUrl(pageUrl: String?) {
        if (destroyed || pageUrl.isNullOrBlank()) {
            return
        }
        var url: String = pageUrl

        // Without an engine, the URL loads directly and the block below is skipped, so firstLoad
        // stays true until an engine is set.
        if (pluginEngine == null) {
            super.loadUrl(url)
        }

        // Each return inside this inline block exits loadUrl itself and skips the fallback load.
        // When the block reaches its end, apply returns the engine, which lets the also below run
        // super.loadUrl.
        pluginEngine?.apply {
            if (firstLoad) {
                firstLoad = false
                val params = mutableMapOf<String, Any>("url" to url)
                if (handleFirstLoad(params)) {
                    return
                }
                // The engine may replace the url entry in params. A missing or non-String value
                // becomes an empty string.
                url = params["url"] as? String ?: ""
            }

            if (shouldInterceptUrl(url)) {
                return
            }

            if (shouldOverrideUrl(url)) {
                return
            }

            Logger.i(TAG, "没有插件可加载url")
        }?.also {
            super.loadUrl(url)
        }
    }

    override fun destroy() {
        destroyed = true
        // While the view is attached, the real destroy is postponed until onDetachedFromWindow
        // sees that destroyed is set.
        if(!attached) {
            destroyInternal()
        }
    }

    fun destroyInternal() {
        super.destroy()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
        if (destroyed) {
            destroyInternal()
        }
    }

    // 移除指定名称的 jsInterface
    fun removeJsInterfaces() {
        jsInterfaceNames.forEach { removeJavascriptInterface(it) }
    }

    fun setPluginEngine(pluginEngine: PluginEngine) {
        this.pluginEngine = pluginEngine
    }

    companion object {
        const val TAG = "CustomWebView"
    }
}
