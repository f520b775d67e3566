/*
 * Registers the resource module's four services, each as a LAZY_SINGLETON: cache, material
 * download, material resource and timbre cache. The module has no pages, and its init() is empty.
 */
package com.tencent.router.stub;

import com.tencent.router.annotation.Service$Mode;
import com.tencent.router.core.Router;
import com.tencent.videocut.resource.MaterialResourceServiceImpl;
import com.tencent.videocut.resource.cache.CacheServiceImpl;
import com.tencent.videocut.resource.download.MaterialDownloadServiceImpl;
import com.tencent.videocut.resource.timbre.TimbreCacheServiceImpl;

import app.platform.videocut.cache.CacheService;
import app.media2.MaterialDownloadService;
import app.platform.videocut.resource.MaterialResourceService;
import app.platform.videocut.timbre.TimbreCacheService;

public final class RouterMapping_resource {

    public static final void init() {
    }

    public static final void map() {
        Router.registerService(CacheService.class, CacheServiceImpl.class, Service$Mode.LAZY_SINGLETON);
        // MaterialDownloadService is imported from app.media2, a different package from the other
        // three interfaces, yet it is bound here alongside them.
        Router.registerService(MaterialDownloadService.class, MaterialDownloadServiceImpl.class, Service$Mode.LAZY_SINGLETON);
        Router.registerService(MaterialResourceService.class, MaterialResourceServiceImpl.class, Service$Mode.LAZY_SINGLETON);
        Router.registerService(TimbreCacheService.class, TimbreCacheServiceImpl.class, Service$Mode.LAZY_SINGLETON);
    }
}
