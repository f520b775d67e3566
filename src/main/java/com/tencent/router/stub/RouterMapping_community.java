/*
 * Wires the community module into Router with three kinds of entries: one page key, three
 * LAZY_SINGLETON service bindings and one scheme handler. init() has no start-up work.
 */
package com.tencent.router.stub;

import com.tencent.router.annotation.Service$Mode;
import com.tencent.router.core.Router;
import com.tencent.videocut.module.community.TemplateDetailActivity;
import com.tencent.videocut.module.community.collect.TemplateNetworkServiceImpl;
import com.tencent.videocut.module.community.download.TemplateDownloadServiceImpl;
import com.tencent.videocut.module.community.schema.TemplatePrepareImpl;

import app.platform.videocut.module.community.api.TemplateDownloadService;
import app.platform.videocut.module.community.api.TemplateNetworkService;
import app.platform.videocut.module.community.api.TemplateService;
import app.platform.videocut.module.community.impl.TemplateServiceImpl;

public final class RouterMapping_community {

    public static final void init() {
    }

    public static final void map() {
        // Page keys are free-form strings and may contain a slash, as "template/detail" does here.
        Router.registerPage("template/detail", TemplateDetailActivity.class);
        Router.registerService(TemplateService.class, TemplateServiceImpl.class, Service$Mode.LAZY_SINGLETON);
        Router.registerService(TemplateDownloadService.class, TemplateDownloadServiceImpl.class, Service$Mode.LAZY_SINGLETON);
        Router.registerService(TemplateNetworkService.class, TemplateNetworkServiceImpl.class, Service$Mode.LAZY_SINGLETON);
        // Goes through registerSchemeHandler rather than registerPage, so the key
        // "template/picker" is bound to TemplatePrepareImpl as a handler class, not as a page.
        Router.registerSchemeHandler("template/picker", TemplatePrepareImpl.class);
    }
}
