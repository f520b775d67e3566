/*
 * Adds a customInfo query parameter to matching feedback URLs. The parameter is a JSON string
 * holding a stored log URL and the device storage figure. Any other URL, or null, is returned
 * unchanged. Both services are looked up through Router the first time they are used.
 */
package com.tencent.videocut.module.web

import com.tencent.tav.router.core.Router
import app.device.service.DeviceInfoService as DeviceService
import app.device.service.ConfigService as PreferencesService
import app.util.JsonUtils as JsonLoader

class UrlProcessor {
    val preferencesService by lazy { Router.getService(PreferencesService::class.java) }
    val deviceService by lazy { Router.getService(DeviceService::class.java) }

    fun processUrl(url: String?): String? {
        url ?: return null

        return when {
            // Only feedback links on the support site that name the product get custom info; any
            // other URL comes back unchanged.
            url.startsWith("https://support.qq.com/") && url.contains("YOUR_PRODUCT_ID") -> {
                appendCustomInfo(url)
            }
            else -> url
        }
    }

    fun appendCustomInfo(url: String): String {
        val customInfoKey = "log_url"
        // A missing stored value becomes "". Because every string contains "", any URL that
        // already has "&customInfo=" is then returned as it is.
        val logUrl = preferencesService.getString2("log_url_name", customInfoKey, null) ?: ""
        // 如果链接中含有logUrl就不拼接
        return if (url.contains("&customInfo=") && url.contains(logUrl)) url
        else {
            // 用过就把它重置掉
            if (logUrl.isNotBlank()) {
                // The stored log URL is blanked once it has been used, so later calls do not send
                // it again.
                preferencesService.putString("log_url_name", customInfoKey, "")
            }
            val phoneLevel = deviceService.getStorageMb()
            // The JSON has two keys: log_url, which may be "", and phone_level, taken from
            // getStorageMb.
            val customInfo = JsonLoader.toJson(mapOf(customInfoKey to logUrl, "phone_level" to phoneLevel ))
            "$url&customInfo=$customInfo"
        }
    }

    companion object
}
