/*
 * Registers the account and login services for the base login module, and runs the module's
 * start-up only when ModuleInitChecker allows it.
 */
package com.tencent.router.stub;

import com.tencent.router.annotation.Service$Mode;
import com.tencent.router.core.Router;
import com.tencent.videocut.base.login.LoginServiceImpl;

import app.platform.base.common.util.ModuleInitChecker;
import app.platform.videocut.foundation.login.AccountServiceImpl;
import app.platform.videocut.foundation.login.LoginModuleInit;
import app.platform.videocut.foundation.service.AccountService;
import app.platform.videocut.foundation.service.LoginService;

public final class RouterMapping_base_login {

    /**
     * Called by RouterInitializer after every module's map(). shouldInit receives an empty String
     * array, and LoginModuleInit.init() is skipped entirely when it returns false.
     */
    public static final void init() {
        if (ModuleInitChecker.shouldInit(new String[0])) {
            LoginModuleInit.init();
        }
    }

    public static final void map() {
        Router.registerService(AccountService.class, AccountServiceImpl.class, Service$Mode.LAZY_SINGLETON);
        Router.registerService(LoginService.class, LoginServiceImpl.class, Service$Mode.LAZY_SINGLETON);
    }
}
