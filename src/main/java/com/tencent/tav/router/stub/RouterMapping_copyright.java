package com.tencent.tav.router.stub;

import com.tencent.tav.router.annotation.Service;
import com.tencent.tav.router.core.Router;
import com.tencent.videocut.base.copyright.impl.CopyrightServiceImpl;

import app.shared.editor.base.copyright.service.CopyrightService;

/**
 * 服务信息
 * <p>
 * 服务: {@link CopyrightService}
 * <p>
 * 实现: {@link CopyrightServiceImpl}
 * <p>
 * 模式: {@link Service.Mode#LAZY_SINGLETON}
 */
 public final class RouterMapping_copyright {
    public static final void map() {
        Router.registerService(CopyrightService.class, CopyrightServiceImpl.class, Service.Mode.LAZY_SINGLETON);
    }

    public static final void init() {
    }
}
