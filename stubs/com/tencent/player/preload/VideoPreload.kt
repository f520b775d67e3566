// Stand-in for the video-player SDK's preloader: remembers the URLs asked for, most recent last; fetches nothing (no video network here).
package com.tencent.player.preload

import android.content.Context

object VideoPreload {
    private const val MAX_PENDING = 20

    private var appContext: Context? = null
    private val pending = LinkedHashSet<String>()

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    /** Asks for the head of [url] to be cached; ignored before [init]. */
    fun preload(url: String?) {
        if (appContext == null || url.isNullOrEmpty()) return
        pending.remove(url)
        pending.add(url)
        if (pending.size > MAX_PENDING) pending.remove(pending.first())
    }
}
