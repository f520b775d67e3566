/*
 * Maps the template module's two pages, "templatePicker" and "templatePreview". No services are
 * registered, and init() is empty.
 */
package com.tencent.router.stub;

import com.tencent.router.core.Router;
import com.tencent.videocut.template.TemplatePickerActivity;
import com.tencent.videocut.template.TemplatePreviewActivity;

public final class RouterMapping_template {

    public static final void init() {
    }

    public static final void map() {
        Router.registerPage("templatePicker", TemplatePickerActivity.class);
        Router.registerPage("templatePreview", TemplatePreviewActivity.class);
    }
}
