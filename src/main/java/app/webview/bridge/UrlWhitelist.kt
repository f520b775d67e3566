/*
 * Decides whether a URL may be used from a given domain. The URL must be http or https, and its
 * host must match a whitelist key pattern. The domain must then match one of that key's allowed
 * patterns.
 */
package app.webview.bridge

import android.net.Uri
import android.text.TextUtils

object UrlWhitelist {

    private val hostWhitelist: Map<String, ArrayList<String>> =
        mapOf("*.qq.com" to arrayListOf("*"))

    private val allowedSchemes = setOf(
        "http",
        "https"
    )

    fun isUrlAllowed(url: String?, domain: String?): Boolean {
        if (url == null || domain.isNullOrBlank()) return false

        val uri = Uri.parse(url)
        val scheme = uri.scheme?.lowercase().orEmpty()
        if (scheme !in allowedSchemes) return false

        val urlHost = uri.host.orEmpty()
        val matchedHosts = hostWhitelist.keys.filter { pattern ->
            matchesHost(pattern, urlHost)
        }

        if (matchedHosts.isEmpty()) {
            return false
        }

        val allowed = matchedHosts.any { pattern ->
            hostWhitelist[pattern]?.any { allowedDomain ->
                matchesHost(allowedDomain, domain)
            } == true
        }

        return allowed
    }

    fun matchesHost(pattern: String?, host: String?): Boolean {
        if (TextUtils.isEmpty(pattern) || TextUtils.isEmpty(host)) return false
        if (pattern == "*") return true
        if (pattern == "*.*") return "." in host!!
        // A bare qq.com does not match *.qq.com because the leading dot stays in the suffix.
        if (pattern!!.startsWith("*")) return host!!.endsWith(pattern.substring(1))
        if (pattern.endsWith("*")) {
            val prefix = pattern.substring(0, pattern.length - 1)
            return host!!.startsWith(prefix)
        }
        return host == pattern
    }
}
