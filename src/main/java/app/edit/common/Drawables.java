/*
 * Declares a fixed table of named int constants and nothing else: no methods, no instance state,
 * and no value that can change at run time. Every initializer is an int literal, so each field is
 * a compile-time constant that the Java compiler copies into any class that reads it. Such readers
 * keep the old number until they are recompiled after a value here changes. Names ascend in
 * character order and values rise strictly in the same order, which keeps all 332 values distinct.
 * Nothing here maps a number back to its name or walks the table, so lookups only go from name to
 * value.
 */
package app.edit.common;

/**
 * Final, so it cannot be extended. Every member is static, so callers read a value as
 * Drawables.name without ever creating an instance.
 */
public final class Drawables {

    /**
     * The first run has no gaps: abc_ab_share_pack_mtrl_alpha through abc_vector_test are 79
     * constants holding 0x7f070006 through 0x7f070054 (0x54 - 0x06 + 1 = 79), each exactly one
     * above the entry before it. Ascending names match ascending values all through this run and
     * the rest of the table.
     */
    static public final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
    static public final int abc_action_bar_item_background_material = 0x7f070007;
    static public final int abc_btn_borderless_material = 0x7f070008;
    static public final int abc_btn_check_material = 0x7f070009;
    static public final int abc_btn_check_material_anim = 0x7f07000a;
    static public final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
    static public final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
    static public final int abc_btn_colored_material = 0x7f07000d;
    static public final int abc_btn_default_mtrl_shape = 0x7f07000e;
    static public final int abc_btn_radio_material = 0x7f07000f;
    static public final int abc_btn_radio_material_anim = 0x7f070010;
    static public final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
    static public final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
    static public final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
    static public final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
    static public final int abc_cab_background_internal_bg = 0x7f070015;
    static public final int abc_cab_background_top_material = 0x7f070016;
    static public final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
    static public final int abc_control_background_material = 0x7f070018;
    static public final int abc_dialog_material_background = 0x7f070019;
    static public final int abc_edit_text_material = 0x7f07001a;
    static public final int abc_ic_ab_back_material = 0x7f07001b;
    static public final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
    static public final int abc_ic_clear_material = 0x7f07001d;
    static public final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
    static public final int abc_ic_go_search_api_material = 0x7f07001f;
    static public final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
    static public final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
    static public final int abc_ic_menu_overflow_material = 0x7f070022;
    static public final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
    static public final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
    static public final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
    static public final int abc_ic_search_api_material = 0x7f070026;
    static public final int abc_ic_voice_search_api_material = 0x7f070027;
    static public final int abc_item_background_holo_dark = 0x7f070028;
    static public final int abc_item_background_holo_light = 0x7f070029;
    static public final int abc_list_divider_material = 0x7f07002a;
    static public final int abc_list_divider_mtrl_alpha = 0x7f07002b;
    static public final int abc_list_focused_holo = 0x7f07002c;
    static public final int abc_list_longpressed_holo = 0x7f07002d;
    static public final int abc_list_pressed_holo_dark = 0x7f07002e;
    static public final int abc_list_pressed_holo_light = 0x7f07002f;
    static public final int abc_list_selector_background_transition_holo_dark = 0x7f070030;
    static public final int abc_list_selector_background_transition_holo_light = 0x7f070031;
    static public final int abc_list_selector_disabled_holo_dark = 0x7f070032;
    static public final int abc_list_selector_disabled_holo_light = 0x7f070033;
    static public final int abc_list_selector_holo_dark = 0x7f070034;
    static public final int abc_list_selector_holo_light = 0x7f070035;
    static public final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070036;
    static public final int abc_popup_background_mtrl_mult = 0x7f070037;
    static public final int abc_ratingbar_indicator_material = 0x7f070038;
    static public final int abc_ratingbar_material = 0x7f070039;
    static public final int abc_ratingbar_small_material = 0x7f07003a;
    static public final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003b;
    static public final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003c;
    static public final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003d;
    static public final int abc_scrubber_primary_mtrl_alpha = 0x7f07003e;
    static public final int abc_scrubber_track_mtrl_alpha = 0x7f07003f;
    static public final int abc_seekbar_thumb_material = 0x7f070040;
    static public final int abc_seekbar_tick_mark_material = 0x7f070041;
    static public final int abc_seekbar_track_material = 0x7f070042;
    static public final int abc_spinner_mtrl_am_alpha = 0x7f070043;
    static public final int abc_spinner_textfield_background_material = 0x7f070044;
    static public final int abc_star_black_48dp = 0x7f070045;
    static public final int abc_star_half_black_48dp = 0x7f070046;
    static public final int abc_switch_thumb_material = 0x7f070047;
    static public final int abc_switch_track_mtrl_alpha = 0x7f070048;
    static public final int abc_tab_indicator_material = 0x7f070049;
    static public final int abc_tab_indicator_mtrl_alpha = 0x7f07004a;
    static public final int abc_text_cursor_material = 0x7f07004b;
    static public final int abc_text_select_handle_left_mtrl = 0x7f07004c;
    static public final int abc_text_select_handle_middle_mtrl = 0x7f07004d;
    static public final int abc_text_select_handle_right_mtrl = 0x7f07004e;
    static public final int abc_textfield_activated_mtrl_alpha = 0x7f07004f;
    static public final int abc_textfield_default_mtrl_alpha = 0x7f070050;
    static public final int abc_textfield_search_activated_mtrl_alpha = 0x7f070051;
    static public final int abc_textfield_search_default_mtrl_alpha = 0x7f070052;
    static public final int abc_textfield_search_material = 0x7f070053;
    static public final int abc_vector_test = 0x7f070054;
    /**
     * The values jump here from 0x7f070054 to 0x7f070058, leaving three numbers unassigned. Two
     * neighbouring constants therefore need not differ by 1, so derive no value by adding an
     * offset to another constant; read each one through its own name.
     */
    static public final int avd_hide_password = 0x7f070058;
    static public final int avd_show_password = 0x7f070059;
    /**
     * The bg_ names continue the ascent with uneven steps, for example 0x7f07005a, then
     * 0x7f07005e, then 0x7f070069 three lines later. Strictly increasing values in declaration
     * order are the only pattern the whole table keeps, and that alone proves that no two
     * constants share a number.
     */
    static public final int bg_ad_cut_degree = 0x7f07005a;
    static public final int bg_btn_go_next = 0x7f07005e;
    static public final int bg_btn_go_next_disable = 0x7f07005f;
    static public final int bg_btn_go_next_selector = 0x7f070060;
    static public final int bg_bubble = 0x7f070069;
    static public final int bg_center_toast_corner = 0x7f07006a;
    static public final int bg_content_view_default = 0x7f070071;
    static public final int bg_dialog_loading_progress = 0x7f070075;
    static public final int bg_draft_cover_default = 0x7f070076;
    static public final int bg_edit_text = 0x7f070078;
    static public final int bg_function_panel = 0x7f07007e;
    static public final int bg_icon_text_toast = 0x7f070080;
    static public final int bg_large_icon_mask = 0x7f070083;
    static public final int bg_media_preview_video_progress = 0x7f07008f;
    static public final int bg_panel_line = 0x7f07009a;
    static public final int bg_progress_dialog_cancel = 0x7f07009d;
    static public final int bg_progress_track = 0x7f07009e;
    static public final int bg_publish_as_template = 0x7f07009f;
    static public final int bg_round_rectangle_btn = 0x7f0700a9;
    static public final int bg_seekbar_style = 0x7f0700aa;
    static public final int bg_slider_left_forbidden = 0x7f0700ac;
    static public final int bg_slider_right_forbidden = 0x7f0700ad;
    static public final int bg_status_bar = 0x7f0700af;
    static public final int bg_sticker_item = 0x7f0700b0;
    static public final int bg_template_edit_title_button = 0x7f0700b6;
    static public final int bg_time_line_default_item = 0x7f0700ba;
    static public final int bg_timeline_default = 0x7f0700bb;
    static public final int bg_timeline_forbidden = 0x7f0700bc;
    static public final int bg_toast_corner = 0x7f0700bd;
    static public final int bg_transition_piece = 0x7f0700be;
    static public final int bg_upgrade_dialog_container = 0x7f0700ca;
    static public final int bg_video_track_end_view = 0x7f0700ce;
    static public final int bg_video_track_tag = 0x7f0700cf;
    static public final int bg_voice_selected = 0x7f0700d0;
    static public final int bt_upgrade_background = 0x7f0700d4;
    /**
     * Written with an upper-case 0x7F prefix. Java hex literals ignore letter case, so 0x7F0700de
     * is the same int as 0x7f0700de, 2131165406 in decimal, and comparing or switching on it
     * behaves exactly as it does for the lower-case entries.
     */
    static public final int btn_audio_voice_changer_no = 0x7F0700de;
    static public final int btn_checkbox_checked_mtrl = 0x7f0700e0;
    static public final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0700e1;
    static public final int btn_checkbox_unchecked_mtrl = 0x7f0700e2;
    static public final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0700e3;
    static public final int btn_edit_mask_fillet = 0x7F0700eb;
    static public final int btn_edit_mask_spin = 0x7F0700ec;
    static public final int btn_edit_panel_switch_open = 0x7f0700ef;
    static public final int btn_edit_panel_switch_shut = 0x7f0700f0;
    static public final int btn_radio_off_mtrl = 0x7f0700f8;
    static public final int btn_radio_off_to_on_mtrl_animation = 0x7f0700f9;
    static public final int btn_radio_on_mtrl = 0x7f0700fa;
    static public final int btn_radio_on_to_off_mtrl_animation = 0x7f0700fb;
    static public final int btn_stencil_text_edit = 0x7f070101;
    static public final int btn_text_preview_area_delete = 0x7f070103;
    static public final int btn_text_preview_area_move = 0x7F070104;
    static public final int config_checkbox_bg = 0x7f070108;
    static public final int config_checkbox_ok_bg = 0x7f070109;
    /**
     * The design_ and dialog_ entries together fill 0x7f07011d through 0x7f070124 with no gap,
     * eight names for eight consecutive values. The next entry, ic_clock_black_24dp, jumps 28
     * values ahead to 0x7f070140.
     */
    static public final int design_fab_background = 0x7f07011d;
    static public final int design_ic_visibility = 0x7f07011e;
    static public final int design_ic_visibility_off = 0x7f07011f;
    static public final int design_password_eye = 0x7f070120;
    static public final int design_snackbar_background = 0x7f070121;
    static public final int dialog_background = 0x7f070122;
    static public final int dialog_confirm_bg = 0x7f070123;
    static public final int dialog_confirm_red_bg = 0x7f070124;
    /**
     * Because every field here is a constant expression, any of these names can serve as a case
     * label in a switch on an int. Since all values are distinct, any set of them can share one
     * switch without causing a duplicate-label compile error.
     */
    static public final int ic_clock_black_24dp = 0x7f070140;
    static public final int ic_fullscreen_exit_white_24dp = 0x7f070145;
    static public final int ic_fullscreen_white_24dp = 0x7f070146;
    static public final int ic_keyboard_black_24dp = 0x7f070147;
    /**
     * Changing the literal of an existing entry, such as ic_launcher's 0x7f070148, does not reach
     * classes already compiled against it. Those classes hold the inlined 0x7f070148 until they
     * are rebuilt, so such a change needs a recompile of every reader.
     */
    static public final int ic_launcher = 0x7f070148;
    static public final int ic_launcher_db = 0x7f07014a;
    static public final int ic_mtrl_checked_circle = 0x7f07014b;
    static public final int ic_mtrl_chip_checked_black = 0x7f07014c;
    static public final int ic_mtrl_chip_checked_circle = 0x7f07014d;
    static public final int ic_mtrl_chip_close_circle = 0x7f07014e;
    static public final int ic_pause_grey_24dp = 0x7f07014f;
    static public final int ic_pause_white_24dp = 0x7f070150;
    static public final int ic_play_arrow_grey_24dp = 0x7f070152;
    static public final int ic_play_arrow_white_24dp = 0x7f070153;
    /**
     * Every value in the table has 0x7f07 in its top 16 bits, so value >>> 16 gives 0x7f07 for
     * each entry and value & 0xffff gives the low part. For icon_audio_volume_adjustment that low
     * part is 0x015b, or 347.
     */
    static public final int icon_audio_volume_adjustment = 0x7F07015b;
    static public final int icon_bubble = 0x7F07015d;
    static public final int icon_circle_fill_15 = 0x7F070161;
    static public final int icon_circle_tra_15 = 0x7F070162;
    static public final int icon_color_selected_dot = 0x7f070163;
    static public final int icon_contribute_template = 0x7f070169;
    static public final int icon_cover_tab_template = 0x7f07016b;
    static public final int icon_creation_btn_delete = 0x7f07016c;
    static public final int icon_creation_btn_delete_pre = 0x7f07016d;
    static public final int icon_creation_check_box_pre = 0x7F070175;
    static public final int icon_creation_features_more = 0x7f070178;
    static public final int icon_creation_input_delete = 0x7f07017a;
    /**
     * The nine crop_proportion entries hold consecutive values from 0x7F07017b to 0x7F070183.
     * Their names ascend by character code rather than by number: "16_9" sorts before "1_1"
     * because '6' precedes '_', and "239_1" sorts before "2_1" for the same reason.
     */
    static public final int icon_crop_proportion_16_9 = 0x7F07017b;
    static public final int icon_crop_proportion_1_1 = 0x7F07017c;
    static public final int icon_crop_proportion_1_2 = 0x7F07017d;
    static public final int icon_crop_proportion_239_1 = 0x7F07017e;
    static public final int icon_crop_proportion_2_1 = 0x7F07017f;
    static public final int icon_crop_proportion_3_4 = 0x7F070180;
    static public final int icon_crop_proportion_4_3 = 0x7F070181;
    static public final int icon_crop_proportion_9_16 = 0x7F070182;
    static public final int icon_crop_proportion_original_picture = 0x7F070183;
    /**
     * The details_share entries use 0x7f07018b, 0x7f07018d, 0x7f07018e, 0x7f07018f and 0x7f070191,
     * skipping 0x7f07018c and 0x7f070190. Across the whole table, 332 constants occupy a span of
     * 869 possible values, 0x006 to 0x36a in the low half.
     */
    static public final int icon_details_share_copy_link = 0x7f07018b;
    static public final int icon_details_share_pyq = 0x7f07018d;
    static public final int icon_details_share_qq = 0x7f07018e;
    static public final int icon_details_share_qzone = 0x7f07018f;
    static public final int icon_details_share_wx = 0x7f070191;
    static public final int icon_edit_input_delete = 0x7f07019d;
    static public final int icon_edit_list_nothing = 0x7f0701a0;
    /**
     * The mask entries run from 0x7F0701a1 to 0x7F0701a7 but skip 0x7F0701a5, so six names span
     * seven values. Between icon_edit_mask_rectangle (0x1a4) and icon_edit_mask_round_shape
     * (0x1a6) the step is two.
     */
    static public final int icon_edit_mask_heart_shaped = 0x7F0701a1;
    static public final int icon_edit_mask_linear = 0x7F0701a2;
    static public final int icon_edit_mask_mirror = 0x7F0701a3;
    static public final int icon_edit_mask_rectangle = 0x7F0701a4;
    static public final int icon_edit_mask_round_shape = 0x7F0701a6;
    static public final int icon_edit_mask_without = 0x7F0701a7;
    static public final int icon_edit_nav_back = 0x7f0701a8;
    static public final int icon_edit_nav_back_black = 0x7f0701a9;
    static public final int icon_edit_nav_close = 0x7f0701aa;
    static public final int icon_edit_nav_close_black = 0x7f0701ab;
    static public final int icon_edit_no_network = 0x7f0701ae;
    static public final int icon_edit_panel_close = 0x7f0701af;
    static public final int icon_edit_panel_definite = 0x7f0701b0;
    static public final int icon_edit_panel_definite_all = 0x7f0701b1;
    static public final int icon_edit_panel_definite_disable = 0x7f0701b2;
    static public final int icon_edit_panel_nothing_normal = 0x7f0701b4;
    static public final int icon_edit_player_pause_normal = 0x7F0701bc;
    static public final int icon_edit_player_play_normal = 0x7F0701bd;
    static public final int icon_edit_player_revoke_disable = 0x7f0701c0;
    static public final int icon_edit_player_revoke_normal = 0x7f0701c1;
    static public final int icon_edit_replace_image = 0x7f0701c2;
    static public final int icon_edit_special_effects_download = 0x7f0701c3;
    static public final int icon_edit_timeline_drag_left = 0x7f0701c4;
    static public final int icon_edit_timeline_drag_right = 0x7f0701c5;
    static public final int icon_edit_toolbar_album_import = 0x7f0701c7;
    static public final int icon_edit_toolbar_album_import_not_selected = 0x7f0701c8;
    static public final int icon_edit_toolbar_edit = 0x7f0701d1;
    static public final int icon_edit_toolbar_edit_not_selected = 0x7f0701d2;
    static public final int icon_edit_toolbar_multiple_choice = 0x7f0701dc;
    static public final int icon_edit_toolbar_no_selected = 0x7f0701dd;
    /**
     * In the other toolbar pairs, the _not_selected value is one above its partner (0x1c7 to
     * 0x1c8, 0x1d1 to 0x1d2). icon_edit_toolbar_recording_not_selected, however, is two above,
     * going from 0x7f0701e1 to 0x7f0701e3, so a pair's second value cannot be derived by adding
     * one.
     */
    static public final int icon_edit_toolbar_recording = 0x7f0701e1;
    static public final int icon_edit_toolbar_recording_not_selected = 0x7f0701e3;
    static public final int icon_edit_toolbar_text = 0x7f0701eb;
    static public final int icon_edit_toolbar_text_not_selected = 0x7f0701ec;
    static public final int icon_edit_toolbar_video_frame = 0x7f0701f0;
    static public final int icon_edit_toolbar_video_frame_not_selected = 0x7f0701f1;
    static public final int icon_empty_state = 0x7f0701fe;
    static public final int icon_explain_no_selected = 0x7f070200;
    static public final int icon_explain_selected = 0x7f070201;
    static public final int icon_export_animation_film = 0x7f070202;
    static public final int icon_export_share_pyq = 0x7f070205;
    static public final int icon_export_share_qq = 0x7f070206;
    static public final int icon_export_share_qzone = 0x7f070207;
    static public final int icon_export_share_ws = 0x7f070208;
    static public final int icon_export_share_wx = 0x7f070209;
    static public final int icon_feed_duration = 0x7f070213;
    static public final int icon_feed_snippet = 0x7f070214;
    static public final int icon_filter_bubble = 0x7f070222;
    static public final int icon_guide_bubble_arrow = 0x7f070238;
    static public final int icon_guide_bubble_arrow_up = 0x7f070239;
    static public final int icon_login_check_default = 0x7f07023f;
    static public final int icon_login_check_selected = 0x7f070240;
    static public final int icon_material_empty = 0x7f070241;
    static public final int icon_no_transition_no_select = 0x7f070248;
    static public final int icon_no_transition_selected = 0x7f070249;
    static public final int icon_pop_ups_closure = 0x7f070250;
    static public final int icon_selector_nav_arrow_under_unselected = 0x7f07025b;
    static public final int icon_stencil_no_video = 0x7f070270;
    static public final int icon_stencil_recording_edit_delete = 0x7f070271;
    static public final int icon_stencil_recording_edit_re = 0x7f070272;
    static public final int icon_stencil_recording_edit_voice_changer = 0x7f070273;
    static public final int icon_stencil_text_air = 0x7f070274;
    static public final int icon_stencil_tips_server_error = 0x7f07027e;
    static public final int icon_stencil_video_toolbar_edit = 0x7f070290;
    static public final int icon_stencil_video_toolbar_edit_unselected = 0x7f070291;
    static public final int icon_text_animation_adjust_admission = 0x7f070295;
    static public final int icon_text_animation_adjust_appearance = 0x7f070296;
    static public final int icon_text_font_default = 0x7f070299;
    static public final int icon_text_recognition_failure = 0x7f07029b;
    static public final int icon_text_style_delete = 0x7f0702a6;
    /**
     * Inside this run the text_tab names alternate plain and _selected, from 0x7f0702a8 through
     * 0x7f0702af with no gap, so here each _selected value is its partner plus one. The recording
     * pair above shows that this holds only locally.
     */
    static public final int icon_text_tab_flower_word = 0x7f0702a8;
    static public final int icon_text_tab_flower_word_selected = 0x7f0702a9;
    static public final int icon_text_tab_font = 0x7f0702aa;
    static public final int icon_text_tab_font_selected = 0x7f0702ab;
    static public final int icon_text_tab_style = 0x7f0702ac;
    static public final int icon_text_tab_style_selected = 0x7f0702ad;
    static public final int icon_text_tab_subtitle = 0x7f0702ae;
    static public final int icon_text_tab_subtitle_selected = 0x7f0702af;
    static public final int icon_tvc_selector_nav_arrow_under = 0x7f0702c2;
    static public final int icon_update_version = 0x7f0702c7;
    static public final int iconlist_divider_style = 0x7f0702c8;
    static public final int iconlist_item_selected_style = 0x7f0702c9;
    static public final int img_creation_no_content = 0x7f0702cc;
    static public final int loading_background = 0x7f0702d2;
    /**
     * The ten material_ entries fill 0x7f0702dc through 0x7f0702e5 consecutively. Within them,
     * "calendar", "clear" and "edit" sort before the "keyboard" and "menu" names by plain
     * character order.
     */
    static public final int material_cursor_drawable = 0x7f0702dc;
    static public final int material_ic_calendar_black_24dp = 0x7f0702dd;
    static public final int material_ic_clear_black_24dp = 0x7f0702de;
    static public final int material_ic_edit_black_24dp = 0x7f0702df;
    static public final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0702e0;
    static public final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0702e1;
    static public final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0702e2;
    static public final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0702e3;
    static public final int material_ic_menu_arrow_down_black_24dp = 0x7f0702e4;
    static public final int material_ic_menu_arrow_up_black_24dp = 0x7f0702e5;
    /**
     * The ten mtrl_ entries fill 0x7f0702ef through 0x7f0702f8 without a gap. The table then skips
     * ahead to 0x7f070302 for the next name.
     */
    static public final int mtrl_dialog_background = 0x7f0702ef;
    static public final int mtrl_dropdown_arrow = 0x7f0702f0;
    static public final int mtrl_ic_arrow_drop_down = 0x7f0702f1;
    static public final int mtrl_ic_arrow_drop_up = 0x7f0702f2;
    static public final int mtrl_ic_cancel = 0x7f0702f3;
    static public final int mtrl_ic_error = 0x7f0702f4;
    static public final int mtrl_navigation_bar_item_background = 0x7f0702f5;
    static public final int mtrl_popupmenu_background = 0x7f0702f6;
    static public final int mtrl_popupmenu_background_dark = 0x7f0702f7;
    static public final int mtrl_tabs_default_indicator = 0x7f0702f8;
    /**
     * The mutiple_ spelling is part of these three field names, so readers must use it exactly;
     * any other spelling is an undeclared identifier and fails to compile. The three values run
     * from 0x7f070302 to 0x7f070304.
     */
    static public final int mutiple_seekbar_bg_drawable = 0x7f070302;
    static public final int mutiple_seekbar_end_progress_drawable = 0x7f070303;
    static public final int mutiple_seekbar_start_progress_drawable = 0x7f070304;
    static public final int navigation_empty_icon = 0x7f070306;
    static public final int no_network_retry_background = 0x7f070307;
    /**
     * The twelve notification_ and notify_ entries fill 0x7f070308 through 0x7f070313
     * consecutively. notify_panel_notification_icon_bg comes last because "notify" sorts after
     * "notification_" ('y' follows 'i').
     */
    static public final int notification_action_background = 0x7f070308;
    static public final int notification_bg = 0x7f070309;
    static public final int notification_bg_low = 0x7f07030a;
    static public final int notification_bg_low_normal = 0x7f07030b;
    static public final int notification_bg_low_pressed = 0x7f07030c;
    static public final int notification_bg_normal = 0x7f07030d;
    static public final int notification_bg_normal_pressed = 0x7f07030e;
    static public final int notification_icon_background = 0x7f07030f;
    static public final int notification_template_icon_bg = 0x7f070310;
    static public final int notification_template_icon_low_bg = 0x7f070311;
    static public final int notification_tile_bg = 0x7f070312;
    static public final int notify_panel_notification_icon_bg = 0x7f070313;
    static public final int ratio_item_background = 0x7f07031c;
    static public final int ratio_item_background_selected = 0x7f07031d;
    static public final int ratio_item_background_unselected = 0x7f07031e;
    /**
     * The five seekbar_ entries hold 0x7f070321 through 0x7f070325. "seekbar_thumb" precedes its
     * _default, _pressed and _selector variants because a prefix sorts before any longer name that
     * starts with it.
     */
    static public final int seekbar_round_progress = 0x7f070321;
    static public final int seekbar_thumb = 0x7f070322;
    static public final int seekbar_thumb_default = 0x7f070323;
    static public final int seekbar_thumb_pressed = 0x7f070324;
    static public final int seekbar_thumb_selector = 0x7f070325;
    static public final int shadow_background = 0x7f07032a;
    static public final int shadow_bottom = 0x7f07032b;
    static public final int shadow_left = 0x7f07032c;
    static public final int shadow_right = 0x7f07032d;
    static public final int shape_edit_text_cursor = 0x7f070330;
    /**
     * switch_track, switch_track_off and switch_track_on hold 0x7f070337, 0x7f070338 and
     * 0x7f070339. The name order follows from the prefix rule and from 'f' preceding 'n'.
     */
    static public final int switch_track = 0x7f070337;
    static public final int switch_track_off = 0x7f070338;
    static public final int switch_track_on = 0x7f070339;
    static public final int tablayout_fixed_indicator = 0x7f07033c;
    static public final int tablayout_sticker_indicator = 0x7f07033d;
    static public final int tablayout_text_sticker_indicator = 0x7f07033e;
    /**
     * From tablayout_text_sticker_indicator at 0x7f07033e to this entry at 0x7f070356, the step is
     * 24. The ascending order still holds, so a binary search over these values in declaration
     * order would still be valid.
     */
    static public final int test_custom_background = 0x7f070356;
    static public final int text_seekbar_style = 0x7f070357;
    static public final int tooltip_frame_dark = 0x7f07035c;
    static public final int tooltip_frame_light = 0x7f07035d;
    static public final int video_progress_horizontal = 0x7f070362;
    static public final int video_seekbar_thumb = 0x7f070363;
    static public final int video_seekbar_thumb_transparent = 0x7f070364;
    /**
     * This final entry holds the largest value, 0x7f07036a (2131166058). The smallest is
     * 0x7f070006 (2131165190), and both sit below Integer.MAX_VALUE (0x7fffffff), so every
     * constant is a positive int. Although it shares its name tail with
     * icon_audio_volume_adjustment (0x7F07015b), it holds a different number, so the two are not
     * interchangeable.
     */
    static public final int ws_icon_audio_volume_adjustment = 0x7f07036a;
}
