/*
 * Kotlin extension helpers that build OkHttp media types and in-memory request bodies. A string
 * body is first encoded to bytes and then handed to the byte-array builder. That builder checks
 * the offset and count first, then returns an anonymous RequestBody that writes just that slice to
 * the sink.
 */
package app.net.enummap

import java.nio.charset.Charset
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType as parseMediaType
import okhttp3.RequestBody
import okio.BufferedSink

object RequestBodies {

    @JvmStatic
    fun String.toMediaType(): MediaType {
        return parseMediaType()
    }

    @JvmStatic
    fun String.toMediaTypeOrNull(): MediaType? {
        // Returns null instead of throwing when the string cannot be parsed as a media type.
        return try {
            toMediaType()
        } catch (_: IllegalArgumentException) {
            null
        }
    }

    /**
     * Returns a new request body that transmits this string. If [contentType] is non-null and lacks
     * a charset, this will use UTF-8.
     */
    @JvmStatic
    fun String.toRequestBody(contentType: MediaType? = null): RequestBody {
        var charset: Charset = Charsets.UTF_8
        var finalContentType: MediaType? = contentType
        // For example, "application/json" has no charset, so it becomes "application/json;
        // charset=utf-8" and UTF-8 is used. A type naming ISO-8859-1 keeps its charset, and the
        // string is encoded with it. If the appended form fails to parse, the body has a null
        // content type.
        if (finalContentType != null) {
            val resolvedCharset = finalContentType.charset()
            if (resolvedCharset == null) {
                charset = Charsets.UTF_8
                finalContentType = "$finalContentType; charset=utf-8".toMediaTypeOrNull()
            } else {
                charset = resolvedCharset
            }
        }
        val bytes = toByteArray(charset)
        return bytes.toRequestBody(finalContentType, 0, bytes.size)
    }

    @JvmStatic
    fun ByteArray.toRequestBody(
        contentType: MediaType? = null,
        offset: Int = 0,
        byteCount: Int = this.size,
    ): RequestBody {
        // Checking here makes a bad slice fail when the body is built rather than later inside
        // writeTo.
        checkOffsetAndCount(this.size.toLong(), offset.toLong(), byteCount.toLong())
        return object : RequestBody() {
            override fun contentType() = contentType

            override fun contentLength() = byteCount.toLong()

            override fun writeTo(sink: BufferedSink) {
                sink.write(this@toRequestBody, offset, byteCount)
            }
        }
    }

    fun checkOffsetAndCount(arrayLength: Long, offset: Long, count: Long) {
        // Infix or binds tighter than <, so this tests the bitwise OR of offset and count, which
        // is negative when either one is. Example: length 6, offset 2, count 5 gives 6 - 2 = 4 <
        // 5, so it throws.
        if (offset or count < 0 || offset > arrayLength || arrayLength - offset < count) {
            throw ArrayIndexOutOfBoundsException()
        }
    }
}
