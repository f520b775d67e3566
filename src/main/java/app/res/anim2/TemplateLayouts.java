package app.res.anim2;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class TemplateLayouts {
    public static final int activtiy_contribute = R.layout.activtiy_contribute;
    public static final int description_setting_item = R.layout.description_setting_item;
    public static final int dialog_input_description = R.layout.dialog_input_description;
    public static final int fragment_cover_select = R.layout.fragment_cover_select;
    public static final int fragment_publishing_template = R.layout.fragment_publishing_template;
    public static final int fragment_template_contribute = R.layout.fragment_template_contribute;
}
