/*
 * Callbacks for opening a route: before and after opening a URI, on failure with an optional
 * throwable, and on interruption with a message.
 */
package com.tencent.tav.router.core

import android.content.Context
import android.net.Uri

interface RouterCallback {
    fun afterOpen(ctx: Context,uri: Uri)
    fun beforeOpen(ctx: Context,uri: Uri):Boolean
    fun onError(ctx: Context,uri: Uri,throwable: Throwable?)
    fun onInterrupt(meta: RouteMeta,msg: String)
}
