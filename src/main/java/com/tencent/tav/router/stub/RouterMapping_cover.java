/*
 * Registers the "cover_edit" page and a lazily created ResService bound to ResServiceImpl, and
 * runs CoverInitializer only in processes that ProcessCheck accepts.
 */
package com.tencent.tav.router.stub;

import com.tencent.tav.router.annotation.Service;
import com.tencent.tav.router.core.Router;
import com.tencent.tav.router.core.tools.ProcessCheck;
import com.tencent.videocut.module.cover.CoverEditActivity;

import app.video.editor.module.cover.CoverInitializer;
import common.base.core.resource.ResService;
import common.base.core.resource.ResServiceImpl;

/**
 * 页面信息
 * <p>
 * 地址: cover_edit
 * <p>
 * 页面: {@link CoverEditActivity}
 */
 public final class RouterMapping_cover {
    public static final void init() {
        // The empty array lists no process names, so ProcessCheck alone decides; map() has no such
        // check.
        if (ProcessCheck.currentProcessSatisfyModuleInit(new String[0])) {
            CoverInitializer.init();
        }
    }

    public static final void map() {
        Router.registerPage("cover_edit", CoverEditActivity.class);
        Router.registerService(ResService.class, ResServiceImpl.class, Service.Mode.LAZY_SINGLETON);
    }
}
