package com.tencent.tav.router.stub;

import com.tencent.tav.router.annotation.Service;
import com.tencent.tav.router.core.Router;
import com.tencent.videocut.base.permission.PermissionServiceImpl;

import shared.sdk.foundation.core.permission.PermissionService;

/**
 * 服务信息
 * <p>
 * 服务: {@link PermissionService}
 * <p>
 * 实现: {@link PermissionServiceImpl}
 * <p>
 * 模式: {@link Service.Mode#LAZY_SINGLETON}
 */
 public final class RouterMapping_permission {
    /**
     * Binds PermissionService to PermissionServiceImpl in LAZY_SINGLETON mode. The implementation
     * lives in a different package tree from its interface.
     */
    public static final void map() {
        Router.registerService(PermissionService.class, PermissionServiceImpl.class, Service.Mode.LAZY_SINGLETON);
    }

    public static final void init() {
    }
}
