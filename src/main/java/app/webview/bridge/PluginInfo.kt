/*
 * Metadata record for a WebViewPlugin class; every field has a default, and namespace defaults to
 * empty.
 */
package app.webview.bridge

data class PluginInfo(
    val pluginName: Class<out WebViewPlugin>? = null,
    val desc: String? = null,
    val version: String? = null,
    val namespace: String = "",
    val index: Int = 0,
    val async: Boolean = false,
)
