/*
 * Lists the web-view bridge plugins as PluginInfo entries, each pairing a plugin class with its
 * name, the string "1.0" and a short key. getPlugins builds a new array on every call.
 * ShareH5Plugin's key "share" equals its NAMESPACE constant.
 */
package app.plugin

import app.webview.bridge.PluginInfo
import com.tencent.videocut.module.plugins.ContributeSignPlugin
import com.tencent.videocut.module.plugins.TvcPlugin
import com.tencent.videocut.module.plugins.TxcPlugin

class PluginRegistry {
    fun getPlugins(): Array<PluginInfo> {
        return arrayOf(
            PluginInfo(TvcPlugin::class.java, "TvcPlugin", "1.0", "tvc"),
            PluginInfo(ContributeSignPlugin::class.java, "ContributeSignPlugin", "1.0", "tvc"),
            PluginInfo(SchemePlugin::class.java, "SchemePlugin", "1.0", "scheme"),
            PluginInfo(ShareH5Plugin::class.java, "ShareH5Plugin", "1.0", "share"),
            PluginInfo(TxcPlugin::class.java, "TuXiaoChaoPlugin", "1.0", "txc")
        )
    }
}
