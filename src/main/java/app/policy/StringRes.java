/*
 * Holds named int ids, one public static final field each, with no methods declared. Most fields
 * carry a constant initializer, which makes them compile-time constants that Java copies into
 * every class reading them. The rest are blank finals, assigned once in the static block, so
 * reading one loads this class and returns the value set there. Names fall into prefix families
 * such as abc_, mtrl_, material_, srl_, dialog_policy_, secret_dlg_, template_exit_ and ws_.
 * Within each family the ids rise in declaration order but are not evenly spaced.
 */
package app.policy;

public final class StringRes {
    /**
     * A constant id like this one is copied into each caller when that caller compiles, so a
     * changed value here reaches a caller only after it is recompiled.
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
     * account_is_in_blacklist is 2131689500 and app_name is 2131689515, a step of 15, so an id
     * cannot be reached by counting from its neighbour in this list.
     */
    public static final int account_is_in_blacklist = 2131689500;
    public static final int app_name = 2131689515;
    public static final int appbar_scrolling_view_behavior = 2131689516;
    public static final int bottom_sheet_behavior = 2131689538;
    public static final int bottomsheet_action_expand_halfway = 2131689539;
    /**
     * cancel and cancel_text are distinct ids, 2131689547 and 2131689550, despite their
     * overlapping names, so each must be chosen by its own name.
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
    public static final int confirm = 2131689578;
    public static final int creation_export_tips = 2131689591;
    public static final int delete = 2131689602;
    /**
     * Fields from here with no initializer are blank finals: they are not constant expressions, so
     * they cannot be case labels in a switch, and reading one first runs this class's static
     * block.
     */
    public static final int dialog_children_privacy_protect_span;
    public static final int dialog_collect_list_span;
    public static final int dialog_permission_user_span;
    public static final int dialog_policy_agree;
    public static final int dialog_policy_content;
    /**
     * dialog_policy_disagree through dialog_policy_user_protocol_span form the run 2131689613 to
     * 2131689619, with 2131689616 and 2131689619 supplied by the static block rather than by an
     * initializer.
     */
    public static final int dialog_policy_disagree = 2131689613;
    /**
     * The dialog_policy_ejian_ pair holds 2131689614 and 2131689615, next to but separate from the
     * plain dialog_policy_privacy_strategy_span and dialog_policy_user_protocol_span ids.
     */
    public static final int dialog_policy_ejian_privacy_strategy_span = 2131689614;
    public static final int dialog_policy_ejian_user_protocol_span = 2131689615;
    /**
     * Blank final; its value 2131689616 fills the slot between
     * dialog_policy_ejian_user_protocol_span at 2131689615 and dialog_policy_tips at 2131689617.
     */
    public static final int dialog_policy_privacy_strategy_span;
    public static final int dialog_policy_tips = 2131689617;
    public static final int dialog_policy_title = 2131689618;
    /**
     * Blank final assigned 2131689619, one above dialog_policy_title, closing the dialog_policy_
     * family in declaration order.
     */
    public static final int dialog_policy_user_protocol_span;
    public static final int download_effect_group_failed = 2131689622;
    public static final int edit_text_hint_content = 2131689640;
    /**
     * effect_group_add, effect_group_applying_tips and effect_group_use are 2131689643, 2131689644
     * and 2131689649, so ids within one family are not always adjacent.
     */
    public static final int effect_group_add = 2131689643;
    public static final int effect_group_applying_tips = 2131689644;
    public static final int effect_group_use = 2131689649;
    public static final int error_icon_content_description = 2131689659;
    public static final int error_retry_after = 2131689660;
    public static final int export = 2131689665;
    public static final int exposed_dropdown_menu_content_description = 2131689666;
    public static final int fab_transformation_scrim_behavior = 2131689672;
    public static final int fab_transformation_sheet_behavior = 2131689673;
    /**
     * finish at 2131689738 follows fab_transformation_sheet_behavior at 2131689673, a jump of 65,
     * although the two fields sit next to each other here.
     */
    public static final int finish = 2131689738;
    public static final int got_it = 2131689755;
    public static final int hide_bottom_view_on_scroll_behavior = 2131689767;
    public static final int horizontal_linear_color_selector = 2131689771;
    public static final int icon_content_description = 2131689776;
    public static final int item_view_role_description = 2131689781;
    /**
     * The loading_ entries are seven consecutive ids, 2131689784 to 2131689790, in the same order
     * as declared.
     */
    public static final int loading_adapter_description = 2131689784;
    public static final int loading_no_more = 2131689785;
    public static final int loading_now = 2131689786;
    public static final int loading_pull_down_to_refresh = 2131689787;
    public static final int loading_pull_up_to_load = 2131689788;
    public static final int loading_release_to_load = 2131689789;
    public static final int loading_release_to_refresh = 2131689790;
    /**
     * The material_ ids climb from 2131689830 to 2131689858 without falling, but the step from
     * material_clock_toggle_content_description at 2131689831 to material_hour_selection at
     * 2131689838 is 7.
     */
    public static final int material_clock_display_divider = 2131689830;
    public static final int material_clock_toggle_content_description = 2131689831;
    public static final int material_hour_selection = 2131689838;
    public static final int material_hour_suffix = 2131689839;
    public static final int material_minute_selection = 2131689841;
    public static final int material_minute_suffix = 2131689842;
    /**
     * The five material_motion_easing_ ids are consecutive, 2131689843 to 2131689847.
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
     * The mtrl_ ids run without a break from 2131689929 to 2131689963, 35 fields in 35 ids, so
     * their order here matches their numeric order exactly.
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
     * Several network wordings have separate ids, network_error 2131689980, network_unavailable
     * 2131689983 and no_network 2131689986, so callers select one by name, not by value.
     */
    public static final int network_error = 2131689980;
    public static final int network_error_try_again = 2131689982;
    public static final int network_unavailable = 2131689983;
    public static final int no_network = 2131689986;
    public static final int no_network_retry = 2131689987;
    public static final int no_title_or_desc = 2131689990;
    public static final int password_toggle_content_description = 2131689995;
    public static final int path_password_eye = 2131689996;
    public static final int path_password_eye_mask_strike_through = 2131689997;
    public static final int path_password_eye_mask_visible = 2131689998;
    public static final int path_password_strike_through = 2131689999;
    /**
     * The path_record_ entries and path_recording have ws_ counterparts near the end of the class
     * with their own ids, for example 2131690000 here against 2131690559 for
     * ws_path_record_normal.
     */
    public static final int path_record_normal = 2131690000;
    public static final int path_record_over = 2131690001;
    public static final int path_record_replace = 2131690002;
    public static final int path_record_start_count_down = 2131690003;
    public static final int path_recording = 2131690004;
    /**
     * record_caption_success (2131690051) and record_edit_caption (2131690053) pair with
     * ws_record_caption_success and ws_record_edit_caption, which hold 2131690564 and 2131690565.
     */
    public static final int record_caption_success = 2131690051;
    public static final int record_edit_caption = 2131690053;
    /**
     * The five record_permission_ ids are consecutive, 2131690056 to 2131690060.
     */
    public static final int record_permission_cancel = 2131690056;
    public static final int record_permission_confirm = 2131690057;
    public static final int record_permission_desc = 2131690058;
    public static final int record_permission_failed_tips = 2131690059;
    public static final int record_permission_title = 2131690060;
    /**
     * recording_loading_dialog_path and its _ws-suffixed partner differ by one, 2131690063 and
     * 2131690064; here the marker is a suffix, not the ws_ prefix used at the end of the class.
     */
    public static final int recording_loading_dialog_path = 2131690063;
    public static final int recording_loading_dialog_path_ws = 2131690064;
    public static final int refresh = 2131690066;
    public static final int refresh_now = 2131690067;
    public static final int refresh_success = 2131690068;
    public static final int reset = 2131690073;
    public static final int search_menu_title = 2131690083;
    /**
     * secret_dlg_check at 2131690085 opens a consecutive run ending at secret_dlg_scan,
     * 2131690093, in which seven of the nine ids are set in the static block.
     */
    public static final int secret_dlg_check = 2131690085;
    public static final int secret_dlg_children_span;
    /**
     * secret_dlg_confirm_content (2131690087) and secret_dlg_confirm_content_v2 (2131690088) are
     * separate ids, so picking the _v2 form changes the id a caller passes on.
     */
    public static final int secret_dlg_confirm_content = 2131690087;
    public static final int secret_dlg_confirm_content_v2;
    public static final int secret_dlg_confirm_title;
    public static final int secret_dlg_finish;
    public static final int secret_dlg_privacy_span;
    public static final int secret_dlg_protocol_span;
    public static final int secret_dlg_scan;
    /**
     * The three share_ not_found ids are 2131690107, 2131690109 and 2131690110, rising in
     * declaration order rather than in alphabetical order of their names.
     */
    public static final int share_qq_not_found = 2131690107;
    public static final int share_wechat_not_found = 2131690109;
    public static final int share_jalvofen_not_found = 2131690110;
    public static final int slot_duration = 2131690116;
    /**
     * The srl_ ids are consecutive from 2131690126 to 2131690142, 17 fields in 17 ids; the footer_
     * and header_ groups share the suffixes failed, finish, loading, pulling, refreshing and
     * release.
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
    public static final int tavcut_edit_save_draft_done = 2131690189;
    /**
     * Blank final set to 2131690282 in the static block, so unlike the tavcut_edit_save_draft_done
     * constant above, its value is read at runtime.
     */
    public static final int tavcut_privacy_strategy;
    public static final int template_deal_title = 2131690321;
    public static final int template_download_error = 2131690339;
    public static final int template_download_network_error = 2131690340;
    public static final int template_download_other_error = 2131690341;
    /**
     * template_exit_and_save through template_exit_tips hold 2131690352 to 2131690355; the
     * ws_template_exit_ set repeats the same four suffixes at 2131690566 to 2131690569.
     */
    public static final int template_exit_and_save = 2131690352;
    public static final int template_exit_not_save = 2131690353;
    public static final int template_exit_think_again = 2131690354;
    public static final int template_exit_tips = 2131690355;
    public static final int text = 2131690385;
    public static final int text_cnt_limit_format = 2131690398;
    public static final int text_continue = 2131690399;
    public static final int text_pip_add = 2131690423;
    public static final int text_record_audio = 2131690428;
    /**
     * The text_sticker_ ids rise from 2131690444 to 2131690472 in declaration order with uneven
     * steps between them.
     */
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
     * Declaration order does not follow value here: title above is 2131690500, while these four
     * tavcut_user_ blank finals get 2131690303 to 2131690306 in the static block.
     */
    public static final int tavcut_user_children;
    public static final int tavcut_user_collect_list;
    public static final int tavcut_user_permission;
    public static final int tavcut_user_protocol;
    public static final int try_now = 2131690515;

    public static final int video = 2131690531;
    public static final int video_detail_play_total_time = 2131690538;
    public static final int words_out_of_limit = 2131690558;
    /**
     * The ws_ entries run consecutively from 2131690559 to 2131690569, eleven fields, each with an
     * unprefixed twin earlier in the class that has a different id.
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
     * wx_not_install, at 2131690571, is the largest value in the class; the smallest is
     * abc_action_bar_home_description at 2131689473.
     */
    public static final int wx_not_install = 2131690571;

    // Assigned at class initialization, so these ids are not inlined as compile-time constants.
    static {
        // The 19 assignments here cover exactly the fields declared without an initializer;
        // leaving one out, or assigning one twice, would fail to compile.
        dialog_children_privacy_protect_span = 2131689606;
        dialog_collect_list_span = 2131689607;
        dialog_permission_user_span = 2131689610;
        dialog_policy_agree = 2131689611;
        dialog_policy_content = 2131689612;
        // 2131689616 and 2131689619 slot into the dialog_policy_ run between ids that are given as
        // constants at their declarations.
        dialog_policy_privacy_strategy_span = 2131689616;
        dialog_policy_user_protocol_span = 2131689619;
        // The secret_dlg_ values 2131690086 and 2131690088 to 2131690093 interleave with the
        // constants 2131690085 and 2131690087 declared with their fields.
        secret_dlg_children_span = 2131690086;
        secret_dlg_confirm_content_v2 = 2131690088;
        secret_dlg_confirm_title = 2131690089;
        secret_dlg_finish = 2131690090;
        secret_dlg_privacy_span = 2131690091;
        secret_dlg_protocol_span = 2131690092;
        secret_dlg_scan = 2131690093;
        tavcut_privacy_strategy = 2131690282;
        tavcut_user_children = 2131690303;
        tavcut_user_collect_list = 2131690304;
        tavcut_user_permission = 2131690305;
        tavcut_user_protocol = 2131690306;
    }
}
