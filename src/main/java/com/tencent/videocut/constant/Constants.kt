/*
 * Lazily resolves the material download cache directory once under a lock; if no app context
 * exists, null is cached for good.
 */
package com.tencent.videocut.constant

import g.i.y.cache.CacheService
import com.tencent.tav.router.core.Router
import java.io.File

object Constants {
    val materialRootDir: String? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Router.getAppContext()?.let { Router.getService(CacheService::class.java).getCacheDir(it, "resDownload${File.separator}material") }
    }
}
