/*
 * Rewrites support-site URLs opened in a web view so they carry a customInfo JSON parameter.
 * parseRequest returns true with the rewritten URL for URLs that start with TXC_URL, and false
 * with "" for everything else. appendCustomInfo fills that JSON from a stored log URL and the
 * device storage size, using services fetched lazily from the Router on first use.
 */
package com.tencent.videocut.module.plugins

import com.tencent.tav.router.core.Router

import app.device.service.ConfigService
import app.device.service.DeviceInfoService
import app.util.JsonUtils
import app.webview.bridge.WebViewPlugin

class TxcPlugin : WebViewPlugin() {
    private val preferencesService by lazy { Router.getService(ConfigService::class.java) }
    private val deviceService by lazy { Router.getService(DeviceInfoService::class.java) }
    /**
     * "https://support.qq.com/products/<productId>/?xxx=xxx"
     * ->
     * "https://support.qq.com/products/<productId>/?xxx=xxx&customInfo={\"log_url\": \"xxx\", \"phone_level\": 0}"
     *
     */
    override fun parseRequest(url: String?): Pair<Boolean, String> {
        if (url != null) {
            if (url.startsWith(TXC_URL) && url.contains("")) { // url以限定前缀开头
                return Pair(true, appendCustomInfo(url))
            }
        }
        return Pair(false, "")
    }

    private fun appendCustomInfo(url: String): String {
        var urlReply = ""
        // A missing stored value becomes "", and any URL contains "", so the check then depends
        // only on whether "&customInfo=" is present.
        val logUrl = preferencesService.getString2("log_url_name", "log_url", null) ?: ""
        // Leaving such a URL unchanged keeps customInfo from being appended twice.
        if(url.contains("&customInfo=") && url.contains(logUrl)){
            // 已存在customInfo参数且包含日志链接
            urlReply= url
        } else {
            val phoneLevel = deviceService.getStorageMb()
            val customInfo = mapOf(
                "log_url" to logUrl,
                "phone_level" to phoneLevel
            )
            urlReply = url + "&customInfo=" + JsonUtils.toJson(customInfo)
        }
        return urlReply
    }

    companion object {
        private const val TXC_URL = "https://support.qq.com/"
    }
}
