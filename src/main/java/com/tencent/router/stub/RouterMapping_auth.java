/*
 * Registers the auth module with Router by binding AuthService to AuthServiceImpl in
 * LAZY_SINGLETON mode. The module needs no start-up work, so init() is empty.
 */
package com.tencent.router.stub;

import com.tencent.router.annotation.Service$Mode;
import com.tencent.router.core.Router;

import app.platform.videocut.foundation.auth.AuthServiceImpl;
import app.platform.videocut.foundation.service.AuthService;

public final class RouterMapping_auth {

    public static final void init() {
    }

    public static final void map() {
        Router.registerService(AuthService.class, AuthServiceImpl.class, Service$Mode.LAZY_SINGLETON);
    }
}
