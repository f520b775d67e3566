/*
 * Copies resource ids from the package R class into int constants, so other code can reference
 * them through one holder. Most entries are R.color ids, which resolve directly to a color through
 * Resources. The R.attr entries are theme attribute ids and must be resolved through a Theme
 * instead. Despite the class name, some attr entries name font sizes, typefaces or an image rather
 * than colors.
 */
package app.res5;

public final class ColorRes {
    /**
     * R.color ids: pass them to Resources.getColor or ContextCompat.getColor, never straight to a
     * Paint, because the int is an id and not an ARGB value.
     */
    public static final int bg_color_track_point = R.color.bg_color_track_point;
    public static final int bg_video_bar_alpha_93 = R.color.bg_video_bar_alpha_93;
    public static final int black = R.color.black;
    public static final int black_30 = R.color.black_30;
    public static final int black_99 = R.color.black_99;
    public static final int border_view_reference_line_color = R.color.border_view_reference_line_color;
    public static final int common_assist_c2 = R.color.common_assist_c2;
    public static final int common_theme_c1 = R.color.common_theme_c1;
    public static final int crop_reset_btn_disabled_color = R.color.crop_reset_btn_disabled_color;
    public static final int iconlist_item_placeholder_color = R.color.iconlist_item_placeholder_color;
    public static final int main_color_c1 = R.color.main_color_c1;
    public static final int main_color_c2 = R.color.main_color_c2;
    public static final int main_color_c3 = R.color.main_color_c3;
    public static final int preview_go_next_text_color_disable = R.color.preview_go_next_text_color_disable;
    public static final int secondary_color_b8 = R.color.secondary_color_b8;
    /**
     * R.attr ids: these name the attribute, not its value. Resolve them with
     * Theme.resolveAttribute or obtainStyledAttributes under the current theme; passing them to
     * getColor would not find a color resource.
     */
    public static final int tavcut_edit_filter_adjust_positiveColor = R.attr.tavcut_edit_filter_adjust_positiveColor;
    public static final int tavcut_pic_edit_text_sticker_tab_defaultTextColor = R.attr.tavcut_pic_edit_text_sticker_tab_defaultTextColor;
    public static final int tavcut_pic_edit_text_sticker_tab_selectedTextColor = R.attr.tavcut_pic_edit_text_sticker_tab_selectedTextColor;
    /**
     * R.color ids again, after the three attr entries above.
     */
    public static final int tavcut_setting_canceled_btn_unenable = R.color.tavcut_setting_canceled_btn_unenable;
    public static final int tavcut_setting_canceled_policy = R.color.tavcut_setting_canceled_policy;
    /**
     * Loading dialog attributes: an icon image plus the background, dot and foreground colors of
     * the progress view.
     */
    public static final int te_base_loading_dialog_icon_image = R.attr.te_base_loading_dialog_icon_image;
    public static final int te_base_loading_progress_background_color = R.attr.te_base_loading_progress_background_color;
    public static final int te_base_loading_progress_dot_color = R.attr.te_base_loading_progress_dot_color;
    public static final int te_base_loading_progress_foreground_color = R.attr.te_base_loading_progress_foreground_color;
    /**
     * Tab style attributes come in sets of six: font color, size and typeface for the selected
     * item and for the unselected item. The same pattern repeats for the centered, sticker icon,
     * underline and text tab groups, so a new tab style needs all six.
     */
    public static final int te_centered_tab_selected_item_font_color = R.attr.te_centered_tab_selected_item_font_color;
    public static final int te_centered_tab_selected_item_font_size = R.attr.te_centered_tab_selected_item_font_size;
    public static final int te_centered_tab_selected_item_font_typeface = R.attr.te_centered_tab_selected_item_font_typeface;
    public static final int te_centered_tab_unselected_item_font_color = R.attr.te_centered_tab_unselected_item_font_color;
    public static final int te_centered_tab_unselected_item_font_size = R.attr.te_centered_tab_unselected_item_font_size;
    public static final int te_centered_tab_unselected_item_font_typeface = R.attr.te_centered_tab_unselected_item_font_typeface;
    public static final int te_edit_audio_speed_ruler_high_light_ruling_color = R.attr.te_edit_audio_speed_ruler_high_light_ruling_color;
    /**
     * Attributes used by the effect item and the text color select item; read them under the theme
     * like the other attr ids.
     */
    public static final int te_edit_effect_item_radium = R.attr.te_edit_effect_item_radium;
    public static final int te_edit_text_colorSelect_item_radium = R.attr.te_edit_text_colorSelect_item_radium;
    public static final int te_edit_text_sticker_icon_tab_selected_item_font_color = R.attr.te_edit_text_sticker_icon_tab_selected_item_font_color;
    public static final int te_edit_text_sticker_icon_tab_selected_item_font_size = R.attr.te_edit_text_sticker_icon_tab_selected_item_font_size;
    public static final int te_edit_text_sticker_icon_tab_selected_item_font_typeface = R.attr.te_edit_text_sticker_icon_tab_selected_item_font_typeface;
    public static final int te_edit_text_sticker_icon_tab_unselected_item_font_color = R.attr.te_edit_text_sticker_icon_tab_unselected_item_font_color;
    public static final int te_edit_text_sticker_icon_tab_unselected_item_font_size = R.attr.te_edit_text_sticker_icon_tab_unselected_item_font_size;
    public static final int te_edit_text_sticker_icon_tab_unselected_item_font_typeface = R.attr.te_edit_text_sticker_icon_tab_unselected_item_font_typeface;
    public static final int te_edit_underline_tab_selected_item_font_color = R.attr.te_edit_underline_tab_selected_item_font_color;
    public static final int te_edit_underline_tab_selected_item_font_size = R.attr.te_edit_underline_tab_selected_item_font_size;
    public static final int te_edit_underline_tab_selected_item_font_typeface = R.attr.te_edit_underline_tab_selected_item_font_typeface;
    public static final int te_edit_underline_tab_unselected_item_font_color = R.attr.te_edit_underline_tab_unselected_item_font_color;
    public static final int te_edit_underline_tab_unselected_item_font_size = R.attr.te_edit_underline_tab_unselected_item_font_size;
    public static final int te_edit_underline_tab_unselected_item_font_typeface = R.attr.te_edit_underline_tab_unselected_item_font_typeface;
    public static final int te_text_tab_selected_item_font_color = R.attr.te_text_tab_selected_item_font_color;
    public static final int te_text_tab_selected_item_font_size = R.attr.te_text_tab_selected_item_font_size;
    public static final int te_text_tab_selected_item_font_typeface = R.attr.te_text_tab_selected_item_font_typeface;
    public static final int te_text_tab_unselected_item_font_color = R.attr.te_text_tab_unselected_item_font_color;
    public static final int te_text_tab_unselected_item_font_size = R.attr.te_text_tab_unselected_item_font_size;
    public static final int te_text_tab_unselected_item_font_typeface = R.attr.te_text_tab_unselected_item_font_typeface;
    /**
     * R.color ids from here to the end of the class.
     */
    public static final int text_color_a2 = R.color.text_color_a2;
    public static final int text_color_a3 = R.color.text_color_a3;
    public static final int transparent = R.color.transparent;
    public static final int tx_video_button_bg = R.color.tx_video_button_bg;
    public static final int tx_video_fragment_bg = R.color.tx_video_fragment_bg;
    public static final int water_mark_text_color_alpha_50 = R.color.water_mark_text_color_alpha_50;
    public static final int white_alpha_04 = R.color.white_alpha_04;
    public static final int white_alpha_05 = R.color.white_alpha_05;
    public static final int white_alpha_65 = R.color.white_alpha_65;
}
