/*
 * Maps the edit module's two pages, "edit" and "shareResult", and registers no services. Its
 * init() delegates to EditModuleInit behind the ModuleInitChecker gate.
 */
package com.tencent.router.stub;

import com.tencent.router.core.Router;
import com.tencent.videocut.module.edit.main.EditActivity;
import com.tencent.videocut.module.edit.main.HandleShareResultActivity;

import app.platform.base.common.util.ModuleInitChecker;
import app.platform.videocut.module.edit.EditModuleInit;

public final class RouterMapping_edit {

    public static final void init() {
        // EditModuleInit.init() runs only when shouldInit returns true for an empty String array.
        if (ModuleInitChecker.shouldInit(new String[0])) {
            EditModuleInit.init();
        }
    }

    public static final void map() {
        Router.registerPage("edit", EditActivity.class);
        Router.registerPage("shareResult", HandleShareResultActivity.class);
    }
}
