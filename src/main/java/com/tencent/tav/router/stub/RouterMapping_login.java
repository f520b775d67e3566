package com.tencent.tav.router.stub;

import com.tencent.tav.router.annotation.Service;
import com.tencent.tav.router.core.Router;
import com.tencent.videocut.module.login.LoginActivity;

/**
 * 页面信息
 * <p>
 * 地址: login
 * <p>
 * 页面: {@link LoginActivity}
 */
 public final class RouterMapping_login {
    /**
     * The "login" page key belongs to this module's LoginActivity.
     */
    public static final void map() {
        Router.registerPage("login", LoginActivity.class);
    }

    public static final void init() {
    }
}
