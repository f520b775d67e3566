package com.tencent.tav.router.stub;

import com.tencent.tav.router.annotation.Service;
import com.tencent.tav.router.core.Router;

import app.video.editor.base.api.AuthService;
import app.video.editor.base.auth.AuthServiceImpl;

/**
 * 服务信息
 * <p>
 * 服务: {@link AuthService}
 * <p>
 * 实现: {@link AuthServiceImpl}
 * <p>
 * 模式: {@link Service.Mode#LAZY_SINGLETON}
 */
 public final class RouterMapping_auth {
    /**
     * Binds AuthService to AuthServiceImpl in LAZY_SINGLETON mode. This module registers no pages,
     * and its init() is empty.
     */
    public static final void map() {
        Router.registerService(AuthService.class, AuthServiceImpl.class, Service.Mode.LAZY_SINGLETON);
    }

    public static final void init() {
    }
}
