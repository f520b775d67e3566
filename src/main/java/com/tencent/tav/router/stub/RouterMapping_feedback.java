package com.tencent.tav.router.stub;

import com.tencent.tav.router.annotation.Service;
import com.tencent.tav.router.core.Router;
import com.tencent.videocut.module.feedback.log.SendLogActivity;

import feedback.api.FeedbackService;
import feedback.init.FeedbackServiceImpl;

/**
 * 页面信息
 * <p>
 * 地址: sendLog
 * <p>
 * 页面: {@link SendLogActivity}
 */
/**
 * 服务信息
 * <p>
 * 服务: {@link FeedbackService}
 * <p>
 * 实现: {@link FeedbackServiceImpl}
 * <p>
 * 模式: {@link Service.Mode#LAZY_SINGLETON}
 */
 public final class RouterMapping_feedback {
    /**
     * Registers the "sendLog" page. FeedbackService is served by the DCL runtime (Dcl.getService),
     * not by the Router.
     */
    public static final void map() {
        Router.registerPage("sendLog", SendLogActivity.class);
        Router.registerService(app.base.feature.common.login.LoginService.class, app.feedback.service.FeedbackServiceImpl.class, Service.Mode.LAZY_SINGLETON);
    }

    /**
     * No startup work is needed for this module.
     */
    public static final void init() {
    }
}
