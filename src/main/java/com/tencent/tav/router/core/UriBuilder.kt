/*
 * Builds a URI string through chained calls that start at the companion's scheme factory. Query
 * pairs keep their insertion order, and both key and value are URL-encoded. build parses the same
 * text that buildStr produces.
 */
package com.tencent.tav.router.core

import android.net.Uri

class UriBuilder private constructor() {
    private val params: MutableMap<String, String> = mutableMapOf()
    private var scheme: String = ""
    private var host: String = ""

    companion object {
        @JvmStatic
        fun scheme(scheme: String): UriBuilder {
            val builder = UriBuilder()
            builder.scheme = scheme
            return builder
        }
    }

    fun host(host: String): UriBuilder {
        this.host = host
        return this
    }

    fun query(key: String, value: String): UriBuilder {
        // A repeated key replaces its earlier value.
        params[key] = value
        return this
    }

    fun build(): Uri {
        return Uri.parse(buildStr())
    }

    fun buildStr(): String {
        val contact = params.asSequence().map {
            "${Uri.encode(it.key)}=${Uri.encode(it.value)}"
        }.joinToString("&")
        return "$scheme://$host?$contact"
    }
}
