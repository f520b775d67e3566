package app.net.request

import app.net.callback.HttpResponseConverter
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * A JSON POST to url for cmd, built into an OkHttp request by buildRequest.
 */
class PostRequest<T>(
    val url: String,
    private val cmd: String,
    val appKey: String
) {
    private val headers = mutableMapOf<String, String>()
    private var body: String = ""

    var callback: HttpResponseConverter<T>? = null
        private set

    fun getCmd(): String = cmd

    fun getHeader(name: String): String? = headers[name]

    fun setBody(body: String) {
        this.body = body
    }

    fun addSignatureHeaders(header: Map<String, String>) {
        headers.putAll(header)
    }

    fun setCallback(converter: HttpResponseConverter<T>?) {
        callback = converter
    }

    /**
     * Null when url is not an http(s) address, so nothing is sent.
     */
    fun buildRequest(): Request? {
        val httpUrl = url.toHttpUrlOrNull() ?: return null
        val builder = Request.Builder()
            .url(httpUrl)
            .post(body.toRequestBody(JSON))
        headers.forEach { (name, value) -> builder.header(name, value) }
        return builder.build()
    }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
