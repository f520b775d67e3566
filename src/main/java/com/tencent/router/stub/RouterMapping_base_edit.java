/*
 * Maps the base edit module: the page key "templateCut" opens CutActivity, and CutService resolves
 * to CutServiceImpl as a LAZY_SINGLETON. Its init() does nothing.
 */
package com.tencent.router.stub;

import com.tencent.router.annotation.Service$Mode;
import com.tencent.router.core.Router;
import com.tencent.videocut.base.edit.cut.CutActivity;

import app.platform.videocut.CutService;
import app.platform.videocut.editor.cut.CutServiceImpl;

public final class RouterMapping_base_edit {

    public static final void init() {
    }

    public static final void map() {
        Router.registerPage("templateCut", CutActivity.class);
        Router.registerService(CutService.class, CutServiceImpl.class, Service$Mode.LAZY_SINGLETON);
    }
}
