package app.video.base.utils

import android.net.Uri
import java.util.Locale

/**
 * The container format of a media source, read from its name: the extension in lower case
 * ("mp4", "m3u8"), or "" when it has none.
 */
object MediaFormatUtils {
    fun formatOfUrl(url: String): String = formatOfPath(Uri.parse(url).path.orEmpty())

    fun formatOfPath(path: String): String {
        val name = path.substringAfterLast('/')
        return if ('.' in name) name.substringAfterLast('.').lowercase(Locale.ENGLISH) else ""
    }
}
