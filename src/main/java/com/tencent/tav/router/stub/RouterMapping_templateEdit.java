/*
 * map() registers TemplateEditActivity under "templateEdit", the only route this file adds; init()
 * is empty.
 */
package com.tencent.tav.router.stub;

import com.tencent.tav.router.core.Router;
import com.tencent.videocut.template.edit.main.TemplateEditActivity;

public final class RouterMapping_templateEdit{
    public static final void init(){}

    public static final void map() {
        Router.registerPage("templateEdit", TemplateEditActivity.class);
    }
}
