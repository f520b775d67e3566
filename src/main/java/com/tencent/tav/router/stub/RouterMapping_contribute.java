package com.tencent.tav.router.stub;

import com.tencent.tav.router.annotation.Service;
import com.tencent.tav.router.core.Router;
import com.tencent.videocut.module.contribute.impl.TxPlatformPublishServiceImpl;
import com.tencent.videocut.module.contribute.main.ContributeActivity;
import com.tencent.videocut.module.contribute.main.txplatform.TxPlatformPublishActivity;

import app.video.editor.module.contribute.ContributeService;
import app.video.editor.module.contribute.ContributeServiceImpl;
import app.common.core.module.publish.TxPlatformPublishService;

/**
 * 页面信息
 * <p>
 * 地址: contribute_activity
 * <p>
 * 页面: {@link ContributeActivity}
 */
/**
 * 页面信息
 * <p>
 * 地址: tx_platform_publish_activity
 * <p>
 * 页面: {@link TxPlatformPublishActivity}
 */
/**
 * 服务信息
 * <p>
 * 服务: {@link ContributeService}
 * <p>
 * 实现: {@link ContributeServiceImpl}
 * <p>
 * 模式: {@link Service.Mode#LAZY_SINGLETON}
 */
/**
 * 服务信息
 * <p>
 * 服务: {@link TxPlatformPublishService}
 * <p>
 * 实现: {@link TxPlatformPublishServiceImpl}
 * <p>
 * 模式: {@link Service.Mode#LAZY_SINGLETON}
 */
 public final class RouterMapping_contribute {
    /**
     * Registers two pages and two services. The page keys "contribute_activity" and
     * "tx_platform_publish_activity" must match exactly the strings used when routing. Both
     * services use LAZY_SINGLETON mode.
     */
    public static final void map() {
        Router.registerPage("contribute_activity", ContributeActivity.class);
        Router.registerPage("tx_platform_publish_activity", TxPlatformPublishActivity.class);
        Router.registerService(ContributeService.class, ContributeServiceImpl.class, Service.Mode.LAZY_SINGLETON);
        Router.registerService(TxPlatformPublishService.class, TxPlatformPublishServiceImpl.class, Service.Mode.LAZY_SINGLETON);
    }

    /**
     * No startup work is needed, because this module only contributes registrations.
     */
    public static final void init() {
    }
}
