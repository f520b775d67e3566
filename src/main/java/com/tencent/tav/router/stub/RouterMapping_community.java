package com.tencent.tav.router.stub;

import com.tencent.tav.router.annotation.Service;
import com.tencent.tav.router.core.Router;
import com.tencent.videocut.module.community.TemplateDetailActivity;
import com.tencent.videocut.module.community.collect.TemplateNetworkServiceImpl;
import com.tencent.videocut.module.community.schema.TemplatePrepareImpl;

import app.video.editor.module.community.service.TemplateService;
import app.service.TemplateInteractionService;
import app.video.editor.module.community.impl.TemplatePrepare;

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
 * 服务: {@link TemplateService}
 * <p>
 * 实现: {@link TemplatePrepare}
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
     * Registers one page, two services and one prepare. The prepare key "template/picker" differs
     * from the page key "template/detail" above. TemplateService is bound to TemplatePrepare,
     * whose name does not echo the interface.
     */
    public static final void map() {
        Router.registerPage("template/detail", TemplateDetailActivity.class);
        Router.registerService(TemplateService.class, TemplatePrepare.class, Service.Mode.LAZY_SINGLETON);
        Router.registerService(TemplateInteractionService.class, TemplateNetworkServiceImpl.class, Service.Mode.LAZY_SINGLETON);
        Router.registerPrepare("template/picker", TemplatePrepareImpl.class);
    }

    /**
     * No startup work is needed for this module.
     */
    public static final void init() {
    }
}
