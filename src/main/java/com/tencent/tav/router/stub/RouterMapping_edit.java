/*
 * Binds the "edit" and "shareResult" pages, two lazily created services and a prepare for "edit",
 * and runs EditInitializer only when ProcessCheck accepts the current process. RouterInitializer
 * calls map() before init(), so these bindings exist before EditInitializer runs.
 */
package com.tencent.tav.router.stub;

import com.tencent.tav.router.annotation.Service;
import com.tencent.tav.router.core.Router;
import com.tencent.tav.router.core.tools.ProcessCheck;
import com.tencent.videocut.module.edit.common.EditResPrepareImpl;
import com.tencent.videocut.module.edit.main.EditActivity;
import com.tencent.videocut.module.edit.main.HandleShareResultActivity;

import app.video.editor.module.edit.EditInitializer;
import app.video.editor.module.edit.share.service.EditShareService;
import app.video.editor.module.edit.share.service.EditShareServiceImpl;
import app.export.service.ExportCodecService;
import app.export.service.ExportCodecServiceImpl;

/**
 * 页面信息
 * <p>
 * 地址: edit
 * <p>
 * 页面: {@link EditActivity}
 */
/**
 * 页面信息
 * <p>
 * 地址: shareResult
 * <p>
 * 页面: {@link HandleShareResultActivity}
 */
/**
 * 服务信息
 * <p>
 * 服务: {@link EditShareService}
 * <p>
 * 实现: {@link EditShareServiceImpl}
 * <p>
 * 模式: {@link Service.Mode#LAZY_SINGLETON}
 */
 public final class RouterMapping_edit {
    public static final void init() {
        // The empty process list leaves the choice to ProcessCheck; if it refuses, EditInitializer
        // is skipped but the map() bindings stay registered.
        if (ProcessCheck.currentProcessSatisfyModuleInit(new String[0])) {
            EditInitializer.init();
        }
    }

    public static final void map() {
        Router.registerPage("edit", EditActivity.class);
        Router.registerPage("shareResult", HandleShareResultActivity.class);
        Router.registerService(EditShareService.class, EditShareServiceImpl.class, Service.Mode.LAZY_SINGLETON);
        Router.registerService(ExportCodecService.class, ExportCodecServiceImpl.class, Service.Mode.LAZY_SINGLETON);
        // Shares the key "edit" with the EditActivity page registered at the start of this method,
        // so renaming one string means renaming the other to keep them alike.
        Router.registerPrepare("edit", EditResPrepareImpl.class);
    }
}
