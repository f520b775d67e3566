/*
 * Copies each layout id from R.layout into a field of the same name, so the feedback screens refer
 * to layouts through this class. Renaming or removing a layout file means changing the matching
 * line here too, or this class no longer compiles.
 */
package app.feedback.resources;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class LayoutResources {
    public static final int dcl_fb_activity_category = R.layout.dcl_fb_activity_category;
    public static final int dcl_fb_activity_feedback = R.layout.dcl_fb_activity_feedback;
    public static final int dcl_fb_activity_feedback_result = R.layout.dcl_fb_activity_feedback_result;
    public static final int dcl_fb_activity_feedback_webpage = R.layout.dcl_fb_activity_feedback_webpage;
    public static final int dcl_fb_activity_feedback_website = R.layout.dcl_fb_activity_feedback_website;
    public static final int dcl_fb_activity_pic_scrawl = R.layout.dcl_fb_activity_pic_scrawl;
    public static final int dcl_fb_custom_dialog_activity = R.layout.dcl_fb_custom_dialog_activity;
    public static final int dcl_fb_custom_dialog_universal = R.layout.dcl_fb_custom_dialog_universal;
    public static final int dcl_fb_dialog_component_base_feedback = R.layout.dcl_fb_dialog_component_base_feedback;
    public static final int dcl_fb_dialog_loading_feedback_comp = R.layout.dcl_fb_dialog_loading_feedback_comp;
    public static final int dcl_fb_dialog_media_select = R.layout.dcl_fb_dialog_media_select;
    public static final int dcl_fb_dialog_universal = R.layout.dcl_fb_dialog_universal;
    public static final int dcl_fb_item_grid_add_pic = R.layout.dcl_fb_item_grid_add_pic;
    public static final int dcl_fb_layout_category_item = R.layout.dcl_fb_layout_category_item;
    public static final int dcl_fb_layout_default_feedback_head = R.layout.dcl_fb_layout_default_feedback_head;
    public static final int dcl_fb_layout_dialog_item = R.layout.dcl_fb_layout_dialog_item;
    public static final int dcl_fb_layout_divide_line = R.layout.dcl_fb_layout_divide_line;
    public static final int dcl_fb_layout_editor_item = R.layout.dcl_fb_layout_editor_item;
    public static final int dcl_fb_layout_feedback_toolbar = R.layout.dcl_fb_layout_feedback_toolbar;
    public static final int dcl_fb_layout_float_history = R.layout.dcl_fb_layout_float_history;
    public static final int dcl_fb_layout_float_history_item = R.layout.dcl_fb_layout_float_history_item;
    public static final int dcl_fb_layout_media_editor = R.layout.dcl_fb_layout_media_editor;
    public static final int dcl_fb_layout_radio_button_2line_item = R.layout.dcl_fb_layout_radio_button_2line_item;
    public static final int dcl_fb_layout_radio_button_item = R.layout.dcl_fb_layout_radio_button_item;
    public static final int dcl_fb_layout_selectable_item = R.layout.dcl_fb_layout_selectable_item;
    public static final int dcl_fb_layout_title_item = R.layout.dcl_fb_layout_title_item;
    public static final int dcl_fb_urgency_dialog = R.layout.dcl_fb_urgency_dialog;
    public static final int dcl_fb_view_dialog_item_btn = R.layout.dcl_fb_view_dialog_item_btn;
    public static final int dcl_fb_view_radio_btn = R.layout.dcl_fb_view_radio_btn;
}
