/*
 * Fetches CacheService from Router anew on each invocation; the object keeps no reference to the
 * service.
 */
package com.tencent.videocut.module.edit.main.preview

import com.tencent.tav.router.core.Router
import g.i.y.cache.CacheService

internal object CacheServiceProvider : () -> CacheService {
    override fun invoke(): CacheService {
        return Router.getService(CacheService::class.java)
    }
}
