package com.tencent.tav.router.stub;

import com.tencent.tav.router.annotation.Service;
import com.tencent.tav.router.core.Router;

import share.service.ShareServiceImpl;
import share.callback.ShareService;

/**
 * 服务信息
 * <p>
 * 服务: {@link ShareService}
 * <p>
 * 实现: {@link ShareServiceImpl}
 * <p>
 * 模式: {@link Service.Mode#LAZY_SINGLETON}
 */
 public final class RouterMapping_lib_share {
    /**
     * Binds ShareService from the api package to ShareServiceImpl from the impl package. Of the
     * code shown, this mapping is the only place that names both.
     */
    public static final void map() {
        Router.registerService(ShareService.class, ShareServiceImpl.class, Service.Mode.LAZY_SINGLETON);
    }

    public static final void init() {
    }
}
