/*
 * Gives each name in this class an int value, set in one of two ways. The first block uses
 * literals, which are compile-time constants copied into every class that reads them, so a change
 * there reaches callers only when they are rebuilt. The second block takes each value from the
 * same-named field under R.dimen in another package, so those entries follow that field rather
 * than a number written here.
 */
package app.edit.core;

/**
 * The class is final, so it can't be subclassed, and its members are read through the class name.
 */
public final class DimenRes {
    /**
     * The literal values climb by one from 2131361792 here to 2131361821 at
     * status_bar_notification_info_maxnum, one per field in listed order, with none repeated.
     */
    public static final int abc_config_activityDefaultDur = 2131361792;
    public static final int abc_config_activityShortDur = 2131361793;
    public static final int app_bar_elevation_anim_duration = 2131361794;
    public static final int bottom_panel_anim_duration = 2131361795;
    public static final int bottom_sheet_slide_duration = 2131361796;
    public static final int cancel_button_image_alpha = 2131361797;
    public static final int config_tooltipAnimTime = 2131361798;
    public static final int design_snackbar_text_max_lines = 2131361799;
    public static final int design_tab_indicator_anim_duration_ms = 2131361800;
    public static final int hide_password_duration = 2131361801;
    public static final int material_motion_duration_long_1 = 2131361802;
    public static final int material_motion_duration_long_2 = 2131361803;
    public static final int material_motion_duration_medium_1 = 2131361804;
    public static final int material_motion_duration_medium_2 = 2131361805;
    public static final int material_motion_duration_short_1 = 2131361806;
    public static final int material_motion_duration_short_2 = 2131361807;
    public static final int material_motion_path = 2131361808;
    public static final int menu_anim_duration = 2131361809;
    public static final int mtrl_badge_max_character_count = 2131361810;
    public static final int mtrl_btn_anim_delay_ms = 2131361811;
    public static final int mtrl_btn_anim_duration_ms = 2131361812;
    public static final int mtrl_calendar_header_orientation = 2131361813;
    public static final int mtrl_calendar_selection_text_lines = 2131361814;
    public static final int mtrl_calendar_year_selector_span = 2131361815;
    public static final int mtrl_card_anim_delay_ms = 2131361816;
    public static final int mtrl_card_anim_duration_ms = 2131361817;
    public static final int mtrl_chip_anim_duration = 2131361818;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131361819;
    public static final int show_password_duration = 2131361820;
    public static final int status_bar_notification_info_maxnum = 2131361821;
    /**
     * From here on no number is written in this class: each field takes the value of the R.dimen
     * field it names, so a value is changed there, and renaming that field stops this line from
     * compiling.
     */
    public static final int bold_font_tab_item_text_size = com.tencent.vcut.R.dimen.bold_font_tab_item_text_size;
    public static final int bottom_panel_bottom_padding = com.tencent.vcut.R.dimen.bottom_panel_bottom_padding;
    public static final int colorselector_item_height = com.tencent.vcut.R.dimen.colorselector_item_height;
    public static final int colorselector_item_select_dot_margin_top = com.tencent.vcut.R.dimen.colorselector_item_select_dot_margin_top;
    public static final int colorselector_item_select_dot_radius = com.tencent.vcut.R.dimen.colorselector_item_select_dot_radius;
    /**
     * The short fields d03 to d75 follow the same rule: each holds whatever its R.dimen
     * counterpart holds, with no number of its own here.
     */
    public static final int d03 = com.tencent.vcut.R.dimen.d03;
    public static final int d10 = com.tencent.vcut.R.dimen.d10;
    public static final int d25 = com.tencent.vcut.R.dimen.d25;
    public static final int d40 = com.tencent.vcut.R.dimen.d40;
    public static final int d75 = com.tencent.vcut.R.dimen.d75;
    public static final int iconlist_online_loading_height = com.tencent.vcut.R.dimen.iconlist_online_loading_height;
    public static final int iconlist_online_loading_width = com.tencent.vcut.R.dimen.iconlist_online_loading_width;
    public static final int media_select_duration_unit_font_size = com.tencent.vcut.R.dimen.media_select_duration_unit_font_size;
    public static final int template_detail_line_height_multi = com.tencent.vcut.R.dimen.template_detail_line_height_multi;
    public static final int thumb_circle_size = com.tencent.vcut.R.dimen.thumb_circle_size;
}
