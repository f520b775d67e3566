/*
 * Collects theme attribute ids from R.attr for the editor's player buttons, timeline tracks, title
 * bar, blur and filter panels, loading icons, caption dialog and toolbar menus. Unlike the sibling
 * id classes, these are attributes, not colors or drawables. Each one names a slot that the active
 * theme fills, so the same field can yield different resources under different themes. A caller
 * has to resolve it first, through Theme.resolveAttribute or obtainStyledAttributes, to get the
 * color, drawable or size it points at.
 */
package app.edit.core;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class EditColorIds {
    /**
     * Play and pause are two attributes, like the redo and undo pairs below, so the theme supplies
     * a separate drawable for each state.
     */
    public static final int tavcut_edit_player_pause_icon = R.attr.tavcut_edit_player_pause_icon;
    public static final int tavcut_edit_player_play_icon = R.attr.tavcut_edit_player_play_icon;
    /**
     * The Disable and Normal variants let a theme style the unavailable state on its own. If the
     * theme leaves one unset, resolveAttribute returns false and there is no resource to load.
     */
    public static final int tavcut_edit_player_redoDisable_icon = R.attr.tavcut_edit_player_redoDisable_icon;
    public static final int tavcut_edit_player_redoNormal_icon = R.attr.tavcut_edit_player_redoNormal_icon;
    public static final int tavcut_edit_player_undoDisable_icon = R.attr.tavcut_edit_player_undoDisable_icon;
    public static final int tavcut_edit_player_undoNormal_icon = R.attr.tavcut_edit_player_undoNormal_icon;
    /**
     * Timeline backgrounds have one attribute per track kind (effect group, special effect,
     * sticker, text), so restyling one kind leaves the others unchanged.
     */
    public static final int tavcut_edit_timeline_effectGroup_backgroundColor = R.attr.tavcut_edit_timeline_effectGroup_backgroundColor;
    public static final int tavcut_edit_timeline_effectGroup_tag_backgroundColor = R.attr.tavcut_edit_timeline_effectGroup_tag_backgroundColor;
    public static final int tavcut_edit_timeline_effectGroup_tag_textColor = R.attr.tavcut_edit_timeline_effectGroup_tag_textColor;
    public static final int tavcut_edit_timeline_specialEffect_backgroundColor = R.attr.tavcut_edit_timeline_specialEffect_backgroundColor;
    public static final int tavcut_edit_timeline_sticker_backgroundColor = R.attr.tavcut_edit_timeline_sticker_backgroundColor;
    public static final int tavcut_edit_timeline_text_backgroundColor = R.attr.tavcut_edit_timeline_text_backgroundColor;
    public static final int tavcut_edit_titlebar_export_icon = R.attr.tavcut_edit_titlebar_export_icon;
    public static final int tavcut_edit_titlebar_export_unselect_background = R.attr.tavcut_edit_titlebar_export_unselect_background;
    /**
     * The te_edit and tavcut_edit prefixes are part of the R field names. Renaming an attribute in
     * the attrs XML therefore has to be mirrored on its line here, or the build fails.
     */
    public static final int te_edit_audio_point_dot_color = R.attr.te_edit_audio_point_dot_color;
    public static final int te_edit_background_blur_ban_icon_image = R.attr.te_edit_background_blur_ban_icon_image;
    public static final int te_edit_background_blur_progress_bar_default_color = R.attr.te_edit_background_blur_progress_bar_default_color;
    public static final int te_edit_background_blur_progress_bar_high_lighted_color = R.attr.te_edit_background_blur_progress_bar_high_lighted_color;
    /**
     * The filter adjustment icons have one attribute per parameter, so a new parameter also needs
     * a new attribute, both in the resources and here.
     */
    public static final int te_edit_filter_adjust_parameter_brightness_icon = R.attr.te_edit_filter_adjust_parameter_brightness_icon;
    public static final int te_edit_filter_adjust_parameter_colorTemperature_icon = R.attr.te_edit_filter_adjust_parameter_colorTemperature_icon;
    public static final int te_edit_filter_adjust_parameter_contrast_icon = R.attr.te_edit_filter_adjust_parameter_contrast_icon;
    public static final int te_edit_filter_adjust_parameter_highlight_icon = R.attr.te_edit_filter_adjust_parameter_highlight_icon;
    public static final int te_edit_filter_adjust_parameter_saturation_icon = R.attr.te_edit_filter_adjust_parameter_saturation_icon;
    public static final int te_edit_filter_adjust_parameter_shadow_icon = R.attr.te_edit_filter_adjust_parameter_shadow_icon;
    public static final int te_edit_filter_adjust_parameter_sharpen_icon = R.attr.te_edit_filter_adjust_parameter_sharpen_icon;
    public static final int te_edit_filter_adjust_parameter_tone_icon = R.attr.te_edit_filter_adjust_parameter_tone_icon;
    public static final int te_edit_filter_item_radium = R.attr.te_edit_filter_item_radium;
    public static final int te_edit_loading_icon_text_recognition_failure = R.attr.te_edit_loading_icon_text_recognition_failure;
    public static final int te_edit_loading_icon_text_recognition_success = R.attr.te_edit_loading_icon_text_recognition_success;
    /**
     * The nav secondary entries come in a normal and a gray form, for both the icon image and the
     * font color. This gives the theme separate values for the two looks.
     */
    public static final int te_edit_nav_secondary_btn_filter_icon_gray_image = R.attr.te_edit_nav_secondary_btn_filter_icon_gray_image;
    public static final int te_edit_nav_secondary_btn_filter_icon_image = R.attr.te_edit_nav_secondary_btn_filter_icon_image;
    public static final int te_edit_nav_secondary_btn_font_color = R.attr.te_edit_nav_secondary_btn_font_color;
    public static final int te_edit_nav_secondary_btn_font_gray_color = R.attr.te_edit_nav_secondary_btn_font_gray_color;
    public static final int te_edit_text_caption_item_font_color = R.attr.te_edit_text_caption_item_font_color;
    public static final int te_edit_text_caption_negativeBtn_font_color = R.attr.te_edit_text_caption_negativeBtn_font_color;
    public static final int te_edit_text_caption_positiveBtn_font_color = R.attr.te_edit_text_caption_positiveBtn_font_color;
    /**
     * The timeline line icons give one attribute per kind of lane, including filter, pip and voice
     * lanes, which have no background attribute above.
     */
    public static final int te_edit_timeline_effectGroupLine_icon = R.attr.te_edit_timeline_effectGroupLine_icon;
    public static final int te_edit_timeline_filterLine_icon = R.attr.te_edit_timeline_filterLine_icon;
    public static final int te_edit_timeline_pipLine_icon = R.attr.te_edit_timeline_pipLine_icon;
    public static final int te_edit_timeline_specialEffectsLine_icon = R.attr.te_edit_timeline_specialEffectsLine_icon;
    public static final int te_edit_timeline_stickersLine_icon = R.attr.te_edit_timeline_stickersLine_icon;
    public static final int te_edit_timeline_textLine_icon = R.attr.te_edit_timeline_textLine_icon;
    public static final int te_edit_timeline_voiceLine_icon = R.attr.te_edit_timeline_voiceLine_icon;
    /**
     * The sub-menu and third-menu toolbar levels each have their own back icon and background
     * color attributes, so the two menu depths can be styled apart.
     */
    public static final int te_edit_toolbar_subMenu_backIcon_image = R.attr.te_edit_toolbar_subMenu_backIcon_image;
    public static final int te_edit_toolbar_subMenu_bg_color = R.attr.te_edit_toolbar_subMenu_bg_color;
    public static final int te_edit_toolbar_thirdMenu_backIcon_image = R.attr.te_edit_toolbar_thirdMenu_backIcon_image;
    public static final int te_edit_toolbar_thirdMenu_bg_color = R.attr.te_edit_toolbar_thirdMenu_bg_color;
}
