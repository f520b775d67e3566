/*
 * Gives int identifiers to layout resource names, for code that inflates or looks up layouts by
 * id. The members come in two kinds. The first group is set from integer literals, so those are
 * compile-time constants copied into callers at compile time. The later group each copy the field
 * of the same name from the R.layout class of another package, so their values come from that
 * class rather than being fixed here. The class keeps no mutable state and has no methods.
 */
package app.resources;

/**
 * Only public static final fields appear, and the two groups never reuse a name. The literal
 * values are all distinct from one another. They rise in the same order as the names, with gaps
 * between groups, so no value should be computed from another.
 */
public final class LayoutIds {
    /**
     * This abc_ group holds 28 consecutive values, 2131492864 through 2131492891, in the same
     * order as the names.
     */
    public static final int abc_action_bar_title_item = 2131492864;
    public static final int abc_action_bar_up_container = 2131492865;
    public static final int abc_action_menu_item_layout = 2131492866;
    public static final int abc_action_menu_layout = 2131492867;
    public static final int abc_action_mode_bar = 2131492868;
    public static final int abc_action_mode_close_item_material = 2131492869;
    public static final int abc_activity_chooser_view = 2131492870;
    public static final int abc_activity_chooser_view_list_item = 2131492871;
    public static final int abc_alert_dialog_button_bar_material = 2131492872;
    public static final int abc_alert_dialog_material = 2131492873;
    public static final int abc_alert_dialog_title_material = 2131492874;
    public static final int abc_cascading_menu_item_layout = 2131492875;
    public static final int abc_dialog_title_material = 2131492876;
    public static final int abc_expanded_menu_layout = 2131492877;
    public static final int abc_list_menu_item_checkbox = 2131492878;
    public static final int abc_list_menu_item_icon = 2131492879;
    public static final int abc_list_menu_item_layout = 2131492880;
    public static final int abc_list_menu_item_radio = 2131492881;
    public static final int abc_popup_menu_header_item_layout = 2131492882;
    public static final int abc_popup_menu_item_layout = 2131492883;
    public static final int abc_screen_content_include = 2131492884;
    public static final int abc_screen_simple = 2131492885;
    public static final int abc_screen_simple_overlay_action_mode = 2131492886;
    public static final int abc_screen_toolbar = 2131492887;
    public static final int abc_search_dropdown_item_icons_2line = 2131492888;
    public static final int abc_search_view = 2131492889;
    public static final int abc_select_dialog_material = 2131492890;
    public static final int abc_tooltip = 2131492891;
    /**
     * custom_dialog stands alone at 2131492952, 61 above the end of the abc_ group at 2131492891.
     */
    public static final int custom_dialog = 2131492952;
    /**
     * notification_action and notification_action_tombstone are adjacent (2131493285 and
     * 2131493286). The next entry jumps by 7 to 2131493293.
     */
    public static final int notification_action = 2131493285;
    public static final int notification_action_tombstone = 2131493286;
    public static final int notification_template_custom_big = 2131493293;
    public static final int notification_template_icon_group = 2131493294;
    /**
     * After notification_template_icon_group at 2131493294 the values skip 4 to reach 2131493298.
     * The chronometer and time parts are then adjacent.
     */
    public static final int notification_template_part_chronometer = 2131493298;
    public static final int notification_template_part_time = 2131493299;
    /**
     * The three select-dialog layouts take the consecutive values 2131493310, 2131493311 and
     * 2131493312, in the same order as their item, multichoice and singlechoice names.
     */
    public static final int select_dialog_item_material = 2131493310;
    public static final int select_dialog_multichoice_material = 2131493311;
    public static final int select_dialog_singlechoice_material = 2131493312;
    /**
     * This is the largest literal in the class, 2131493327, and the last entry set directly from a
     * number.
     */
    public static final int support_simple_spinner_dropdown_item = 2131493327;
    /**
     * From here each field is set by naming the R.layout field of the same name in another
     * package. If that field is renamed or removed, this class stops compiling. A field here
     * counts as a constant expression, and so can serve as a switch case label, only if the field
     * it copies is itself a compile-time constant.
     */
    public static final int activity_music_main = com.tencent.vcut.R.layout.activity_music_main;
    public static final int activity_personal_profile = com.tencent.vcut.R.layout.activity_personal_profile;
    public static final int activity_personal_test = com.tencent.vcut.R.layout.activity_personal_test;
    public static final int activity_privacy = com.tencent.vcut.R.layout.activity_privacy;
    public static final int activity_setting = com.tencent.vcut.R.layout.activity_setting;
    public static final int activity_sound_effect_main = com.tencent.vcut.R.layout.activity_sound_effect_main;
    public static final int background_pic_layout = com.tencent.vcut.R.layout.background_pic_layout;
    public static final int dialog_policy = com.tencent.vcut.R.layout.dialog_policy;
    public static final int dialog_policy_confirm = com.tencent.vcut.R.layout.dialog_policy_confirm;
    public static final int effect_list_item = com.tencent.vcut.R.layout.effect_list_item;
    public static final int empty_block_layout = com.tencent.vcut.R.layout.empty_block_layout;
    /**
     * The fade-volume and plain volume layouts are separate fields, so code choosing between the
     * two panels must pass the matching id; nothing here maps one onto the other.
     */
    public static final int fragment_audio_fade_volume = com.tencent.vcut.R.layout.fragment_audio_fade_volume;
    public static final int fragment_audio_volume = com.tencent.vcut.R.layout.fragment_audio_volume;
    public static final int fragment_blank = com.tencent.vcut.R.layout.fragment_blank;
    public static final int fragment_canceled_success = com.tencent.vcut.R.layout.fragment_canceled_success;
    public static final int fragment_edit_sticker = com.tencent.vcut.R.layout.fragment_edit_sticker;
    public static final int fragment_effect_group_template = com.tencent.vcut.R.layout.fragment_effect_group_template;
    public static final int fragment_effect_list = com.tencent.vcut.R.layout.fragment_effect_list;
    public static final int fragment_effect_selection = com.tencent.vcut.R.layout.fragment_effect_selection;
    public static final int fragment_export_setting = com.tencent.vcut.R.layout.fragment_export_setting;
    public static final int fragment_magic_template_list = com.tencent.vcut.R.layout.fragment_magic_template_list;
    public static final int fragment_music_sub_category_layout = com.tencent.vcut.R.layout.fragment_music_sub_category_layout;
    public static final int fragment_other_info = com.tencent.vcut.R.layout.fragment_other_info;
    public static final int fragment_personal_home = com.tencent.vcut.R.layout.fragment_personal_home;
    public static final int fragment_personal_info_manager = com.tencent.vcut.R.layout.fragment_personal_info_manager;
    public static final int fragment_personal_info_more = com.tencent.vcut.R.layout.fragment_personal_info_more;
    public static final int fragment_personal_template = com.tencent.vcut.R.layout.fragment_personal_template;
    public static final int fragment_record_audio = com.tencent.vcut.R.layout.fragment_record_audio;
    public static final int fragment_sound_effect_main = com.tencent.vcut.R.layout.fragment_sound_effect_main;
    public static final int fragment_sticker_list = com.tencent.vcut.R.layout.fragment_sticker_list;
    public static final int fragment_test_reduce_edit = com.tencent.vcut.R.layout.fragment_test_reduce_edit;
    /**
     * The seven text-sticker fields that start here each copy a separately named source field.
     * Adding a new variant means adding both the source field and a matching line here, or callers
     * have no constant to use.
     */
    public static final int fragment_text_sticker = com.tencent.vcut.R.layout.fragment_text_sticker;
    public static final int fragment_text_sticker_bold_italic = com.tencent.vcut.R.layout.fragment_text_sticker_bold_italic;
    public static final int fragment_text_sticker_caption = com.tencent.vcut.R.layout.fragment_text_sticker_caption;
    public static final int fragment_text_sticker_color = com.tencent.vcut.R.layout.fragment_text_sticker_color;
    public static final int fragment_text_sticker_font = com.tencent.vcut.R.layout.fragment_text_sticker_font;
    public static final int fragment_text_sticker_font_style = com.tencent.vcut.R.layout.fragment_text_sticker_font_style;
    public static final int fragment_text_sticker_template_list = com.tencent.vcut.R.layout.fragment_text_sticker_template_list;
    public static final int fragment_title = com.tencent.vcut.R.layout.fragment_title;
    public static final int fragment_tool = com.tencent.vcut.R.layout.fragment_tool;
    public static final int fragment_transition_panel = com.tencent.vcut.R.layout.fragment_transition_panel;
    public static final int fragment_transition_single_category = com.tencent.vcut.R.layout.fragment_transition_single_category;
    public static final int fragment_tts_select_tone = com.tencent.vcut.R.layout.fragment_tts_select_tone;
    public static final int fragment_video_speed = com.tencent.vcut.R.layout.fragment_video_speed;
    public static final int fragment_video_volume = com.tencent.vcut.R.layout.fragment_video_volume;
    /**
     * The layout_ entries keep the alphabetical order of their names. That order does not by
     * itself imply any order in the values they copy.
     */
    public static final int layout_adjust_item = com.tencent.vcut.R.layout.layout_adjust_item;
    public static final int layout_adjust_item_circle = com.tencent.vcut.R.layout.layout_adjust_item_circle;
    public static final int layout_adjust_tab_panel = com.tencent.vcut.R.layout.layout_adjust_tab_panel;
    public static final int layout_ai_caption_track_view = com.tencent.vcut.R.layout.layout_ai_caption_track_view;
    public static final int layout_anim_panel = com.tencent.vcut.R.layout.layout_anim_panel;
    public static final int layout_background_panel = com.tencent.vcut.R.layout.layout_background_panel;
    public static final int layout_beginner_guide_mid_ball = com.tencent.vcut.R.layout.layout_beginner_guide_mid_ball;
    public static final int layout_beginner_guide_single_bubble = com.tencent.vcut.R.layout.layout_beginner_guide_single_bubble;
    public static final int layout_beginner_guide_with_side_ball = com.tencent.vcut.R.layout.layout_beginner_guide_with_side_ball;
    public static final int layout_blur_tab_panel = com.tencent.vcut.R.layout.layout_blur_tab_panel;
    public static final int layout_color_tab_panel = com.tencent.vcut.R.layout.layout_color_tab_panel;
    public static final int layout_comment_caption_item = com.tencent.vcut.R.layout.layout_comment_caption_item;
    public static final int layout_comment_fast_cut_guide = com.tencent.vcut.R.layout.layout_comment_fast_cut_guide;
    public static final int layout_filter_item = com.tencent.vcut.R.layout.layout_filter_item;
    public static final int layout_filter_panel = com.tencent.vcut.R.layout.layout_filter_panel;
    public static final int layout_filter_tab_panel = com.tencent.vcut.R.layout.layout_filter_tab_panel;
    public static final int layout_filter_theme_item = com.tencent.vcut.R.layout.layout_filter_theme_item;
    public static final int layout_image_tab_panel = com.tencent.vcut.R.layout.layout_image_tab_panel;
    public static final int layout_mask_panel = com.tencent.vcut.R.layout.layout_mask_panel;
    public static final int layout_menu = com.tencent.vcut.R.layout.layout_menu;
    /**
     * The item and page layouts from here to the end follow the same pattern: the name on the left
     * always matches the field read on the right.
     */
    public static final int menu_list_item = com.tencent.vcut.R.layout.menu_list_item;
    public static final int music_info_item = com.tencent.vcut.R.layout.music_info_item;
    public static final int online_magic_list_item_view = com.tencent.vcut.R.layout.online_magic_list_item_view;
    public static final int panel_reset_item = com.tencent.vcut.R.layout.panel_reset_item;
    public static final int personal_template_item = com.tencent.vcut.R.layout.personal_template_item;
    public static final int preview_ctrl_view_layout = com.tencent.vcut.R.layout.preview_ctrl_view_layout;
    public static final int sound_effect_info_item = com.tencent.vcut.R.layout.sound_effect_info_item;
    public static final int sound_effect_page_layout = com.tencent.vcut.R.layout.sound_effect_page_layout;
    public static final int sound_info_item = com.tencent.vcut.R.layout.sound_info_item;
    public static final int sound_page_layout = com.tencent.vcut.R.layout.sound_page_layout;
    public static final int tab_item_layout = com.tencent.vcut.R.layout.tab_item_layout;
    public static final int test_reduce_edit_text_view_holder = com.tencent.vcut.R.layout.test_reduce_edit_text_view_holder;
    /**
     * This is the last member of the class. Like every other member of its group, it copies the
     * same-named field rather than holding a value of its own.
     */
    public static final int tts_multi_edit_text_layout = com.tencent.vcut.R.layout.tts_multi_edit_text_layout;
}
