/*
 * Holds integer identifiers for drawable images and shapes as public static final int fields, one
 * per name, with no methods and no changing state. Every value shares the upper 16 bits 0x7F07 and
 * differs only in the low 16 bits. The low bits rise strictly from 0x0006 at the first field to
 * 0x036A at the last, so no two names share a value and listing order matches numeric order.
 * Callers read the fields directly by name. Each field is a compile-time constant, so its number
 * is copied into any class that uses it when that class is compiled.
 */
package app.res.anim2;

/**
 * Code reaches each value through the class name, for example DrawableIds.bg_bubble. Every field
 * is a constant expression, so any of them can serve as a switch case label or an annotation
 * element. Because all values are distinct, a switch over several of these ids never gets
 * duplicate labels.
 */
public final class DrawableIds {
  /**
   * 0x7F070006 equals 2131165190 in decimal. The top hex digit of every value is 7, below 8, so
   * the sign bit is clear and each id is a positive int. A test such as id > 0 therefore holds for
   * every field here.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7F070006;

  public static final int abc_action_bar_item_background_material = 0x7F070007;

  public static final int abc_btn_borderless_material = 0x7F070008;

  /**
   * abc_btn_check_material is 0x7F070009 and abc_btn_check_material_anim, right after it, is
   * 0x7F07000A. A name that extends another name sorts after it, and the numbers follow that same
   * order.
   */
  public static final int abc_btn_check_material = 0x7F070009;

  public static final int abc_btn_check_material_anim = 0x7F07000A;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7F07000B;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7F07000C;

  public static final int abc_btn_colored_material = 0x7F07000D;

  public static final int abc_btn_default_mtrl_shape = 0x7F07000E;

  public static final int abc_btn_radio_material = 0x7F07000F;

  public static final int abc_btn_radio_material_anim = 0x7F070010;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F070011;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F070012;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F070013;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F070014;

  public static final int abc_cab_background_internal_bg = 0x7F070015;

  public static final int abc_cab_background_top_material = 0x7F070016;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7F070017;

  public static final int abc_control_background_material = 0x7F070018;

  public static final int abc_dialog_material_background = 0x7F070019;

  public static final int abc_edit_text_material = 0x7F07001A;

  public static final int abc_ic_ab_back_material = 0x7F07001B;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F07001C;

  public static final int abc_ic_clear_material = 0x7F07001D;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F07001E;

  public static final int abc_ic_go_search_api_material = 0x7F07001F;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F070020;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F070021;

  public static final int abc_ic_menu_overflow_material = 0x7F070022;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F070023;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F070024;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7F070025;

  public static final int abc_ic_search_api_material = 0x7F070026;

  public static final int abc_ic_voice_search_api_material = 0x7F070027;

  public static final int abc_item_background_holo_dark = 0x7F070028;

  public static final int abc_item_background_holo_light = 0x7F070029;

  /**
   * From abc_ab_share_pack_mtrl_alpha at 0x7F070006 through album_shader at 0x7F070055, the low
   * bits go up by exactly one per field: 80 fields over 80 values with no gap. Within this run
   * only, subtracting 0x7F070006 from an id gives its zero-based position in the list.
   */
  public static final int abc_list_divider_material = 0x7F07002A;

  public static final int abc_list_divider_mtrl_alpha = 0x7F07002B;

  public static final int abc_list_focused_holo = 0x7F07002C;

  public static final int abc_list_longpressed_holo = 0x7F07002D;

  public static final int abc_list_pressed_holo_dark = 0x7F07002E;

  public static final int abc_list_pressed_holo_light = 0x7F07002F;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7F070030;

  public static final int abc_list_selector_background_transition_holo_light = 0x7F070031;

  public static final int abc_list_selector_disabled_holo_dark = 0x7F070032;

  public static final int abc_list_selector_disabled_holo_light = 0x7F070033;

  public static final int abc_list_selector_holo_dark = 0x7F070034;

  public static final int abc_list_selector_holo_light = 0x7F070035;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F070036;

  public static final int abc_popup_background_mtrl_mult = 0x7F070037;

  public static final int abc_ratingbar_indicator_material = 0x7F070038;

  public static final int abc_ratingbar_material = 0x7F070039;

  public static final int abc_ratingbar_small_material = 0x7F07003A;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F07003B;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F07003C;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F07003D;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7F07003E;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7F07003F;

  public static final int abc_seekbar_thumb_material = 0x7F070040;

  public static final int abc_seekbar_tick_mark_material = 0x7F070041;

  public static final int abc_seekbar_track_material = 0x7F070042;

  public static final int abc_spinner_mtrl_am_alpha = 0x7F070043;

  public static final int abc_spinner_textfield_background_material = 0x7F070044;

  public static final int abc_star_black_48dp = 0x7F070045;

  public static final int abc_star_half_black_48dp = 0x7F070046;

  public static final int abc_switch_thumb_material = 0x7F070047;

  public static final int abc_switch_track_mtrl_alpha = 0x7F070048;

  public static final int abc_tab_indicator_material = 0x7F070049;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7F07004A;

  public static final int abc_text_cursor_material = 0x7F07004B;

  public static final int abc_text_select_handle_left_mtrl = 0x7F07004C;

  public static final int abc_text_select_handle_middle_mtrl = 0x7F07004D;

  public static final int abc_text_select_handle_right_mtrl = 0x7F07004E;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7F07004F;

  public static final int abc_textfield_default_mtrl_alpha = 0x7F070050;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F070051;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7F070052;

  public static final int abc_textfield_search_material = 0x7F070053;

  public static final int abc_vector_test = 0x7F070054;

  /**
   * album_shader, at 0x7F070055, is the last field of the gap-free run that starts at the top of
   * the class.
   */
  public static final int album_shader = 0x7F070055;

  /**
   * No field here takes 0x56 or 0x57, so avd_hide_password is 0x7F070058. From here on,
   * subtraction no longer gives position: 0x7F070058 minus 0x7F070006 is 82, yet avd_hide_password
   * sits at index 80.
   */
  public static final int avd_hide_password = 0x7F070058;

  public static final int avd_show_password = 0x7F070059;

  /**
   * The next field, bg_btn_go_next, is 0x7F07005E. That leaves the three values 0x5B, 0x5C and
   * 0x5D between it and 0x7F07005A unnamed in this class.
   */
  public static final int bg_ad_cut_degree = 0x7F07005A;

  /**
   * The plain, _disable and _selector names take the consecutive values 0x5E, 0x5F and 0x60, so
   * each variant here is the base id plus 0, 1 or 2.
   */
  public static final int bg_btn_go_next = 0x7F07005E;

  public static final int bg_btn_go_next_disable = 0x7F07005F;

  public static final int bg_btn_go_next_selector = 0x7F070060;

  public static final int bg_btn_publish = 0x7F070064;

  public static final int bg_bubble = 0x7F070069;

  public static final int bg_center_toast_corner = 0x7F07006A;

  public static final int bg_content_view_default = 0x7F070071;

  public static final int bg_description_setting = 0x7F070073;

  public static final int bg_dialog_loading_progress = 0x7F070075;

  public static final int bg_draft_cover_default = 0x7F070076;

  public static final int bg_edit_cover = 0x7F070077;

  public static final int bg_edit_text = 0x7F070078;

  public static final int bg_function_panel = 0x7F07007E;

  public static final int bg_icon_text_toast = 0x7F070080;

  public static final int bg_large_icon_mask = 0x7F070083;

  public static final int bg_media_preview_video_progress = 0x7F07008F;

  public static final int bg_next_step = 0x7F070099;

  public static final int bg_panel_line = 0x7F07009A;

  public static final int bg_progress_dialog_cancel = 0x7F07009D;

  public static final int bg_progress_track = 0x7F07009E;

  public static final int bg_publish_as_template = 0x7F07009F;

  public static final int bg_round_rectangle_btn = 0x7F0700A9;

  public static final int bg_seekbar_style = 0x7F0700AA;

  public static final int bg_slider_left_forbidden = 0x7F0700AC;

  public static final int bg_slider_right_forbidden = 0x7F0700AD;

  public static final int bg_status_bar = 0x7F0700AF;

  public static final int bg_sticker_item = 0x7F0700B0;

  public static final int bg_template_edit_title_button = 0x7F0700B6;

  public static final int bg_template_preview_video_progress = 0x7F0700B7;

  public static final int bg_text_adjustable_preview = 0x7F0700B8;

  public static final int bg_time_line_default_item = 0x7F0700BA;

  public static final int bg_timeline_default = 0x7F0700BB;

  public static final int bg_timeline_forbidden = 0x7F0700BC;

  public static final int bg_toast_corner = 0x7F0700BD;

  public static final int bg_transition_piece = 0x7F0700BE;

  /**
   * bg_upgrade_dialog_container at 0x7F0700CA follows bg_transition_piece at 0x7F0700BE. That
   * skips 11 values, 0xBF through 0xC9, which no field here uses.
   */
  public static final int bg_upgrade_dialog_container = 0x7F0700CA;

  public static final int bg_video_locked = 0x7F0700CB;

  public static final int bg_video_preview = 0x7F0700CC;

  public static final int bg_video_preview_and_locked = 0x7F0700CD;

  public static final int bg_video_track_end_view = 0x7F0700CE;

  public static final int bg_video_track_tag = 0x7F0700CF;

  public static final int bg_voice_selected = 0x7F0700D0;

  public static final int bg_words_out_of_limit = 0x7F0700D1;

  public static final int bt_upgrade_background = 0x7F0700D4;

  public static final int btn_audio_voice_changer_no = 0x7F0700DE;

  /**
   * The four checkbox ids run 0xE0 to 0xE3 with no gap: checked, checked_to_unchecked, unchecked,
   * unchecked_to_checked. The order is alphabetical by name, not grouped by state.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7F0700E0;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F0700E1;

  public static final int btn_checkbox_unchecked_mtrl = 0x7F0700E2;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F0700E3;

  public static final int btn_edit_mask_fillet = 0x7F0700EB;

  public static final int btn_edit_mask_spin = 0x7F0700EC;

  public static final int btn_edit_panel_switch_open = 0x7F0700EF;

  public static final int btn_edit_panel_switch_shut = 0x7F0700F0;

  public static final int btn_radio_off_mtrl = 0x7F0700F8;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7F0700F9;

  public static final int btn_radio_on_mtrl = 0x7F0700FA;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7F0700FB;

  public static final int btn_stencil_text_edit = 0x7F070101;

  public static final int btn_text_preview_area_delete = 0x7F070103;

  public static final int btn_text_preview_area_move = 0x7F070104;

  public static final int config_checkbox_bg = 0x7F070108;

  public static final int config_checkbox_ok_bg = 0x7F070109;

  /**
   * design_fab_background at 0x7F07011D comes 19 values after config_checkbox_ok_bg at 0x7F070109,
   * since 0x11D minus 0x109 minus 1 is 19. The six design_ and dialog ids that follow are
   * consecutive up to 0x124.
   */
  public static final int design_fab_background = 0x7F07011D;

  public static final int design_ic_visibility = 0x7F07011E;

  public static final int design_ic_visibility_off = 0x7F07011F;

  public static final int design_password_eye = 0x7F070120;

  public static final int design_snackbar_background = 0x7F070121;

  public static final int dialog_background = 0x7F070122;

  public static final int dialog_confirm_bg = 0x7F070123;

  public static final int dialog_confirm_red_bg = 0x7F070124;

  /**
   * ic_clock_black_24dp at 0x7F070140 leaves a span of 27 unused values after
   * dialog_confirm_red_bg at 0x7F070124, the widest jump in the first half of the list.
   */
  public static final int ic_clock_black_24dp = 0x7F070140;

  public static final int ic_fullscreen_exit_white_24dp = 0x7F070145;

  public static final int ic_fullscreen_white_24dp = 0x7F070146;

  public static final int ic_keyboard_black_24dp = 0x7F070147;

  public static final int ic_launcher = 0x7F070148;

  /**
   * ic_launcher is 0x7F070148 and ic_launcher_db is 0x7F07014A. No field takes 0x149, so adding
   * one to ic_launcher does not reach the _db variant.
   */
  public static final int ic_launcher_db = 0x7F07014A;

  public static final int ic_mtrl_checked_circle = 0x7F07014B;

  public static final int ic_mtrl_chip_checked_black = 0x7F07014C;

  public static final int ic_mtrl_chip_checked_circle = 0x7F07014D;

  public static final int ic_mtrl_chip_close_circle = 0x7F07014E;

  public static final int ic_pause_grey_24dp = 0x7F07014F;

  public static final int ic_pause_white_24dp = 0x7F070150;

  public static final int ic_play_arrow_grey_24dp = 0x7F070152;

  public static final int ic_play_arrow_white_24dp = 0x7F070153;

  public static final int icon_audio_volume_adjustment = 0x7F07015B;

  public static final int icon_bubble = 0x7F07015D;

  public static final int icon_circle_fill_15 = 0x7F070161;

  public static final int icon_circle_tra_15 = 0x7F070162;

  public static final int icon_color_selected_dot = 0x7F070163;

  public static final int icon_contribute_copy_editor = 0x7F070164;

  public static final int icon_contribute_cover_edito = 0x7F070165;

  public static final int icon_contribute_locked = 0x7F070166;

  public static final int icon_contribute_release_failure = 0x7F070167;

  public static final int icon_contribute_release_success = 0x7F070168;

  public static final int icon_contribute_template = 0x7F070169;

  public static final int icon_contribute_unlocked = 0x7F07016A;

  public static final int icon_cover_tab_template = 0x7F07016B;

  public static final int icon_creation_btn_delete = 0x7F07016C;

  public static final int icon_creation_btn_delete_pre = 0x7F07016D;

  public static final int icon_creation_check_box_pre = 0x7F070175;

  public static final int icon_creation_features_more = 0x7F070178;

  public static final int icon_creation_input_delete = 0x7F07017A;

  /**
   * The nine crop proportion ids run 0x17B to 0x183 in character order of the name, not ratio
   * size. icon_crop_proportion_16_9 (0x17B) comes before icon_crop_proportion_1_1 (0x17C) because
   * the digit 6 sorts before the underscore.
   */
  public static final int icon_crop_proportion_16_9 = 0x7F07017B;

  public static final int icon_crop_proportion_1_1 = 0x7F07017C;

  public static final int icon_crop_proportion_1_2 = 0x7F07017D;

  public static final int icon_crop_proportion_239_1 = 0x7F07017E;

  public static final int icon_crop_proportion_2_1 = 0x7F07017F;

  public static final int icon_crop_proportion_3_4 = 0x7F070180;

  public static final int icon_crop_proportion_4_3 = 0x7F070181;

  public static final int icon_crop_proportion_9_16 = 0x7F070182;

  public static final int icon_crop_proportion_original_picture = 0x7F070183;

  /**
   * The share icons here sit at 0x18B, 0x18D, 0x18E, 0x18F and 0x191, with 0x18C and 0x190 taken
   * by no field. Stepping by one from copy_link does not walk these five ids.
   */
  public static final int icon_details_share_copy_link = 0x7F07018B;

  public static final int icon_details_share_pyq = 0x7F07018D;

  public static final int icon_details_share_qq = 0x7F07018E;

  public static final int icon_details_share_qzone = 0x7F07018F;

  public static final int icon_details_share_wx = 0x7F070191;

  public static final int icon_edit_contribution_drag_material = 0x7F07019B;

  public static final int icon_edit_input_delete = 0x7F07019D;

  public static final int icon_edit_list_nothing = 0x7F0701A0;

  /**
   * The mask ids run 0x1A1 to 0x1A4, then jump to 0x1A6 for round_shape, so 0x1A5 names nothing
   * here. Any table indexed by offset from heart_shaped has a hole at offset 4.
   */
  public static final int icon_edit_mask_heart_shaped = 0x7F0701A1;

  public static final int icon_edit_mask_linear = 0x7F0701A2;

  public static final int icon_edit_mask_mirror = 0x7F0701A3;

  public static final int icon_edit_mask_rectangle = 0x7F0701A4;

  public static final int icon_edit_mask_round_shape = 0x7F0701A6;

  public static final int icon_edit_mask_without = 0x7F0701A7;

  public static final int icon_edit_nav_back = 0x7F0701A8;

  public static final int icon_edit_nav_back_black = 0x7F0701A9;

  public static final int icon_edit_nav_close = 0x7F0701AA;

  public static final int icon_edit_nav_close_black = 0x7F0701AB;

  public static final int icon_edit_no_network = 0x7F0701AE;

  public static final int icon_edit_panel_close = 0x7F0701AF;

  public static final int icon_edit_panel_definite = 0x7F0701B0;

  public static final int icon_edit_panel_definite_all = 0x7F0701B1;

  public static final int icon_edit_panel_definite_disable = 0x7F0701B2;

  public static final int icon_edit_panel_nothing_normal = 0x7F0701B4;

  /**
   * Pause and play are consecutive at 0x1BC and 0x1BD. The two revoke ids resume at 0x1C0, leaving
   * 0x1BE and 0x1BF unnamed.
   */
  public static final int icon_edit_player_pause_normal = 0x7F0701BC;

  public static final int icon_edit_player_play_normal = 0x7F0701BD;

  public static final int icon_edit_player_revoke_disable = 0x7F0701C0;

  public static final int icon_edit_player_revoke_normal = 0x7F0701C1;

  public static final int icon_edit_replace_image = 0x7F0701C2;

  public static final int icon_edit_special_effects_download = 0x7F0701C3;

  public static final int icon_edit_timeline_drag_left = 0x7F0701C4;

  public static final int icon_edit_timeline_drag_right = 0x7F0701C5;

  /**
   * For album_import, edit, text and video_frame, the _not_selected id is the selected id plus
   * one, for example 0x1C7 and 0x1C8. recording breaks this rule: 0x7F0701E1 and 0x7F0701E3 differ
   * by two.
   */
  public static final int icon_edit_toolbar_album_import = 0x7F0701C7;

  public static final int icon_edit_toolbar_album_import_not_selected = 0x7F0701C8;

  public static final int icon_edit_toolbar_edit = 0x7F0701D1;

  public static final int icon_edit_toolbar_edit_not_selected = 0x7F0701D2;

  public static final int icon_edit_toolbar_multiple_choice = 0x7F0701DC;

  public static final int icon_edit_toolbar_no_selected = 0x7F0701DD;

  public static final int icon_edit_toolbar_recording = 0x7F0701E1;

  public static final int icon_edit_toolbar_recording_not_selected = 0x7F0701E3;

  public static final int icon_edit_toolbar_text = 0x7F0701EB;

  public static final int icon_edit_toolbar_text_not_selected = 0x7F0701EC;

  public static final int icon_edit_toolbar_video_frame = 0x7F0701F0;

  public static final int icon_edit_toolbar_video_frame_not_selected = 0x7F0701F1;

  public static final int icon_empty_state = 0x7F0701FE;

  public static final int icon_explain_no_selected = 0x7F070200;

  public static final int icon_explain_selected = 0x7F070201;

  public static final int icon_export_animation_film = 0x7F070202;

  public static final int icon_export_share_pyq = 0x7F070205;

  public static final int icon_export_share_qq = 0x7F070206;

  public static final int icon_export_share_qzone = 0x7F070207;

  public static final int icon_export_share_ws = 0x7F070208;

  public static final int icon_export_share_wx = 0x7F070209;

  public static final int icon_feed_duration = 0x7F070213;

  public static final int icon_feed_snippet = 0x7F070214;

  /**
   * icon_filter_bubble at 0x222 and icon_guide_bubble_arrow at 0x238 are 22 values apart. The _up
   * variant follows the guide arrow directly at 0x239.
   */
  public static final int icon_filter_bubble = 0x7F070222;

  public static final int icon_guide_bubble_arrow = 0x7F070238;

  public static final int icon_guide_bubble_arrow_up = 0x7F070239;

  public static final int icon_login_check_default = 0x7F07023F;

  public static final int icon_login_check_selected = 0x7F070240;

  public static final int icon_material_empty = 0x7F070241;

  public static final int icon_no_transition_no_select = 0x7F070248;

  public static final int icon_no_transition_selected = 0x7F070249;

  public static final int icon_pop_ups_closure = 0x7F070250;

  public static final int icon_selector_nav_arrow_under_unselected = 0x7F07025B;

  public static final int icon_stencil_no_video = 0x7F070270;

  public static final int icon_stencil_recording_edit_delete = 0x7F070271;

  public static final int icon_stencil_recording_edit_re = 0x7F070272;

  public static final int icon_stencil_recording_edit_voice_changer = 0x7F070273;

  public static final int icon_stencil_text_air = 0x7F070274;

  public static final int icon_stencil_tips_server_error = 0x7F07027E;

  public static final int icon_stencil_video_toolbar_edit = 0x7F070290;

  public static final int icon_stencil_video_toolbar_edit_unselected = 0x7F070291;

  public static final int icon_text_animation_adjust_admission = 0x7F070295;

  public static final int icon_text_animation_adjust_appearance = 0x7F070296;

  public static final int icon_text_font_default = 0x7F070299;

  public static final int icon_text_recognition_failure = 0x7F07029B;

  public static final int icon_text_style_delete = 0x7F0702A6;

  /**
   * In the four text tab pairs, from 0x2A8 to 0x2AF, each _selected id is the plain id plus one,
   * as in font 0x2AA and font_selected 0x2AB. An id mapping that adds one holds for all four
   * pairs.
   */
  public static final int icon_text_tab_flower_word = 0x7F0702A8;

  public static final int icon_text_tab_flower_word_selected = 0x7F0702A9;

  public static final int icon_text_tab_font = 0x7F0702AA;

  public static final int icon_text_tab_font_selected = 0x7F0702AB;

  public static final int icon_text_tab_style = 0x7F0702AC;

  public static final int icon_text_tab_style_selected = 0x7F0702AD;

  public static final int icon_text_tab_subtitle = 0x7F0702AE;

  public static final int icon_text_tab_subtitle_selected = 0x7F0702AF;

  public static final int icon_tvc_selector_nav_arrow_under = 0x7F0702C2;

  public static final int icon_update_version = 0x7F0702C7;

  public static final int iconlist_divider_style = 0x7F0702C8;

  public static final int iconlist_item_selected_style = 0x7F0702C9;

  public static final int img_creation_no_content = 0x7F0702CC;

  public static final int loading_background = 0x7F0702D2;

  /**
   * The ten material_ ids take every value from 0x2DC through 0x2E5 with none skipped. The left,
   * next, previous and right arrows follow character order at 0x2E0 to 0x2E3.
   */
  public static final int material_cursor_drawable = 0x7F0702DC;

  public static final int material_ic_calendar_black_24dp = 0x7F0702DD;

  public static final int material_ic_clear_black_24dp = 0x7F0702DE;

  public static final int material_ic_edit_black_24dp = 0x7F0702DF;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7F0702E0;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7F0702E1;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7F0702E2;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7F0702E3;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7F0702E4;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7F0702E5;

  public static final int mtrl_dialog_background = 0x7F0702EF;

  public static final int mtrl_dropdown_arrow = 0x7F0702F0;

  public static final int mtrl_ic_arrow_drop_down = 0x7F0702F1;

  public static final int mtrl_ic_arrow_drop_up = 0x7F0702F2;

  public static final int mtrl_ic_cancel = 0x7F0702F3;

  public static final int mtrl_ic_error = 0x7F0702F4;

  public static final int mtrl_navigation_bar_item_background = 0x7F0702F5;

  public static final int mtrl_popupmenu_background = 0x7F0702F6;

  public static final int mtrl_popupmenu_background_dark = 0x7F0702F7;

  public static final int mtrl_tabs_default_indicator = 0x7F0702F8;

  public static final int mutiple_seekbar_bg_drawable = 0x7F070302;

  public static final int mutiple_seekbar_end_progress_drawable = 0x7F070303;

  public static final int mutiple_seekbar_start_progress_drawable = 0x7F070304;

  public static final int navigation_empty_icon = 0x7F070306;

  public static final int no_network_retry_background = 0x7F070307;

  /**
   * The eleven notification_ ids fill 0x308 through 0x312 without a gap, and
   * notify_panel_notification_icon_bg continues at 0x313. Together with the two names before them,
   * this is a run of 14 consecutive values starting at 0x306.
   */
  public static final int notification_action_background = 0x7F070308;

  public static final int notification_bg = 0x7F070309;

  public static final int notification_bg_low = 0x7F07030A;

  public static final int notification_bg_low_normal = 0x7F07030B;

  public static final int notification_bg_low_pressed = 0x7F07030C;

  public static final int notification_bg_normal = 0x7F07030D;

  public static final int notification_bg_normal_pressed = 0x7F07030E;

  public static final int notification_icon_background = 0x7F07030F;

  public static final int notification_template_icon_bg = 0x7F070310;

  public static final int notification_template_icon_low_bg = 0x7F070311;

  public static final int notification_tile_bg = 0x7F070312;

  public static final int notify_panel_notification_icon_bg = 0x7F070313;

  /**
   * The ratio item ids are consecutive: base 0x31C, selected 0x31D, unselected 0x31E. This order
   * comes from the names, so selected sits below unselected.
   */
  public static final int ratio_item_background = 0x7F07031C;

  public static final int ratio_item_background_selected = 0x7F07031D;

  public static final int ratio_item_background_unselected = 0x7F07031E;

  public static final int seekbar_round_progress = 0x7F070321;

  public static final int seekbar_thumb = 0x7F070322;

  public static final int seekbar_thumb_default = 0x7F070323;

  public static final int seekbar_thumb_pressed = 0x7F070324;

  public static final int seekbar_thumb_selector = 0x7F070325;

  public static final int shadow_background = 0x7F07032A;

  public static final int shadow_bottom = 0x7F07032B;

  public static final int shadow_left = 0x7F07032C;

  public static final int shadow_right = 0x7F07032D;

  public static final int shape_edit_text_cursor = 0x7F070330;

  /**
   * switch_track is 0x337, switch_track_off 0x338 and switch_track_on 0x339. Here off is the base
   * plus one and on is the base plus two.
   */
  public static final int switch_track = 0x7F070337;

  public static final int switch_track_off = 0x7F070338;

  public static final int switch_track_on = 0x7F070339;

  public static final int tablayout_fixed_indicator = 0x7F07033C;

  public static final int tablayout_sticker_indicator = 0x7F07033D;

  public static final int tablayout_text_sticker_indicator = 0x7F07033E;

  /**
   * test_custom_background at 0x7F070356 comes 23 values after tablayout_text_sticker_indicator at
   * 0x7F07033E. It opens the last group of ids, which runs up to 0x364.
   */
  public static final int test_custom_background = 0x7F070356;

  public static final int text_seekbar_style = 0x7F070357;

  public static final int thumb_selector = 0x7F07035B;

  public static final int tooltip_frame_dark = 0x7F07035C;

  public static final int tooltip_frame_light = 0x7F07035D;

  public static final int video_progress_horizontal = 0x7F070362;

  public static final int video_seekbar_thumb = 0x7F070363;

  public static final int video_seekbar_thumb_transparent = 0x7F070364;

  /**
   * This is the highest value, 0x7F07036A, five past video_seekbar_thumb_transparent at 0x364. The
   * range from the first id to this one covers 869 values but only 351 fields, so a bounds check
   * on those two ends accepts 518 numbers that name no field here.
   */
  public static final int ws_icon_audio_volume_adjustment = 0x7F07036A;
}
