package com.tencent.tav.router.stub;

import app.draft.media.DraftService;
import app.draft.media.DraftServiceImpl;
import app.draft.media.DefaultMediaProvider;
import app.draft.media.MediaProvider;
import app.draft.media.ResourceProviderImpl;
import app.draft.media.ResourceProvider;
import com.tencent.tav.router.annotation.Service;
import com.tencent.tav.router.core.Router;
import com.tencent.videocut.base.edit.cut.CutActivity;

import app.video.editor.base.edit.cut.CutCommonService;
import app.video.editor.base.edit.cut.CutCommonServiceImpl;
import app.video.editor.base.edit.cut.CutExportService;
import app.video.editor.base.edit.cut.CutExportServiceImpl;
import app.video.editor.base.edit.cut.CutTaskService;
import app.video.editor.base.edit.cut.CutTaskServiceImpl;
import app.video.editor.base.edit.sticker.CutStickerService;
import app.video.editor.base.edit.sticker.CutStickerServiceImpl;

/**
 * 页面信息
 * <p>
 * 地址: templateCut
 * <p>
 * 页面: {@link CutActivity}
 */
/**
 * 服务信息
 * <p>
 * 服务: {@link CutCommonService}
 * <p>
 * 实现: {@link CutCommonServiceImpl}
 * <p>
 * 模式: {@link Service.Mode#LAZY_SINGLETON}
 */
/**
 * 服务信息
 * <p>
 * 服务: {@link CutTaskService}
 * <p>
 * 实现: {@link CutTaskServiceImpl}
 * <p>
 * 模式: {@link Service.Mode#LAZY_SINGLETON}
 */
/**
 * 服务信息
 * <p>
 * 服务: {@link CutExportService}
 * <p>
 * 实现: {@link CutExportServiceImpl}
 * <p>
 * 模式: {@link Service.Mode#LAZY_SINGLETON}
 */
/**
 * 服务信息
 * <p>
 * 服务: {@link CutStickerService}
 * <p>
 * 实现: {@link CutStickerServiceImpl}
 * <p>
 * 模式: {@link Service.Mode#LAZY_SINGLETON}
 */
 public final class RouterMapping_base_edit {
    /**
     * Registers one page and four cut services, all in LAZY_SINGLETON mode. The string
     * "templateCut" is the only link to CutActivity, so it must match exactly the key that route
     * callers pass.
     */
    public static final void map() {
        Router.registerPage("templateCut", CutActivity.class);
        Router.registerService(CutCommonService.class, CutCommonServiceImpl.class, Service.Mode.LAZY_SINGLETON);
        Router.registerService(CutTaskService.class, CutTaskServiceImpl.class, Service.Mode.LAZY_SINGLETON);
        Router.registerService(CutExportService.class, CutExportServiceImpl.class, Service.Mode.LAZY_SINGLETON);
        Router.registerService(CutStickerService.class, CutStickerServiceImpl.class, Service.Mode.LAZY_SINGLETON);
        Router.registerService(ResourceProvider.class, ResourceProviderImpl.class, Service.Mode.LAZY_SINGLETON);
        Router.registerService(DraftService.class, DraftServiceImpl.class, Service.Mode.LAZY_SINGLETON);
        Router.registerService(MediaProvider.class, DefaultMediaProvider.class, Service.Mode.LAZY_SINGLETON);
    }

    /**
     * No startup work is needed, because this module only contributes registrations.
     */
    public static final void init() {
    }
}
