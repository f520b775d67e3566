/*
 * Binds six service interfaces from the cache, media, timbre and core-service packages to
 * implementations in the resource module, all in LAZY_SINGLETON mode. map() performs every
 * registration, and init() does nothing.
 */
package com.tencent.tav.router.stub;

import com.tencent.tav.router.core.Router;
import com.tencent.videocut.resource.MaterialResourceServiceImpl;
import com.tencent.videocut.resource.cache.CacheServiceImpl;
import com.tencent.videocut.resource.download.MaterialDownloadServiceImpl;
import com.tencent.videocut.resource.download.MaterialPreloadServiceImpl;
import com.tencent.videocut.resource.download.TemplateDownloadServiceImpl;
import com.tencent.videocut.resource.timbre.TimbreCacheServiceImpl;

import g.i.y.cache.CacheService;
import app.media2.MaterialDownloadService;
import app.media2.MediaQueryService;
import app.media2.TemplateDownloadService;
import app.timbre.TimbreService;
import lib.app.core.service.PreloadService;

public final class RouterMapping_resource{
    public static final void init(){}

    public static final void map() {
        // CacheService comes from the g.i.y.cache package, while its implementation lives in the
        // resource module's own cache package.
        Router.registerService(CacheService.class, CacheServiceImpl.class, com.tencent.tav.router.annotation.Service.Mode.LAZY_SINGLETON);
        Router.registerService(MaterialDownloadService.class, MaterialDownloadServiceImpl.class, com.tencent.tav.router.annotation.Service.Mode.LAZY_SINGLETON);
        // MediaQueryService is served by MaterialResourceServiceImpl, the module's top-level
        // class, not by one of the download classes.
        Router.registerService(MediaQueryService.class, MaterialResourceServiceImpl.class, com.tencent.tav.router.annotation.Service.Mode.LAZY_SINGLETON);
        Router.registerService(TemplateDownloadService.class, TemplateDownloadServiceImpl.class, com.tencent.tav.router.annotation.Service.Mode.LAZY_SINGLETON);
        Router.registerService(TimbreService.class, TimbreCacheServiceImpl.class, com.tencent.tav.router.annotation.Service.Mode.LAZY_SINGLETON);
        // PreloadService is bound to MaterialPreloadServiceImpl, a class in the download package.
        Router.registerService(PreloadService.class, MaterialPreloadServiceImpl.class, com.tencent.tav.router.annotation.Service.Mode.LAZY_SINGLETON);
    }
}
