/*
 * Lets the web view pass URLs to the app router when their scheme is in an allowed set. Returning
 * false declines the URL, for example when the scheme is unknown, the URL is empty or there is no
 * app context.
 */
package com.tencent.videocut.module.plugins

import com.tencent.tav.router.core.Router
import app.config.AppInitService as StorageService
import app.webview.bridge.WebViewPlugin

class SchemePlugin : WebViewPlugin() {

    private val toggleService by lazy { Router.getService(StorageService::class.java) }
    private val supportedSchemes = mutableSetOf("tvc", "txvideo")

    init {
        val supportedSchemeStr = toggleService.resolveValue("supported_schema", "")
        // For a config value of "tvc|a||b", it adds a and b; blank pieces are skipped and the set
        // absorbs duplicates.
        if (supportedSchemeStr.isNotBlank()) {
            supportedSchemeStr.split("|").forEach { scheme ->
                if (scheme.isNotBlank()) {
                    supportedSchemes.add(scheme)
                }
            }
        }
    }

    override fun handleUrl(url: String?, scheme: String?): Boolean {
        if (scheme !in supportedSchemes) return false
        if (url.isNullOrEmpty()) return false
        val context = Router.getAppContext() ?: return false
        return Router.open(context, url)
    }
}
