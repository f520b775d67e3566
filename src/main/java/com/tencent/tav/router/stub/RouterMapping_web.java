package com.tencent.tav.router.stub;

import com.tencent.tav.router.core.Router;
import com.tencent.videocut.module.web.WebPageActivity;

public final class RouterMapping_web{
    public static final void init(){}

    public static final void map() {
        // The key "webview" is the only route this file registers.
        Router.registerPage("webview", WebPageActivity.class);
    }
}
