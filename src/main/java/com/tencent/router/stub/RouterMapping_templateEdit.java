/*
 * Maps the single page key "templateEdit" to TemplateEditActivity. The module has no services and
 * no start-up work.
 */
package com.tencent.router.stub;

import com.tencent.router.core.Router;
import com.tencent.videocut.template.edit.main.TemplateEditActivity;

public final class RouterMapping_templateEdit {

    public static final void init() {
    }

    public static final void map() {
        Router.registerPage("templateEdit", TemplateEditActivity.class);
    }
}
