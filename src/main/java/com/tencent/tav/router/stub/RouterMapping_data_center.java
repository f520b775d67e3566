package com.tencent.tav.router.stub;

import com.tencent.tav.router.annotation.Service;
import com.tencent.tav.router.core.Router;
import com.tencent.tav.router.core.tools.ProcessCheck;
import com.tencent.videocut.data.DraftServiceImpl;

import app.draft.db.DataCenterInit;
import app.draft.db.DraftService;

/**
 * 服务信息
 * <p>
 * 服务: {@link DraftService}
 * <p>
 * 实现: {@link DraftServiceImpl}
 * <p>
 * 模式: {@link Service.Mode#LAZY_SINGLETON}
 */
 public final class RouterMapping_data_center {
    /**
     * DataCenterInit is gated by ProcessCheck like the other module initializers. The empty
     * array names no processes.
     */
    public static final void init() {
        if (ProcessCheck.currentProcessSatisfyModuleInit(new String[0])) {
            DataCenterInit.INSTANCE.initialize();
        }
    }

    /**
     * DraftService is bound without any process check, so it is registered even where init() skips
     * DataCenterInit.
     */
    public static final void map() {
        Router.registerService(DraftService.class, DraftServiceImpl.class, Service.Mode.LAZY_SINGLETON);
    }
}
