/*
 * Holds integer ids for string resources as public static final int fields, with no methods and no
 * instance state, so the class works only as a flat table of named numbers. Most fields carry a
 * literal and are constant variables, which callers fix into their own code when they compile.
 * Seven fields are blank finals that the static block assigns during class initialization. The
 * last seven copy their values from fields of another class's R.string. Values mostly rise with
 * declaration order but skip numbers in many places, so no id can be worked out from its
 * neighbours.
 */
package app.draft.switchmap2;

/**
 * String resource ids.
 */
public final class StringResources {
/**
 * A static final int with a literal initializer is a constant variable. Java binds its value into
 * every class that reads it when that class is compiled, so changing 2131689473 here leaves
 * callers that are already built holding the old number until they are recompiled. The same rule
 * applies to every field below that carries a literal.
 */
public static final int abc_action_bar_home_description = 2131689473;

	/**
	 * Values begin by stepping one at a time: 2131689473 above, 2131689474 here and 2131689475
	 * next. The run continues without a break through account_is_in_blacklist at 2131689500, which
	 * makes twenty-eight fields on twenty-eight consecutive values.
	 */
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

	public static final int account_is_in_blacklist = 2131689500;

	public static final int action = 2131689501;

	public static final int add_clip = 2131689502;

	/**
	 * The run breaks here. add_clip is 2131689502 and this field is 2131689507, a jump of five.
	 * Gaps like this recur throughout, so before a new entry takes its predecessor's value plus
	 * one, every other value in the class has to be checked for a clash.
	 */
	public static final int all_clip_deleted = 2131689507;

	public static final int anim_enter_anim_tab_name = 2131689509;

	public static final int anim_exit_anim_tab_name = 2131689510;

	public static final int anim_loop_anim_tab_name = 2131689511;

	public static final int anim_none_item_name = 2131689512;

	public static final int anim_seekbar_quick_name = 2131689513;

	public static final int anim_seekbar_slow_name = 2131689514;

	public static final int app_name = 2131689515;

	public static final int appbar_scrolling_view_behavior = 2131689516;

	public static final int apply_all_caption = 2131689517;

	public static final int apply_all_record_volume = 2131689518;

	/**
	 * Another jump: apply_all_record_volume is 2131689518 and this field is 2131689522, four
	 * apart. Arithmetic between neighbouring declarations does not hold here either.
	 */
	public static final int auto_play_switch_change = 2131689522;

	public static final int auto_render_test_edit_export_fail = 2131689523;

	public static final int auto_render_test_edit_export_success = 2131689524;

	public static final int back_without_modify = 2131689528;

	public static final int background_blur_seekbar_name = 2131689529;

	public static final int background_tab_blur = 2131689530;

	public static final int background_tab_color = 2131689531;

	public static final int background_tab_image = 2131689532;

	public static final int background_tab_pic = 2131689533;

	public static final int background_tab_ratio = 2131689534;

	public static final int background_update = 2131689535;

	public static final int banner_toast = 2131689536;

	public static final int bottom_sheet_behavior = 2131689538;

	public static final int bottomsheet_action_expand_halfway = 2131689539;

	public static final int can_not_add_track_by_max = 2131689544;

	public static final int can_not_delete_clip = 2131689545;

	public static final int can_not_split = 2131689546;

	/**
	 * cancel has no initializer, so it is a blank final and the static block must assign it
	 * exactly once. Because it is not a constant variable, it cannot serve as a case label in a
	 * switch, and readers fetch it from the initialized class at run time. Its value, 2131689547,
	 * falls between can_not_split (2131689546) and cancel_reverse (2131689548), so it still fits
	 * the numeric order of its neighbours.
	 */
	public static final int cancel;

	/**
	 * This field keeps a literal even though the field above it does not, so the two behave
	 * differently. cancel_reverse can be a case label and is fixed into callers at compile time,
	 * while cancel is only known once this class has been initialized.
	 */
	public static final int cancel_reverse = 2131689548;

	public static final int cancel_reverse_video = 2131689549;

	public static final int cancel_text = 2131689550;

	public static final int caption_no_voice = 2131689551;

	public static final int character_counter_content_description = 2131689555;

	public static final int character_counter_overflowed_content_description = 2131689556;

	public static final int character_counter_pattern = 2131689557;

	public static final int chip_text = 2131689561;

	public static final int clean = 2131689563;

	public static final int clear_all = 2131689564;

	public static final int clear_text_end_icon_content_description = 2131689565;

	public static final int clip_duration = 2131689568;

	public static final int clip_reorder = 2131689570;

	public static final int compositing = 2131689575;

	public static final int confirm = 2131689578;

	public static final int confirm_back = 2131689579;

	public static final int copy = 2131689581;

	public static final int cover_add_text_icon_text = 2131689582;

	public static final int cover_replace = 2131689584;

	public static final int cover_template_icon_text = 2131689585;

	public static final int creation_acquire_storage_failed = 2131689586;

	public static final int creation_draft_manage = 2131689587;

	public static final int creation_draft_media_deleted = 2131689588;

	public static final int creation_draft_name_copy = 2131689589;

	public static final int creation_empty_string_warn = 2131689590;

	public static final int creation_go_create_your_products = 2131689592;

	public static final int creation_my_draft = 2131689596;

	/**
	 * Another blank final, assigned 2131689597 in the static block. That value lies between
	 * creation_my_draft at 2131689596 and creation_you_are_funny at 2131689598, so removing its
	 * initializer did not disturb the ordering of the ids around it.
	 */
	public static final int creation_quest_delete_drafts;

	public static final int creation_you_are_funny = 2131689598;

	public static final int default_download_error_tip = 2131689599;

	public static final int default_guide_to_share_ws = 2131689600;

	public static final int delete = 2131689602;

	public static final int desc_delete_no_caption_text = 2131689603;

	public static final int desc_delete_voice_range = 2131689604;

	public static final int dialog_download_failed = 2131689608;

	public static final int dialog_download_success = 2131689609;

	public static final int download_effect_group_failed = 2131689622;

	public static final int draft_copy = 2131689625;

	/**
	 * Blank final, assigned 2131689626 in the static block. It sits between draft_copy
	 * (2131689625) and draft_online_media_past_due (2131689627). Like cancel, it cannot be used
	 * where Java demands a constant expression, such as a case label or an annotation element
	 * value.
	 */
	public static final int draft_list_fragment_tag;

	public static final int draft_online_media_past_due = 2131689627;

	public static final int draft_there_is_no_draft = 2131689631;

	public static final int dynamic_res_load_failed = 2131689633;

	public static final int edit = 2131689634;

	public static final int edit_show_degree = 2131689637;

	public static final int edit_text_hint_content = 2131689640;

	public static final int effect_group_add = 2131689643;

	public static final int effect_group_applying_tips = 2131689644;

	public static final int effect_group_clear = 2131689645;

	public static final int effect_group_kill_tag = 2131689646;

	public static final int effect_group_name = 2131689647;

	public static final int effect_group_preview_tag = 2131689648;

	public static final int effect_group_use = 2131689649;

	public static final int empty_track_filter = 2131689651;

	public static final int empty_track_ratio = 2131689652;

	public static final int empty_track_split = 2131689653;

	public static final int error_icon_content_description = 2131689659;

	public static final int error_retry_after = 2131689660;

	public static final int export = 2131689665;

	public static final int exposed_dropdown_menu_content_description = 2131689666;

	public static final int extract_audio_name = 2131689667;

	public static final int fab_transformation_scrim_behavior = 2131689672;

	public static final int fab_transformation_sheet_behavior = 2131689673;

	/**
	 * The widest early jump: fab_transformation_sheet_behavior is 2131689673 and filter_add is
	 * 2131689713, forty apart. From filter_add the filter_ fields run contiguously again.
	 */
	public static final int filter_add = 2131689713;

	public static final int filter_adjust_can_not_add = 2131689714;

	public static final int filter_applied_to_all_clips = 2131689715;

	public static final int filter_apply_global = 2131689716;

	public static final int filter_brightness = 2131689717;

	public static final int filter_can_not_add = 2131689718;

	public static final int filter_clarity = 2131689719;

	public static final int filter_colour_temperature = 2131689720;

	public static final int filter_compared = 2131689721;

	public static final int filter_contrast = 2131689722;

	public static final int filter_copy = 2131689723;

	public static final int filter_delete = 2131689724;

	public static final int filter_edit = 2131689725;

	public static final int filter_grain = 2131689726;

	public static final int filter_highlight = 2131689727;

	public static final int filter_hue = 2131689728;

	public static final int filter_saturation = 2131689729;

	public static final int filter_seekbar_name = 2131689730;

	public static final int filter_shadow = 2131689731;

	public static final int filter_sharpen = 2131689732;

	public static final int filter_split = 2131689733;

	public static final int filter_tab_adjust_name = 2131689734;

	public static final int filter_tab_filter_name = 2131689735;

	public static final int filter_vibrance = 2131689736;

	/**
	 * The filter_ group, from filter_add at 2131689713 to filter_vignette at 2131689737, covers
	 * twenty-five fields on twenty-five consecutive values. finish then continues the run at
	 * 2131689738.
	 */
	public static final int filter_vignette = 2131689737;

	public static final int finish = 2131689738;

	public static final int function_comment_fast_cut = 2131689743;

	public static final int generate_failure = 2131689745;

	public static final int generate_tts_audio_dialog_go = 2131689746;

	public static final int generate_tts_audio_dialog_tips = 2131689747;

	public static final int generate_tts_audio_success = 2131689748;

	public static final int generate_tts_failed = 2131689749;

	public static final int generating = 2131689750;

	public static final int generating_tts_audio = 2131689751;

	public static final int generating_voice = 2131689752;

	public static final int go_back_tvc = 2131689753;

	public static final int got_it = 2131689755;

	public static final int guide_add_transition = 2131689757;

	public static final int guide_apply_text_style_global = 2131689758;

	public static final int guide_cancel_undo = 2131689759;

	public static final int guide_drag_move = 2131689760;

	public static final int guide_drag_to_cut = 2131689761;

	public static final int guide_drag_to_sort_clip = 2131689762;

	public static final int guide_scale_timeline = 2131689763;

	public static final int guide_select_clip_to_edit = 2131689764;

	public static final int guide_undo = 2131689765;

	public static final int hide_bottom_view_on_scroll_behavior = 2131689767;

	public static final int horizontal_linear_color_selector = 2131689771;

	public static final int icon_content_description = 2131689776;

	public static final int item_view_role_description = 2131689781;

	public static final int lifecycle_not_matched = 2131689783;

	public static final int loading_adapter_description = 2131689784;

	public static final int loading_no_more = 2131689785;

	public static final int loading_now = 2131689786;

	public static final int loading_pull_down_to_refresh = 2131689787;

	public static final int loading_pull_up_to_load = 2131689788;

	public static final int loading_release_to_load = 2131689789;

	public static final int loading_release_to_refresh = 2131689790;

	public static final int loading_text_freeze_frame = 2131689791;

	/**
	 * Gap of twenty-six: loading_text_freeze_frame is 2131689791 and mask_feather_name is
	 * 2131689817. The mask_ fields that follow step by one up to mask_item_star_name at
	 * 2131689826.
	 */
	public static final int mask_feather_name = 2131689817;

	public static final int mask_invert_name = 2131689818;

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

	public static final int media_request_permission_guide_bold_section = 2131689868;

	public static final int media_request_permission_guide_content_default = 2131689869;

	public static final int media_request_permission_guide_left_btn_default = 2131689870;

	public static final int media_request_permission_guide_right_btn_default = 2131689871;

	public static final int media_request_permission_guide_title_default = 2131689872;

	/**
	 * menu_default_change_voice starts at 2131689877, five above
	 * media_request_permission_guide_title_default at 2131689872. From here to
	 * menu_default_text_volume the ids step by one.
	 */
	public static final int menu_default_change_voice = 2131689877;

	public static final int menu_default_text_add_text = 2131689878;

	public static final int menu_default_text_adjust = 2131689879;

	public static final int menu_default_text_animation = 2131689880;

	public static final int menu_default_text_audio = 2131689881;

	public static final int menu_default_text_background = 2131689882;

	public static final int menu_default_text_comment_fast_cut = 2131689883;

	public static final int menu_default_text_crop = 2131689884;

	public static final int menu_default_text_cut = 2131689885;

	public static final int menu_default_text_effect = 2131689886;

	public static final int menu_default_text_effect_group = 2131689887;

	public static final int menu_default_text_fade = 2131689888;

	public static final int menu_default_text_filter = 2131689889;

	public static final int menu_default_text_filter_add_adjust = 2131689890;

	public static final int menu_default_text_filter_add_filter = 2131689891;

	public static final int menu_default_text_filter_copy = 2131689892;

	public static final int menu_default_text_filter_delete = 2131689893;

	public static final int menu_default_text_filter_replace_adjust = 2131689894;

	public static final int menu_default_text_filter_replace_filter = 2131689895;

	public static final int menu_default_text_filter_split = 2131689896;

	public static final int menu_default_text_freeze_frame = 2131689897;

	public static final int menu_default_text_main_switch_pip = 2131689898;

	public static final int menu_default_text_mask = 2131689899;

	public static final int menu_default_text_material = 2131689900;

	public static final int menu_default_text_pip = 2131689901;

	public static final int menu_default_text_pip_switch_main = 2131689902;

	public static final int menu_default_text_ratio = 2131689903;

	public static final int menu_default_text_replace_tone_id = 2131689904;

	public static final int menu_default_text_reverse_video = 2131689905;

	public static final int menu_default_text_rotate = 2131689906;

	public static final int menu_default_text_segment = 2131689907;

	public static final int menu_default_text_speed_rate = 2131689908;

	public static final int menu_default_text_step_on = 2131689909;

	public static final int menu_default_text_sticker = 2131689910;

	public static final int menu_default_text_sticker_add = 2131689911;

	public static final int menu_default_text_text_reading = 2131689912;

	public static final int menu_default_text_text_recognition = 2131689913;

	public static final int menu_default_text_text_template = 2131689914;

	/**
	 * The run from menu_default_change_voice at 2131689877 to this field at 2131689915 covers
	 * thirty-nine fields on thirty-nine consecutive values. menu_fragment_tag then resumes at
	 * 2131689917, leaving a gap of two.
	 */
	public static final int menu_default_text_volume = 2131689915;

	public static final int menu_fragment_tag = 2131689917;

	public static final int menu_text_adjust = 2131689920;

	public static final int menu_text_effect = 2131689921;

	public static final int menu_text_filter = 2131689922;

	public static final int menu_text_ratio = 2131689923;

	public static final int menu_text_sticker = 2131689924;

	public static final int mic_unavailable = 2131689926;

	/**
	 * The mtrl_ fields, from 2131689929 here to mtrl_picker_toggle_to_year_selection at
	 * 2131689963, take thirty-five consecutive values. multiple_select extends the same run at
	 * 2131689964.
	 */
	public static final int mtrl_badge_numberless_content_description = 2131689929;

	public static final int mtrl_chip_close_icon_content_description = 2131689930;

	public static final int mtrl_exceed_max_badge_number_content_description = 2131689931;

	public static final int mtrl_exceed_max_badge_number_suffix = 2131689932;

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
	 * Gap of nine: multiple_select is 2131689964 and music_point_tips is 2131689973. The three
	 * music_point_ fields then step by one to 2131689975.
	 */
	public static final int music_point_tips = 2131689973;

	public static final int music_point_title = 2131689974;

	public static final int music_point_toast = 2131689975;

	public static final int network_error = 2131689980;

	public static final int network_error_try_again = 2131689982;

	public static final int network_unavailable = 2131689983;

	public static final int no_network = 2131689986;

	public static final int no_network_retry = 2131689987;

	public static final int no_one = 2131689988;

	public static final int no_title_or_desc = 2131689990;

	public static final int password_toggle_content_description = 2131689995;

	public static final int path_password_eye = 2131689996;

	public static final int path_password_eye_mask_strike_through = 2131689997;

	public static final int path_password_eye_mask_visible = 2131689998;

	public static final int path_password_strike_through = 2131689999;

	public static final int path_record_normal = 2131690000;

	public static final int path_record_over = 2131690001;

	public static final int path_record_replace = 2131690002;

	public static final int path_record_start_count_down = 2131690003;

	public static final int path_recording = 2131690004;

	public static final int prefix_redo = 2131690011;

	public static final int prefix_undo = 2131690012;

	/**
	 * The ratio_item_name_ fields encode ratios in their names with underscores, such as 16_9.
	 * Their ids follow declaration order except for one entry, so the names give no hint of the
	 * numbers.
	 */
	public static final int ratio_item_name_16_9 = 2131690027;

	public static final int ratio_item_name_1_1 = 2131690028;

	public static final int ratio_item_name_1_2 = 2131690029;

	public static final int ratio_item_name_235_1 = 2131690031;

	public static final int ratio_item_name_2_1 = 2131690032;

	/**
	 * Declaration order is not value order here. This field is 2131690030, below the 2131690031 of
	 * ratio_item_name_235_1 two entries up and just above ratio_item_name_1_2 at 2131690029. The
	 * fields are therefore not sorted by value, and nothing should assume they are.
	 */
	public static final int ratio_item_name_2_39_1 = 2131690030;

	public static final int ratio_item_name_3_4 = 2131690033;

	public static final int ratio_item_name_4_3 = 2131690034;

	public static final int ratio_item_name_6_7 = 2131690035;

	public static final int ratio_item_name_9_16 = 2131690036;

	public static final int ratio_item_name_free = 2131690037;

	public static final int ratio_item_name_original = 2131690038;

	public static final int recognize_caption = 2131690044;

	public static final int record_audio_add = 2131690049;

	public static final int record_audio_name = 2131690050;

	public static final int record_caption_success = 2131690051;

	public static final int record_edit_caption = 2131690053;

	public static final int record_icon_circle_path = 2131690054;

	public static final int record_icon_round_rect_path = 2131690055;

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

	public static final int rename = 2131690069;

	public static final int replace = 2131690070;

	public static final int reset = 2131690073;

	public static final int reverse_failure = 2131690077;

	public static final int reverse_finish = 2131690078;

	public static final int reverse_video_toast = 2131690079;

	public static final int reversing_video = 2131690080;

	public static final int save = 2131690081;

	public static final int search_menu_title = 2131690083;

	public static final int segmentation = 2131690094;

	public static final int share_qq_not_found = 2131690107;

	public static final int share_wechat_not_found = 2131690109;

	public static final int share_jalvofen_not_found = 2131690110;

	public static final int show = 2131690112;

	public static final int slot_duration = 2131690116;

	public static final int sound_apply = 2131690117;

	public static final int sound_download_failed = 2131690118;

	public static final int sound_no_search_result = 2131690120;

	public static final int sound_search_cancel = 2131690121;

	public static final int sound_search_hint = 2131690122;

	/**
	 * The srl_ fields, from 2131690126 here to srl_header_update at 2131690142, cover seventeen
	 * fields on seventeen consecutive values. start, state, status_bar_notification_info_overflow,
	 * sticker_move and sticker_parse_failed carry the run on to 2131690147.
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

	public static final int start = 2131690143;

	public static final int state = 2131690144;

	public static final int status_bar_notification_info_overflow = 2131690145;

	public static final int sticker_move = 2131690146;

	public static final int sticker_parse_failed = 2131690147;

	/**
	 * First of four tavcut_ blank finals set in the static block. tavcut_cancel gets 2131690157,
	 * ten above sticker_parse_failed. The others get 2131690166, 2131690184 and 2131690186, so
	 * these four are not consecutive either.
	 */
	public static final int tavcut_cancel;

	/**
	 * Blank final assigned 2131690166, nine above tavcut_cancel. Because it is not a constant
	 * variable, a switch over string ids cannot name it in a case label.
	 */
	public static final int tavcut_confirm_delete_daft;

	public static final int tavcut_draft_box;

	/**
	 * Blank final assigned 2131690186. The literal in tavcut_edit_save_draft just below is
	 * 2131690188, two higher, so the tavcut_ fields keep rising in declaration order across the
	 * mix of blank and literal fields.
	 */
	public static final int tavcut_edit_draft;

	public static final int tavcut_edit_save_draft = 2131690188;

	public static final int tavcut_edit_save_draft_done = 2131690189;

	public static final int tavcut_edit_sticker = 2131690190;

	/**
	 * The largest jump between neighbours: tavcut_edit_sticker is 2131690190 and this field is
	 * 2131690307, a difference of one hundred seventeen. tavcut_volume_fade_out_duration follows
	 * at 2131690308.
	 */
	public static final int tavcut_volume_fade_in_duration = 2131690307;

	public static final int tavcut_volume_fade_out_duration = 2131690308;

	public static final int teleprompter_tips = 2131690310;

	public static final int teleprompter_tips_text_hint = 2131690311;

	/**
	 * template_deal_title is 2131690321, ten above teleprompter_tips_text_hint at 2131690311. The
	 * next field, template_download_error, jumps a further eighteen to 2131690339.
	 */
	public static final int template_deal_title = 2131690321;

	public static final int template_download_error = 2131690339;

	public static final int template_download_network_error = 2131690340;

	public static final int template_download_other_error = 2131690341;

	public static final int template_draft_empty_des = 2131690342;

	public static final int template_draft_list_title = 2131690344;

	public static final int template_draft_prompt_cancel = 2131690345;

	public static final int template_draft_prompt_confirm = 2131690346;

	public static final int template_draft_title = 2131690347;

	public static final int template_exit_and_save = 2131690352;

	public static final int template_exit_not_save = 2131690353;

	public static final int template_exit_think_again = 2131690354;

	public static final int template_exit_tips = 2131690355;

	/**
	 * From text at 2131690385 to tip_invalid_segmentation_freeze at 2131690489 the ids run without
	 * a gap: one hundred five fields on one hundred five consecutive values. Within that stretch,
	 * inserting or removing a field in the middle would break the one-per-step pattern that a
	 * reader might otherwise trust.
	 */
	public static final int text = 2131690385;

	public static final int text_adjust_clip_forbidden = 2131690386;

	public static final int text_applied_to_all_clips = 2131690387;

	public static final int text_applied_to_all_records = 2131690388;

	public static final int text_audio_add = 2131690389;

	public static final int text_audio_music = 2131690390;

	public static final int text_audio_sound = 2131690391;

	public static final int text_audio_sound_prefix = 2131690392;

	public static final int text_audio_track_add = 2131690393;

	public static final int text_background_custom = 2131690394;

	public static final int text_cancel = 2131690395;

	public static final int text_caption_loading = 2131690396;

	public static final int text_caption_null = 2131690397;

	public static final int text_cnt_limit_format = 2131690398;

	public static final int text_continue = 2131690399;

	public static final int text_delete_caption = 2131690400;

	public static final int text_effect_add = 2131690401;

	public static final int text_effect_can_not_add = 2131690402;

	public static final int text_effect_copy = 2131690403;

	public static final int text_effect_delete = 2131690404;

	public static final int text_effect_group_track_add = 2131690405;

	public static final int text_effect_invalid = 2131690406;

	public static final int text_effect_mirroring = 2131690407;

	public static final int text_effect_replace = 2131690408;

	public static final int text_effect_segmentation = 2131690409;

	public static final int text_effect_track_add = 2131690410;

	public static final int text_export = 2131690411;

	public static final int text_export_finish = 2131690412;

	public static final int text_export_fps = 2131690413;

	public static final int text_export_resolution = 2131690414;

	public static final int text_extract_audio = 2131690415;

	public static final int text_extract_music_add = 2131690416;

	public static final int text_feature_not_ready = 2131690417;

	public static final int text_filter_track_add = 2131690418;

	public static final int text_finish = 2131690419;

	public static final int text_keyframe_add = 2131690420;

	public static final int text_move = 2131690421;

	public static final int text_music_add = 2131690422;

	public static final int text_pip_add = 2131690423;

	public static final int text_pip_replace = 2131690424;

	public static final int text_process_percent = 2131690425;

	public static final int text_publish_as_template = 2131690426;

	public static final int text_record_add = 2131690427;

	public static final int text_record_audio = 2131690428;

	public static final int text_record_audio_replace = 2131690429;

	public static final int text_record_audio_tip = 2131690430;

	public static final int text_recording_audio_tip = 2131690431;

	public static final int text_retry_export = 2131690432;

	public static final int text_retry_export_tip = 2131690433;

	public static final int text_rotate = 2131690434;

	public static final int text_scale = 2131690435;

	public static final int text_select_all_caption_null = 2131690436;

	public static final int text_share_to_community = 2131690437;

	public static final int text_share_to_qq_friends = 2131690438;

	public static final int text_share_to_jalvofen = 2131690439;

	public static final int text_share_to_wx_friends = 2131690440;

	public static final int text_sound_add = 2131690441;

	public static final int text_speed_rate_voice = 2131690442;

	public static final int text_sticker_add_text_template = 2131690443;

	public static final int text_sticker_color_alpha_des = 2131690444;

	public static final int text_sticker_edit_anim = 2131690445;

	public static final int text_sticker_edit_content = 2131690446;

	public static final int text_sticker_edit_template = 2131690447;

	public static final int text_sticker_font = 2131690448;

	public static final int text_sticker_font_anim = 2131690449;

	public static final int text_sticker_font_style = 2131690450;

	public static final int text_sticker_font_style_arrangement = 2131690451;

	public static final int text_sticker_font_style_background_color = 2131690452;

	public static final int text_sticker_font_style_bold_italic = 2131690453;

	public static final int text_sticker_font_style_color = 2131690454;

	public static final int text_sticker_font_style_shadow = 2131690455;

	public static final int text_sticker_font_style_stroke = 2131690456;

	public static final int text_sticker_huazi = 2131690457;

	public static final int text_sticker_keyboard = 2131690458;

	public static final int text_sticker_process_error = 2131690459;

	public static final int text_sticker_recognition_audio = 2131690460;

	public static final int text_sticker_recognition_begin = 2131690461;

	public static final int text_sticker_recognition_dialog_content = 2131690462;

	public static final int text_sticker_recognition_dialog_title = 2131690463;

	public static final int text_sticker_recognition_failed = 2131690464;

	public static final int text_sticker_recognition_music = 2131690465;

	public static final int text_sticker_recognition_part_failed = 2131690466;

	public static final int text_sticker_recognition_record = 2131690467;

	public static final int text_sticker_recognition_success = 2131690468;

	public static final int text_sticker_recognition_title = 2131690469;

	public static final int text_sticker_recognition_tts = 2131690470;

	public static final int text_sticker_recognition_video = 2131690471;

	public static final int text_sticker_recognizing = 2131690472;

	public static final int text_sticker_stroke_size_des = 2131690473;

	public static final int text_sticker_track_add = 2131690474;

	public static final int text_sticker_zimu = 2131690475;

	public static final int text_sure = 2131690476;

	public static final int text_text_track_add = 2131690477;

	public static final int timbre_change_failed = 2131690478;

	public static final int timbre_changing = 2131690479;

	public static final int time_separator = 2131690480;

	public static final int tip_add_sticker = 2131690481;

	public static final int tip_crop = 2131690482;

	public static final int tip_cut = 2131690483;

	public static final int tip_draft_saved = 2131690484;

	public static final int tip_drag = 2131690485;

	public static final int tip_freeze_fail = 2131690486;

	public static final int tip_invalid_copy_effect = 2131690487;

	public static final int tip_invalid_segmentation = 2131690488;

	public static final int tip_invalid_segmentation_freeze = 2131690489;

	/**
	 * The long run ends here. tip_invalid_segmentation_freeze is 2131690489 and this field is
	 * 2131690491, two apart. tip_shared_to_platform and tip_video_exported_can_shared then each
	 * skip one value as well.
	 */
	public static final int tip_select_video_shared = 2131690491;

	public static final int tip_shared_to_platform = 2131690493;

	public static final int tip_video_exported_can_shared = 2131690495;

	public static final int tip_video_exporting_hint = 2131690496;

	public static final int tip_video_exporting_title = 2131690497;

	public static final int tip_video_res_load_failed = 2131690498;

	public static final int tips_drag_to_select_cover = 2131690499;

	public static final int title = 2131690500;

	public static final int track_move_guide_string = 2131690507;

	public static final int track_num_out_of_limit = 2131690508;

	public static final int transition = 2131690509;

	public static final int transition_applied_to_all_clips = 2131690510;

	public static final int transition_apply_global = 2131690511;

	public static final int transition_error_toast = 2131690512;

	public static final int transition_network_error = 2131690513;

	public static final int transition_seekbar_name = 2131690514;

	public static final int try_now = 2131690515;

	public static final int tts_edit_text_hint_content = 2131690516;

	public static final int tts_playing_failed = 2131690517;

	public static final int tts_select_tone = 2131690518;

	public static final int tts_start_generation = 2131690519;

	public static final int tts_text_limit_tips = 2131690520;

	/**
	 * Gap of eleven: tts_text_limit_tips is 2131690520 and video is 2131690531. The videoView_
	 * fields that follow step by one to 2131690535.
	 */
	public static final int video = 2131690531;

	public static final int videoView_error_button = 2131690532;

	public static final int videoView_error_text_invalid_progressive_playback = 2131690533;

	public static final int videoView_error_text_unknown = 2131690534;

	public static final int videoView_time_hint = 2131690535;

	public static final int video_detail_play_total_time = 2131690538;

	public static final int video_edit_draft_list_title = 2131690540;

	public static final int video_report_switch_change = 2131690542;

	public static final int video_share_success = 2131690545;

	public static final int video_voice_off = 2131690547;

	public static final int video_voice_open = 2131690548;

	public static final int voice_error = 2131690549;

	public static final int voice_ethereal = 2131690550;

	public static final int voice_loli = 2131690551;

	public static final int voice_naughty_kid = 2131690552;

	public static final int voice_robot = 2131690553;

	public static final int voice_uncle = 2131690554;

	public static final int waiting_dialog_title = 2131690556;

	/**
	 * The field is placed by value, not by name. Its 2131690557 falls between waiting_dialog_title
	 * at 2131690556 and words_out_of_limit at 2131690558.
	 */
	public static final int jalvofen = 2131690557;

	public static final int words_out_of_limit = 2131690558;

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
	 * The last and highest literal in the class. The ids are int values near the top of the
	 * positive range: 2147483647 minus 2131690571 leaves 15793076, so a value that much larger
	 * would overflow to a negative number.
	 */
	public static final int wx_not_install = 2131690571;

	// Assigned here so these ids are not compile-time constants.
	static {
		// Each blank final declared above must be definitely assigned exactly once in this block.
		// Leaving one out, assigning one twice, or also giving it an initializer at its
		// declaration all fail to compile. None of these seven statements reads another field, so
		// their order among themselves has no effect. The block runs during class initialization,
		// after the literal constants and before the seven copies that follow it.
		cancel = 2131689547;
		// The value 2131689597 matches the numeric slot between creation_my_draft and
		// creation_you_are_funny. The field is declared at that position.
		creation_quest_delete_drafts = 2131689597;
		// The value 2131689626 places draft_list_fragment_tag between draft_copy at 2131689625 and
		// draft_online_media_past_due at 2131689627.
		draft_list_fragment_tag = 2131689626;
		// The value 2131690157 is ten above sticker_parse_failed. This is the first id of the
		// tavcut_ group.
		tavcut_cancel = 2131690157;
		tavcut_confirm_delete_daft = 2131690166;
		// The value 2131690184 leaves a gap of eighteen after tavcut_confirm_delete_daft's
		// 2131690166. The next assignment, 2131690186, is two higher.
		tavcut_draft_box = 2131690184;
		tavcut_edit_draft = 2131690186;
	}
    /**
     * These seven take their values from fields of the R.string class named here rather than from
     * literals. They are constant variables only if those source fields are themselves constant
     * variables. Otherwise they are set while this class initializes, which in turn initializes
     * that other class first. Their numbers cannot be read from this file, so a check for clashing
     * ids has to look at the source fields.
     */
    public static final int cover_process = com.tencent.vcut.R.string.cover_process;
    public static final int input_material_type = com.tencent.vcut.R.string.input_material_type;
    public static final int publish_template = com.tencent.vcut.R.string.publish_template;
    public static final int publishing_fail = com.tencent.vcut.R.string.publishing_fail;
    public static final int publishing_success = com.tencent.vcut.R.string.publishing_success;
    public static final int publishing_template = com.tencent.vcut.R.string.publishing_template;
    /**
     * Like the six lines above, this copy runs in textual order after the static block. A field
     * here therefore never sees an unassigned blank final above, though none of these initializers
     * reads one.
     */
    public static final int retry_publish_template = com.tencent.vcut.R.string.retry_publish_template;
}
