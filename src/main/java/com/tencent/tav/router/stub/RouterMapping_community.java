package com.tencent.tav.router.stub;

import com.tencent.tav.router.annotation.Service;
import com.tencent.tav.router.core.Router;
import com.tencent.videocut.module.community.TemplateDetailActivity;
import com.tencent.videocut.module.community.collect.TemplateNetworkServiceImpl;
import com.tencent.videocut.module.community.schema.TemplatePrepareImpl;
import com.tencent.videocut.module.community.templatecheck.TemplateVerifyDownloadPageActivity;

import app.service.TemplateDownloadTracker;
import app.service.TemplateInteractionService;
import app.analytics.TemplateDownloadTrackerImpl;
import app.res.anim2.MediaConvertService;
import app.res.anim2.MediaConvertServiceImpl;

/**
 * 页面信息
 * <p>
 * 地址: template/detail
 * <p>
 * 页面: {@link TemplateDetailActivity}
 */
/**
 * 服务信息
 * <p>
 * 服务: {@link TemplateDownloadTracker}
 * <p>
 * 实现: {@link TemplateDownloadTrackerImpl}
 * <p>
 * 模式: {@link Service.Mode#LAZY_SINGLETON}
 */
/**
 * 服务信息
 * <p>
 * 服务: {@link TemplateInteractionService}
 * <p>
 * 实现: {@link TemplateNetworkServiceImpl}
 * <p>
 * 模式: {@link Service.Mode#LAZY_SINGLETON}
 */
 public final class RouterMapping_community {
    /**
     * Registers two pages, three services and one prepare. The prepare key "template/picker" differs
     * from the page key "template/detail" above. The download tracker is the same one
     * that RouterMapping_main registers.
     */
    public static final void map() {
        Router.registerPage("template/detail", TemplateDetailActivity.class);
        Router.registerPage("template/auto_review", TemplateVerifyDownloadPageActivity.class);
        Router.registerService(TemplateDownloadTracker.class, TemplateDownloadTrackerImpl.class, Service.Mode.LAZY_SINGLETON);
        Router.registerService(TemplateInteractionService.class, TemplateNetworkServiceImpl.class, Service.Mode.LAZY_SINGLETON);
        Router.registerService(MediaConvertService.class, MediaConvertServiceImpl.class, Service.Mode.LAZY_SINGLETON);
        Router.registerPrepare("template/picker", TemplatePrepareImpl.class);
    }

    /**
     * No startup work is needed for this module.
     */
    public static final void init() {
    }
}
