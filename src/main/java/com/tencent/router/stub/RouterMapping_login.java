/*
 * Maps the login page module: key "login" opens LoginActivity, and LoginPageService resolves to
 * LoginPageServiceImpl. The separate LoginService binding lives in the base login mapping.
 */
package com.tencent.router.stub;

import com.tencent.router.annotation.Service$Mode;
import com.tencent.router.core.Router;
import com.tencent.videocut.module.login.LoginActivity;

import app.platform.videocut.module.login.LoginPageService;
import app.platform.videocut.module.login.LoginPageServiceImpl;

public final class RouterMapping_login {

    public static final void init() {
    }

    public static final void map() {
        Router.registerPage("login", LoginActivity.class);
        Router.registerService(LoginPageService.class, LoginPageServiceImpl.class, Service$Mode.LAZY_SINGLETON);
    }
}
