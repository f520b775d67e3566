/*
 * Maps drawable names to fixed int identifiers, held as public static final int fields of one
 * final class and read by other code as DrawableResources.name. Almost every field gets a
 * hexadecimal literal in its declaration, which makes it a compile-time constant. Five fields are
 * declared blank and get their values in the static initializer at the end. Taken in name order,
 * the values rise strictly, so they are all distinct, and each has the high half 0x7f07. There is
 * no method and no state beyond these constants. The only order that matters is that the static
 * block runs during class initialization, before any outside read of those five fields returns.
 */
package app.res2;

/**
 * Declared final, so no subclass can add fields or hide these ones. No constructor is written, so
 * Java supplies the default one, but every member is static and nothing here needs an instance.
 */
public final class DrawableResources {
    /**
     * Each field initialized with a literal is a constant variable under Java's rules. Classes
     * that read it get the literal copied into their own compiled code, so changing a value here
     * has no effect on them until they are recompiled too. The same property lets these names be
     * used as switch case labels and as annotation values.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
    public static final int abc_action_bar_item_background_material = 0x7f070007;
    public static final int abc_btn_borderless_material = 0x7f070008;
    public static final int abc_btn_check_material = 0x7f070009;
    public static final int abc_btn_check_material_anim = 0x7f07000a;
    /**
     * The _000 and _015 suffixes are part of the names as they stand, and the values still follow
     * name order: abc_btn_check_to_on_mtrl_000 gets 0x7f07000b, right after
     * abc_btn_check_material_anim at 0x7f07000a.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
    public static final int abc_btn_colored_material = 0x7f07000d;
    public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
    public static final int abc_btn_radio_material = 0x7f07000f;
    public static final int abc_btn_radio_material_anim = 0x7f070010;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
    public static final int abc_cab_background_internal_bg = 0x7f070015;
    public static final int abc_cab_background_top_material = 0x7f070016;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
    public static final int abc_control_background_material = 0x7f070018;
    public static final int abc_dialog_material_background = 0x7f070019;
    public static final int abc_edit_text_material = 0x7f07001a;
    public static final int abc_ic_ab_back_material = 0x7f07001b;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
    public static final int abc_ic_clear_material = 0x7f07001d;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
    public static final int abc_ic_go_search_api_material = 0x7f07001f;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
    public static final int abc_ic_menu_overflow_material = 0x7f070022;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
    public static final int abc_ic_search_api_material = 0x7f070026;
    public static final int abc_ic_voice_search_api_material = 0x7f070027;
    public static final int abc_item_background_holo_dark = 0x7f070028;
    public static final int abc_item_background_holo_light = 0x7f070029;
    public static final int abc_list_divider_material = 0x7f07002a;
    public static final int abc_list_divider_mtrl_alpha = 0x7f07002b;
    public static final int abc_list_focused_holo = 0x7f07002c;
    public static final int abc_list_longpressed_holo = 0x7f07002d;
    public static final int abc_list_pressed_holo_dark = 0x7f07002e;
    public static final int abc_list_pressed_holo_light = 0x7f07002f;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070030;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070031;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070032;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070033;
    public static final int abc_list_selector_holo_dark = 0x7f070034;
    public static final int abc_list_selector_holo_light = 0x7f070035;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070036;
    public static final int abc_popup_background_mtrl_mult = 0x7f070037;
    public static final int abc_ratingbar_indicator_material = 0x7f070038;
    public static final int abc_ratingbar_material = 0x7f070039;
    public static final int abc_ratingbar_small_material = 0x7f07003a;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003b;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003d;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003e;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003f;
    public static final int abc_seekbar_thumb_material = 0x7f070040;
    public static final int abc_seekbar_tick_mark_material = 0x7f070041;
    public static final int abc_seekbar_track_material = 0x7f070042;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070043;
    public static final int abc_spinner_textfield_background_material = 0x7f070044;
    public static final int abc_star_black_48dp = 0x7f070045;
    public static final int abc_star_half_black_48dp = 0x7f070046;
    public static final int abc_switch_thumb_material = 0x7f070047;
    public static final int abc_switch_track_mtrl_alpha = 0x7f070048;
    public static final int abc_tab_indicator_material = 0x7f070049;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004a;
    public static final int abc_text_cursor_material = 0x7f07004b;
    public static final int abc_text_select_handle_left_mtrl = 0x7f07004c;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f07004d;
    public static final int abc_text_select_handle_right_mtrl = 0x7f07004e;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f07004f;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070050;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070051;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070052;
    public static final int abc_textfield_search_material = 0x7f070053;
    /**
     * From abc_ab_share_pack_mtrl_alpha at 0x7f070006 to abc_vector_test at 0x7f070054 the values
     * step by exactly one. The spread 0x54 - 0x06 = 78 matches the 79 fields in that run, minus
     * one.
     */
    public static final int abc_vector_test = 0x7f070054;
    /**
     * After abc_vector_test the sequence jumps from 0x7f070054 to 0x7f070058, and gaps are common
     * from here on. The class does not keep a rule that the next integer above a neighbour is
     * free. A new entry has to keep the ascending order and must not reuse any value already
     * listed.
     */
    public static final int avd_hide_password = 0x7f070058;
    public static final int avd_show_password = 0x7f070059;
    /**
     * The three bg_btn_go_next entries are consecutive, with low bytes 0x5e, 0x5f and 0x60, and
     * the next field, bg_bubble, jumps to 0x69.
     */
    public static final int bg_btn_go_next = 0x7f07005e;
    public static final int bg_btn_go_next_disable = 0x7f07005f;
    public static final int bg_btn_go_next_selector = 0x7f070060;
    public static final int bg_bubble = 0x7f070069;
    public static final int bg_center_toast_corner = 0x7f07006a;
    public static final int bg_dialog_loading_progress = 0x7f070075;
    public static final int bg_edit_text = 0x7f070078;
    public static final int bg_icon_text_toast = 0x7f070080;
    public static final int bg_large_icon_mask = 0x7f070083;
    public static final int bg_media_preview_video_progress = 0x7f07008f;
    public static final int bg_progress_dialog_cancel = 0x7f07009d;
    public static final int bg_round_rectangle_btn = 0x7f0700a9;
    public static final int bg_seekbar_style = 0x7f0700aa;
    public static final int bg_status_bar = 0x7f0700af;
    public static final int bg_sticker_item = 0x7f0700b0;
    public static final int bg_template_edit_title_button = 0x7f0700b6;
    public static final int bg_toast_corner = 0x7f0700bd;
    public static final int bg_upgrade_dialog_container = 0x7f0700ca;
    public static final int bg_voice_selected = 0x7f0700d0;
    public static final int bt_upgrade_background = 0x7f0700d4;
    public static final int btn_audio_voice_changer_no = 0x7f0700de;
    /**
     * The four btn_checkbox entries run without a gap from 0x7f0700e0 to 0x7f0700e3, in the same
     * name order as the values.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0700e0;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0700e1;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0700e2;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0700e3;
    public static final int btn_edit_mask_fillet = 0x7f0700eb;
    public static final int btn_edit_mask_spin = 0x7f0700ec;
    public static final int btn_edit_panel_switch_open = 0x7f0700ef;
    public static final int btn_edit_panel_switch_shut = 0x7f0700f0;
    public static final int btn_radio_off_mtrl = 0x7f0700f8;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0700f9;
    public static final int btn_radio_on_mtrl = 0x7f0700fa;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0700fb;
    public static final int config_checkbox_bg = 0x7f070108;
    public static final int config_checkbox_ok_bg = 0x7f070109;
    /**
     * The design_ entries run 0x7f07011d to 0x7f070121, and the dialog_ entries continue to
     * 0x7f070124. The next value, 0x7f070125, is not written here; it belongs to draft_item_bg and
     * is set in the static block.
     */
    public static final int design_fab_background = 0x7f07011d;
    public static final int design_ic_visibility = 0x7f07011e;
    public static final int design_ic_visibility_off = 0x7f07011f;
    public static final int design_password_eye = 0x7f070120;
    public static final int design_snackbar_background = 0x7f070121;
    public static final int dialog_background = 0x7f070122;
    public static final int dialog_confirm_bg = 0x7f070123;
    public static final int dialog_confirm_red_bg = 0x7f070124;
    /**
     * Declared without an initializer, so Java requires exactly one assignment to it in a static
     * initializer. The block at the end gives it 0x7f070125, which sits between
     * dialog_confirm_red_bg (0x7f070124) and draft_item_check_box_bg (0x7f070126) and keeps the
     * sequence ascending. Because the value is not in the declaration, this field is not a
     * compile-time constant: other classes read it at run time, and it cannot be a switch case
     * label.
     */
    public static final int draft_item_bg;
    public static final int draft_item_check_box_bg = 0x7f070126;
    public static final int draft_item_checked_bg = 0x7f070127;
    public static final int draft_item_uncheck_bg = 0x7f070128;
    /**
     * Also blank. Its value from the static block, 0x7f070129, fills the slot between
     * draft_item_uncheck_bg at 0x7f070128 and draft_rename_bg_selector at 0x7f07012a.
     */
    public static final int draft_menu_bg;
    public static final int draft_rename_bg_selector = 0x7f07012a;
    /**
     * The ic_ entries jump from 0x7f07012a to 0x7f070140, and ic_launcher_db skips 0x7f070149.
     * Only the order of the values matters here, not their spacing.
     */
    public static final int ic_clock_black_24dp = 0x7f070140;
    public static final int ic_keyboard_black_24dp = 0x7f070147;
    public static final int ic_launcher = 0x7f070148;
    public static final int ic_launcher_db = 0x7f07014a;
    public static final int ic_mtrl_checked_circle = 0x7f07014b;
    public static final int ic_mtrl_chip_checked_black = 0x7f07014c;
    public static final int ic_mtrl_chip_checked_circle = 0x7f07014d;
    public static final int ic_mtrl_chip_close_circle = 0x7f07014e;
    public static final int icon_audio_volume_adjustment = 0x7f07015b;
    public static final int icon_circle_fill_15 = 0x7f070161;
    public static final int icon_circle_tra_15 = 0x7f070162;
    public static final int icon_color_selected_dot = 0x7f070163;
    public static final int icon_creation_btn_delete = 0x7f07016c;
    public static final int icon_creation_btn_delete_pre = 0x7f07016d;
    public static final int icon_creation_check_box_pre = 0x7f070175;
    public static final int icon_creation_features_copy = 0x7f070176;
    public static final int icon_creation_features_delete = 0x7f070177;
    public static final int icon_creation_features_more = 0x7f070178;
    public static final int icon_creation_features_rename = 0x7f070179;
    /**
     * Blank like draft_item_bg. It receives 0x7f07017a, one above icon_creation_features_rename,
     * and the next declared field, icon_details_share_copy_link, jumps to 0x7f07018b.
     */
    public static final int icon_creation_input_delete;
    /**
     * The icon_details_share entries skip 0x7f07018c and 0x7f070190. Their order follows the names
     * as written, and the skipped values are not assigned anywhere in this class.
     */
    public static final int icon_details_share_copy_link = 0x7f07018b;
    public static final int icon_details_share_pyq = 0x7f07018d;
    public static final int icon_details_share_qq = 0x7f07018e;
    public static final int icon_details_share_qzone = 0x7f07018f;
    public static final int icon_details_share_wx = 0x7f070191;
    public static final int icon_edit_input_delete = 0x7f07019d;
    public static final int icon_edit_list_nothing = 0x7f0701a0;
    public static final int icon_edit_nav_back = 0x7f0701a8;
    public static final int icon_edit_nav_back_black = 0x7f0701a9;
    public static final int icon_edit_nav_close = 0x7f0701aa;
    public static final int icon_edit_nav_close_black = 0x7f0701ab;
    public static final int icon_edit_no_network = 0x7f0701ae;
    public static final int icon_edit_panel_close = 0x7f0701af;
    public static final int icon_edit_panel_definite = 0x7f0701b0;
    public static final int icon_edit_panel_definite_all = 0x7f0701b1;
    public static final int icon_edit_panel_definite_disable = 0x7f0701b2;
    public static final int icon_edit_panel_nothing_normal = 0x7f0701b4;
    public static final int icon_edit_player_pause_normal = 0x7f0701bc;
    public static final int icon_edit_player_play_normal = 0x7f0701bd;
    public static final int icon_edit_player_revoke_disable = 0x7f0701c0;
    public static final int icon_edit_player_revoke_normal = 0x7f0701c1;
    public static final int icon_edit_special_effects_download = 0x7f0701c3;
    public static final int icon_edit_toolbar_album_import = 0x7f0701c7;
    public static final int icon_edit_toolbar_album_import_not_selected = 0x7f0701c8;
    public static final int icon_edit_toolbar_edit = 0x7f0701d1;
    public static final int icon_edit_toolbar_edit_not_selected = 0x7f0701d2;
    public static final int icon_edit_toolbar_multiple_choice = 0x7f0701dc;
    public static final int icon_edit_toolbar_no_selected = 0x7f0701dd;
    public static final int icon_edit_toolbar_recording = 0x7f0701e1;
    public static final int icon_edit_toolbar_recording_not_selected = 0x7f0701e3;
    public static final int icon_edit_toolbar_text = 0x7f0701eb;
    public static final int icon_edit_toolbar_text_not_selected = 0x7f0701ec;
    public static final int icon_edit_toolbar_video_frame = 0x7f0701f0;
    public static final int icon_edit_toolbar_video_frame_not_selected = 0x7f0701f1;
    public static final int icon_empty_state = 0x7f0701fe;
    public static final int icon_explain_no_selected = 0x7f070200;
    public static final int icon_explain_selected = 0x7f070201;
    public static final int icon_feed_default_draft = 0x7f07020c;
    public static final int icon_feed_draft_shrink = 0x7f070211;
    public static final int icon_feed_duration = 0x7f070213;
    public static final int icon_feed_snippet = 0x7f070214;
    public static final int icon_filter_bubble = 0x7f070222;
    public static final int icon_guide_bubble_arrow = 0x7f070238;
    public static final int icon_guide_bubble_arrow_up = 0x7f070239;
    public static final int icon_login_check_default = 0x7f07023f;
    public static final int icon_login_check_selected = 0x7f070240;
    public static final int icon_material_empty = 0x7f070241;
    public static final int icon_pop_ups_closure = 0x7f070250;
    public static final int icon_selector_nav_arrow_under_unselected = 0x7f07025b;
    public static final int icon_stencil_no_video = 0x7f070270;
    public static final int icon_stencil_recording_edit_delete = 0x7f070271;
    public static final int icon_stencil_recording_edit_re = 0x7f070272;
    public static final int icon_stencil_recording_edit_voice_changer = 0x7f070273;
    public static final int icon_stencil_text_air = 0x7f070274;
    public static final int icon_stencil_tips_server_error = 0x7f07027e;
    public static final int icon_stencil_video_toolbar_edit = 0x7f070290;
    public static final int icon_stencil_video_toolbar_edit_unselected = 0x7f070291;
    public static final int icon_text_animation_adjust_admission = 0x7f070295;
    public static final int icon_text_animation_adjust_appearance = 0x7f070296;
    public static final int icon_text_recognition_failure = 0x7f07029b;
    public static final int icon_text_style_delete = 0x7f0702a6;
    public static final int icon_text_tab_flower_word = 0x7f0702a8;
    public static final int icon_text_tab_flower_word_selected = 0x7f0702a9;
    public static final int icon_text_tab_font = 0x7f0702aa;
    public static final int icon_text_tab_font_selected = 0x7f0702ab;
    public static final int icon_text_tab_style = 0x7f0702ac;
    public static final int icon_text_tab_style_selected = 0x7f0702ad;
    public static final int icon_text_tab_subtitle = 0x7f0702ae;
    public static final int icon_text_tab_subtitle_selected = 0x7f0702af;
    public static final int icon_tvc_selector_nav_arrow_under = 0x7f0702c2;
    public static final int icon_update_version = 0x7f0702c7;
    public static final int iconlist_divider_style = 0x7f0702c8;
    public static final int iconlist_item_selected_style = 0x7f0702c9;
    /**
     * Blank field set to 0x7f0702cc in the static block, between iconlist_item_selected_style at
     * 0x7f0702c9 and loading_background at 0x7f0702d2. A read of it from another class loads the
     * field at run time instead of using an inlined literal.
     */
    public static final int img_creation_no_content;
    public static final int loading_background = 0x7f0702d2;
    /**
     * The ten material_ entries run without a gap from 0x7f0702dc to 0x7f0702e5: 0x2e5 - 0x2dc =
     * 9, one less than the count.
     */
    public static final int material_cursor_drawable = 0x7f0702dc;
    public static final int material_ic_calendar_black_24dp = 0x7f0702dd;
    public static final int material_ic_clear_black_24dp = 0x7f0702de;
    public static final int material_ic_edit_black_24dp = 0x7f0702df;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0702e0;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0702e1;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0702e2;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0702e3;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0702e4;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0702e5;
    public static final int mtrl_dialog_background = 0x7f0702ef;
    public static final int mtrl_dropdown_arrow = 0x7f0702f0;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0702f1;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0702f2;
    public static final int mtrl_ic_cancel = 0x7f0702f3;
    public static final int mtrl_ic_error = 0x7f0702f4;
    public static final int mtrl_navigation_bar_item_background = 0x7f0702f5;
    public static final int mtrl_popupmenu_background = 0x7f0702f6;
    public static final int mtrl_popupmenu_background_dark = 0x7f0702f7;
    public static final int mtrl_tabs_default_indicator = 0x7f0702f8;
    public static final int mutiple_seekbar_bg_drawable = 0x7f070302;
    public static final int mutiple_seekbar_end_progress_drawable = 0x7f070303;
    public static final int mutiple_seekbar_start_progress_drawable = 0x7f070304;
    public static final int navigation_empty_icon = 0x7f070306;
    public static final int no_network_retry_background = 0x7f070307;
    /**
     * The twelve notification_ and notify_ entries run 0x7f070308 to 0x7f070313, a spread of 11,
     * so there is no gap inside this run.
     */
    public static final int notification_action_background = 0x7f070308;
    public static final int notification_bg = 0x7f070309;
    public static final int notification_bg_low = 0x7f07030a;
    public static final int notification_bg_low_normal = 0x7f07030b;
    public static final int notification_bg_low_pressed = 0x7f07030c;
    public static final int notification_bg_normal = 0x7f07030d;
    public static final int notification_bg_normal_pressed = 0x7f07030e;
    public static final int notification_icon_background = 0x7f07030f;
    public static final int notification_template_icon_bg = 0x7f070310;
    public static final int notification_template_icon_low_bg = 0x7f070311;
    public static final int notification_tile_bg = 0x7f070312;
    public static final int notify_panel_notification_icon_bg = 0x7f070313;
    /**
     * The seekbar_ entries run from 0x7f070321 to 0x7f070325 and are followed by shadow_background
     * at 0x7f07032a.
     */
    public static final int seekbar_round_progress = 0x7f070321;
    public static final int seekbar_thumb = 0x7f070322;
    public static final int seekbar_thumb_default = 0x7f070323;
    public static final int seekbar_thumb_pressed = 0x7f070324;
    public static final int seekbar_thumb_selector = 0x7f070325;
    public static final int shadow_background = 0x7f07032a;
    public static final int shadow_bottom = 0x7f07032b;
    public static final int shadow_left = 0x7f07032c;
    public static final int shadow_right = 0x7f07032d;
    public static final int shape_edit_text_cursor = 0x7f070330;
    public static final int switch_track = 0x7f070337;
    public static final int switch_track_off = 0x7f070338;
    public static final int switch_track_on = 0x7f070339;
    public static final int tablayout_fixed_indicator = 0x7f07033c;
    public static final int template_draft_list_bg = 0x7f07034d;
    public static final int test_custom_background = 0x7f070356;
    public static final int text_seekbar_style = 0x7f070357;
    /**
     * Last of the five blank fields. The static block gives it 0x7f070359, between
     * text_seekbar_style at 0x7f070357 and tooltip_frame_dark at 0x7f07035c.
     */
    public static final int three_button_menu_bg;
    public static final int tooltip_frame_dark = 0x7f07035c;
    public static final int tooltip_frame_light = 0x7f07035d;
    public static final int video_progress_horizontal = 0x7f070362;
    public static final int video_seekbar_thumb = 0x7f070363;
    public static final int video_seekbar_thumb_transparent = 0x7f070364;
    /**
     * Highest value in the class. 0x7f07036a is 2,131,166,058 in decimal, below Integer.MAX_VALUE.
     * Every value here starts with 0x7f, so every field holds a positive int.
     */
    public static final int ws_icon_audio_volume_adjustment = 0x7f07036a;

    static {
        // Runs once, when the class is initialized, after the literal initializers above. Each
        // blank final must be assigned exactly once here: removing a line or assigning a field
        // twice is a compile error.
        draft_item_bg = 0x7f070125;
        draft_menu_bg = 0x7f070129;
        // The five assignments are independent of each other. None reads another field, so their
        // order here does not change any value.
        icon_creation_input_delete = 0x7f07017a;
        img_creation_no_content = 0x7f0702cc;
        // Each value here falls into the gap left for it in the ascending sequence above. A change
        // must keep it distinct from the literals on the declarations.
        three_button_menu_bg = 0x7f070359;
    }
}
