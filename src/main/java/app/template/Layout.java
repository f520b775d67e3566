package app.template;

import com.tencent.vcut.R;

/** Layouts that the template bindings inflate, as the app's R ids. */
public final class Layout {
    public static final int activity_template_detail = R.layout.activity_template_detail;
    public static final int community_template_category_tab = R.layout.community_template_category_tab;
    public static final int tag_custom_view = R.layout.tag_custom_view;
    public static final int template_card_default_item = R.layout.template_card_default_item;

    private Layout() {
    }
}
