/*
 * Joins a URI's host and path; host a with path /b gives a/b, and a missing path adds nothing.
 */
package com.tencent.tav.router.core.ext

import android.net.Uri

internal fun Uri.hostAndPath(): String {
    return host + (path ?: "")
}
