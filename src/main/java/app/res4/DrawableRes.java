/*
 * Holds a flat table of int constants that bind names to fixed numbers, with no methods and no
 * instance state. Callers read the fields statically. All but the last two fields are final ints
 * set from literals, so the compiler copies each value into the calling code instead of reading it
 * at run time. The last two fields take their values from the nested R.drawable class of another
 * package, so they follow that class's numbers rather than a literal written here.
 */
package app.res4;

/**
 * Because the class is final it cannot be subclassed. No constructor is written, so Java supplies
 * a public no-argument one, and an instance carries nothing because every member is static. The
 * literal-initialized fields are constant variables, so they can serve as switch case labels and
 * annotation values, which a non-constant field cannot.
 */
public final class DrawableRes {
    /**
     * Each literal field is a compile-time constant, so code compiled against this class holds the
     * number itself. A changed value reaches a caller only when that caller is recompiled, and a
     * stale caller keeps the old number with no error. For example, a caller that tested against
     * 2131165190 keeps testing 2131165190 after this line changes, until the caller is rebuilt.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    public static final int abc_btn_check_material_anim = 2131165194;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_material_anim = 2131165200;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_search_api_material = 2131165222;
    public static final int abc_ic_voice_search_api_material = 2131165223;
    public static final int abc_item_background_holo_dark = 2131165224;
    public static final int abc_item_background_holo_light = 2131165225;
    public static final int abc_list_divider_material = 2131165226;
    public static final int abc_list_divider_mtrl_alpha = 2131165227;
    public static final int abc_list_focused_holo = 2131165228;
    public static final int abc_list_longpressed_holo = 2131165229;
    public static final int abc_list_pressed_holo_dark = 2131165230;
    public static final int abc_list_pressed_holo_light = 2131165231;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165232;
    public static final int abc_list_selector_background_transition_holo_light = 2131165233;
    public static final int abc_list_selector_disabled_holo_dark = 2131165234;
    public static final int abc_list_selector_disabled_holo_light = 2131165235;
    public static final int abc_list_selector_holo_dark = 2131165236;
    public static final int abc_list_selector_holo_light = 2131165237;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165238;
    public static final int abc_popup_background_mtrl_mult = 2131165239;
    public static final int abc_ratingbar_indicator_material = 2131165240;
    public static final int abc_ratingbar_material = 2131165241;
    public static final int abc_ratingbar_small_material = 2131165242;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165243;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165244;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165245;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165246;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165247;
    public static final int abc_seekbar_thumb_material = 2131165248;
    public static final int abc_seekbar_tick_mark_material = 2131165249;
    public static final int abc_seekbar_track_material = 2131165250;
    public static final int abc_spinner_mtrl_am_alpha = 2131165251;
    public static final int abc_spinner_textfield_background_material = 2131165252;
    public static final int abc_star_black_48dp = 2131165253;
    public static final int abc_star_half_black_48dp = 2131165254;
    public static final int abc_switch_thumb_material = 2131165255;
    public static final int abc_switch_track_mtrl_alpha = 2131165256;
    public static final int abc_tab_indicator_material = 2131165257;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165258;
    public static final int abc_text_cursor_material = 2131165259;
    public static final int abc_text_select_handle_left_mtrl = 2131165260;
    public static final int abc_text_select_handle_middle_mtrl = 2131165261;
    public static final int abc_text_select_handle_right_mtrl = 2131165262;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165263;
    public static final int abc_textfield_default_mtrl_alpha = 2131165264;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165265;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165266;
    public static final int abc_textfield_search_material = 2131165267;
    public static final int abc_vector_test = 2131165268;
    /**
     * The numbering jumps here. 2131165268 is followed by 2131165272, so 2131165269 through
     * 2131165271 have no name in this class. A reverse lookup from number to field name finds
     * nothing for those three values.
     */
    public static final int avd_hide_password = 2131165272;
    public static final int avd_show_password = 2131165273;
    public static final int bg_ad_cut_degree = 2131165274;
    /**
     * This field is declared out of numeric order: its 2131165283 sits between 2131165274 and
     * 2131165276. Java assigns nothing by position, so the value is exactly the literal. The
     * following lines run from 2131165276 to 2131165282 and then jump to 2131165285, so 2131165283
     * is not shared with them, and 2131165275 and 2131165284 are left with no name. When adding an
     * entry, search the whole table for the number, not just the neighbouring lines.
     */
    public static final int bg_btn_preview_go_next_disable = 2131165283;
    public static final int bg_btn_actor_list_done = 2131165276;
    public static final int bg_btn_actor_list_reset = 2131165277;
    public static final int bg_btn_go_next = 2131165278;
    public static final int bg_btn_go_next_disable = 2131165279;
    public static final int bg_btn_go_next_selector = 2131165280;
    public static final int bg_btn_go_next_single = 2131165281;
    public static final int bg_btn_go_next_single_selector = 2131165282;
    public static final int bg_btn_retry_download = 2131165285;
    public static final int bg_btn_use_material_disable = 2131165286;
    public static final int bg_btn_use_material_enable = 2131165287;
    public static final int bg_btn_use_material_selector = 2131165288;
    public static final int bg_bubble = 2131165289;
    public static final int bg_center_toast_corner = 2131165290;
    public static final int bg_circle_check = 2131165291;
    public static final int bg_circle_uncheck = 2131165292;
    public static final int bg_clip_item_bottom_mask = 2131165293;
    public static final int bg_collection_item_bottom_mask = 2131165294;
    public static final int bg_content_view_default = 2131165297;
    public static final int bg_dialog_fragment_actor_list = 2131165300;
    public static final int bg_dialog_loading_progress = 2131165301;
    public static final int bg_draft_cover_default = 2131165302;
    public static final int bg_edit_text = 2131165304;
    public static final int bg_function_panel = 2131165310;
    public static final int bg_guess_item = 2131165311;
    public static final int bg_icon_text_toast = 2131165312;
    public static final int bg_iv_material_group_actor_list_item_default = 2131165313;
    public static final int bg_iv_material_group_actor_selected = 2131165314;
    public static final int bg_large_icon_mask = 2131165315;
    public static final int bg_material_clip_circle_check = 2131165318;
    public static final int bg_material_clip_circle_check_state = 2131165319;
    public static final int bg_material_clip_circle_uncheck_state = 2131165320;
    public static final int bg_material_group_category_end = 2131165321;
    public static final int bg_material_main_search = 2131165322;
    public static final int bg_material_search = 2131165323;
    public static final int bg_material_sub_tab_selector = 2131165324;
    public static final int bg_media_preview_selected = 2131165325;
    public static final int bg_media_preview_unselected = 2131165326;
    public static final int bg_media_preview_video_progress = 2131165327;
    public static final int bg_panel_line = 2131165338;
    public static final int bg_progress_dialog_cancel = 2131165341;
    public static final int bg_progress_track = 2131165342;
    public static final int bg_publish_as_template = 2131165343;

    /**
     * Another gap: after 2131165343 the next value is 2131165353, so the nine numbers 2131165344
     * through 2131165352 are not named here.
     */
    public static final int bg_round_rectangle_btn = 2131165353;

    public static final int bg_seekbar_style = 2131165354;

    /**
     * 2131165355 is skipped between the previous field and this one. Nothing in the class depends
     * on the values being consecutive, only on each name carrying the number written beside it.
     */
    public static final int bg_slider_left_forbidden = 2131165356;
    public static final int bg_slider_right_forbidden = 2131165357;
    public static final int bg_status_bar = 2131165359;
    public static final int bg_sticker_item = 2131165360;
    public static final int bg_tab_material_group_category_selected = 2131165361;
    public static final int bg_tab_material_group_category_selector = 2131165362;
    public static final int bg_template_edit_title_button = 2131165366;
    public static final int bg_time_line_default_item = 2131165370;
    public static final int bg_timeline_default = 2131165371;
    public static final int bg_timeline_forbidden = 2131165372;
    public static final int bg_toast_corner = 2131165373;
    public static final int bg_transition_piece = 2131165374;
    public static final int bg_tv_extract = 2131165375;
    public static final int bg_tv_video_agreement_checked = 2131165376;
    public static final int bg_tx_video_agreement_cb = 2131165377;
    public static final int bg_tx_video_agreement_unchecked = 2131165378;
    public static final int bg_tx_video_btn_go_next = 2131165379;
    public static final int bg_tx_video_btn_go_next_disable = 2131165380;
    public static final int bg_tx_video_delete_gradient_mask = 2131165381;
    public static final int bg_tx_video_dialog_loading_progress = 2131165382;
    public static final int bg_tx_video_gradient_mask = 2131165383;
    public static final int bg_tx_video_media_select = 2131165384;
    public static final int bg_tx_video_progress_dialog_cancel = 2131165385;
    public static final int bg_upgrade_dialog_container = 2131165386;
    public static final int bg_video_track_end_view = 2131165390;
    public static final int bg_video_track_tag = 2131165391;
    public static final int bg_voice_selected = 2131165392;
    public static final int bt_upgrade_background = 2131165396;
    public static final int btn_audio_voice_changer_no = 2131165406;
    public static final int btn_checkbox_checked_mtrl = 2131165408;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165409;
    public static final int btn_checkbox_unchecked_mtrl = 2131165410;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165411;
    public static final int btn_clip_selector_confirm = 2131165412;
    public static final int btn_clip_selector_reset = 2131165413;
    public static final int btn_details_play = 2131165414;
    public static final int btn_edit_mask_fillet = 2131165419;
    public static final int btn_edit_mask_spin = 2131165420;
    public static final int btn_edit_panel_switch_open = 2131165423;
    public static final int btn_edit_panel_switch_shut = 2131165424;
    public static final int btn_go_picker_pressed_mask = 2131165427;
    public static final int btn_pull_tab = 2131165431;
    public static final int btn_radio_off_mtrl = 2131165432;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165433;
    public static final int btn_radio_on_mtrl = 2131165434;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165435;
    public static final int btn_stencil_text_edit = 2131165441;
    public static final int btn_text_preview_area_delete = 2131165443;
    public static final int btn_text_preview_area_move = 2131165444;
    public static final int clip_compose_progressbar_bg = 2131165446;
    public static final int common_material_sub_tab_bg = 2131165447;
    public static final int config_checkbox_bg = 2131165448;
    public static final int config_checkbox_ok_bg = 2131165449;
    /**
     * From 2131165449 the numbering jumps to 2131165469, so the nineteen values in between have no
     * field.
     */
    public static final int design_fab_background = 2131165469;
    public static final int design_ic_visibility = 2131165470;
    public static final int design_ic_visibility_off = 2131165471;
    public static final int design_password_eye = 2131165472;
    public static final int design_snackbar_background = 2131165473;
    public static final int dialog_background = 2131165474;
    public static final int dialog_confirm_bg = 2131165475;
    public static final int dialog_confirm_red_bg = 2131165476;
    public static final int draft_item_bg = 2131165477;
    public static final int draft_item_check_box_bg = 2131165478;
    public static final int draft_item_checked_bg = 2131165479;
    public static final int draft_item_uncheck_bg = 2131165480;
    public static final int draft_menu_bg = 2131165481;
    public static final int draft_rename_bg_selector = 2131165482;
    /**
     * The jump from 2131165482 to 2131165504 leaves twenty-one numbers without a name. Code that
     * scans this class through reflection sees only the declared fields, so it cannot assume a
     * contiguous range of values.
     */
    public static final int ic_clock_black_24dp = 2131165504;
    public static final int ic_fullscreen_exit_white_24dp = 2131165509;
    public static final int ic_fullscreen_white_24dp = 2131165510;
    public static final int ic_keyboard_black_24dp = 2131165511;
    public static final int ic_launcher = 2131165512;
    /**
     * 2131165513 has no field, so this value sits two above the one on the previous line.
     */
    public static final int ic_launcher_db = 2131165514;
    public static final int ic_mtrl_checked_circle = 2131165515;
    public static final int ic_mtrl_chip_checked_black = 2131165516;
    public static final int ic_mtrl_chip_checked_circle = 2131165517;
    public static final int ic_mtrl_chip_close_circle = 2131165518;
    public static final int ic_pause_grey_24dp = 2131165519;
    public static final int ic_pause_white_24dp = 2131165520;
    public static final int ic_play_arrow_grey_24dp = 2131165522;
    public static final int ic_play_arrow_white_24dp = 2131165523;
    public static final int icon_audio_volume_adjustment = 2131165531;
    public static final int icon_btn_close = 2131165532;
    public static final int icon_bubble = 2131165533;
    /**
     * Three numbers, 2131165534 through 2131165536, are skipped before this entry.
     */
    public static final int icon_circle_fill_15 = 2131165537;
    public static final int icon_circle_tra_15 = 2131165538;
    public static final int icon_color_selected_dot = 2131165539;
    public static final int icon_contribute_template = 2131165545;
    public static final int icon_cover_tab_template = 2131165547;
    public static final int icon_creation_btn_delete = 2131165548;
    public static final int icon_creation_btn_delete_pre = 2131165549;
    public static final int icon_creation_check_box_pre = 2131165557;
    public static final int icon_creation_features_copy = 2131165558;
    public static final int icon_creation_features_delete = 2131165559;
    public static final int icon_creation_features_more = 2131165560;
    public static final int icon_creation_features_rename = 2131165561;
    public static final int icon_creation_input_delete = 2131165562;
    /**
     * Within this group the values rise in the order the names sort character by character, where
     * a digit sorts before an underscore. So icon_crop_proportion_16_9 gets 2131165563 before
     * icon_crop_proportion_1_1 gets 2131165564, because '6' precedes '_'. The same rule puts 239_1
     * (2131165566) before 2_1 (2131165567).
     */
    public static final int icon_crop_proportion_16_9 = 2131165563;
    public static final int icon_crop_proportion_1_1 = 2131165564;
    public static final int icon_crop_proportion_1_2 = 2131165565;
    public static final int icon_crop_proportion_239_1 = 2131165566;
    public static final int icon_crop_proportion_2_1 = 2131165567;
    public static final int icon_crop_proportion_3_4 = 2131165568;
    public static final int icon_crop_proportion_4_3 = 2131165569;
    public static final int icon_crop_proportion_9_16 = 2131165570;
    public static final int icon_crop_proportion_original_picture = 2131165571;
    public static final int icon_details_share_copy_link = 2131165579;
    public static final int icon_details_share_pyq = 2131165581;
    public static final int icon_details_share_qq = 2131165582;
    public static final int icon_details_share_qzone = 2131165583;
    public static final int icon_details_share_wx = 2131165585;
    public static final int icon_down_arrow = 2131165590;
    public static final int icon_edit_input_delete = 2131165597;
    public static final int icon_edit_list_nothing = 2131165600;
    public static final int icon_edit_mask_heart_shaped = 2131165601;
    public static final int icon_edit_mask_linear = 2131165602;
    public static final int icon_edit_mask_mirror = 2131165603;
    public static final int icon_edit_mask_rectangle = 2131165604;
    public static final int icon_edit_mask_round_shape = 2131165606;
    public static final int icon_edit_mask_without = 2131165607;
    public static final int icon_edit_nav_back = 2131165608;
    public static final int icon_edit_nav_back_black = 2131165609;
    public static final int icon_edit_nav_close = 2131165610;
    public static final int icon_edit_nav_close_black = 2131165611;

    /**
     * 2131165612 and 2131165613 fall between icon_edit_nav_close_black and this field, and neither
     * has a name here.
     */
    public static final int icon_edit_no_network = 2131165614;
    public static final int icon_edit_panel_close = 2131165615;
    public static final int icon_edit_panel_definite = 2131165616;
    public static final int icon_edit_panel_definite_all = 2131165617;
    public static final int icon_edit_panel_definite_disable = 2131165618;
    public static final int icon_edit_panel_nothing_normal = 2131165620;

    /**
     * Seven values, 2131165621 through 2131165627, are skipped before this entry.
     */
    public static final int icon_edit_player_pause_normal = 2131165628;
    public static final int icon_edit_player_play_normal = 2131165629;

    public static final int icon_edit_player_revoke_disable = 2131165632;
    public static final int icon_edit_player_revoke_normal = 2131165633;
    public static final int icon_edit_replace_image = 2131165634;
    public static final int icon_edit_special_effects_download = 2131165635;
    public static final int icon_edit_timeline_drag_left = 2131165636;
    public static final int icon_edit_timeline_drag_right = 2131165637;
    public static final int icon_edit_toolbar_album_import = 2131165639;
    public static final int icon_edit_toolbar_album_import_not_selected = 2131165640;
    //编辑
    public static final int icon_edit_toolbar_edit = 2131165649;
    public static final int icon_edit_toolbar_edit_not_selected = 2131165650;

    /**
     * From 2131165650 the numbering jumps to 2131165660, so the nine values in between are not
     * named in this class.
     */
    public static final int icon_edit_toolbar_multiple_choice = 2131165660;
    public static final int icon_edit_toolbar_no_selected = 2131165661;
    public static final int icon_edit_toolbar_recording = 2131165665;
    /**
     * 2131165666 is skipped, so this value is two above the previous field's 2131165665.
     */
    public static final int icon_edit_toolbar_recording_not_selected = 2131165667;
    //文字
    public static final int icon_edit_toolbar_text = 2131165675;
    public static final int icon_edit_toolbar_text_not_selected = 2131165676;
    //视频帧
    public static final int icon_edit_toolbar_video_frame = 2131165680;
    public static final int icon_edit_toolbar_video_frame_not_selected = 2131165681;
    /**
     * After 2131165681 the next value is 2131165694, which leaves twelve numbers unnamed.
     */
    public static final int icon_empty_state = 2131165694;
    public static final int icon_explain_no_selected = 2131165696;
    public static final int icon_explain_selected = 2131165697;
    public static final int icon_export_animation_film = 2131165698;
    public static final int icon_export_share_pyq = 2131165701;
    public static final int icon_export_share_qq = 2131165702;
    public static final int icon_export_share_qzone = 2131165703;
    public static final int icon_export_share_ws = 2131165704;
    public static final int icon_export_share_wx = 2131165705;
    //草稿箱封面
    public static final int icon_feed_default_draft = 2131165708;
    public static final int icon_feed_draft_shrink = 2131165713;
    public static final int icon_feed_duration = 2131165715;
    public static final int icon_feed_snippet = 2131165716;
    public static final int icon_film_indicator = 2131165717;
    public static final int icon_filter_bubble = 2131165730;
    public static final int icon_guide_bubble = 2131165747;
    public static final int icon_guide_bubble_arrow = 2131165752;
    public static final int icon_guide_bubble_arrow_up = 2131165753;
    public static final int icon_login_check_default = 2131165759;
    public static final int icon_login_check_selected = 2131165760;
    public static final int icon_material_empty = 2131165761;
    public static final int icon_material_search = 2131165762;
    public static final int icon_network_error = 2131165767;
    public static final int icon_no_transition_no_select = 2131165768;
    public static final int icon_no_transition_selected = 2131165769;
    public static final int icon_pop_ups_closure = 2131165776;
    public static final int icon_retry = 2131165780;
    public static final int icon_search_clear = 2131165781;
    public static final int icon_search_group_tips = 2131165782;
    public static final int icon_selector_delete = 2131165783;
    public static final int icon_selector_down_direction = 2131165784;
    public static final int icon_selector_enlargr = 2131165785;
    public static final int icon_selector_horizontal = 2131165786;
    public static final int icon_selector_nav_arrow_under_unselected = 2131165787;
    public static final int icon_selector_up_direction = 2131165788;
    public static final int icon_selector_vertical = 2131165789;
    public static final int icon_stencil_no_video = 2131165808;
    public static final int icon_stencil_recording_edit_delete = 2131165809;
    public static final int icon_stencil_recording_edit_re = 2131165810;
    public static final int icon_stencil_recording_edit_voice_changer = 2131165811;
    public static final int icon_stencil_text_air = 2131165812;
    public static final int icon_stencil_tips_server_error = 2131165822;
    public static final int icon_stencil_video_toolbar_edit = 2131165840;
    public static final int icon_stencil_video_toolbar_edit_unselected = 2131165841;
    public static final int icon_text_animation_adjust_admission = 2131165845;
    public static final int icon_text_animation_adjust_appearance = 2131165846;
    public static final int icon_text_font_default = 2131165849;
    public static final int icon_text_recognition_failure = 2131165851;
    public static final int icon_text_style_delete = 2131165862;
    public static final int icon_text_tab_flower_word = 2131165864;
    public static final int icon_text_tab_flower_word_selected = 2131165865;
    public static final int icon_text_tab_font = 2131165866;
    public static final int icon_text_tab_font_selected = 2131165867;
    public static final int icon_text_tab_style = 2131165868;
    public static final int icon_text_tab_style_selected = 2131165869;
    public static final int icon_text_tab_subtitle = 2131165870;
    public static final int icon_text_tab_subtitle_selected = 2131165871;
    public static final int icon_tvc_selector_nav_arrow_under = 2131165890;
    public static final int icon_tx_filt_indicator = 2131165891;
    public static final int icon_tx_video_agreeement_unchecked = 2131165892;
    public static final int icon_tx_video_cancel = 2131165893;
    public static final int icon_update_version = 2131165895;
    public static final int iconlist_divider_style = 2131165896;
    public static final int iconlist_item_selected_style = 2131165897;
    public static final int img_creation_no_content = 2131165900;
    public static final int loading_background = 2131165906;
    public static final int material_clips_filter_bg = 2131165915;
    public static final int material_cursor_drawable = 2131165916;
    public static final int material_ic_calendar_black_24dp = 2131165917;
    public static final int material_ic_clear_black_24dp = 2131165918;
    public static final int material_ic_edit_black_24dp = 2131165919;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165920;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165921;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165922;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165923;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131165924;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131165925;
    public static final int material_loading_background = 2131165926;
    public static final int material_search_clear_icon = 2131165927;
    public static final int material_search_icon = 2131165928;
    public static final int material_sub_tab_bg = 2131165929;
    public static final int media_added_text_bg = 2131165930;
    public static final int media_round_index_bg = 2131165932;
    public static final int mtrl_dialog_background = 2131165935;
    public static final int mtrl_dropdown_arrow = 2131165936;
    public static final int mtrl_ic_arrow_drop_down = 2131165937;
    public static final int mtrl_ic_arrow_drop_up = 2131165938;
    public static final int mtrl_ic_cancel = 2131165939;
    public static final int mtrl_ic_error = 2131165940;
    public static final int mtrl_navigation_bar_item_background = 2131165941;
    public static final int mtrl_popupmenu_background = 2131165942;
    public static final int mtrl_popupmenu_background_dark = 2131165943;
    public static final int mtrl_tabs_default_indicator = 2131165944;
    /**
     * The jump from 2131165944 to 2131165954 skips nine values.
     */
    public static final int mutiple_seekbar_bg_drawable = 2131165954;
    public static final int mutiple_seekbar_end_progress_drawable = 2131165955;
    public static final int mutiple_seekbar_start_progress_drawable = 2131165956;
    public static final int my_material_search_bg = 2131165957;
    public static final int navigation_empty_icon = 2131165958;
    public static final int no_network_retry_background = 2131165959;
    public static final int notification_action_background = 2131165960;
    public static final int notification_bg = 2131165961;
    public static final int notification_bg_low = 2131165962;
    public static final int notification_bg_low_normal = 2131165963;
    public static final int notification_bg_low_pressed = 2131165964;
    public static final int notification_bg_normal = 2131165965;
    public static final int notification_bg_normal_pressed = 2131165966;
    public static final int notification_icon_background = 2131165967;
    public static final int notification_template_icon_bg = 2131165968;
    public static final int notification_template_icon_low_bg = 2131165969;
    public static final int notification_tile_bg = 2131165970;
    public static final int notify_panel_notification_icon_bg = 2131165971;
    public static final int picker_selector_indicator = 2131165975;
    public static final int picker_split_line = 2131165976;

    public static final int picker_tx_video_indicator = 2131165977;
    public static final int ratio_item_background = 2131165980;
    public static final int ratio_item_background_selected = 2131165981;
    public static final int ratio_item_background_unselected = 2131165982;
    public static final int seekbar_round_progress = 2131165985;
    public static final int seekbar_thumb = 2131165986;
    public static final int seekbar_thumb_default = 2131165987;
    public static final int seekbar_thumb_pressed = 2131165988;
    public static final int seekbar_thumb_selector = 2131165989;
    public static final int shadow_background = 2131165994;
    public static final int shadow_bottom = 2131165995;
    public static final int shadow_left = 2131165996;
    public static final int shadow_right = 2131165997;
    /**
     * 2131165998 and 2131165999 are skipped, so this value is three above shadow_right's
     * 2131165997.
     */
    public static final int shape_edit_text_cursor = 2131166000;
    public static final int switch_track = 2131166007;
    public static final int switch_track_off = 2131166008;
    public static final int switch_track_on = 2131166009;
    public static final int tablayout_fixed_indicator = 2131166012;
    public static final int tablayout_sticker_indicator = 2131166013;
    public static final int tablayout_text_sticker_indicator = 2131166014;
    /**
     * From 2131166014 the numbering jumps to 2131166029, so fourteen values have no field here.
     */
    public static final int template_draft_list_bg = 2131166029;
    public static final int test_custom_background = 2131166038;
    public static final int text_seekbar_style = 2131166039;
    public static final int three_button_menu_bg = 2131166041;
    public static final int tooltip_frame_dark = 2131166044;
    public static final int tooltip_frame_light = 2131166045;
    public static final int tx_video_btn_go_next_selector = 2131166046;

    public static final int tx_video_media_select = 2131166047;
    public static final int tx_video_media_selector = 2131166048;
    public static final int tx_video_media_unselect = 2131166049;
    public static final int video_progress_horizontal = 2131166050;
    public static final int video_seekbar_thumb = 2131166051;
    public static final int video_seekbar_thumb_transparent = 2131166052;
    /**
     * This is the largest literal in the table. A Java int holds values up to 2147483647, so every
     * literal here is positive, and a literal past that limit would fail to compile.
     */
    public static final int ws_icon_audio_volume_adjustment = 2131166058;
    /**
     * Unlike the fields above, this one copies its value from a field of another package's
     * R.drawable class, so this class will not compile without that class. If the source field is
     * a constant variable, its value is fixed when this class is compiled, and a later change
     * there reaches callers only after this class and those callers are recompiled. Otherwise the
     * value is read when this class is initialized.
     */
    public static final int icon_cmmt_script_2_video_item = com.tencent.vcut.R.drawable.icon_cmmt_script_2_video_item;
    /**
     * This field is built the same way as the previous one. Its number is whatever the other class
     * defines, and nothing in this class checks that number against the literals above.
     */
    public static final int icon_ettm_psg_2_video_item = com.tencent.vcut.R.drawable.icon_ettm_psg_2_video_item;
}
