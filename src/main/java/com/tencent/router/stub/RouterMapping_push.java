/*
 * Binds IPushService to PushServiceImpl in the router with LAZY_SINGLETON mode when map is called;
 * init does nothing.
 */
package com.tencent.router.stub;

import com.tencent.router.annotation.Service$Mode;
import com.tencent.router.core.Router;
import com.tencent.videocut.module.push.PushServiceImpl;

import h.k.b0.w.k.b.IPushService;

public final class RouterMapping_push {

    public static final void init() {

    }

    public static final void map() {
        Router.a(IPushService.class, PushServiceImpl.class, Service$Mode.LAZY_SINGLETON);
    }
}
