/*
 * Maps the page key "webview" to WebPageActivity. The web module registers no services and runs no
 * start-up.
 */
package com.tencent.router.stub;

import com.tencent.router.core.Router;
import com.tencent.videocut.module.web.WebPageActivity;

public final class RouterMapping_web {

    public static final void init() {
    }

    public static final void map() {
        Router.registerPage("webview", WebPageActivity.class);
    }
}
