/*
 * Declares a fixed table of named int constants that callers read directly and pass on as
 * identifiers. Every value shares the high half 0x7f0f, and values rise strictly in declaration
 * order from 0x7f0f0001 to 0x7f0f044b with no repeats. The class holds no state and runs no code.
 * Each field is a static final int with a literal initializer, which makes it a compile-time
 * constant: other classes embed the number itself rather than reading the field at run time.
 */
package app.res2;

/**
 * Being final, the class cannot be subclassed to add or shadow entries, and with no methods or
 * instance fields every use goes through the static names. Because callers inline these numbers
 * when they compile, editing a value here only reaches classes that are recompiled against the new
 * table.
 */
public final class StringIds {
  /**
   * Lowest value in the table. In decimal, 0x7f0f0001 = 2130706432 (0x7f000000) + 983040
   * (0x000f0000) + 1 = 2131689473. Every other entry differs only in its low 16 bits, so this
   * constant and the last one, 0x7f0f044b, bound the whole set.
   */
  public static final int abc_action_bar_home_description=0x7f0f0001;

  public static final int abc_action_bar_up_description=0x7f0f0002;

  public static final int abc_action_menu_overflow_description=0x7f0f0003;

  public static final int abc_action_mode_done=0x7f0f0004;

  public static final int abc_activity_chooser_view_see_all=0x7f0f0005;

  public static final int abc_activitychooserview_choose_application=0x7f0f0006;

  public static final int abc_capital_off=0x7f0f0007;

  public static final int abc_capital_on=0x7f0f0008;

  public static final int abc_menu_alt_shortcut_label=0x7f0f0009;

  /**
   * This run, from 0x7f0f0001 through 0x7f0f001b, is dense: 27 consecutive values on 27 fields.
   * For example, this entry's 0x7f0f000a is 2131689472 + 10 = 2131689482 in decimal.
   */
  public static final int abc_menu_ctrl_shortcut_label=0x7f0f000a;

  public static final int abc_menu_delete_shortcut_label=0x7f0f000b;

  public static final int abc_menu_enter_shortcut_label=0x7f0f000c;

  public static final int abc_menu_function_shortcut_label=0x7f0f000d;

  public static final int abc_menu_meta_shortcut_label=0x7f0f000e;

  public static final int abc_menu_shift_shortcut_label=0x7f0f000f;

  public static final int abc_menu_space_shortcut_label=0x7f0f0010;

  public static final int abc_menu_sym_shortcut_label=0x7f0f0011;

  public static final int abc_prepend_shortcut_label=0x7f0f0012;

  public static final int abc_search_hint=0x7f0f0013;

  public static final int abc_searchview_description_clear=0x7f0f0014;

  public static final int abc_searchview_description_query=0x7f0f0015;

  public static final int abc_searchview_description_search=0x7f0f0016;

  public static final int abc_searchview_description_submit=0x7f0f0017;

  public static final int abc_searchview_description_voice=0x7f0f0018;

  public static final int abc_shareactionprovider_share_with=0x7f0f0019;

  public static final int abc_shareactionprovider_share_with_application=0x7f0f001a;

  public static final int abc_toolbar_collapse_description=0x7f0f001b;

  /**
   * The next field jumps to 0x7f0f002b, so the 14 values 0x7f0f001d through 0x7f0f002a are not
   * declared. Code that maps an int back to a name must treat such in-range values as unknown
   * rather than assume the sequence has no holes.
   */
  public static final int account_is_in_blacklist=0x7f0f001c;

  public static final int app_name=0x7f0f002b;

  public static final int appbar_scrolling_view_behavior=0x7f0f002c;

  public static final int auto_play_switch_change=0x7f0f0032;

  public static final int banner_toast=0x7f0f0040;

  public static final int bottom_sheet_behavior=0x7f0f0042;

  public static final int bottomsheet_action_expand_halfway=0x7f0f0043;

  /**
   * Entries with similar names carry different numbers: cancel is 0x7f0f004b, cancel_text
   * 0x7f0f004e, mtrl_picker_cancel 0x7f0f01d0 and tavcut_cancel 0x7f0f02ad. Swapping one name for
   * another therefore changes the value passed on, even where the names look interchangeable.
   */
  public static final int cancel=0x7f0f004b;

  public static final int cancel_text=0x7f0f004e;

  public static final int caption_no_voice=0x7f0f004f;

  public static final int character_counter_content_description=0x7f0f0053;

  public static final int character_counter_overflowed_content_description=0x7f0f0054;

  public static final int character_counter_pattern=0x7f0f0055;

  public static final int chip_text=0x7f0f0059;

  public static final int clear_all=0x7f0f005c;

  public static final int clear_text_end_icon_content_description=0x7f0f005d;

  public static final int confirm=0x7f0f006a;

  public static final int creation_acquire_storage_failed=0x7f0f0072;

  public static final int creation_draft_manage=0x7f0f0073;

  public static final int creation_draft_name_copy=0x7f0f0075;

  public static final int creation_empty_string_warn=0x7f0f0076;

  public static final int creation_go_create_your_products=0x7f0f0078;

  public static final int creation_my_draft=0x7f0f007c;

  public static final int creation_quest_delete_drafts=0x7f0f007d;

  public static final int creation_you_are_funny=0x7f0f007e;

  /**
   * All values here are distinct constant expressions, so any of them can be a case label in the
   * same switch. A new field that reused an existing number would make such a switch fail to
   * compile with a duplicate label.
   */
  public static final int delete=0x7f0f0082;

  public static final int download_effect_group_failed=0x7f0f0096;

  public static final int draft_copy=0x7f0f0099;

  public static final int draft_list_fragment_tag=0x7f0f009a;

  public static final int draft_online_media_past_due=0x7f0f009b;

  public static final int draft_there_is_no_draft=0x7f0f009f;

  public static final int dynamic_res_load_failed=0x7f0f00a1;

  public static final int edit_text_hint_content=0x7f0f00a8;

  public static final int effect_group_add=0x7f0f00ab;

  public static final int effect_group_applying_tips=0x7f0f00ac;

  public static final int effect_group_use=0x7f0f00b1;

  public static final int error_icon_content_description=0x7f0f00bb;

  public static final int error_retry_after=0x7f0f00bc;

  public static final int export=0x7f0f00c1;

  public static final int exposed_dropdown_menu_content_description=0x7f0f00c2;

  public static final int fab_transformation_scrim_behavior=0x7f0f00c8;

  public static final int fab_transformation_sheet_behavior=0x7f0f00c9;

  /**
   * Ordering still holds across the large gap before this field. It follows 0x7f0f00c9 at
   * 0x7f0f010a, a step of 0x41 (65), so 64 values in between are undeclared.
   */
  public static final int finish=0x7f0f010a;

  public static final int got_it=0x7f0f011b;

  public static final int hide_bottom_view_on_scroll_behavior=0x7f0f0127;

  public static final int horizontal_linear_color_selector=0x7f0f012b;

  public static final int icon_content_description=0x7f0f0130;

  public static final int item_view_role_description=0x7f0f0135;

  public static final int lifecycle_not_matched=0x7f0f0137;

  public static final int loading_adapter_description=0x7f0f0138;

  public static final int loading_no_more=0x7f0f0139;

  public static final int loading_now=0x7f0f013a;

  public static final int loading_pull_down_to_refresh=0x7f0f013b;

  public static final int loading_pull_up_to_load=0x7f0f013c;

  public static final int loading_release_to_load=0x7f0f013d;

  public static final int loading_release_to_refresh=0x7f0f013e;

  public static final int material_clock_display_divider=0x7f0f0166;

  public static final int material_clock_toggle_content_description=0x7f0f0167;

  public static final int material_hour_selection=0x7f0f016e;

  public static final int material_hour_suffix=0x7f0f016f;

  public static final int material_minute_selection=0x7f0f0171;

  public static final int material_minute_suffix=0x7f0f0172;

  /**
   * These five fields sharing the material_motion_easing_ prefix take consecutive values,
   * 0x7f0f0173 through 0x7f0f0177.
   */
  public static final int material_motion_easing_accelerated=0x7f0f0173;

  public static final int material_motion_easing_decelerated=0x7f0f0174;

  public static final int material_motion_easing_emphasized=0x7f0f0175;

  public static final int material_motion_easing_linear=0x7f0f0176;

  public static final int material_motion_easing_standard=0x7f0f0177;

  public static final int material_slider_range_end=0x7f0f017a;

  public static final int material_slider_range_start=0x7f0f017b;

  public static final int material_timepicker_am=0x7f0f017c;

  public static final int material_timepicker_clock_mode_description=0x7f0f017d;

  public static final int material_timepicker_hour=0x7f0f017e;

  public static final int material_timepicker_minute=0x7f0f017f;

  public static final int material_timepicker_pm=0x7f0f0180;

  public static final int material_timepicker_select_time=0x7f0f0181;

  public static final int material_timepicker_text_input_mode_description=0x7f0f0182;

  public static final int media_request_permission_guide_bold_section=0x7f0f018c;

  public static final int media_request_permission_guide_content_default=0x7f0f018d;

  public static final int media_request_permission_guide_left_btn_default=0x7f0f018e;

  public static final int media_request_permission_guide_right_btn_default=0x7f0f018f;

  public static final int media_request_permission_guide_title_default=0x7f0f0190;

  public static final int mic_unavailable=0x7f0f01c6;

  /**
   * From here the mtrl_ fields fill 0x7f0f01c9 through 0x7f0f01eb without gaps. That is 0x1eb -
   * 0x1c9 + 1 = 35 values on 35 fields.
   */
  public static final int mtrl_badge_numberless_content_description=0x7f0f01c9;

  public static final int mtrl_chip_close_icon_content_description=0x7f0f01ca;

  public static final int mtrl_exceed_max_badge_number_content_description=0x7f0f01cb;

  public static final int mtrl_exceed_max_badge_number_suffix=0x7f0f01cc;

  public static final int mtrl_picker_a11y_next_month=0x7f0f01cd;

  public static final int mtrl_picker_a11y_prev_month=0x7f0f01ce;

  public static final int mtrl_picker_announce_current_selection=0x7f0f01cf;

  public static final int mtrl_picker_cancel=0x7f0f01d0;

  public static final int mtrl_picker_confirm=0x7f0f01d1;

  public static final int mtrl_picker_date_header_selected=0x7f0f01d2;

  public static final int mtrl_picker_date_header_title=0x7f0f01d3;

  public static final int mtrl_picker_date_header_unselected=0x7f0f01d4;

  public static final int mtrl_picker_day_of_week_column_header=0x7f0f01d5;

  public static final int mtrl_picker_invalid_format=0x7f0f01d6;

  public static final int mtrl_picker_invalid_format_example=0x7f0f01d7;

  public static final int mtrl_picker_invalid_format_use=0x7f0f01d8;

  public static final int mtrl_picker_invalid_range=0x7f0f01d9;

  public static final int mtrl_picker_navigate_to_year_description=0x7f0f01da;

  public static final int mtrl_picker_out_of_range=0x7f0f01db;

  public static final int mtrl_picker_range_header_only_end_selected=0x7f0f01dc;

  public static final int mtrl_picker_range_header_only_start_selected=0x7f0f01dd;

  public static final int mtrl_picker_range_header_selected=0x7f0f01de;

  public static final int mtrl_picker_range_header_title=0x7f0f01df;

  public static final int mtrl_picker_range_header_unselected=0x7f0f01e0;

  public static final int mtrl_picker_save=0x7f0f01e1;

  public static final int mtrl_picker_text_input_date_hint=0x7f0f01e2;

  public static final int mtrl_picker_text_input_date_range_end_hint=0x7f0f01e3;

  public static final int mtrl_picker_text_input_date_range_start_hint=0x7f0f01e4;

  public static final int mtrl_picker_text_input_day_abbr=0x7f0f01e5;

  public static final int mtrl_picker_text_input_month_abbr=0x7f0f01e6;

  public static final int mtrl_picker_text_input_year_abbr=0x7f0f01e7;

  public static final int mtrl_picker_toggle_to_calendar_input_mode=0x7f0f01e8;

  public static final int mtrl_picker_toggle_to_day_selection=0x7f0f01e9;

  public static final int mtrl_picker_toggle_to_text_input_mode=0x7f0f01ea;

  public static final int mtrl_picker_toggle_to_year_selection=0x7f0f01eb;

  /**
   * Continues directly after 0x7f0f01eb, so the dense run extends one more step past the mtrl_
   * group.
   */
  public static final int multiple_select=0x7f0f01ec;

  public static final int network_error=0x7f0f01fc;

  public static final int network_error_try_again=0x7f0f01fe;

  public static final int network_unavailable=0x7f0f01ff;

  public static final int no_network=0x7f0f0202;

  public static final int no_network_retry=0x7f0f0203;

  public static final int no_title_or_desc=0x7f0f0206;

  public static final int password_toggle_content_description=0x7f0f020b;

  public static final int path_password_eye=0x7f0f020c;

  public static final int path_password_eye_mask_strike_through=0x7f0f020d;

  public static final int path_password_eye_mask_visible=0x7f0f020e;

  public static final int path_password_strike_through=0x7f0f020f;

  /**
   * The five path_record_ and path_recording fields (0x7f0f0210–0x7f0f0214) and the five
   * ws_-prefixed fields with the same suffixes (0x7f0f043f–0x7f0f0443) differ pairwise by exactly
   * 0x22f (559). That offset covers only these five pairs. For example, record_caption_success
   * (0x7f0f0243) and ws_record_caption_success (0x7f0f0444) differ by 0x201, so no single offset
   * converts one family into the other.
   */
  public static final int path_record_normal=0x7f0f0210;

  public static final int path_record_over=0x7f0f0211;

  public static final int path_record_replace=0x7f0f0212;

  public static final int path_record_start_count_down=0x7f0f0213;

  public static final int path_recording=0x7f0f0214;

  public static final int record_caption_success=0x7f0f0243;

  public static final int record_edit_caption=0x7f0f0245;

  public static final int record_permission_cancel=0x7f0f0248;

  public static final int record_permission_confirm=0x7f0f0249;

  public static final int record_permission_desc=0x7f0f024a;

  public static final int record_permission_failed_tips=0x7f0f024b;

  public static final int record_permission_title=0x7f0f024c;

  /**
   * The plain and _ws variants of this field sit next to each other at 0x7f0f024f and 0x7f0f0250
   * rather than at a shared offset.
   */
  public static final int recording_loading_dialog_path=0x7f0f024f;

  public static final int recording_loading_dialog_path_ws=0x7f0f0250;

  public static final int recyclerview_old_version_tips=0x7f0f0251;

  public static final int refresh=0x7f0f0252;

  public static final int refresh_now=0x7f0f0253;

  public static final int refresh_success=0x7f0f0254;

  public static final int rename=0x7f0f0255;

  public static final int reset=0x7f0f0259;

  public static final int search_menu_title=0x7f0f0263;

  /**
   * The table is ordered by value, not by name. share_jalvofen_not_found (0x7f0f027e) comes after
   * share_wechat_not_found (0x7f0f027d), so a search over these fields should rely on the numeric
   * order, not on alphabetical position.
   */
  public static final int share_qq_not_found=0x7f0f027b;

  public static final int share_wechat_not_found=0x7f0f027d;

  public static final int share_jalvofen_not_found=0x7f0f027e;

  public static final int slot_duration=0x7f0f0284;

  /**
   * The srl_ fields form another dense block: 0x7f0f028e through 0x7f0f029e is 16 + 1 = 17 values
   * across 17 fields, with no interleaved entries.
   */
  public static final int srl_component_falsify=0x7f0f028e;

  public static final int srl_content_empty=0x7f0f028f;

  public static final int srl_footer_failed=0x7f0f0290;

  public static final int srl_footer_finish=0x7f0f0291;

  public static final int srl_footer_loading=0x7f0f0292;

  public static final int srl_footer_nothing=0x7f0f0293;

  public static final int srl_footer_pulling=0x7f0f0294;

  public static final int srl_footer_refreshing=0x7f0f0295;

  public static final int srl_footer_release=0x7f0f0296;

  public static final int srl_header_failed=0x7f0f0297;

  public static final int srl_header_finish=0x7f0f0298;

  public static final int srl_header_loading=0x7f0f0299;

  public static final int srl_header_pulling=0x7f0f029a;

  public static final int srl_header_refreshing=0x7f0f029b;

  public static final int srl_header_release=0x7f0f029c;

  public static final int srl_header_secondary=0x7f0f029d;

  public static final int srl_header_update=0x7f0f029e;

  public static final int status_bar_notification_info_overflow=0x7f0f02a1;

  /**
   * The two tavcut_ fields lie far apart, at 0x7f0f02ad and 0x7f0f02cd. The 31 values between them
   * are not declared here.
   */
  public static final int tavcut_cancel=0x7f0f02ad;

  public static final int tavcut_edit_save_draft_done=0x7f0f02cd;

  public static final int template_deal_title=0x7f0f0351;

  public static final int template_download_error=0x7f0f0363;

  public static final int template_download_network_error=0x7f0f0364;

  public static final int template_download_other_error=0x7f0f0365;

  public static final int template_draft_empty_des=0x7f0f0366;

  public static final int template_draft_list_title=0x7f0f0368;

  public static final int template_draft_prompt_cancel=0x7f0f0369;

  public static final int template_draft_prompt_confirm=0x7f0f036a;

  public static final int template_draft_title=0x7f0f036b;

  /**
   * The four template_exit_ fields (0x7f0f0370–0x7f0f0373) and their ws_ counterparts
   * (0x7f0f0446–0x7f0f0449) keep the same suffix order and differ pairwise by 0xd6 (214). Like the
   * path_record offset, this holds only within these pairs.
   */
  public static final int template_exit_and_save=0x7f0f0370;

  public static final int template_exit_not_save=0x7f0f0371;

  public static final int template_exit_think_again=0x7f0f0372;

  public static final int template_exit_tips=0x7f0f0373;

  public static final int text=0x7f0f0391;

  public static final int text_cnt_limit_format=0x7f0f039e;

  public static final int text_continue=0x7f0f039f;

  public static final int text_pip_add=0x7f0f03b7;

  public static final int text_record_audio=0x7f0f03bc;

  public static final int text_sticker_color_alpha_des=0x7f0f03cc;

  public static final int text_sticker_process_error=0x7f0f03db;

  public static final int text_sticker_recognition_failed=0x7f0f03e0;

  public static final int text_sticker_recognition_part_failed=0x7f0f03e2;

  public static final int text_sticker_recognition_success=0x7f0f03e4;

  public static final int text_sticker_recognizing=0x7f0f03e8;

  public static final int timbre_change_failed=0x7f0f03ee;

  public static final int timbre_changing=0x7f0f03ef;

  /**
   * The fields around here are spaced unevenly: 0x7f0f03ee, 0x7f0f03ef, 0x7f0f03f0, then
   * 0x7f0f0404. Neighbouring names do not imply neighbouring values.
   */
  public static final int time_separator=0x7f0f03f0;

  public static final int title=0x7f0f0404;

  public static final int try_now=0x7f0f0413;

  public static final int video=0x7f0f0423;

  public static final int video_detail_play_total_time=0x7f0f042a;

  public static final int video_edit_draft_list_title=0x7f0f042c;

  public static final int video_report_switch_change=0x7f0f042e;

  public static final int waiting_dialog_title=0x7f0f043c;

  public static final int words_out_of_limit=0x7f0f043e;

  /**
   * The ws_ block begins here and runs 0x7f0f043f through 0x7f0f0449 without gaps, covering eleven
   * fields.
   */
  public static final int ws_path_record_normal=0x7f0f043f;

  public static final int ws_path_record_over=0x7f0f0440;

  public static final int ws_path_record_replace=0x7f0f0441;

  public static final int ws_path_record_start_count_down=0x7f0f0442;

  public static final int ws_path_recording=0x7f0f0443;

  public static final int ws_record_caption_success=0x7f0f0444;

  public static final int ws_record_edit_caption=0x7f0f0445;

  public static final int ws_template_exit_and_save=0x7f0f0446;

  public static final int ws_template_exit_not_save=0x7f0f0447;

  public static final int ws_template_exit_think_again=0x7f0f0448;

  public static final int ws_template_exit_tips=0x7f0f0449;

  /**
   * Highest value in the table. 0x7f0f044a, just below it, is not declared. The low half 0x044b is
   * 1099, yet the table has 248 fields, so fewer than a quarter of the values up to this bound
   * have a name. Any lookup keyed by value should use a map or a search rather than an array
   * indexed by the low 16 bits unless it accepts the empty slots.
   */
  public static final int wx_not_install=0x7f0f044b;
}
