package com.tencent.router.core

import android.net.Uri

class UriBuilder private constructor() {

    companion object {
        fun create(scheme: String): UriBuilder {
            return UriBuilder().apply {
                this.scheme = scheme
            }
        }
    }

    private var scheme: String = ""
    private var host: String = ""
    /**
     * Insertion order is kept, and putting an existing key replaces its value.
     */
    private val params = mutableMapOf<String, String>()

    fun setHost(host: String): UriBuilder {
        this.host = host
        return this
    }

    fun putParam(key: String, value: String): UriBuilder {
        params[key] = value
        return this
    }

    private fun buildStr(): String {
        val query = params.asSequence()
                .map { entry -> "${Uri.encode(entry.key)}=${Uri.encode(entry.value)}" }
                .joinToString("&")
        return "$scheme://$host?$query"
    }

    fun build(): Uri {
        return Uri.parse(buildStr())
    }
}
