/*
 * Turns route strings into Uri objects and flattens a Uri's query into a Bundle.
 */
@file:JvmName("UriExt")

package com.tencent.tav.router.core.navigation

import android.net.Uri
import android.os.Bundle
import java.util.Locale

fun getValidUri(uri: String): Uri? {
    return if (uri.isEmpty()) null
    else {
        val split = uri.split("://")
        if (split.size > 1 && split[1].isNotEmpty()) {
            Uri.parse(uri)
        } else {
            null
        }
    }
}

fun Uri.parseQuery(): Bundle {
    val bundle = Bundle()
    queryParameterNames.forEach { key ->
        bundle.putString(key.lowercase(Locale.ROOT), getQueryParameter(key))
    }
    return bundle
}
