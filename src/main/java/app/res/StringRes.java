/*
 * Holds a flat table of public static final int identifiers, one per named text entry, which other
 * code reads by field name rather than by literal number. Most fields get their value in their own
 * declaration, but eleven are declared blank and filled in by the static initializer at the end of
 * the class, which changes how the compiler treats them. Across the whole class every value is
 * distinct and the values rise strictly in declaration order, with gaps between some neighbours.
 * There are no methods and no mutable state, so the only order that matters is that class
 * initialization finishes before a blank field is read.
 */
package app.res;

/**
 * Declared final, so no subclass can add or shadow identifiers; it has no instance members, so
 * nothing here depends on creating an object.
 */
public final class StringRes {
	/**
	 * Each initializer in this class is a constant expression, so javac copies the number into
	 * every class that reads the field; after a value here changes, callers compiled earlier keep
	 * the old number until they are rebuilt.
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
	 * Ends the gap-free run that starts at 0x7f0f0001; the next value, app_name at 0x7f0f002b,
	 * skips 0x2b - 0x1c - 1 = 43 - 28 - 1 = 14 numbers.
	 */
	public static final int account_is_in_blacklist = 0x7f0f001c;
	public static final int app_name = 0x7f0f002b;
	public static final int appbar_scrolling_view_behavior = 0x7f0f002c;
	public static final int bottom_sheet_behavior = 0x7f0f0042;
	public static final int bottomsheet_action_expand_halfway = 0x7f0f0043;
	/**
	 * cancel (0x7f0f004b) and cancel_text (0x7f0f004e) are separate entries, as are
	 * mtrl_picker_cancel and record_permission_cancel further down, so a caller must pick the
	 * exact name it means; none is an alias of another.
	 */
	public static final int cancel = 0x7f0f004b;
	public static final int cancel_text = 0x7f0f004e;
	public static final int caption_no_voice = 0x7f0f004f;
	public static final int character_counter_content_description = 0x7f0f0053;
	public static final int character_counter_overflowed_content_description = 0x7f0f0054;
	public static final int character_counter_pattern = 0x7f0f0055;
	public static final int chip_text = 0x7f0f0059;
	public static final int clear_all = 0x7f0f005c;
	public static final int clear_text_end_icon_content_description = 0x7f0f005d;
	public static final int confirm = 0x7f0f006a;
	public static final int delete = 0x7f0f0082;
	public static final int download_effect_group_failed = 0x7f0f0096;
	public static final int edit_text_hint_content = 0x7f0f00a8;
	public static final int effect_group_add = 0x7f0f00ab;
	public static final int effect_group_applying_tips = 0x7f0f00ac;
	public static final int effect_group_use = 0x7f0f00b1;
	public static final int error_icon_content_description = 0x7f0f00bb;
	public static final int error_retry_after = 0x7f0f00bc;
	public static final int export = 0x7f0f00c1;
	public static final int exposed_dropdown_menu_content_description = 0x7f0f00c2;
	public static final int fab_transformation_scrim_behavior = 0x7f0f00c8;
	public static final int fab_transformation_sheet_behavior = 0x7f0f00c9;
	/**
	 * finish at 0x7f0f010a sits 65 above fab_transformation_sheet_behavior (0x10a - 0xc9 = 266 -
	 * 201), the widest step up to this point in the table.
	 */
	public static final int finish = 0x7f0f010a;
	public static final int got_it = 0x7f0f011b;
	public static final int hide_bottom_view_on_scroll_behavior = 0x7f0f0127;
	public static final int horizontal_linear_color_selector = 0x7f0f012b;
	public static final int icon_content_description = 0x7f0f0130;
	public static final int item_view_role_description = 0x7f0f0135;
	public static final int loading_adapter_description = 0x7f0f0138;
	/**
	 * First of the blank finals: there is no initializer here and the value is assigned once in
	 * the static block below. Because it is not a constant variable, readers load it from the
	 * field at run time, which forces this class to initialize, and it cannot serve as a switch
	 * case label. Dropping its assignment below, or assigning it twice, fails to compile.
	 */
	public static final int loading_no_more;
	public static final int loading_now;
	public static final int loading_pull_down_to_refresh;
	public static final int loading_pull_up_to_load;
	public static final int loading_release_to_load;
	public static final int loading_release_to_refresh;
	/**
	 * The six loading_ fields above receive 0x7f0f0139 through 0x7f0f013e in the static block, so
	 * this entry's 0x7f0f0166 still follows loading_adapter_description's 0x7f0f0138 in ascending
	 * order.
	 */
	public static final int material_clock_display_divider = 0x7f0f0166;
	public static final int material_clock_toggle_content_description = 0x7f0f0167;
	public static final int material_hour_selection = 0x7f0f016e;
	public static final int material_hour_suffix = 0x7f0f016f;
	public static final int material_minute_selection = 0x7f0f0171;
	public static final int material_minute_suffix = 0x7f0f0172;
	public static final int material_motion_easing_accelerated = 0x7f0f0173;
	public static final int material_motion_easing_decelerated = 0x7f0f0174;
	public static final int material_motion_easing_emphasized = 0x7f0f0175;
	public static final int material_motion_easing_linear = 0x7f0f0176;
	public static final int material_motion_easing_standard = 0x7f0f0177;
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
	 * Jumps from 0x7f0f0182 to 0x7f0f01c6, a step of 454 - 386 = 68, before the mtrl_ run resumes
	 * at 0x7f0f01c9.
	 */
	public static final int mic_unavailable = 0x7f0f01c6;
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
	 * Blank like the loading_ fields; the value 0x7f0f01fc set in the static block falls between
	 * multiple_select at 0x7f0f01ec and network_error_try_again at 0x7f0f01fe, so the ascending
	 * order holds even though the number is not written on this line.
	 */
	public static final int network_error;
	public static final int network_error_try_again = 0x7f0f01fe;
	public static final int network_unavailable = 0x7f0f01ff;
	public static final int no_network = 0x7f0f0202;
	public static final int no_network_retry = 0x7f0f0203;
	public static final int no_title_or_desc = 0x7f0f0206;
	public static final int password_toggle_content_description = 0x7f0f020b;
	public static final int path_password_eye = 0x7f0f020c;
	public static final int path_password_eye_mask_strike_through = 0x7f0f020d;
	public static final int path_password_eye_mask_visible = 0x7f0f020e;
	public static final int path_password_strike_through = 0x7f0f020f;
	/**
	 * path_record_normal through path_recording have ws_ counterparts near the end of the class
	 * with their own numbers, for example 0x7f0f0210 here against 0x7f0f043f for
	 * ws_path_record_normal; switching a caller from one name to the other changes which entry it
	 * gets.
	 */
	public static final int path_record_normal = 0x7f0f0210;
	public static final int path_record_over = 0x7f0f0211;
	public static final int path_record_replace = 0x7f0f0212;
	public static final int path_record_start_count_down = 0x7f0f0213;
	public static final int path_recording = 0x7f0f0214;
	public static final int record_caption_success = 0x7f0f0243;
	public static final int record_edit_caption = 0x7f0f0245;
	public static final int record_permission_cancel = 0x7f0f0248;
	public static final int record_permission_confirm = 0x7f0f0249;
	public static final int record_permission_desc = 0x7f0f024a;
	public static final int record_permission_failed_tips = 0x7f0f024b;
	public static final int record_permission_title = 0x7f0f024c;
	public static final int recording_loading_dialog_path = 0x7f0f024f;
	public static final int recording_loading_dialog_path_ws = 0x7f0f0250;
	public static final int refresh = 0x7f0f0252;
	/**
	 * refresh_now and refresh_success are assigned 0x7f0f0253 and 0x7f0f0254 in the static block,
	 * directly after refresh at 0x7f0f0252 and ahead of reset at 0x7f0f0259.
	 */
	public static final int refresh_now;
	public static final int refresh_success;
	public static final int reset = 0x7f0f0259;
	public static final int search_menu_title = 0x7f0f0263;
	public static final int share_qq_not_found = 0x7f0f027b;
	public static final int share_wechat_not_found = 0x7f0f027d;
	/**
	 * Each of the three *_not_found fields here has its own value; 0x7f0f027c between the first
	 * two is not used by any field.
	 */
	public static final int share_jalvofen_not_found = 0x7f0f027e;
	public static final int slot_duration = 0x7f0f0284;
	/**
	 * Starts a gap-free run from 0x7f0f028e to 0x7f0f029e, seventeen entries, with the footer
	 * names before the header names.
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
	public static final int tavcut_edit_save_draft_done = 0x7f0f02cd;
	/**
	 * Follows tavcut_edit_save_draft_done with a step of 0x351 - 0x2cd = 849 - 717 = 132, the
	 * widest gap in the class.
	 */
	public static final int template_deal_title = 0x7f0f0351;
	public static final int template_download_error = 0x7f0f0363;
	public static final int template_download_network_error = 0x7f0f0364;
	public static final int template_download_other_error = 0x7f0f0365;
	public static final int template_exit_and_save = 0x7f0f0370;
	public static final int template_exit_not_save = 0x7f0f0371;
	public static final int template_exit_think_again = 0x7f0f0372;
	public static final int template_exit_tips = 0x7f0f0373;
	public static final int text = 0x7f0f0391;
	/**
	 * Blank final set to 0x7f0f039e in the static block, one below text_continue at 0x7f0f039f.
	 */
	public static final int text_cnt_limit_format;
	public static final int text_continue = 0x7f0f039f;
	public static final int text_pip_add = 0x7f0f03b7;
	public static final int text_record_audio = 0x7f0f03bc;
	public static final int text_sticker_color_alpha_des = 0x7f0f03cc;
	public static final int text_sticker_process_error = 0x7f0f03db;
	public static final int text_sticker_recognition_failed = 0x7f0f03e0;
	public static final int text_sticker_recognition_part_failed = 0x7f0f03e2;
	public static final int text_sticker_recognition_success = 0x7f0f03e4;
	public static final int text_sticker_recognizing = 0x7f0f03e8;
	public static final int timbre_change_failed = 0x7f0f03ee;
	public static final int timbre_changing = 0x7f0f03ef;
	public static final int time_separator = 0x7f0f03f0;
	public static final int title = 0x7f0f0404;
	public static final int try_now = 0x7f0f0413;
	public static final int video = 0x7f0f0423;
	/**
	 * Blank final set to 0x7f0f042a in the static block, seven above video at 0x7f0f0423 and below
	 * words_out_of_limit at 0x7f0f043e.
	 */
	public static final int video_detail_play_total_time;
	public static final int words_out_of_limit = 0x7f0f043e;
	/**
	 * The eleven ws_ fields take the gap-free range 0x7f0f043f to 0x7f0f0449, reusing the names of
	 * the path_record, record caption and template_exit fields above with the prefix added but
	 * never their numbers.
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
	 * Highest value in the class at 0x7f0f044b; 0x7f0f044a, between the last ws_ field and this
	 * one, belongs to no field.
	 */
	public static final int wx_not_install = 0x7f0f044b;

	static {
		// Runs once, during class initialization, before another class can read any blank field,
		// and is the only place the eleven blank finals get their values. The assignments follow
		// declaration order, though none reads another, so their order does not change the result;
		// each field must be assigned exactly once here for the class to compile.
		loading_no_more = 0x7f0f0139;
		loading_now = 0x7f0f013a;
		loading_pull_down_to_refresh = 0x7f0f013b;
		loading_pull_up_to_load = 0x7f0f013c;
		loading_release_to_load = 0x7f0f013d;
		loading_release_to_refresh = 0x7f0f013e;
		network_error = 0x7f0f01fc;
		refresh_now = 0x7f0f0253;
		refresh_success = 0x7f0f0254;
		text_cnt_limit_format = 0x7f0f039e;
		video_detail_play_total_time = 0x7f0f042a;
	}
}
