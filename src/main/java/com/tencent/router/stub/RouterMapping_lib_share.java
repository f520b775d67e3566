/*
 * Registers only ShareService, bound to ShareServiceImpl in LAZY_SINGLETON mode. The share library
 * declares no pages and needs no start-up work.
 */
package com.tencent.router.stub;

import com.tencent.router.annotation.Service$Mode;
import com.tencent.router.core.Router;

import app.platform.videocut.share.core.api.ShareService;
import app.platform.videocut.share.core.impl.ShareServiceImpl;

public final class RouterMapping_lib_share {

    public static final void init() {
    }

    public static final void map() {
        Router.registerService(ShareService.class, ShareServiceImpl.class, Service$Mode.LAZY_SINGLETON);
    }
}
