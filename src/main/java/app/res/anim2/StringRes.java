/*
 * Gives integer resource ids names, as public static final int fields plus one int array, so other
 * code can refer to strings, attributes and a styleable group by name instead of by number. Every
 * field up to wx_not_install is set from a literal, which makes it a compile-time constant, so any
 * class that reads one gets the number copied into its own bytecode when it is compiled. The
 * fields after it take their values from the string, attr and styleable groups of another
 * package's generated R class, and each one carries the value of its source field. There are no
 * methods and no shared mutable state except the array, and no call order applies.
 */
package app.res.anim2;

/**
 * Declared final and holds only constants, so it works purely as a namespace; despite the name,
 * its tail also carries attribute ids and a styleable array, not only strings.
 */
public final class StringRes {
  /**
   * Across the literal block each value is larger than the one before it, with a single exception
   * in the ratio fields further down, so no two literal fields share a value. Because these are
   * constant variables, editing a number here does not reach callers that are already compiled
   * until they are rebuilt.
   */
  public static final int abc_action_bar_home_description = 2131689473;
  
  public static final int abc_action_bar_up_description = 2131689474;
  
  public static final int abc_action_menu_overflow_description = 2131689475;
  
  public static final int abc_action_mode_done = 2131689476;
  
  public static final int abc_activity_chooser_view_see_all = 2131689477;
  
  public static final int abc_activitychooserview_choose_application = 2131689478;
  
  public static final int abc_capital_off = 2131689479;
  
  public static final int abc_capital_on = 2131689480;
  
  public static final int abc_menu_alt_shortcut_label = 2131689481;
  
  public static final int abc_menu_ctrl_shortcut_label = 2131689482;
  
  public static final int abc_menu_delete_shortcut_label = 2131689483;
  
  public static final int abc_menu_enter_shortcut_label = 2131689484;
  
  public static final int abc_menu_function_shortcut_label = 2131689485;
  
  public static final int abc_menu_meta_shortcut_label = 2131689486;
  
  public static final int abc_menu_shift_shortcut_label = 2131689487;
  
  public static final int abc_menu_space_shortcut_label = 2131689488;
  
  public static final int abc_menu_sym_shortcut_label = 2131689489;
  
  public static final int abc_prepend_shortcut_label = 2131689490;
  
  public static final int abc_search_hint = 2131689491;
  
  public static final int abc_searchview_description_clear = 2131689492;
  
  public static final int abc_searchview_description_query = 2131689493;
  
  public static final int abc_searchview_description_search = 2131689494;
  
  public static final int abc_searchview_description_submit = 2131689495;
  
  public static final int abc_searchview_description_voice = 2131689496;
  
  public static final int abc_shareactionprovider_share_with = 2131689497;
  
  public static final int abc_shareactionprovider_share_with_application = 2131689498;
  
  public static final int abc_toolbar_collapse_description = 2131689499;
  
  /**
   * The next field jumps from 2131689500 to 2131689505, so ids 2131689501 to 2131689504 have no
   * name in this class; code must not walk a numeric range expecting a field at every value.
   */
  public static final int account_is_in_blacklist = 2131689500;
  
  public static final int album_import = 2131689505;
  
  /**
   * app_name is a string id, while te_permission_user_app_name near the end comes from the attr
   * group; the two are different kinds of id and cannot be swapped.
   */
  public static final int app_name = 2131689515;
  
  public static final int appbar_scrolling_view_behavior = 2131689516;
  
  public static final int audio_adjust_tip = 2131689519;
  
  public static final int auto_play_switch_change = 2131689522;
  
  public static final int bottom_sheet_behavior = 2131689538;
  
  public static final int bottomsheet_action_expand_halfway = 2131689539;
  
  /**
   * cancel (2131689547), cancel_text (2131689550) and text_cancel (2131690395) are three distinct
   * ids, so choosing one over another selects a different entry; they are not interchangeable as
   * ints.
   */
  public static final int cancel = 2131689547;
  
  public static final int cancel_text = 2131689550;
  
  public static final int caption_no_voice = 2131689551;
  
  public static final int character_counter_content_description = 2131689555;
  
  public static final int character_counter_overflowed_content_description = 2131689556;
  
  public static final int character_counter_pattern = 2131689557;
  
  public static final int chip_text = 2131689561;
  
  public static final int clear_all = 2131689564;
  
  public static final int clear_text_end_icon_content_description = 2131689565;
  
  /**
   * confirm (2131689578) and text_sure (2131690476) are also separate ids, as are finish
   * (2131689738) and text_finish (2131690419).
   */
  public static final int confirm = 2131689578;
  
  public static final int content_cnt = 2131689580;
  
  public static final int cover_add_text_icon_text = 2131689582;
  
  public static final int cover_process = 2131689583;
  
  public static final int cover_replace = 2131689584;
  
  public static final int cover_template_icon_text = 2131689585;
  
  public static final int creation_draft_media_deleted = 2131689588;
  
  public static final int default_guide_to_share_ws = 2131689600;
  
  public static final int delete = 2131689602;
  
  public static final int description_setting_tip = 2131689605;
  
  public static final int download_effect_group_failed = 2131689622;
  
  /**
   * drag_to_select_cover (2131689632) and tips_drag_to_select_cover (2131690499) are two separate
   * entries even though one name contains the other.
   */
  public static final int drag_to_select_cover = 2131689632;
  
  public static final int edit_cover = 2131689635;
  
  public static final int edit_desc_title = 2131689636;
  
  public static final int edit_show_degree = 2131689637;
  
  public static final int edit_text_hint_content = 2131689640;
  
  public static final int edit_title_tip = 2131689641;
  
  public static final int edit_video_desc_tip = 2131689642;
  
  public static final int effect_group_add = 2131689643;
  
  public static final int effect_group_applying_tips = 2131689644;
  
  public static final int effect_group_use = 2131689649;
  
  public static final int error_icon_content_description = 2131689659;
  
  public static final int error_retry_after = 2131689660;
  
  public static final int export = 2131689665;
  
  public static final int exposed_dropdown_menu_content_description = 2131689666;
  
  public static final int fab_transformation_scrim_behavior = 2131689672;
  
  public static final int fab_transformation_sheet_behavior = 2131689673;
  
  public static final int filter_apply_global = 2131689716;
  
  public static final int finish = 2131689738;
  
  public static final int go_back_tvc = 2131689753;
  
  public static final int got_it = 2131689755;
  
  public static final int hide_bottom_view_on_scroll_behavior = 2131689767;
  
  public static final int horizontal_linear_color_selector = 2131689771;
  
  public static final int icon_content_description = 2131689776;
  
  public static final int input_cnt = 2131689777;
  
  public static final int input_material_type = 2131689778;
  
  public static final int item_view_role_description = 2131689781;
  
  public static final int lifecycle_not_matched = 2131689783;
  
  /**
   * The seven loading_ fields run 2131689784 to 2131689790 with no gap, in the same order as they
   * are declared.
   */
  public static final int loading_adapter_description = 2131689784;
  
  public static final int loading_no_more = 2131689785;
  
  public static final int loading_now = 2131689786;
  
  public static final int loading_pull_down_to_refresh = 2131689787;
  
  public static final int loading_pull_up_to_load = 2131689788;
  
  public static final int loading_release_to_load = 2131689789;
  
  public static final int loading_release_to_refresh = 2131689790;
  
  public static final int lock_material_tip = 2131689792;
  
  public static final int mask_item_circle_name = 2131689819;
  
  public static final int mask_item_heart_name = 2131689820;
  
  public static final int mask_item_line_name = 2131689821;
  
  public static final int mask_item_mirror_name = 2131689822;
  
  public static final int mask_item_moon_name = 2131689823;
  
  public static final int mask_item_none_name = 2131689824;
  
  public static final int mask_item_rectangle_name = 2131689825;
  
  public static final int mask_item_star_name = 2131689826;
  
  public static final int material_clock_display_divider = 2131689830;
  
  public static final int material_clock_toggle_content_description = 2131689831;
  
  public static final int material_hour_selection = 2131689838;
  
  public static final int material_hour_suffix = 2131689839;
  
  public static final int material_minute_selection = 2131689841;
  
  public static final int material_minute_suffix = 2131689842;
  
  public static final int material_motion_easing_accelerated = 2131689843;
  
  public static final int material_motion_easing_decelerated = 2131689844;
  
  public static final int material_motion_easing_emphasized = 2131689845;
  
  public static final int material_motion_easing_linear = 2131689846;
  
  public static final int material_motion_easing_standard = 2131689847;
  
  public static final int material_slider_range_end = 2131689850;
  
  public static final int material_slider_range_start = 2131689851;
  
  public static final int material_timepicker_am = 2131689852;
  
  public static final int material_timepicker_clock_mode_description = 2131689853;
  
  public static final int material_timepicker_hour = 2131689854;
  
  public static final int material_timepicker_minute = 2131689855;
  
  public static final int material_timepicker_pm = 2131689856;
  
  public static final int material_timepicker_select_time = 2131689857;
  
  public static final int material_timepicker_text_input_mode_description = 2131689858;
  
  public static final int mic_unavailable = 2131689926;
  
  public static final int mtrl_badge_numberless_content_description = 2131689929;
  
  public static final int mtrl_chip_close_icon_content_description = 2131689930;
  
  public static final int mtrl_exceed_max_badge_number_content_description = 2131689931;
  
  public static final int mtrl_exceed_max_badge_number_suffix = 2131689932;
  
  /**
   * From here to mtrl_picker_toggle_to_year_selection, the values run 2131689933 to 2131689963
   * with no gap: 31 names for 31 consecutive ids. multiple_select then continues the run at
   * 2131689964.
   */
  public static final int mtrl_picker_a11y_next_month = 2131689933;
  
  public static final int mtrl_picker_a11y_prev_month = 2131689934;
  
  public static final int mtrl_picker_announce_current_selection = 2131689935;
  
  public static final int mtrl_picker_cancel = 2131689936;
  
  public static final int mtrl_picker_confirm = 2131689937;
  
  public static final int mtrl_picker_date_header_selected = 2131689938;
  
  public static final int mtrl_picker_date_header_title = 2131689939;
  
  public static final int mtrl_picker_date_header_unselected = 2131689940;
  
  public static final int mtrl_picker_day_of_week_column_header = 2131689941;
  
  public static final int mtrl_picker_invalid_format = 2131689942;
  
  public static final int mtrl_picker_invalid_format_example = 2131689943;
  
  public static final int mtrl_picker_invalid_format_use = 2131689944;
  
  public static final int mtrl_picker_invalid_range = 2131689945;
  
  public static final int mtrl_picker_navigate_to_year_description = 2131689946;
  
  public static final int mtrl_picker_out_of_range = 2131689947;
  
  public static final int mtrl_picker_range_header_only_end_selected = 2131689948;
  
  public static final int mtrl_picker_range_header_only_start_selected = 2131689949;
  
  public static final int mtrl_picker_range_header_selected = 2131689950;
  
  public static final int mtrl_picker_range_header_title = 2131689951;
  
  public static final int mtrl_picker_range_header_unselected = 2131689952;
  
  public static final int mtrl_picker_save = 2131689953;
  
  public static final int mtrl_picker_text_input_date_hint = 2131689954;
  
  public static final int mtrl_picker_text_input_date_range_end_hint = 2131689955;
  
  public static final int mtrl_picker_text_input_date_range_start_hint = 2131689956;
  
  public static final int mtrl_picker_text_input_day_abbr = 2131689957;
  
  public static final int mtrl_picker_text_input_month_abbr = 2131689958;
  
  public static final int mtrl_picker_text_input_year_abbr = 2131689959;
  
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131689960;
  
  public static final int mtrl_picker_toggle_to_day_selection = 2131689961;
  
  public static final int mtrl_picker_toggle_to_text_input_mode = 2131689962;
  
  public static final int mtrl_picker_toggle_to_year_selection = 2131689963;
  
  public static final int multiple_select = 2131689964;
  
  /**
   * network_error is a literal (2131689980), while network_error_display near the end is copied
   * from the other package's R class. Only the literal is inlined into callers at compile time.
   */
  public static final int network_error = 2131689980;
  
  public static final int network_error_try_again = 2131689982;
  
  public static final int network_unavailable = 2131689983;
  
  public static final int next_step = 2131689984;
  
  public static final int no_network = 2131689986;
  
  public static final int no_network_retry = 2131689987;
  
  public static final int no_one = 2131689988;
  
  public static final int no_text = 2131689989;
  
  public static final int no_title_or_desc = 2131689990;
  
  public static final int no_video = 2131689991;
  
  public static final int password_toggle_content_description = 2131689995;
  
  public static final int path_password_eye = 2131689996;
  
  public static final int path_password_eye_mask_strike_through = 2131689997;
  
  public static final int path_password_eye_mask_visible = 2131689998;
  
  public static final int path_password_strike_through = 2131689999;
  
  /**
   * Each path_record, path_recording and record_caption name here has a ws_ counterpart near the
   * end with its own id. For example, this field is 2131690000 and ws_path_record_normal is
   * 2131690559, so using the wrong prefix reads a different entry.
   */
  public static final int path_record_normal = 2131690000;
  
  public static final int path_record_over = 2131690001;
  
  public static final int path_record_replace = 2131690002;
  
  public static final int path_record_start_count_down = 2131690003;
  
  public static final int path_recording = 2131690004;
  
  public static final int publish_template = 2131690018;
  
  public static final int publishing_fail = 2131690019;
  
  public static final int publishing_success = 2131690020;
  
  public static final int publishing_template = 2131690021;
  
  public static final int radio_change_tip = 2131690026;
  
  /**
   * The twelve ratio_item_name fields fill 2131690027 through 2131690038 with no gap, but not in
   * the order they are written.
   */
  public static final int ratio_item_name_16_9 = 2131690027;
  
  public static final int ratio_item_name_1_1 = 2131690028;
  
  public static final int ratio_item_name_1_2 = 2131690029;
  
  public static final int ratio_item_name_235_1 = 2131690031;
  
  public static final int ratio_item_name_2_1 = 2131690032;
  
  /**
   * This field holds 2131690030, which is lower than ratio_item_name_235_1 (2131690031) and
   * ratio_item_name_2_1 (2131690032) declared above it. It is the one place in the literal block
   * where declaration order and numeric order disagree, so the fields cannot be treated as sorted
   * by value in the order written.
   */
  public static final int ratio_item_name_2_39_1 = 2131690030;
  
  public static final int ratio_item_name_3_4 = 2131690033;
  
  public static final int ratio_item_name_4_3 = 2131690034;
  
  public static final int ratio_item_name_6_7 = 2131690035;
  
  public static final int ratio_item_name_9_16 = 2131690036;
  
  public static final int ratio_item_name_free = 2131690037;
  
  public static final int ratio_item_name_original = 2131690038;
  
  public static final int record_caption_success = 2131690051;
  
  public static final int record_edit_caption = 2131690053;
  
  public static final int record_permission_cancel = 2131690056;
  
  public static final int record_permission_confirm = 2131690057;
  
  public static final int record_permission_desc = 2131690058;
  
  public static final int record_permission_failed_tips = 2131690059;
  
  public static final int record_permission_title = 2131690060;
  
  public static final int recording_loading_dialog_path = 2131690063;
  
  public static final int recording_loading_dialog_path_ws = 2131690064;
  
  public static final int recyclerview_old_version_tips = 2131690065;
  
  public static final int refresh = 2131690066;
  
  public static final int refresh_now = 2131690067;
  
  public static final int refresh_success = 2131690068;
  
  public static final int replace_cover = 2131690071;
  
  public static final int reset = 2131690073;
  
  public static final int retry_publish_template = 2131690075;
  
  public static final int search_menu_title = 2131690083;
  
  public static final int share_qq_not_found = 2131690107;
  
  public static final int share_wechat_not_found = 2131690109;
  
  /**
   * Here and further down, declaration order follows value order rather than alphabetical order.
   * share_jalvofen_not_found (2131690110) therefore sits after share_wechat_not_found
   * (2131690109).
   */
  public static final int share_jalvofen_not_found = 2131690110;
  
  public static final int slot_duration = 2131690116;
  
  /**
   * The seventeen srl_ fields run 2131690126 to 2131690142 without a gap. The footer set includes
   * a nothing entry, and the header set instead has secondary and update, so the two sets do not
   * map one to one.
   */
  public static final int srl_component_falsify = 2131690126;
  
  public static final int srl_content_empty = 2131690127;
  
  public static final int srl_footer_failed = 2131690128;
  
  public static final int srl_footer_finish = 2131690129;
  
  public static final int srl_footer_loading = 2131690130;
  
  public static final int srl_footer_nothing = 2131690131;
  
  public static final int srl_footer_pulling = 2131690132;
  
  public static final int srl_footer_refreshing = 2131690133;
  
  public static final int srl_footer_release = 2131690134;
  
  public static final int srl_header_failed = 2131690135;
  
  public static final int srl_header_finish = 2131690136;
  
  public static final int srl_header_loading = 2131690137;
  
  public static final int srl_header_pulling = 2131690138;
  
  public static final int srl_header_refreshing = 2131690139;
  
  public static final int srl_header_release = 2131690140;
  
  public static final int srl_header_secondary = 2131690141;
  
  public static final int srl_header_update = 2131690142;
  
  public static final int status_bar_notification_info_overflow = 2131690145;
  
  /**
   * The next value, template_deal_title, is 2131690321, so the 131 ids after 2131690189 have no
   * name in this class.
   */
  public static final int tavcut_edit_save_draft_done = 2131690189;
  
  public static final int template_deal_title = 2131690321;
  
  public static final int template_download_error = 2131690339;
  
  public static final int template_download_network_error = 2131690340;
  
  public static final int template_download_other_error = 2131690341;
  
  /**
   * The four template_exit fields (2131690352 to 2131690355) have ws_template_exit counterparts at
   * 2131690566 to 2131690569, in the same suffix order, so they are distinct ids.
   */
  public static final int template_exit_and_save = 2131690352;
  
  public static final int template_exit_not_save = 2131690353;
  
  public static final int template_exit_think_again = 2131690354;
  
  public static final int template_exit_tips = 2131690355;
  
  public static final int text = 2131690385;
  
  public static final int text_adjust_clip_forbidden = 2131690386;
  
  public static final int text_cancel = 2131690395;
  
  public static final int text_cnt_limit_format = 2131690398;
  
  public static final int text_continue = 2131690399;
  
  public static final int text_export_finish = 2131690412;
  
  public static final int text_feature_not_ready = 2131690417;
  
  public static final int text_finish = 2131690419;
  
  public static final int text_pip_add = 2131690423;
  
  public static final int text_process_percent = 2131690425;
  
  public static final int text_publish_as_template = 2131690426;
  
  public static final int text_record_audio = 2131690428;
  
  public static final int text_retry_export = 2131690432;
  
  public static final int text_retry_export_tip = 2131690433;
  
  public static final int text_share_to_community = 2131690437;
  
  public static final int text_share_to_qq_friends = 2131690438;
  
  public static final int text_share_to_jalvofen = 2131690439;
  
  public static final int text_share_to_wx_friends = 2131690440;
  
  public static final int text_sticker_color_alpha_des = 2131690444;
  
  public static final int text_sticker_process_error = 2131690459;
  
  public static final int text_sticker_recognition_failed = 2131690464;
  
  public static final int text_sticker_recognition_part_failed = 2131690466;
  
  public static final int text_sticker_recognition_success = 2131690468;
  
  public static final int text_sticker_recognizing = 2131690472;
  
  public static final int text_sure = 2131690476;
  
  public static final int timbre_change_failed = 2131690478;
  
  public static final int timbre_changing = 2131690479;
  
  public static final int time_separator = 2131690480;
  
  /**
   * The four tip_video fields and tips_drag_to_select_cover sit on consecutive ids, 2131690495
   * through 2131690499, and title follows at 2131690500.
   */
  public static final int tip_video_exported_can_shared = 2131690495;
  
  public static final int tip_video_exporting_hint = 2131690496;
  
  public static final int tip_video_exporting_title = 2131690497;
  
  public static final int tip_video_res_load_failed = 2131690498;
  
  public static final int tips_drag_to_select_cover = 2131690499;
  
  public static final int title = 2131690500;
  
  public static final int try_now = 2131690515;
  
  public static final int video = 2131690531;
  
  /**
   * The videoView_ names keep their mixed case. Java field names are case-sensitive, so callers
   * must match this spelling exactly.
   */
  public static final int videoView_error_button = 2131690532;
  
  public static final int videoView_error_text_invalid_progressive_playback = 2131690533;
  
  public static final int videoView_error_text_unknown = 2131690534;
  
  public static final int videoView_time_hint = 2131690535;
  
  public static final int video_cut = 2131690537;
  
  public static final int video_detail_play_total_time = 2131690538;
  
  public static final int video_frame = 2131690541;
  
  public static final int video_report_switch_change = 2131690542;
  
  public static final int video_text = 2131690546;
  
  /**
   * This field sits between video_text and words_out_of_limit because values ascend here:
   * 2131690546 < 2131690557 < 2131690558.
   */
  public static final int jalvofen = 2131690557;
  
  public static final int words_out_of_limit = 2131690558;
  
  /**
   * The ws_ record and template fields take 2131690559 through 2131690569 in one unbroken run,
   * separate from their unprefixed counterparts earlier in the class.
   */
  public static final int ws_path_record_normal = 2131690559;
  
  public static final int ws_path_record_over = 2131690560;
  
  public static final int ws_path_record_replace = 2131690561;
  
  public static final int ws_path_record_start_count_down = 2131690562;
  
  public static final int ws_path_recording = 2131690563;
  
  public static final int ws_record_caption_success = 2131690564;
  
  public static final int ws_record_edit_caption = 2131690565;
  
  public static final int ws_template_exit_and_save = 2131690566;
  
  public static final int ws_template_exit_not_save = 2131690567;
  
  public static final int ws_template_exit_think_again = 2131690568;
  
  public static final int ws_template_exit_tips = 2131690569;
  
  /**
   * This is the last literal field, with the highest value in the class at 2131690571. Every field
   * after it is initialized from another class instead of from a number.
   */
  public static final int wx_not_install = 2131690571;
    /**
     * Holds the same int[] object as its source styleable field, not a copy, because assigning an
     * array copies only the reference. final stops the field from being reassigned, but not its
     * elements from being written, so a change made through either name is seen through both.
     * Under the platform's generated R convention, the SectionSeekBar_ values below are indices
     * into this array rather than resource ids.
     */
    public static final int[] SectionSeekBar = com.tencent.vcut.R.styleable.SectionSeekBar;
    /**
     * Unlike the literal block, these fields are compile-time constants only if the referenced
     * source fields are themselves constant variables. If they are not, switch case labels cannot
     * use them, and the values are assigned when this class is initialized.
     */
    public static final int SectionSeekBar_sectionColor = com.tencent.vcut.R.styleable.SectionSeekBar_sectionColor;
    public static final int SectionSeekBar_sectionCount = com.tencent.vcut.R.styleable.SectionSeekBar_sectionCount;
    public static final int SectionSeekBar_sectionHeight = com.tencent.vcut.R.styleable.SectionSeekBar_sectionHeight;
    public static final int SectionSeekBar_sectionSelectedColor = com.tencent.vcut.R.styleable.SectionSeekBar_sectionSelectedColor;
    public static final int SectionSeekBar_sectionTextColor = com.tencent.vcut.R.styleable.SectionSeekBar_sectionTextColor;
    public static final int SectionSeekBar_sectionWidth = com.tencent.vcut.R.styleable.SectionSeekBar_sectionWidth;
    /**
     * From here on, the fields mix the string and attr groups of the source class. The group named
     * in each initializer decides what kind of id the value is, not the field's own name.
     */
    public static final int material_group_empty_list_title = com.tencent.vcut.R.string.material_group_empty_list_title;
    public static final int network_error_display = com.tencent.vcut.R.string.network_error_display;
    public static final int psg_2_video_cmmt_script_2_video_subtitle = com.tencent.vcut.R.string.psg_2_video_cmmt_script_2_video_subtitle;
    public static final int psg_2_video_cmmt_script_2_video_title = com.tencent.vcut.R.string.psg_2_video_cmmt_script_2_video_title;
    public static final int psg_2_video_ettm_psg_2_video_subtitle = com.tencent.vcut.R.string.psg_2_video_ettm_psg_2_video_subtitle;
    public static final int psg_2_video_ettm_psg_2_video_title = com.tencent.vcut.R.string.psg_2_video_ettm_psg_2_video_title;
    public static final int psg_2_video_page_title = com.tencent.vcut.R.string.psg_2_video_page_title;
    /**
     * These six come from the attr group, so they are attribute ids that are looked up through a
     * theme, not string ids to be read directly as text.
     */
    public static final int tavcut_base_primaryColor = com.tencent.vcut.R.attr.tavcut_base_primaryColor;
    public static final int tavcut_edit_sticker_close = com.tencent.vcut.R.attr.tavcut_edit_sticker_close;
    public static final int tavcut_pic_edit_zoom = com.tencent.vcut.R.attr.tavcut_pic_edit_zoom;
    public static final int te_edit_selected_video_border_color = com.tencent.vcut.R.attr.te_edit_selected_video_border_color;
    public static final int te_export_page_progress_font_typeface = com.tencent.vcut.R.attr.te_export_page_progress_font_typeface;
    public static final int te_permission_user_app_name = com.tencent.vcut.R.attr.te_permission_user_app_name;
    /**
     * Each field here keeps its source field's name exactly. If the source field is renamed or
     * removed, this class no longer compiles, instead of silently pointing at a different value.
     */
    public static final int template_detail_open_out = com.tencent.vcut.R.string.template_detail_open_out;
    public static final int theme_recommend_title = com.tencent.vcut.R.string.theme_recommend_title;
    public static final int toast_permission_fail = com.tencent.vcut.R.string.toast_permission_fail;
    public static final int toast_record_deny = com.tencent.vcut.R.string.toast_record_deny;
    /**
     * This is the final string alias. Adding another means naming an existing field in the source
     * class's string group, or compilation fails.
     */
    public static final int toast_version_cant_support = com.tencent.vcut.R.string.toast_version_cant_support;
}
