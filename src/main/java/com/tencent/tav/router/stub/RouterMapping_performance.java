package com.tencent.tav.router.stub;

import com.tencent.tav.router.annotation.Service;
import com.tencent.tav.router.core.Router;

import app.video.editor.base.performance.PerformanceService;
import app.video.editor.base.performance.PerformanceServiceImpl;

/**
 * 服务信息
 * <p>
 * 服务: {@link PerformanceService}
 * <p>
 * 实现: {@link PerformanceServiceImpl}
 * <p>
 * 模式: {@link Service.Mode#LAZY_SINGLETON}
 */
 public final class RouterMapping_performance {
    /**
     * Binds PerformanceService to PerformanceServiceImpl in LAZY_SINGLETON mode. Both come from
     * the same performance package.
     */
    public static final void map() {
        Router.registerService(PerformanceService.class, PerformanceServiceImpl.class, Service.Mode.LAZY_SINGLETON);
    }

    /**
     * No startup work is needed for this module.
     */
    public static final void init() {
    }
}
