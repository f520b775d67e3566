package app.util

import android.net.Uri
import com.tencent.tav.router.core.Router
import java.io.File
import java.security.MessageDigest

/**
 * Path and file-name helpers. A name derived from a string (url, path, id) is the MD5 hex of that
 * string, so the same string always gives the same name; a null string gives null.
 */
object PathUtils {

    private const val VIDEO_CACHE_DIR = "video_cache"
    private const val COVER_CACHE_DIR = "cover"

    @JvmStatic
    fun hash(text: String?): String? {
        if (text == null) return null
        val bytes = MessageDigest.getInstance("MD5").digest(text.toByteArray())
        return bytes.joinToString("") { "%02x".format(it) }
    }

    @JvmStatic
    fun getHash(text: String?): String? = hash(text)

    @JvmStatic
    fun digest(text: String?): String? = hash(text)

    @JvmStatic
    fun toFileName(text: String?): String? = hash(text)

    @JvmStatic
    fun encodeName(text: String?): String? = hash(text)

    @JvmStatic
    fun resolveName(text: String?): String? = hash(text)

    @JvmStatic
    fun resolveSubdir(text: String?): String? = hash(text)

    @JvmStatic
    fun urlToDirName(url: String?): String? = hash(url)

    @JvmStatic
    fun getFileName(path: String?): String = if (path.isNullOrEmpty()) "" else File(path).name

    /** The file name without its extension. */
    @JvmStatic
    fun getFileBaseName(path: String?): String = if (path.isNullOrEmpty()) "" else File(path).nameWithoutExtension

    @JvmStatic
    fun getParentPath(path: String?): String? = if (path.isNullOrEmpty()) null else File(path).parent

    /** The last path segment of [url] without its extension, or null when it has none. */
    @JvmStatic
    fun getIdFromUrl(url: String?): String? {
        if (url.isNullOrEmpty()) return null
        val segment = Uri.parse(url).lastPathSegment ?: return null
        return segment.substringBeforeLast('.').takeIf { it.isNotEmpty() }
    }

    /** Where the player caches the video of [url]: a file named by the url in the app cache. */
    @JvmStatic
    fun getCachePath(url: String?): String {
        val context = Router.getAppContext() ?: return ""
        val dir = File(context.cacheDir, VIDEO_CACHE_DIR).apply { mkdirs() }
        return File(dir, hash(url ?: "") ?: "").absolutePath
    }

    /** The cached cover of the media at [path], or null when none was saved. */
    @JvmStatic
    fun getCoverPath(path: String?): String? {
        val context = Router.getAppContext() ?: return null
        val name = hash(path) ?: return null
        val cover = File(File(context.cacheDir, COVER_CACHE_DIR), "$name.jpg")
        return if (cover.isFile) cover.absolutePath else null
    }
}
