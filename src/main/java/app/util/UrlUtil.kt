/*
 * Small URL helpers: form encoding, syntax checks and zip detection by path.
 */
package app.util

import android.net.Uri
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder

object UrlUtil {
    fun urlEncode(url: String): String {
        return URLEncoder.encode(url, "UTF-8")
    }

    fun isValidUrl(url: String?): Boolean {
        if (url == null || url.length == 0 || url.isBlank()) {
            return false
        }

        return try {
            // URL only needs a known protocol, so text without a scheme fails; nothing is fetched.
            URL(url)
            true
        } catch (e: MalformedURLException) {
            false
        }
    }

    fun isZipUrl(fileUrl: String): Boolean {
        val uri = Uri.parse(fileUrl)
        val lastPathSegment = uri.lastPathSegment
        // Query text is excluded from the last segment, so it cannot affect the match.
        return (lastPathSegment ?: "").endsWith(".zip", ignoreCase = true)
    }
}
