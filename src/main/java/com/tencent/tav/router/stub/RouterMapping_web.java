package com.tencent.tav.router.stub;

import com.tencent.tav.router.core.Router;
import com.tencent.videocut.module.web.WebPageActivity;
import com.tencent.videocut.module.web.WebServiceImpl;

import app.platform.core.module.web.WebService;

public final class RouterMapping_web{
    public static final void init(){}

    public static final void map() {
        // The key "webview" is the only route this file registers; WebService hands out its page as a fragment.
        Router.registerPage("webview", WebPageActivity.class);
        Router.registerService(WebService.class, WebServiceImpl.class, com.tencent.tav.router.annotation.Service.Mode.LAZY_SINGLETON);
    }
}
