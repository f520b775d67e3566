/*
 * Maps the contribute module: page key "contribute_activity" opens ContributeActivity, and
 * ContributeService resolves to ContributeServiceImpl as a LAZY_SINGLETON. Its init() is empty.
 */
package com.tencent.router.stub;

import com.tencent.router.annotation.Service$Mode;
import com.tencent.router.core.Router;
import com.tencent.videocut.module.contribute.main.ContributeActivity;

import app.platform.videocut.module.contribute.ContributeService;
import app.platform.videocut.module.contribute.ContributeServiceImpl;

public final class RouterMapping_contribute {

    public static final void init() {
    }

    public static final void map() {
        Router.registerPage("contribute_activity", ContributeActivity.class);
        Router.registerService(ContributeService.class, ContributeServiceImpl.class, Service$Mode.LAZY_SINGLETON);
    }
}
