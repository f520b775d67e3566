/*
 * Gives each named string entry a fixed int identifier, held in public static final fields that
 * callers read and can never reassign. Fields that carry their value in the declaration are
 * compile-time constants, so the compiler copies the number into every class that uses them. The
 * blank fields get their numbers once, in the static block at the end, when this class is
 * initialized, and callers read them from the field at run time. No methods or mutable state are
 * declared, and every value here lies between 2131689473 and 2131690571, well inside the positive
 * int range.
 */
package app.resources.drawable;

/**
 * String resource identifiers.
 */
public final class StringResources {

    /**
     * Lowest value in the class. Because it is a constant expression, a caller compiled against it
     * keeps the old number inlined even if this declaration changes, until that caller is
     * recompiled as well.
     */
    public static final int abc_action_bar_home_description = 2131689473;

    /**
     * The abc_ fields from 2131689473 up to 2131689499 use one consecutive number each, 27 fields
     * for 27 values, so no spare number sits inside this run.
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

    /**
     * Continues straight on from abc_toolbar_collapse_description: 2131689499 + 1 = 2131689500.
     */
    public static final int account_is_in_blacklist = 2131689500;

    /**
     * Declared blank, so this is not a constant variable. Its number is assigned in the static
     * block and read from the field at run time. For that reason it cannot appear as a switch case
     * label or as an annotation element value, where Java demands a constant expression.
     */
    public static final int app_name;

    /**
     * One above app_name: 2131689515 + 1 = 2131689516, even though app_name only receives its
     * number later, in the static block. Where a number is written has no effect on the value a
     * caller sees.
     */
    public static final int appbar_scrolling_view_behavior = 2131689516;

    public static final int auto_play_switch_change = 2131689522;

    public static final int bottom_sheet_behavior = 2131689538;

    public static final int bottomsheet_action_expand_halfway = 2131689539;

    /**
     * Blank like app_name. The first read of it, or of any other blank field, runs this class's
     * static block if it has not yet run. Reading a constant field such as cancel_text does not
     * initialize the class at all, because the number is already inlined in the caller.
     */
    public static final int camera_permission_title;

    /**
     * A separate field from cancel_text, tavcut_cancel and record_permission_cancel, each with its
     * own number: 2131689547, 2131689550, 2131690157 and 2131690056. Code that compares
     * identifiers treats the four as distinct.
     */
    public static final int cancel;

    /**
     * Three above cancel, since 2131689550 − 2131689547 = 3. Being a constant, it may serve as a
     * switch case label, while cancel may not.
     */
    public static final int cancel_text = 2131689550;

    public static final int caption_no_voice = 2131689551;

    public static final int character_counter_content_description = 2131689555;

    public static final int character_counter_overflowed_content_description = 2131689556;

    public static final int character_counter_pattern = 2131689557;

    public static final int chip_text = 2131689561;

    public static final int clear_all = 2131689564;

    public static final int clear_text_end_icon_content_description = 2131689565;

    /**
     * Differs from tavcut_confirm (2131690165) and record_permission_confirm (2131690057), so a
     * caller testing for one of these identifiers does not match the other two.
     */
    public static final int confirm = 2131689578;

    public static final int creation_export_tips = 2131689591;

    public static final int delete = 2131689602;

    public static final int dialog_children_privacy_protect_span = 2131689606;

    public static final int dialog_collect_list_span = 2131689607;

    /**
     * dialog_permission_user_span through dialog_policy_user_protocol_span take 2131689610 to
     * 2131689619 with no gap. That gives one number per field, ten fields in all.
     */
    public static final int dialog_permission_user_span = 2131689610;

    public static final int dialog_policy_agree = 2131689611;

    public static final int dialog_policy_content = 2131689612;

    public static final int dialog_policy_disagree = 2131689613;

    public static final int dialog_policy_ejian_privacy_strategy_span = 2131689614;

    public static final int dialog_policy_ejian_user_protocol_span = 2131689615;

    public static final int dialog_policy_privacy_strategy_span = 2131689616;

    public static final int dialog_policy_tips = 2131689617;

    public static final int dialog_policy_title = 2131689618;

    public static final int dialog_policy_user_protocol_span = 2131689619;

    public static final int download_effect_group_failed = 2131689622;

    public static final int edit_text_hint_content = 2131689640;

    public static final int effect_group_add = 2131689643;

    public static final int effect_group_applying_tips = 2131689644;

    public static final int effect_group_use = 2131689649;

    public static final int error_icon_content_description = 2131689659;

    public static final int error_retry_after = 2131689660;

    public static final int export = 2131689665;

    public static final int exposed_dropdown_menu_content_description = 2131689666;

    public static final int fab_transformation_scrim_behavior = 2131689672;

    public static final int fab_transformation_sheet_behavior = 2131689673;

    public static final int finish = 2131689738;

    public static final int got_it = 2131689755;

    public static final int hide_bottom_view_on_scroll_behavior = 2131689767;

    public static final int horizontal_linear_color_selector = 2131689771;

    public static final int icon_content_description = 2131689776;

    public static final int item_view_role_description = 2131689781;

    /**
     * lifecycle_not_matched is followed by the seven loading_ fields at 2131689784 through
     * 2131689790, each one step above the last.
     */
    public static final int lifecycle_not_matched = 2131689783;

    public static final int loading_adapter_description = 2131689784;

    public static final int loading_no_more = 2131689785;

    public static final int loading_now = 2131689786;

    public static final int loading_pull_down_to_refresh = 2131689787;

    public static final int loading_pull_up_to_load = 2131689788;

    public static final int loading_release_to_load = 2131689789;

    public static final int loading_release_to_refresh = 2131689790;

    public static final int material_clock_display_divider = 2131689830;

    public static final int material_clock_toggle_content_description = 2131689831;

    public static final int material_hour_selection = 2131689838;

    public static final int material_hour_suffix = 2131689839;

    public static final int material_minute_selection = 2131689841;

    public static final int material_minute_suffix = 2131689842;

    /**
     * The five easing fields run from 2131689843 to 2131689847, that is 2131689847 − 2131689843 =
     * 4 steps for five names.
     */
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

    /**
     * The mtrl_ fields from here to mtrl_picker_toggle_to_year_selection take 2131689929 through
     * 2131689963, thirty-five numbers for thirty-five fields, one step apart.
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

    /**
     * Picks up directly after the last mtrl_ entry: 2131689963 + 1 = 2131689964.
     */
    public static final int multiple_select = 2131689964;

    public static final int network_error = 2131689980;

    public static final int network_error_try_again = 2131689982;

    public static final int network_unavailable = 2131689983;

    public static final int no_network = 2131689986;

    public static final int no_network_retry = 2131689987;

    public static final int no_title_or_desc = 2131689990;

    /**
     * From here through path_recording the numbers climb by one per field, 2131689995 to
     * 2131690004. The run stays contiguous where the low digits roll over from 2131689999 to
     * 2131690000.
     */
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

    /**
     * record_caption_success and record_edit_caption are two apart, 2131690051 and 2131690053, so
     * they are not adjacent numbers despite sitting next to each other here.
     */
    public static final int record_caption_success = 2131690051;

    public static final int record_edit_caption = 2131690053;

    /**
     * record_permission_cancel and record_permission_confirm are blank and get 2131690056 and
     * 2131690057 in the static block. The constant record_permission_desc takes the very next
     * number, 2131690058. Whether a field is blank is set per field and cannot be read from where
     * its number falls.
     */
    public static final int record_permission_cancel;

    public static final int record_permission_confirm;

    public static final int record_permission_desc = 2131690058;

    public static final int record_permission_failed_tips = 2131690059;

    public static final int record_permission_title = 2131690060;

    public static final int recording_loading_dialog_path = 2131690063;

    public static final int recording_loading_dialog_path_ws = 2131690064;

    public static final int recyclerview_old_version_tips = 2131690065;

    public static final int refresh = 2131690066;

    public static final int refresh_now = 2131690067;

    public static final int refresh_success = 2131690068;

    public static final int reset = 2131690073;

    public static final int search_menu_title = 2131690083;

    public static final int secret_dlg_check = 2131690085;

    public static final int secret_dlg_children_span = 2131690086;

    public static final int secret_dlg_confirm_content = 2131690087;

    public static final int secret_dlg_confirm_content_v2 = 2131690088;

    public static final int secret_dlg_confirm_title = 2131690089;

    public static final int secret_dlg_finish = 2131690090;

    public static final int secret_dlg_privacy_span = 2131690091;

    public static final int secret_dlg_protocol_span = 2131690092;

    public static final int secret_dlg_scan = 2131690093;

    public static final int share_qq_not_found = 2131690107;

    public static final int share_wechat_not_found = 2131690109;

    public static final int share_jalvofen_not_found = 2131690110;

    public static final int slot_duration = 2131690116;

    /**
     * The seventeen srl_ fields take 2131690126 through 2131690142, one step apart, footer entries
     * first and header entries after.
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
     * Opens the tavcut_ run, which mixes blank and constant fields between 2131690151 and
     * 2131690309. A caller that needs one of these in a switch must check the declaration, since
     * only the constant ones qualify.
     */
    public static final int tavcut_about;

    public static final int tavcut_access_camera_failed;

    public static final int tavcut_account_safety;

    public static final int tavcut_are_you_sure;

    public static final int tavcut_cache_size_mb;

    /**
     * Blank, with 2131690157 given in the static block. It is unrelated to the number of cancel,
     * 2131689547.
     */
    public static final int tavcut_cancel;

    public static final int tavcut_cancel_black_list;

    public static final int tavcut_cancel_error;

    public static final int tavcut_cancel_loading;

    public static final int tavcut_clean_cache;

    public static final int tavcut_clean_dont_effect_draft;

    public static final int tavcut_clean_success;

    public static final int tavcut_collect_info_list;

    public static final int tavcut_confirm;

    /**
     * A constant placed between two blank neighbours: tavcut_confirm gets 2131690165 and
     * tavcut_create_benefit gets 2131690169, both in the static block, while this field and its
     * _tip partner hold 2131690167 and 2131690168.
     */
    public static final int tavcut_connect_email = 2131690167;

    public static final int tavcut_connect_email_tip = 2131690168;

    public static final int tavcut_create_benefit;

    public static final int tavcut_creator_center;

    public static final int tavcut_creator_history_benefit;

    /**
     * tavcut_debug and tavcut_debug_setting are constants at 2131690172 and 2131690173. They fall
     * just after the blank tavcut_creator_history_benefit (2131690171) and just before the blank
     * device-info fields that start at 2131690174.
     */
    public static final int tavcut_debug = 2131690172;

    public static final int tavcut_debug_setting = 2131690173;

    public static final int tavcut_device_info_ip;

    public static final int tavcut_device_info_language;

    public static final int tavcut_device_info_mac;

    public static final int tavcut_device_info_network_provider;

    public static final int tavcut_device_info_os;

    public static final int tavcut_device_info_os_android;

    public static final int tavcut_device_info_os_version;

    public static final int tavcut_device_info_screen;

    public static final int tavcut_edit = 2131690185;

    public static final int tavcut_edit_profile;

    public static final int tavcut_edit_save_draft_done = 2131690189;

    public static final int tavcut_feedback;

    public static final int tavcut_go_on;

    public static final int tavcut_id_is_copied = 2131690193;

    public static final int tavcut_logout = 2131690194;

    public static final int tavcut_logout_warn;

    public static final int tavcut_not_authenticate_tip;

    public static final int tavcut_other_info_android_id;

    public static final int tavcut_other_info_app_channel = 2131690198;

    public static final int tavcut_other_info_app_language;

    public static final int tavcut_other_info_app_name;

    public static final int tavcut_other_info_app_version;

    public static final int tavcut_other_info_device_id;

    public static final int tavcut_other_info_user_id;

    public static final int tavcut_permission_has_set;

    public static final int tavcut_permission_item_title_album;

    /**
     * The four item titles run from 2131690205 to 2131690208 in album, camera, location,
     * microphone order. Camera and location are constants here, and album and microphone are
     * blank.
     */
    public static final int tavcut_permission_item_title_camera = 2131690206;

    public static final int tavcut_permission_item_title_location = 2131690207;

    public static final int tavcut_permission_item_title_microphone;

    public static final int tavcut_permission_not_set;

    public static final int tavcut_permission_read_detail = 2131690210;

    public static final int tavcut_permission_requset_content_album;

    /**
     * The same split holds for the request content entries: album 2131690211 and microphone
     * 2131690214 are blank, while camera 2131690212 and location 2131690213 carry their numbers
     * inline.
     */
    public static final int tavcut_permission_requset_content_camera = 2131690212;

    public static final int tavcut_permission_requset_content_location = 2131690213;

    public static final int tavcut_permission_requset_content_microphone;

    public static final int tavcut_permission_requset_tile_album;

    public static final int tavcut_permission_requset_tile_camera = 2131690216;

    public static final int tavcut_permission_requset_tile_location = 2131690217;

    public static final int tavcut_permission_requset_tile_microphone;

    public static final int tavcut_permission_requset_tip_content;

    public static final int tavcut_permission_rule_album;

    public static final int tavcut_permission_rule_album_title;

    /**
     * The rule entries pair each text with a _title entry one number higher. Camera and location,
     * from 2131690222 to 2131690225, are constants, while album (2131690220, 2131690221) and
     * microphone (2131690226, 2131690227) are blank.
     */
    public static final int tavcut_permission_rule_camera = 2131690222;

    public static final int tavcut_permission_rule_camera_title = 2131690223;

    public static final int tavcut_permission_rule_location = 2131690224;

    public static final int tavcut_permission_rule_location_title = 2131690225;

    public static final int tavcut_permission_rule_microphone;

    public static final int tavcut_permission_rule_microphone_title;

    public static final int tavcut_permission_setting;

    public static final int tavcut_person_unregister;

    public static final int tavcut_personal_check_update = 2131690230;

    public static final int tavcut_personal_collected_template_num;

    public static final int tavcut_personal_complete = 2131690232;

    public static final int tavcut_personal_contact_us;

    public static final int tavcut_personal_contributed_template_num;

    public static final int tavcut_personal_copyright_chn = 2131690235;

    public static final int tavcut_personal_copyright_eng = 2131690236;

    public static final int tavcut_personal_delete = 2131690237;

    public static final int tavcut_personal_delete_warn = 2131690238;

    public static final int tavcut_personal_edit_input_num;

    public static final int tavcut_personal_edit_nickname = 2131690240;

    /**
     * Blank, although the entry just before it, tavcut_personal_edit_nickname at 2131690240, is a
     * constant. This field gets 2131690241 in the static block.
     */
    public static final int tavcut_personal_edit_nickname_failed;

    public static final int tavcut_personal_empty;

    public static final int tavcut_personal_expert_apply;

    public static final int tavcut_personal_go_apply_expert;

    public static final int tavcut_personal_go_collect;

    public static final int tavcut_personal_go_create;

    public static final int tavcut_personal_have_not_been_expert = 2131690247;

    public static final int tavcut_personal_have_qualification;

    public static final int tavcut_personal_id_description = 2131690249;

    public static final int tavcut_personal_info = 2131690250;

    public static final int tavcut_personal_info_account;

    public static final int tavcut_personal_info_account_and_security;

    public static final int tavcut_personal_info_app_language_zh;

    public static final int tavcut_personal_info_bank_card;

    public static final int tavcut_personal_info_basic;

    public static final int tavcut_personal_info_copy_success = 2131690256;

    public static final int tavcut_personal_info_device;

    public static final int tavcut_personal_info_download;

    public static final int tavcut_personal_info_download_apply = 2131690259;

    public static final int tavcut_personal_info_download_content_tip = 2131690260;

    public static final int tavcut_personal_info_download_fail;

    public static final int tavcut_personal_info_download_success;

    public static final int tavcut_personal_info_download_tip = 2131690263;

    public static final int tavcut_personal_info_has_authentication;

    public static final int tavcut_personal_info_more;

    public static final int tavcut_personal_info_no_authentication;

    public static final int tavcut_personal_info_other;

    public static final int tavcut_personal_info_read;

    public static final int tavcut_personal_info_register_time;

    public static final int tavcut_personal_info_sign_authentication;

    public static final int tavcut_personal_login_way_info;

    /**
     * tavcut_personal_nickname and tavcut_personal_openid are constants at 2131690272 and
     * 2131690273, set between the blank login_way_info (2131690271) and privacy_strategy
     * (2131690274).
     */
    public static final int tavcut_personal_nickname = 2131690272;

    public static final int tavcut_personal_openid = 2131690273;

    public static final int tavcut_personal_privacy_strategy;

    public static final int tavcut_personal_profile;

    public static final int tavcut_personal_uid_description = 2131690276;

    public static final int tavcut_personal_user_protocol;

    public static final int tavcut_personal_we_expect_you;

    public static final int tavcut_praise = 2131690281;

    public static final int tavcut_privacy_strategy = 2131690282;

    public static final int tavcut_published_content = 2131690283;

    public static final int tavcut_qq;

    public static final int tavcut_query_info_tip = 2131690285;

    public static final int tavcut_record_audio = 2131690286;

    public static final int tavcut_setting;

    /**
     * These five setting_apply and canceled entries are constants numbered 2131690289 to
     * 2131690293. They follow the blank tavcut_setting at 2131690288 and precede the blank
     * canceled_policy pair starting at 2131690294.
     */
    public static final int tavcut_setting_apply_canceled_account = 2131690289;

    public static final int tavcut_setting_apply_canceled_success = 2131690290;

    public static final int tavcut_setting_apply_success_btn = 2131690291;

    public static final int tavcut_setting_apply_success_description = 2131690292;

    public static final int tavcut_setting_canceled_account_tips = 2131690293;

    public static final int tavcut_setting_canceled_policy;

    public static final int tavcut_setting_canceled_policy_agree;

    public static final int tavcut_sign_in;

    public static final int tavcut_sweep = 2131690297;

    public static final int tavcut_test_share_h5;

    public static final int tavcut_tip;

    public static final int tavcut_tmp_text = 2131690301;

    public static final int tavcut_tmp_version;

    public static final int tavcut_user_children = 2131690303;

    public static final int tavcut_user_collect_list = 2131690304;

    public static final int tavcut_user_permission = 2131690305;

    public static final int tavcut_user_protocol = 2131690306;

    /**
     * Blank, and the highest tavcut_ number, 2131690309, assigned in the static block.
     */
    public static final int tavcut_wechat;

    public static final int template_check_network = 2131690318;

    public static final int template_click_retry = 2131690319;

    public static final int template_deal_title = 2131690321;

    public static final int template_delete_fail = 2131690322;

    /**
     * Blank, one above the constant template_delete_fail: 2131690322 + 1 = 2131690323.
     */
    public static final int template_delete_success;

    public static final int template_detail_translation;

    public static final int template_download_error = 2131690339;

    public static final int template_download_network_error = 2131690340;

    public static final int template_download_other_error = 2131690341;

    public static final int template_exit_and_save = 2131690352;

    public static final int template_exit_not_save = 2131690353;

    public static final int template_exit_think_again = 2131690354;

    public static final int template_exit_tips = 2131690355;

    /**
     * Three blank template fields, numbered 2131690357 to 2131690359 in the static block, sit
     * between the constants template_exit_tips (2131690355) and template_net_work_error
     * (2131690361).
     */
    public static final int template_is_checking;

    public static final int template_is_reject;

    public static final int template_material_number;

    public static final int template_net_work_error = 2131690361;

    public static final int text = 2131690385;

    public static final int text_cnt_limit_format = 2131690398;

    public static final int text_continue = 2131690399;

    public static final int text_pip_add = 2131690423;

    public static final int text_record_audio = 2131690428;

    public static final int text_sticker_color_alpha_des = 2131690444;

    public static final int text_sticker_process_error = 2131690459;

    public static final int text_sticker_recognition_failed = 2131690464;

    public static final int text_sticker_recognition_part_failed = 2131690466;

    public static final int text_sticker_recognition_success = 2131690468;

    public static final int text_sticker_recognizing = 2131690472;

    public static final int timbre_change_failed = 2131690478;

    public static final int timbre_changing = 2131690479;

    public static final int time_separator = 2131690480;

    public static final int title = 2131690500;

    /**
     * Blank, with 2131690506 given as the final assignment of the static block. That makes it the
     * last field to receive its number during class initialization.
     */
    public static final int tort_guide_web_title;

    public static final int try_now = 2131690515;

    public static final int video = 2131690531;

    public static final int video_detail_play_total_time = 2131690538;

    public static final int video_report_switch_change = 2131690542;

    public static final int words_out_of_limit = 2131690558;

    /**
     * The eleven ws_ fields take 2131690559 through 2131690569, one step apart. They begin right
     * after words_out_of_limit at 2131690558.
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
     * Highest value in the class, two above the last ws_ entry: 2131690569 + 2 = 2131690571.
     */
    public static final int wx_not_install = 2131690571;

    static {
        // Java's definite-assignment rules require each blank final field above to be assigned
        // exactly once in this block, so dropping an assignment or repeating one stops
        // compilation. The block runs once, during class initialization, before any caller can
        // read a blank field. No assignment here reads another field, so their order does not
        // change any value.
        app_name = 2131689515;
        camera_permission_title = 2131689543;
        // Because cancel is read from the field rather than inlined, changing this number reaches
        // callers without recompiling them, unlike a change to cancel_text.
        cancel = 2131689547;
        record_permission_cancel = 2131690056;
        record_permission_confirm = 2131690057;
        tavcut_about = 2131690151;
        tavcut_access_camera_failed = 2131690152;
        tavcut_account_safety = 2131690153;
        tavcut_are_you_sure = 2131690155;
        tavcut_cache_size_mb = 2131690156;
        // Distinct from cancel above, which gets 2131689547. tavcut_cancel_black_list through
        // tavcut_cancel_loading then follow at 2131690158 to 2131690160.
        tavcut_cancel = 2131690157;
        tavcut_cancel_black_list = 2131690158;
        tavcut_cancel_error = 2131690159;
        tavcut_cancel_loading = 2131690160;
        tavcut_clean_cache = 2131690161;
        tavcut_clean_dont_effect_draft = 2131690162;
        tavcut_clean_success = 2131690163;
        tavcut_collect_info_list = 2131690164;
        // Skips one number past tavcut_collect_info_list (2131690164 + 1 = 2131690165). The
        // constant tavcut_connect_email at 2131690167 comes after it.
        tavcut_confirm = 2131690165;
        tavcut_create_benefit = 2131690169;
        tavcut_creator_center = 2131690170;
        tavcut_creator_history_benefit = 2131690171;
        tavcut_device_info_ip = 2131690174;
        tavcut_device_info_language = 2131690175;
        tavcut_device_info_mac = 2131690176;
        tavcut_device_info_network_provider = 2131690177;
        tavcut_device_info_os = 2131690178;
        tavcut_device_info_os_android = 2131690179;
        tavcut_device_info_os_version = 2131690180;
        tavcut_device_info_screen = 2131690181;
        tavcut_edit_profile = 2131690187;
        tavcut_feedback = 2131690191;
        tavcut_go_on = 2131690192;
        tavcut_logout_warn = 2131690195;
        tavcut_not_authenticate_tip = 2131690196;
        tavcut_other_info_android_id = 2131690197;
        tavcut_other_info_app_language = 2131690199;
        tavcut_other_info_app_name = 2131690200;
        tavcut_other_info_app_version = 2131690201;
        tavcut_other_info_device_id = 2131690202;
        tavcut_other_info_user_id = 2131690203;
        tavcut_permission_has_set = 2131690204;
        tavcut_permission_item_title_album = 2131690205;
        // Microphone item title. The two numbers between it and album, 2131690206 and 2131690207,
        // belong to the constant camera and location titles.
        tavcut_permission_item_title_microphone = 2131690208;
        tavcut_permission_not_set = 2131690209;
        tavcut_permission_requset_content_album = 2131690211;
        tavcut_permission_requset_content_microphone = 2131690214;
        tavcut_permission_requset_tile_album = 2131690215;
        tavcut_permission_requset_tile_microphone = 2131690218;
        tavcut_permission_requset_tip_content = 2131690219;
        tavcut_permission_rule_album = 2131690220;
        tavcut_permission_rule_album_title = 2131690221;
        tavcut_permission_rule_microphone = 2131690226;
        tavcut_permission_rule_microphone_title = 2131690227;
        tavcut_permission_setting = 2131690228;
        tavcut_person_unregister = 2131690229;
        tavcut_personal_collected_template_num = 2131690231;
        tavcut_personal_contact_us = 2131690233;
        tavcut_personal_contributed_template_num = 2131690234;
        tavcut_personal_edit_input_num = 2131690239;
        tavcut_personal_edit_nickname_failed = 2131690241;
        tavcut_personal_empty = 2131690242;
        tavcut_personal_expert_apply = 2131690243;
        tavcut_personal_go_apply_expert = 2131690244;
        tavcut_personal_go_collect = 2131690245;
        tavcut_personal_go_create = 2131690246;
        tavcut_personal_have_qualification = 2131690248;
        tavcut_personal_info_account = 2131690251;
        tavcut_personal_info_account_and_security = 2131690252;
        tavcut_personal_info_app_language_zh = 2131690253;
        tavcut_personal_info_bank_card = 2131690254;
        tavcut_personal_info_basic = 2131690255;
        tavcut_personal_info_device = 2131690257;
        tavcut_personal_info_download = 2131690258;
        tavcut_personal_info_download_fail = 2131690261;
        tavcut_personal_info_download_success = 2131690262;
        tavcut_personal_info_has_authentication = 2131690264;
        tavcut_personal_info_more = 2131690265;
        tavcut_personal_info_no_authentication = 2131690266;
        tavcut_personal_info_other = 2131690267;
        tavcut_personal_info_read = 2131690268;
        tavcut_personal_info_register_time = 2131690269;
        tavcut_personal_info_sign_authentication = 2131690270;
        tavcut_personal_login_way_info = 2131690271;
        tavcut_personal_privacy_strategy = 2131690274;
        tavcut_personal_profile = 2131690275;
        tavcut_personal_user_protocol = 2131690277;
        tavcut_personal_we_expect_you = 2131690278;
        tavcut_qq = 2131690284;
        tavcut_setting = 2131690288;
        tavcut_setting_canceled_policy = 2131690294;
        tavcut_setting_canceled_policy_agree = 2131690295;
        tavcut_sign_in = 2131690296;
        tavcut_test_share_h5 = 2131690299;
        tavcut_tip = 2131690300;
        tavcut_tmp_version = 2131690302;
        tavcut_wechat = 2131690309;
        template_delete_success = 2131690323;
        template_detail_translation = 2131690334;
        template_is_checking = 2131690357;
        template_is_reject = 2131690358;
        template_material_number = 2131690359;
        // Last statement of class initialization. Once it completes, every blank field above holds
        // its number.
        tort_guide_web_title = 2131690506;
    }
}
