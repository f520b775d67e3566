package com.tencent.tav.router.stub;

import com.tencent.tav.router.annotation.Service;
import com.tencent.tav.router.core.Router;
import com.tencent.tav.router.core.tools.ProcessCheck;
import com.tencent.videocut.base.login.LoginServiceImpl;

import shared.app.editor.base.login.LoginProvider;
import app.device.service.LoginManager;
import app.login.LoginModule;
import app.video.editor.base.login.LoginProviderImpl;

/**
 * 服务信息
 * <p>
 * 服务: {@link LoginProvider}
 * <p>
 * 实现: {@link LoginProviderImpl}
 * <p>
 * 模式: {@link Service.Mode#LAZY_SINGLETON}
 */
/**
 * 服务信息
 * <p>
 * 服务: {@link LoginManager}
 * <p>
 * 实现: {@link LoginServiceImpl}
 * <p>
 * 模式: {@link Service.Mode#LAZY_SINGLETON}
 */
 public final class RouterMapping_base_login {
    /**
     * LoginModule.initModule runs only when ProcessCheck accepts the current process. The empty array
     * names no processes, so ProcessCheck alone makes the decision.
     */
    public static final void init() {
        if (ProcessCheck.currentProcessSatisfyModuleInit(new String[0])) {
            LoginModule.initModule();
        }
    }

    /**
     * Unlike init(), these bindings have no process check.
     */
    public static final void map() {
        Router.registerService(LoginProvider.class, LoginProviderImpl.class, Service.Mode.LAZY_SINGLETON);
        Router.registerService(LoginManager.class, LoginServiceImpl.class, Service.Mode.LAZY_SINGLETON);
    }
}
