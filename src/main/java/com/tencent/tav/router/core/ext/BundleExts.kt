/*
 * Renders a bundle's entries as a list of key-value pairs, showing null values as NULL.
 */
package com.tencent.tav.router.core.ext

import android.os.Bundle

internal fun Bundle.toMapString(): String {
    return keySet().map {
        val value = get(it)
        it to (value ?: "NULL")
    }.toString()
}
