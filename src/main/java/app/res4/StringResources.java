/*
 * Defines a table of named int identifiers for string entries. Every value shares the high half
 * 0x7f0f and is told apart by its low 16 bits. Most fields are compile-time constants set where
 * they are declared. The rest are blank finals, declared without a value and assigned once by the
 * static initializer at the end of the class. There are no methods and no state that can change;
 * users only read the fields. Fields are declared in alphabetical order of name, and their values
 * mostly rise in the same order.
 */
package app.res4;

/**
 * Being final, the class cannot be subclassed. With no declared constructor, Java supplies a
 * public no-argument one, but an instance carries nothing because every field is static.
 */
public final class StringResources {
  /**
   * Fields given a literal here are constant variables, so the Java compiler copies the number
   * into every class that reads them. Changing a value therefore takes effect in readers only
   * after they are recompiled, and such a read does not initialize this class. The abc_ run holds
   * 27 fields, from 0x7f0f0001 to 0x7f0f001b, each one higher than the one before.
   */
  public static final int abc_action_bar_home_description = 0x7f0f0001;

  public static final int abc_action_bar_up_description = 0x7f0f0002;

  public static final int abc_action_menu_overflow_description = 0x7f0f0003;

  public static final int abc_action_mode_done = 0x7f0f0004;

  public static final int abc_activity_chooser_view_see_all = 0x7f0f0005;

  public static final int abc_activitychooserview_choose_application = 0x7f0f0006;

  public static final int abc_capital_off = 0x7f0f0007;

  public static final int abc_capital_on = 0x7f0f0008;

  public static final int abc_menu_alt_shortcut_label = 0x7f0f0009;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f0f000a;

  public static final int abc_menu_delete_shortcut_label = 0x7f0f000b;

  public static final int abc_menu_enter_shortcut_label = 0x7f0f000c;

  public static final int abc_menu_function_shortcut_label = 0x7f0f000d;

  public static final int abc_menu_meta_shortcut_label = 0x7f0f000e;

  public static final int abc_menu_shift_shortcut_label = 0x7f0f000f;

  public static final int abc_menu_space_shortcut_label = 0x7f0f0010;

  public static final int abc_menu_sym_shortcut_label = 0x7f0f0011;

  public static final int abc_prepend_shortcut_label = 0x7f0f0012;

  public static final int abc_search_hint = 0x7f0f0013;

  public static final int abc_searchview_description_clear = 0x7f0f0014;

  public static final int abc_searchview_description_query = 0x7f0f0015;

  public static final int abc_searchview_description_search = 0x7f0f0016;

  public static final int abc_searchview_description_submit = 0x7f0f0017;

  public static final int abc_searchview_description_voice = 0x7f0f0018;

  public static final int abc_shareactionprovider_share_with = 0x7f0f0019;

  public static final int abc_shareactionprovider_share_with_application = 0x7f0f001a;

  public static final int abc_toolbar_collapse_description = 0x7f0f001b;

  /**
   * This is the last value of the first unbroken run. The next field in name order takes
   * 0x7f0f0020, so no field in this class uses 0x001d through 0x001f.
   */
  public static final int account_is_in_blacklist = 0x7f0f001c;

  /**
   * This is the first blank final. Because it has no initializer it is not a constant variable, so
   * it cannot serve as a switch case label, and reading it goes through this class. The static
   * block gives it 0x7f0f0020, which falls between its neighbours 0x001c and 0x0024, so the rising
   * order still holds.
   */
  public static final int add_transition_to_edit;

  /**
   * Assigned 0x7f0f0022 below, which sits between add_transition_to_edit (0x0020) and
   * already_added (0x0024).
   */
  public static final int all_album;

  public static final int already_added = 0x7f0f0024;

  public static final int app_name = 0x7f0f002b;

  public static final int appbar_scrolling_view_behavior = 0x7f0f002c;

  /**
   * Assigned 0x7f0f0030 below, which falls between 0x002c above and 0x0032 underneath.
   */
  public static final int auth_error_msg;

  public static final int auto_play_switch_change = 0x7f0f0032;

  public static final int banner_toast = 0x7f0f0040;

  public static final int bottom_sheet_behavior = 0x7f0f0042;

  public static final int bottomsheet_action_expand_halfway = 0x7f0f0043;

  /**
   * This field and the next are assigned 0x0044 and 0x0045 below, and btn_actor_list_text_reset
   * carries 0x0046 inline. Three consecutive ids are thus split across both ways of setting a
   * value, which does not change the ids.
   */
  public static final int btn_actor_list_text_done;

  public static final int btn_actor_list_text_done_with_actors;

  public static final int btn_actor_list_text_reset = 0x7f0f0046;

  public static final int cancel = 0x7f0f004b;

  public static final int cancel_text = 0x7f0f004e;

  public static final int caption_no_voice = 0x7f0f004f;

  public static final int character_counter_content_description = 0x7f0f0053;

  public static final int character_counter_overflowed_content_description = 0x7f0f0054;

  public static final int character_counter_pattern = 0x7f0f0055;

  /**
   * Assigned 0x7f0f0056 below, which lands between character_counter_pattern (0x0055) and
   * chip_text (0x0059).
   */
  public static final int check_agreement;

  public static final int chip_text = 0x7f0f0059;

  public static final int clear_all = 0x7f0f005c;

  public static final int clear_text_end_icon_content_description = 0x7f0f005d;

  /**
   * The static block sets the blank finals from here to compress_title to 0x0061, 0x0064, 0x0066,
   * 0x0068 and 0x0069. The inline confirm that follows, at 0x006a, continues that run.
   */
  public static final int clip_material;

  public static final int common_material_search_tips;

  public static final int common_selected_tips_text;

  public static final int compress_failed;

  public static final int compress_title;

  public static final int confirm = 0x7f0f006a;

  public static final int cover_add_text_icon_text = 0x7f0f006e;

  public static final int cover_replace = 0x7f0f0070;

  public static final int cover_template_icon_text = 0x7f0f0071;

  public static final int creation_acquire_storage_failed = 0x7f0f0072;

  public static final int creation_draft_manage = 0x7f0f0073;

  public static final int creation_draft_media_deleted = 0x7f0f0074;

  public static final int creation_draft_name_copy = 0x7f0f0075;

  public static final int creation_empty_string_warn = 0x7f0f0076;

  public static final int creation_go_create_your_products = 0x7f0f0078;

  public static final int creation_my_draft = 0x7f0f007c;

  public static final int creation_quest_delete_drafts = 0x7f0f007d;

  public static final int creation_you_are_funny = 0x7f0f007e;

  public static final int default_guide_to_share_ws = 0x7f0f0080;

  public static final int default_select_tips = 0x7f0f0081;

  public static final int delete = 0x7f0f0082;

  public static final int download_effect_group_failed = 0x7f0f0096;

  public static final int draft_copy = 0x7f0f0099;

  public static final int draft_list_fragment_tag = 0x7f0f009a;

  public static final int draft_online_media_past_due = 0x7f0f009b;

  public static final int draft_there_is_no_draft = 0x7f0f009f;

  /**
   * Assigned 0x7f0f00a1 below, which falls between draft_there_is_no_draft (0x009f) and
   * edit_show_degree (0x00a5).
   */
  public static final int dynamic_res_load_failed;

  public static final int edit_show_degree = 0x7f0f00a5;

  public static final int edit_text_hint_content = 0x7f0f00a8;

  public static final int effect_group_add = 0x7f0f00ab;

  public static final int effect_group_applying_tips = 0x7f0f00ac;

  public static final int effect_group_use = 0x7f0f00b1;

  public static final int empty_album_warn = 0x7f0f00b2;

  public static final int error_icon_content_description = 0x7f0f00bb;

  public static final int error_retry_after = 0x7f0f00bc;

  public static final int export = 0x7f0f00c1;

  public static final int exposed_dropdown_menu_content_description = 0x7f0f00c2;

  /**
   * The three extract_ fields are assigned 0x00c4, 0x00c5 and 0x00c7. The next inline value is
   * 0x00c8, so 0x00c6 has no field here.
   */
  public static final int extract_error;

  public static final int extract_loading_title;

  public static final int extract_tv_title;

  public static final int fab_transformation_scrim_behavior = 0x7f0f00c8;

  public static final int fab_transformation_sheet_behavior = 0x7f0f00c9;

  /**
   * Assigned 0x7f0f00f0 below, just under filter_apply_global at 0x00f4.
   */
  public static final int film_snippet_desc;

  public static final int filter_apply_global = 0x7f0f00f4;

  public static final int finish = 0x7f0f010a;

  public static final int generate_fail = 0x7f0f0110;

  public static final int go_back_tvc = 0x7f0f0119;

  public static final int go_next_step = 0x7f0f011a;

  public static final int got_it = 0x7f0f011b;

  public static final int guess_your_find = 0x7f0f011c;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f0f0127;

  public static final int horizontal_linear_color_selector = 0x7f0f012b;

  public static final int hot_clip = 0x7f0f012c;

  /**
   * Assigned 0x7f0f012d below. Together with hot_clip (0x012c) and hot_ip_clip_collection
   * (0x012e), this gives three consecutive ids.
   */
  public static final int hot_clip_collection_num;

  public static final int hot_ip_clip_collection = 0x7f0f012e;

  public static final int icon_content_description = 0x7f0f0130;

  /**
   * The two ip_material_ fields are assigned 0x0133 and 0x0134 below, right before
   * item_view_role_description at 0x0135.
   */
  public static final int ip_material_disclaimer_copy;

  public static final int ip_material_library_search_tips;

  public static final int item_view_role_description = 0x7f0f0135;

  public static final int lifecycle_not_matched = 0x7f0f0137;

  public static final int loading_adapter_description = 0x7f0f0138;

  public static final int loading_no_more = 0x7f0f0139;

  public static final int loading_now = 0x7f0f013a;

  public static final int loading_pull_down_to_refresh = 0x7f0f013b;

  public static final int loading_pull_up_to_load = 0x7f0f013c;

  public static final int loading_release_to_load = 0x7f0f013d;

  public static final int loading_release_to_refresh = 0x7f0f013e;

  /**
   * From here through material_timepicker_text_input_mode_description, the values run without a
   * gap from 0x015b to 0x0182. That is 0x28, or 40, ids for 40 fields, mixing inline and
   * static-block assignments. The eight mask_item_ names take 0x015b to 0x0162.
   */
  public static final int mask_item_circle_name = 0x7f0f015b;

  public static final int mask_item_heart_name = 0x7f0f015c;

  public static final int mask_item_line_name = 0x7f0f015d;

  public static final int mask_item_mirror_name = 0x7f0f015e;

  public static final int mask_item_moon_name = 0x7f0f015f;

  public static final int mask_item_none_name = 0x7f0f0160;

  public static final int mask_item_rectangle_name = 0x7f0f0161;

  public static final int mask_item_star_name = 0x7f0f0162;

  /**
   * The blank finals in this run are material_clip_* (0x0163 to 0x0165), material_download_error
   * and material_downloading (0x0168, 0x0169), the two actor fields (0x016a, 0x016b) and
   * material_group_tag_all (0x016d). The static block fills them in.
   */
  public static final int material_clip_all;

  public static final int material_clip_generate_fail;

  public static final int material_clip_generating;

  public static final int material_clock_display_divider = 0x7f0f0166;

  public static final int material_clock_toggle_content_description = 0x7f0f0167;

  public static final int material_download_error;

  public static final int material_downloading;

  public static final int material_group_actor_default_name;

  public static final int material_group_actor_list_title;

  public static final int material_group_empty_list_title = 0x7f0f016c;

  public static final int material_group_tag_all;

  public static final int material_hour_selection = 0x7f0f016e;

  public static final int material_hour_suffix = 0x7f0f016f;

  public static final int material_library = 0x7f0f0170;

  public static final int material_minute_selection = 0x7f0f0171;

  public static final int material_minute_suffix = 0x7f0f0172;

  public static final int material_motion_easing_accelerated = 0x7f0f0173;

  public static final int material_motion_easing_decelerated = 0x7f0f0174;

  public static final int material_motion_easing_emphasized = 0x7f0f0175;

  public static final int material_motion_easing_linear = 0x7f0f0176;

  public static final int material_motion_easing_standard = 0x7f0f0177;

  public static final int material_network_error = 0x7f0f0178;

  public static final int material_search_empty = 0x7f0f0179;

  public static final int material_slider_range_end = 0x7f0f017a;

  public static final int material_slider_range_start = 0x7f0f017b;

  public static final int material_timepicker_am = 0x7f0f017c;

  public static final int material_timepicker_clock_mode_description = 0x7f0f017d;

  public static final int material_timepicker_hour = 0x7f0f017e;

  public static final int material_timepicker_minute = 0x7f0f017f;

  public static final int material_timepicker_pm = 0x7f0f0180;

  public static final int material_timepicker_select_time = 0x7f0f0181;

  public static final int material_timepicker_text_input_mode_description = 0x7f0f0182;

  /**
   * Assigned 0x7f0f018b below, which is one under the next field's 0x018c.
   */
  public static final int media_replace_tv_title;

  public static final int media_request_permission_guide_bold_section = 0x7f0f018c;

  public static final int media_request_permission_guide_content_default = 0x7f0f018d;

  public static final int media_request_permission_guide_left_btn_default = 0x7f0f018e;

  public static final int media_request_permission_guide_right_btn_default = 0x7f0f018f;

  public static final int media_request_permission_guide_title_default = 0x7f0f0190;

  public static final int media_temp_num = 0x7f0f0194;

  public static final int mic_unavailable = 0x7f0f01c6;

  /**
   * The mtrl_ fields form a single run of 35 consecutive values, from 0x01c9 to 0x01eb, all set
   * inline.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f0f01c9;

  public static final int mtrl_chip_close_icon_content_description = 0x7f0f01ca;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f0f01cb;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f0f01cc;

  public static final int mtrl_picker_a11y_next_month = 0x7f0f01cd;

  public static final int mtrl_picker_a11y_prev_month = 0x7f0f01ce;

  public static final int mtrl_picker_announce_current_selection = 0x7f0f01cf;

  public static final int mtrl_picker_cancel = 0x7f0f01d0;

  public static final int mtrl_picker_confirm = 0x7f0f01d1;

  public static final int mtrl_picker_date_header_selected = 0x7f0f01d2;

  public static final int mtrl_picker_date_header_title = 0x7f0f01d3;

  public static final int mtrl_picker_date_header_unselected = 0x7f0f01d4;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f0f01d5;

  public static final int mtrl_picker_invalid_format = 0x7f0f01d6;

  public static final int mtrl_picker_invalid_format_example = 0x7f0f01d7;

  public static final int mtrl_picker_invalid_format_use = 0x7f0f01d8;

  public static final int mtrl_picker_invalid_range = 0x7f0f01d9;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f0f01da;

  public static final int mtrl_picker_out_of_range = 0x7f0f01db;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f0f01dc;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f0f01dd;

  public static final int mtrl_picker_range_header_selected = 0x7f0f01de;

  public static final int mtrl_picker_range_header_title = 0x7f0f01df;

  public static final int mtrl_picker_range_header_unselected = 0x7f0f01e0;

  public static final int mtrl_picker_save = 0x7f0f01e1;

  public static final int mtrl_picker_text_input_date_hint = 0x7f0f01e2;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f0f01e3;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f0f01e4;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f0f01e5;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f0f01e6;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f0f01e7;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f0f01e8;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f0f01e9;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f0f01ea;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f0f01eb;

  public static final int multiple_select = 0x7f0f01ec;

  /**
   * Assigned 0x7f0f01fb below. With network_error (0x01fc), network_error_display (0x01fd, blank),
   * network_error_try_again (0x01fe) and network_unavailable (0x01ff), it completes five
   * consecutive ids.
   */
  public static final int my_material;

  public static final int network_error = 0x7f0f01fc;

  public static final int network_error_display;

  public static final int network_error_try_again = 0x7f0f01fe;

  public static final int network_unavailable = 0x7f0f01ff;

  public static final int no_network = 0x7f0f0202;

  public static final int no_network_retry = 0x7f0f0203;

  public static final int no_one = 0x7f0f0204;

  public static final int no_title_or_desc = 0x7f0f0206;

  public static final int password_toggle_content_description = 0x7f0f020b;

  public static final int path_password_eye = 0x7f0f020c;

  public static final int path_password_eye_mask_strike_through = 0x7f0f020d;

  public static final int path_password_eye_mask_visible = 0x7f0f020e;

  public static final int path_password_strike_through = 0x7f0f020f;

  public static final int path_record_normal = 0x7f0f0210;

  public static final int path_record_over = 0x7f0f0211;

  public static final int path_record_replace = 0x7f0f0212;

  public static final int path_record_start_count_down = 0x7f0f0213;

  public static final int path_recording = 0x7f0f0214;

  public static final int personal_preview_video_part_des = 0x7f0f0216;

  /**
   * photo, picker_default_download_error_tip and picker_no_network are assigned 0x0217, 0x0218 and
   * 0x021a below. The inline picker_network_error fills 0x0219 between them.
   */
  public static final int photo;

  public static final int picker_default_download_error_tip;

  public static final int picker_network_error = 0x7f0f0219;

  public static final int picker_no_network;

  public static final int preview_confirm_selected = 0x7f0f021d;

  /**
   * This field and the next are assigned 0x021e and 0x021f below, following
   * preview_confirm_selected at 0x021d.
   */
  public static final int preview_video_detail_select_time_interval;

  public static final int preview_video_detail_title;

  /**
   * The ratio_item_name_ fields cover 0x022b to 0x0236 with no gap. They are declared in name
   * order, so their values do not rise strictly in declaration order.
   */
  public static final int ratio_item_name_16_9 = 0x7f0f022b;

  public static final int ratio_item_name_1_1 = 0x7f0f022c;

  public static final int ratio_item_name_1_2 = 0x7f0f022d;

  public static final int ratio_item_name_235_1 = 0x7f0f022f;

  public static final int ratio_item_name_2_1 = 0x7f0f0230;

  /**
   * Its value, 0x022e, is lower than the 0x022f and 0x0230 declared just above. Declaration
   * position has no effect on a field's value in Java, so code that reads by name is unaffected.
   */
  public static final int ratio_item_name_2_39_1 = 0x7f0f022e;

  public static final int ratio_item_name_3_4 = 0x7f0f0231;

  public static final int ratio_item_name_4_3 = 0x7f0f0232;

  public static final int ratio_item_name_6_7 = 0x7f0f0233;

  public static final int ratio_item_name_9_16 = 0x7f0f0234;

  public static final int ratio_item_name_free = 0x7f0f0235;

  public static final int ratio_item_name_original = 0x7f0f0236;

  public static final int record_caption_success = 0x7f0f0243;

  public static final int record_edit_caption = 0x7f0f0245;

  public static final int record_permission_cancel = 0x7f0f0248;

  public static final int record_permission_confirm = 0x7f0f0249;

  public static final int record_permission_desc = 0x7f0f024a;

  public static final int record_permission_failed_tips = 0x7f0f024b;

  public static final int record_permission_title = 0x7f0f024c;

  public static final int recording_loading_dialog_path = 0x7f0f024f;

  public static final int recording_loading_dialog_path_ws = 0x7f0f0250;

  public static final int recyclerview_old_version_tips = 0x7f0f0251;

  public static final int refresh = 0x7f0f0252;

  public static final int refresh_now = 0x7f0f0253;

  public static final int refresh_success = 0x7f0f0254;

  public static final int rename = 0x7f0f0255;

  public static final int reset = 0x7f0f0259;

  public static final int retry_download = 0x7f0f025a;

  /**
   * search_material_group and search_my_material are assigned 0x0262 and 0x0264 below. They
   * bracket the inline search_menu_title at 0x0263.
   */
  public static final int search_material_group;

  public static final int search_menu_title = 0x7f0f0263;

  public static final int search_my_material;

  /**
   * The three share_*_not_found fields take 0x027b, 0x027d and 0x027e. No field in this class uses
   * 0x027c.
   */
  public static final int share_qq_not_found = 0x7f0f027b;

  public static final int share_wechat_not_found = 0x7f0f027d;

  public static final int share_jalvofen_not_found = 0x7f0f027e;

  /**
   * Assigned 0x7f0f0284 below, which sits before the srl_ run that starts at 0x028e.
   */
  public static final int slot_duration;

  /**
   * The srl_ fields run as 17 consecutive inline values, from 0x028e to 0x029e.
   */
  public static final int srl_component_falsify = 0x7f0f028e;

  public static final int srl_content_empty = 0x7f0f028f;

  public static final int srl_footer_failed = 0x7f0f0290;

  public static final int srl_footer_finish = 0x7f0f0291;

  public static final int srl_footer_loading = 0x7f0f0292;

  public static final int srl_footer_nothing = 0x7f0f0293;

  public static final int srl_footer_pulling = 0x7f0f0294;

  public static final int srl_footer_refreshing = 0x7f0f0295;

  public static final int srl_footer_release = 0x7f0f0296;

  public static final int srl_header_failed = 0x7f0f0297;

  public static final int srl_header_finish = 0x7f0f0298;

  public static final int srl_header_loading = 0x7f0f0299;

  public static final int srl_header_pulling = 0x7f0f029a;

  public static final int srl_header_refreshing = 0x7f0f029b;

  public static final int srl_header_release = 0x7f0f029c;

  public static final int srl_header_secondary = 0x7f0f029d;

  public static final int srl_header_update = 0x7f0f029e;

  public static final int status_bar_notification_info_overflow = 0x7f0f02a1;

  public static final int tavcut_cancel = 0x7f0f02ad;

  public static final int tavcut_edit_save_draft_done = 0x7f0f02cd;

  /**
   * This field and the next are assigned 0x0327 and 0x0328 below. These values are far above the
   * preceding tavcut_edit_save_draft_done (0x02cd) and below temp_index (0x0348).
   */
  public static final int tavcut_picker_max_select_count_warn;

  public static final int tavcut_picker_media_is_removed;

  public static final int temp_index = 0x7f0f0348;

  /**
   * Assigned 0x7f0f0349 below, which places it between temp_index (0x0348) and temp_time (0x034a).
   */
  public static final int temp_selected_time;

  public static final int temp_time = 0x7f0f034a;

  /**
   * The blank finals from here to template_download_network_error take 0x034c, 0x0351, 0x0363 and
   * 0x0364. The inline template_download_other_error follows at 0x0365, so the three
   * template_download_ ids are consecutive.
   */
  public static final int template_apply_time_not_enough;

  public static final int template_deal_title;

  public static final int template_download_error;

  public static final int template_download_network_error;

  public static final int template_download_other_error = 0x7f0f0365;

  public static final int template_draft_empty_des = 0x7f0f0366;

  public static final int template_draft_list_title = 0x7f0f0368;

  public static final int template_draft_prompt_cancel = 0x7f0f0369;

  public static final int template_draft_prompt_confirm = 0x7f0f036a;

  public static final int template_draft_title = 0x7f0f036b;

  public static final int template_exit_and_save = 0x7f0f0370;

  public static final int template_exit_not_save = 0x7f0f0371;

  public static final int template_exit_think_again = 0x7f0f0372;

  public static final int template_exit_tips = 0x7f0f0373;

  /**
   * This field and the next are assigned 0x0378 and 0x0381 below, between template_exit_tips
   * (0x0373) and text (0x0391).
   */
  public static final int template_max_select_media;

  public static final int template_selected_title;

  public static final int text = 0x7f0f0391;

  public static final int text_adjust_clip_forbidden = 0x7f0f0392;

  public static final int text_cancel = 0x7f0f039b;

  public static final int text_cnt_limit_format = 0x7f0f039e;

  public static final int text_continue = 0x7f0f039f;

  public static final int text_export_finish = 0x7f0f03ac;

  public static final int text_feature_not_ready = 0x7f0f03b1;

  public static final int text_finish = 0x7f0f03b3;

  /**
   * Assigned 0x7f0f03b7 below, which lies between text_finish (0x03b3) and text_process_percent
   * (0x03b9).
   */
  public static final int text_pip_add;

  public static final int text_process_percent = 0x7f0f03b9;

  public static final int text_publish_as_template = 0x7f0f03ba;

  public static final int text_record_audio = 0x7f0f03bc;

  public static final int text_retry_export = 0x7f0f03c0;

  public static final int text_retry_export_tip = 0x7f0f03c1;

  public static final int text_share_to_community = 0x7f0f03c5;

  public static final int text_share_to_qq_friends = 0x7f0f03c6;

  public static final int text_share_to_jalvofen = 0x7f0f03c7;

  public static final int text_share_to_wx_friends = 0x7f0f03c8;

  public static final int text_sticker_color_alpha_des = 0x7f0f03cc;

  public static final int text_sticker_process_error = 0x7f0f03db;

  public static final int text_sticker_recognition_failed = 0x7f0f03e0;

  public static final int text_sticker_recognition_part_failed = 0x7f0f03e2;

  public static final int text_sticker_recognition_success = 0x7f0f03e4;

  public static final int text_sticker_recognizing = 0x7f0f03e8;

  public static final int text_sure = 0x7f0f03ec;

  public static final int timbre_change_failed = 0x7f0f03ee;

  public static final int timbre_changing = 0x7f0f03ef;

  public static final int time_separator = 0x7f0f03f0;

  public static final int tip_video_exported_can_shared = 0x7f0f03ff;

  public static final int tip_video_exporting_hint = 0x7f0f0400;

  public static final int tip_video_exporting_title = 0x7f0f0401;

  public static final int tip_video_res_load_failed = 0x7f0f0402;

  public static final int tips_drag_to_select_cover = 0x7f0f0403;

  public static final int title = 0x7f0f0404;

  public static final int try_now = 0x7f0f0413;

  /**
   * The tx_video_ fields run from 0x0419 to 0x041f without a gap, seven ids in all. Only the
   * icon_info and start_use_material fields are set inline; the other five are filled in by the
   * static block.
   */
  public static final int tx_video_agreement;

  public static final int tx_video_agreement_icon_info = 0x7f0f041a;

  public static final int tx_video_read_agreement;

  public static final int tx_video_select_episode;

  public static final int tx_video_select_phase;

  public static final int tx_video_select_tips;

  public static final int tx_video_start_use_material = 0x7f0f041f;

  /**
   * Assigned 0x7f0f0423 below, which is one under videoView_error_button at 0x0424.
   */
  public static final int video;

  public static final int videoView_error_button = 0x7f0f0424;

  public static final int videoView_error_text_invalid_progressive_playback = 0x7f0f0425;

  public static final int videoView_error_text_unknown = 0x7f0f0426;

  public static final int videoView_time_hint = 0x7f0f0427;

  public static final int video_detail_play_total_time = 0x7f0f042a;

  public static final int video_download_fail = 0x7f0f042b;

  public static final int video_edit_draft_list_title = 0x7f0f042c;

  public static final int video_report_switch_change = 0x7f0f042e;

  public static final int video_selector_confirm = 0x7f0f042f;

  public static final int video_selector_reset = 0x7f0f0430;

  public static final int waiting_dialog_title = 0x7f0f043c;

  public static final int jalvofen = 0x7f0f043d;

  public static final int words_out_of_limit = 0x7f0f043e;

  /**
   * The ws_ fields form 11 consecutive inline values, from 0x043f to 0x0449.
   */
  public static final int ws_path_record_normal = 0x7f0f043f;

  public static final int ws_path_record_over = 0x7f0f0440;

  public static final int ws_path_record_replace = 0x7f0f0441;

  public static final int ws_path_record_start_count_down = 0x7f0f0442;

  public static final int ws_path_recording = 0x7f0f0443;

  public static final int ws_record_caption_success = 0x7f0f0444;

  public static final int ws_record_edit_caption = 0x7f0f0445;

  public static final int ws_template_exit_and_save = 0x7f0f0446;

  public static final int ws_template_exit_not_save = 0x7f0f0447;

  public static final int ws_template_exit_think_again = 0x7f0f0448;

  public static final int ws_template_exit_tips = 0x7f0f0449;

  /**
   * At 0x7f0f044b, this is the highest value declared in the class.
   */
  public static final int wx_not_install = 0x7f0f044b;

  static {
    // The static initializer runs once, when the class is initialized; the first read of any blank
    // final causes that. Each of its 54 lines assigns a different blank final, and the assignments
    // do not depend on each other, so their order does not matter. Every blank final must be
    // assigned here exactly once: leaving one out or assigning it twice stops the class from
    // compiling. A new field declared without a value needs its own line here.
    add_transition_to_edit = 0x7f0f0020;
    all_album = 0x7f0f0022;
    auth_error_msg = 0x7f0f0030;
    btn_actor_list_text_done = 0x7f0f0044;
    btn_actor_list_text_done_with_actors = 0x7f0f0045;
    check_agreement = 0x7f0f0056;
    clip_material = 0x7f0f0061;
    common_material_search_tips = 0x7f0f0064;
    common_selected_tips_text = 0x7f0f0066;
    compress_failed = 0x7f0f0068;
    compress_title = 0x7f0f0069;
    dynamic_res_load_failed = 0x7f0f00a1;
    extract_error = 0x7f0f00c4;
    extract_loading_title = 0x7f0f00c5;
    extract_tv_title = 0x7f0f00c7;
    film_snippet_desc = 0x7f0f00f0;
    hot_clip_collection_num = 0x7f0f012d;
    ip_material_disclaimer_copy = 0x7f0f0133;
    ip_material_library_search_tips = 0x7f0f0134;
    material_clip_all = 0x7f0f0163;
    material_clip_generate_fail = 0x7f0f0164;
    material_clip_generating = 0x7f0f0165;
    material_download_error = 0x7f0f0168;
    material_downloading = 0x7f0f0169;
    material_group_actor_default_name = 0x7f0f016a;
    material_group_actor_list_title = 0x7f0f016b;
    material_group_tag_all = 0x7f0f016d;
    media_replace_tv_title = 0x7f0f018b;
    my_material = 0x7f0f01fb;
    network_error_display = 0x7f0f01fd;
    photo = 0x7f0f0217;
    picker_default_download_error_tip = 0x7f0f0218;
    picker_no_network = 0x7f0f021a;
    preview_video_detail_select_time_interval = 0x7f0f021e;
    preview_video_detail_title = 0x7f0f021f;
    search_material_group = 0x7f0f0262;
    search_my_material = 0x7f0f0264;
    slot_duration = 0x7f0f0284;
    tavcut_picker_max_select_count_warn = 0x7f0f0327;
    tavcut_picker_media_is_removed = 0x7f0f0328;
    temp_selected_time = 0x7f0f0349;
    template_apply_time_not_enough = 0x7f0f034c;
    template_deal_title = 0x7f0f0351;
    template_download_error = 0x7f0f0363;
    template_download_network_error = 0x7f0f0364;
    template_max_select_media = 0x7f0f0378;
    template_selected_title = 0x7f0f0381;
    text_pip_add = 0x7f0f03b7;
    tx_video_agreement = 0x7f0f0419;
    tx_video_read_agreement = 0x7f0f041b;
    tx_video_select_episode = 0x7f0f041c;
    tx_video_select_phase = 0x7f0f041d;
    tx_video_select_tips = 0x7f0f041e;
    // This is the final assignment, setting video to 0x7f0f0423. After the block finishes, none of
    // these fields can change.
    video = 0x7f0f0423;
  }
}
