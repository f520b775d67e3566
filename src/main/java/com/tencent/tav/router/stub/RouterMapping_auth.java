package com.tencent.tav.router.stub;

import com.tencent.tav.router.annotation.Service;
import com.tencent.tav.router.core.Router;

import app.device.service.AuthService;
import app.login.UserAccountService;

/**
 * 服务信息
 * <p>
 * 服务: {@link AuthService}
 * <p>
 * 实现: {@link UserAccountService}
 * <p>
 * 模式: {@link Service.Mode#LAZY_SINGLETON}
 */
 public final class RouterMapping_auth {
    /**
     * Binds AuthService to UserAccountService in LAZY_SINGLETON mode. This module registers no pages,
     * and its init() is empty.
     */
    public static final void map() {
        Router.registerService(AuthService.class, UserAccountService.class, Service.Mode.LAZY_SINGLETON);
    }

    public static final void init() {
    }
}
