package com.tencent.tav.router.stub;

import com.tencent.tav.router.annotation.Service;
import com.tencent.tav.router.core.Router;
import com.tencent.videocut.module.login.LoginActivity;

import app.video.editor.module.login.UserLoginService;
import app.video.editor.module.login.UserLoginServiceImpl;

/**
 * 页面信息
 * <p>
 * 地址: login
 * <p>
 * 页面: {@link LoginActivity}
 */
/**
 * 服务信息
 * <p>
 * 服务: {@link UserLoginService}
 * <p>
 * 实现: {@link UserLoginServiceImpl}
 * <p>
 * 模式: {@link Service.Mode#LAZY_SINGLETON}
 */
 public final class RouterMapping_login {
    /**
     * The "login" page key belongs to this module's LoginActivity. UserLoginService is a separate
     * binding from the LoginService and LoginProvider that base_login registers.
     */
    public static final void map() {
        Router.registerPage("login", LoginActivity.class);
        Router.registerService(UserLoginService.class, UserLoginServiceImpl.class, Service.Mode.LAZY_SINGLETON);
    }

    public static final void init() {
    }
}
