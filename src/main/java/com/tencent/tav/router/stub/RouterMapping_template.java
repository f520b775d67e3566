/*
 * map() registers two template pages by camel-case key; init() is empty.
 */
package com.tencent.tav.router.stub;

import com.tencent.tav.router.core.Router;
import com.tencent.videocut.template.TemplatePickerActivity;
import com.tencent.videocut.template.TemplatePreviewActivity;

public final class RouterMapping_template{
    public static final void init(){}

    public static final void map() {
        // These keys use camel case, unlike the snake_case page keys in the other mappings.
        Router.registerPage("templatePicker", TemplatePickerActivity.class);
        Router.registerPage("templatePreview", TemplatePreviewActivity.class);
    }
}
