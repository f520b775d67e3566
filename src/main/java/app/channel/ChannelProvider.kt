package app.channel

import android.content.Context
import java.util.zip.ZipFile

/**
 * Reads the distribution channel written into the installed package as META-INF/channel; null when
 * the package carries none (then callers use the channel the build names).
 */
object ChannelProvider {
    fun readChannel(context: Context?): String? {
        val apk = context?.applicationInfo?.sourceDir ?: return null
        return try {
            ZipFile(apk).use { zip ->
                zip.getEntry("META-INF/channel")?.let { entry ->
                    zip.getInputStream(entry).bufferedReader().readText().trim().ifEmpty { null }
                }
            }
        } catch (e: Exception) {
            null
        }
    }
}
