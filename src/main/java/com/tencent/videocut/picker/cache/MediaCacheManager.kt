/*
 * Builds file paths for processed media inside a cache directory, keyed on the source file's name
 * and contents. getCachePath and getCachePathForRange both call buildCacheKey, which joins an MD5
 * of the file name, an MD5 of the file's first read block and an extension chosen by media type.
 * They then prefix the directory that CacheService returns for "media_processed_cache". A missing
 * file, an empty read or a missing cache directory yields an empty path rather than an exception.
 * One shared instance is reached through getInst.
 */
package com.tencent.videocut.picker.cache

import android.content.Context
import android.text.TextUtils
import android.util.Log
import g.i.y.cache.CacheService
import app.res4.MediaData
import com.tencent.tav.router.core.Router
import com.tencent.tavcut.composition.model.component.TimeRange
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.LazyThreadSafetyMode

class MediaCacheManager private constructor() {
    companion object {
        private const val BUF_SIZE = 65536
        private const val TAG = "MediaCacheManager"

        /**
         * Built once, on the first getInst call; SYNCHRONIZED makes concurrent first calls receive
         * the same instance.
         */
        private val instance: MediaCacheManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MediaCacheManager()
        }

        fun getInst(): MediaCacheManager {
            return instance
        }
    }

    fun getCachePath(context: Context, mediaData: MediaData): String {
        var cachePath = buildCacheKey(mediaData)
        // A null or empty key comes from a missing file or an empty or failed read, so callers
        // must treat "" as having no cache path.
        if (!cachePath.isNullOrEmpty()) {
            var cacheDir = Router.getService(CacheService::class.java)
                .getCacheDir(context, "media_processed_cache")
            if (cacheDir != null) {
                cachePath = cacheDir + File.separator + cachePath
            } else {
                cachePath = ""
            }
            return cachePath
        }
        return ""
    }

    fun getCachePathForRange(context: Context, mediaData: MediaData, timeRange: TimeRange?): String {
        // The return inside this branch exits the whole method, so a null range gives exactly the
        // getCachePath result. Otherwise the range text is joined to the key with no separator:
        // start 0 and duration 3000 give <dir>/0_3000<key>.
        val rangeId: String = if (timeRange == null) {
            return getCachePath(context, mediaData)
        } else {
            "${timeRange.startTime}_${timeRange.duration}"
        }

        var cachePath = buildCacheKey(mediaData)
        if (!cachePath.isNullOrEmpty()) {
            val cacheDir = Router.getService(CacheService::class.java)
                .getCacheDir(context, "media_processed_cache")
            if (cacheDir != null) {
                cachePath = cacheDir + File.separator + rangeId + cachePath
            } else {
                cachePath = ""
            }
            return cachePath
        }
        return ""
    }

    fun buildCacheKey(mediaData: MediaData): String? {
        val file = File(mediaData.mediaPath)
        if (!file.exists()) {
            return null
        }

        // This is empty when the first read yields no bytes, as for an empty file, or when an I/O
        // error occurs; either case gives no key.
        val md5 = computeFileMd5(file)
        if (TextUtils.isEmpty(md5)) {
            return null
        }

        val key = file.name
        val cacheName = md5String(key)
        // Type 0 is stored with the .mp4 extension, and every other type with .jpeg.
        val extension = if (mediaData.type == 0) ".mp4" else ".jpeg"

        // Two 32-character hex digests are followed by the extension, so two files with the same
        // name but a different leading block get different keys.
        return cacheName + md5 + extension
    }

    /**
     * Only the first BUF_SIZE read is digested, not the whole file, so content beyond that block
     * does not change the result.
     */
    fun computeFileMd5(file: File): String {
        var md5 = ""
        val stream = try {
            BufferedInputStream(FileInputStream(file), BUF_SIZE)
        } catch (e: IOException) {
            Log.e(TAG, e.toString())
            return ""
        }
        // use closes the stream on every path, including when the digest step throws an
        // IOException.
        stream.use { inputStream ->
            try {
                val read = ByteArray(BUF_SIZE)
                if (inputStream.read(read) > 0) {
                    val digester = MessageDigest.getInstance("MD5")
                    digester.update(read)
                    val byteData = digester.digest()
                    md5 = BigInteger(1, byteData).toString(16)
                    val sb = StringBuilder(md5)
                    // A 16-byte digest gives at most 32 hex digits; a shorter result has '0'
                    // characters appended until it reaches 32.
                    while (sb.length < 32) {
                        sb.append("0")
                    }
                    md5 = sb.toString()
                }
            } catch (e: IOException) {
                Log.e(TAG, e.toString())
                md5 = ""
            }
        }
        return md5
    }

    fun md5String(str: String): String {
        return try {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(str.toByteArray(Charset.defaultCharset()))
            val byteData = digest.digest()
            toHexString(byteData)
        } catch (e: NoSuchAlgorithmException) {
            // If MD5 is unavailable, the decimal hashCode of the text is used, which is shorter
            // than the usual 32 hex characters.
            str.hashCode().toString()
        }
    }

    fun toHexString(data: ByteArray): String {
        val sb = StringBuilder()
        for (b in data) {
            // Masking with 255 maps a signed byte into 0..255, so byte -1 gives "ff" rather than a
            // negative value; a single-digit value such as 10 gets a leading '0' and becomes "0a".
            val hex = Integer.toHexString(b.toInt() and 255)
            if (hex.length == 1) {
                sb.append('0')
            }
            sb.append(hex)
        }
        return sb.toString()
    }
}
