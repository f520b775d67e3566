/*
 * Maps the feedback module: "sendLog" opens SendLogActivity, and FeedbackService, which is
 * declared in a report package, resolves to FeedbackServiceImpl as a LAZY_SINGLETON. init() is
 * empty.
 */
package com.tencent.router.stub;

import com.tencent.router.annotation.Service$Mode;
import com.tencent.router.core.Router;
import com.tencent.videocut.module.feedback.log.SendLogActivity;

import app.platform.videocut.module.feedback.impl.FeedbackServiceImpl;
import app.platform.videocut.module.report.FeedbackService;

public final class RouterMapping_feedback {

    public static final void init() {
    }

    public static final void map() {
        Router.registerPage("sendLog", SendLogActivity.class);
        Router.registerService(FeedbackService.class, FeedbackServiceImpl.class, Service$Mode.LAZY_SINGLETON);
    }
}
