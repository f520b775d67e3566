/*
 * map() binds AccountService to PushServiceImpl in LAZY_SINGLETON mode; init() is empty.
 */
package com.tencent.tav.router.stub;

import com.tencent.tav.router.core.Router;
import com.tencent.videocut.module.push.PushServiceImpl;

import app.login.account.AccountService;

public final class RouterMapping_push{
    public static final void init(){}

    public static final void map() {
        // The interface and implementation have unrelated names; only this pairing defines the
        // binding.
        Router.registerService(AccountService.class, PushServiceImpl.class, com.tencent.tav.router.annotation.Service.Mode.LAZY_SINGLETON);
    }
}
