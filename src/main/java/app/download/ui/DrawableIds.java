/*
 * Gives drawable ids Java names, as public static final int fields that other code reads instead
 * of writing the numbers itself. The fields come in three kinds: most hold literal values that
 * javac copies into each reading class, seven are blank finals that the static block assigns once,
 * and the last run copies values from another package's R.drawable class. Java runs static
 * initializers in text order, so the static block completes before the copied fields at the end
 * are set. The class has no methods, and no value in it changes after initialization.
 */
package app.download.ui;

/**
 * Marked final so no subclass can exist; every member is static, so code reaches each id as
 * DrawableIds.name without creating an instance.
 */
public final class DrawableIds {
   /**
    * Each field with a literal initializer is a constant variable: javac copies its number into
    * every class that reads it, so a changed value here reaches those readers only after they are
    * recompiled, and the field can serve as a switch case label. Down the list the values rise
    * strictly, from 2131165190 here to 2131166058 at the last literal, and the seven blank finals
    * receive values that keep that order.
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
    * The sequence jumps from 2131165268 on the line above to 2131165272 here; no field in this
    * class holds 2131165269 to 2131165271.
    */
   public static final int avd_hide_password = 2131165272;
   public static final int avd_show_password = 2131165273;
   public static final int bg_ad_cut_degree = 2131165274;
   public static final int bg_btn_go_next = 2131165278;
   public static final int bg_btn_go_next_disable = 2131165279;
   public static final int bg_btn_go_next_selector = 2131165280;
   public static final int bg_bubble = 2131165289;
   public static final int bg_center_toast_corner = 2131165290;
   public static final int bg_content_view_default = 2131165297;
   public static final int bg_dialog_loading_progress = 2131165301;
   public static final int bg_draft_cover_default = 2131165302;
   public static final int bg_edit_text = 2131165304;
   public static final int bg_function_panel = 2131165310;
   public static final int bg_icon_text_toast = 2131165312;
   public static final int bg_large_icon_mask = 2131165315;
   public static final int bg_media_preview_video_progress = 2131165327;
   public static final int bg_music_apply = 2131165329;
   public static final int bg_music_category = 2131165330;
   public static final int bg_music_category_radius = 2131165331;
   /**
    * No initializer, so this and the next three fields are blank finals. They are not constant
    * expressions, so a reading class fetches the value from this class at run time, and that first
    * read starts this class's initialization. They also cannot appear as switch case labels,
    * unlike their literal neighbours.
    */
   public static final int bg_music_category_tab;
   public static final int bg_music_category_tab_bottom;
   public static final int bg_music_category_tab_selected;
   public static final int bg_music_category_tab_up;
   /**
    * bg_music_search keeps its literal 2131165336 even though the four names just above it are set
    * later in the static block; javac inlines this value into readers, while those four are looked
    * up at run time.
    */
   public static final int bg_music_search = 2131165336;
   public static final int bg_panel_line = 2131165338;
   public static final int bg_progress_dialog_cancel = 2131165341;
   public static final int bg_progress_track = 2131165342;
   public static final int bg_publish_as_template = 2131165343;
   public static final int bg_round_rectangle_btn = 2131165353;
   public static final int bg_seekbar_style = 2131165354;
   public static final int bg_slider_left_forbidden = 2131165356;
   public static final int bg_slider_right_forbidden = 2131165357;
   public static final int bg_status_bar = 2131165359;
   public static final int bg_sticker_item = 2131165360;
   public static final int bg_template_edit_title_button = 2131165366;
   public static final int bg_time_line_default_item = 2131165370;
   public static final int bg_timeline_default = 2131165371;
   public static final int bg_timeline_forbidden = 2131165372;
   public static final int bg_toast_corner = 2131165373;
   public static final int bg_transition_piece = 2131165374;
   public static final int bg_upgrade_dialog_container = 2131165386;
   public static final int bg_video_track_end_view = 2131165390;
   public static final int bg_video_track_tag = 2131165391;
   public static final int bg_voice_selected = 2131165392;
   public static final int bt_upgrade_background = 2131165396;
   /**
    * Ids in this btn_ run skip values, for example 2131165406 here after 2131165396 above and then
    * 2131165408 next, so being adjacent in the list does not mean having adjacent numbers.
    */
   public static final int btn_audio_voice_changer_no = 2131165406;
   public static final int btn_checkbox_checked_mtrl = 2131165408;
   public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165409;
   public static final int btn_checkbox_unchecked_mtrl = 2131165410;
   public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165411;
   public static final int btn_edit_mask_fillet = 2131165419;
   public static final int btn_edit_mask_spin = 2131165420;
   public static final int btn_edit_panel_switch_open = 2131165423;
   public static final int btn_edit_panel_switch_shut = 2131165424;
   public static final int btn_musi_list_play = 2131165429;
   public static final int btn_musi_list_stop = 2131165430;
   public static final int btn_radio_off_mtrl = 2131165432;
   public static final int btn_radio_off_to_on_mtrl_animation = 2131165433;
   public static final int btn_radio_on_mtrl = 2131165434;
   public static final int btn_radio_on_to_off_mtrl_animation = 2131165435;
   public static final int btn_sound_effect_play = 2131165437;
   public static final int btn_sound_effect_stop = 2131165438;
   public static final int btn_stencil_text_edit = 2131165441;
   public static final int btn_text_preview_area_delete = 2131165443;
   public static final int btn_text_preview_area_move = 2131165444;
   public static final int config_checkbox_bg = 2131165448;
   public static final int config_checkbox_ok_bg = 2131165449;
   /**
    * From here to dialog_confirm_red_bg the eight ids 2131165469 to 2131165476 are consecutive;
    * the next field, ic_clock_black_24dp, jumps to 2131165504, so 27 values in between belong to
    * no field here.
    */
   public static final int design_fab_background = 2131165469;
   public static final int design_ic_visibility = 2131165470;
   public static final int design_ic_visibility_off = 2131165471;
   public static final int design_password_eye = 2131165472;
   public static final int design_snackbar_background = 2131165473;
   public static final int dialog_background = 2131165474;
   public static final int dialog_confirm_bg = 2131165475;
   public static final int dialog_confirm_red_bg = 2131165476;
   public static final int ic_clock_black_24dp = 2131165504;
   public static final int ic_fullscreen_exit_white_24dp = 2131165509;
   public static final int ic_fullscreen_white_24dp = 2131165510;
   public static final int ic_keyboard_black_24dp = 2131165511;
   /**
    * ic_launcher is 2131165512 and ic_launcher_db is 2131165514; 2131165513 belongs to no field in
    * this class.
    */
   public static final int ic_launcher = 2131165512;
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
   public static final int icon_bubble = 2131165533;
   public static final int icon_circle_fill_15 = 2131165537;
   public static final int icon_circle_tra_15 = 2131165538;
   public static final int icon_color_selected_dot = 2131165539;
   public static final int icon_contribute_template = 2131165545;
   public static final int icon_cover_tab_template = 2131165547;
   public static final int icon_creation_btn_delete = 2131165548;
   public static final int icon_creation_btn_delete_pre = 2131165549;
   public static final int icon_creation_check_box_pre = 2131165557;
   public static final int icon_creation_features_more = 2131165560;
   public static final int icon_creation_input_delete = 2131165562;
   /**
    * The nine crop_proportion ids run consecutively from 2131165563 to 2131165571 in plain
    * character order of the names: 16_9 sorts before 1_1 because the character 6 comes before the
    * underscore, and 239_1 before 2_1 for the same reason.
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
   /**
    * Within these five details_share ids, 2131165580 and 2131165584 are skipped, so the numbers
    * run 579, 581, 582, 583, 585 in their last three digits.
    */
   public static final int icon_details_share_copy_link = 2131165579;
   public static final int icon_details_share_pyq = 2131165581;
   public static final int icon_details_share_qq = 2131165582;
   public static final int icon_details_share_qzone = 2131165583;
   public static final int icon_details_share_wx = 2131165585;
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
   public static final int icon_edit_no_network = 2131165614;
   public static final int icon_edit_panel_close = 2131165615;
   public static final int icon_edit_panel_definite = 2131165616;
   public static final int icon_edit_panel_definite_all = 2131165617;
   public static final int icon_edit_panel_definite_disable = 2131165618;
   public static final int icon_edit_panel_nothing_normal = 2131165620;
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
   public static final int icon_edit_toolbar_edit = 2131165649;
   public static final int icon_edit_toolbar_edit_not_selected = 2131165650;
   public static final int icon_edit_toolbar_multiple_choice = 2131165660;
   public static final int icon_edit_toolbar_no_selected = 2131165661;
   /**
    * Most base and not_selected pairs in this toolbar run sit on adjacent ids, as 2131165639 and
    * 2131165640 above, but recording takes 2131165665 and its not_selected partner 2131165667,
    * with 2131165666 unused here; code that needs one of a pair should name it rather than add one
    * to the other.
    */
   public static final int icon_edit_toolbar_recording = 2131165665;
   public static final int icon_edit_toolbar_recording_not_selected = 2131165667;
   public static final int icon_edit_toolbar_text = 2131165675;
   public static final int icon_edit_toolbar_text_not_selected = 2131165676;
   public static final int icon_edit_toolbar_video_frame = 2131165680;
   public static final int icon_edit_toolbar_video_frame_not_selected = 2131165681;
   public static final int icon_empty_state = 2131165694;
   public static final int icon_explain_no_selected = 2131165696;
   public static final int icon_explain_selected = 2131165697;
   public static final int icon_export_animation_film = 2131165698;
   /**
    * Unlike the details_share run, these five export_share ids are consecutive, 2131165701 through
    * 2131165705.
    */
   public static final int icon_export_share_pyq = 2131165701;
   public static final int icon_export_share_qq = 2131165702;
   public static final int icon_export_share_qzone = 2131165703;
   public static final int icon_export_share_ws = 2131165704;
   public static final int icon_export_share_wx = 2131165705;
   public static final int icon_feed_duration = 2131165715;
   public static final int icon_feed_snippet = 2131165716;
   public static final int icon_filter_bubble = 2131165730;
   public static final int icon_guide_bubble_arrow = 2131165752;
   public static final int icon_guide_bubble_arrow_up = 2131165753;
   public static final int icon_login_check_default = 2131165759;
   public static final int icon_login_check_selected = 2131165760;
   public static final int icon_material_empty = 2131165761;
   public static final int icon_music_loading = 2131165763;
   public static final int icon_music_nav_delete_normal = 2131165764;
   public static final int icon_music_nav_delete_text = 2131165765;
   public static final int icon_music_nav_search_normal = 2131165766;
   public static final int icon_no_transition_no_select = 2131165768;
   public static final int icon_no_transition_selected = 2131165769;
   /**
    * icon_pop_ups_closure at 2131165776 is followed by 2131165787 on the next line, leaving ten
    * values between them unused by this class.
    */
   public static final int icon_pop_ups_closure = 2131165776;
   public static final int icon_selector_nav_arrow_under_unselected = 2131165787;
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
   /**
    * The eight text_tab ids run 2131165864 to 2131165871 without a break, each plain name directly
    * followed by its _selected name one higher.
    */
   public static final int icon_text_tab_flower_word = 2131165864;
   public static final int icon_text_tab_flower_word_selected = 2131165865;
   public static final int icon_text_tab_font = 2131165866;
   public static final int icon_text_tab_font_selected = 2131165867;
   public static final int icon_text_tab_style = 2131165868;
   public static final int icon_text_tab_style_selected = 2131165869;
   public static final int icon_text_tab_subtitle = 2131165870;
   public static final int icon_text_tab_subtitle_selected = 2131165871;
   public static final int icon_tvc_selector_nav_arrow_under = 2131165890;
   public static final int icon_update_version = 2131165895;
   public static final int iconlist_divider_style = 2131165896;
   public static final int iconlist_item_selected_style = 2131165897;
   public static final int img_creation_no_content = 2131165900;
   public static final int loading_background = 2131165906;
   /**
    * The man_ ids fill 2131165907 to 2131165914 in none and pressed pairs, each pressed value one
    * above its none value in this run.
    */
   public static final int man_01_none = 2131165907;
   public static final int man_01_pressed = 2131165908;
   public static final int man_02_none = 2131165909;
   public static final int man_02_pressed = 2131165910;
   public static final int man_03_none = 2131165911;
   public static final int man_03_pressed = 2131165912;
   public static final int man_04_none = 2131165913;
   public static final int man_04_pressed = 2131165914;
   /**
    * 2131165915 is skipped between man_04_pressed at 2131165914 and this field at 2131165916.
    */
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
   /**
    * mtrl_dialog_background at 2131165935 follows material_ic_menu_arrow_up_black_24dp at
    * 2131165925, so 2131165926 to 2131165934 are held by no field here.
    */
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
   public static final int music_apply_bg = 2131165945;
   /**
    * This field and the next one are blank finals too; Java rejects the class at compile time
    * unless the static block assigns each of them exactly once, and the same rule binds the four
    * bg_music_category_tab fields and music_search_icon.
    */
   public static final int music_category_tab_bg;
   public static final int music_delete_text_icon;
   public static final int music_dot_bg = 2131165948;
   public static final int music_dot_selected = 2131165949;
   public static final int music_dot_unselected = 2131165950;
   public static final int music_play_status_bg = 2131165951;
   public static final int music_search_cursor = 2131165952;
   /**
    * music_search_icon is the seventh and last blank final; like the others, its value is set only
    * in the static block below.
    */
   public static final int music_search_icon;
   public static final int mutiple_seekbar_bg_drawable = 2131165954;
   public static final int mutiple_seekbar_end_progress_drawable = 2131165955;
   public static final int mutiple_seekbar_start_progress_drawable = 2131165956;
   public static final int navigation_empty_icon = 2131165958;
   public static final int no_network_retry_background = 2131165959;
   /**
    * The twelve notification ids from here to notify_panel_notification_icon_bg are consecutive,
    * 2131165960 through 2131165971.
    */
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
   /**
    * The jump from 2131165971 on the line above to 2131165980 here leaves eight values, 2131165972
    * to 2131165979, unused by this class.
    */
   public static final int ratio_item_background = 2131165980;
   public static final int ratio_item_background_selected = 2131165981;
   public static final int ratio_item_background_unselected = 2131165982;
   /**
    * The five seekbar ids here run 2131165985 to 2131165989 without a gap; 2131165983 and
    * 2131165984 before them belong to no field.
    */
   public static final int seekbar_round_progress = 2131165985;
   public static final int seekbar_thumb = 2131165986;
   public static final int seekbar_thumb_default = 2131165987;
   public static final int seekbar_thumb_pressed = 2131165988;
   public static final int seekbar_thumb_selector = 2131165989;
   public static final int shadow_background = 2131165994;
   public static final int shadow_bottom = 2131165995;
   public static final int shadow_left = 2131165996;
   public static final int shadow_right = 2131165997;
   public static final int shape_dashline = 2131165999;
   public static final int shape_edit_text_cursor = 2131166000;
   public static final int sound_circle_bg = 2131166002;
   public static final int switch_track = 2131166007;
   public static final int switch_track_off = 2131166008;
   public static final int switch_track_on = 2131166009;
   public static final int tablayout_fixed_indicator = 2131166012;
   public static final int tablayout_sticker_indicator = 2131166013;
   public static final int tablayout_text_sticker_indicator = 2131166014;
   /**
    * 2131166015 to 2131166018 are skipped before this id, which follows
    * tablayout_text_sticker_indicator at 2131166014.
    */
   public static final int tavcut_music_bg_media_preview_video_progress = 2131166019;
   public static final int tavcut_music_icon_circle_fill_15 = 2131166020;
   public static final int test_custom_background = 2131166038;
   public static final int text_seekbar_style = 2131166039;
   public static final int tooltip_frame_dark = 2131166044;
   public static final int tooltip_frame_light = 2131166045;
   public static final int video_progress_horizontal = 2131166050;
   public static final int video_seekbar_thumb = 2131166051;
   public static final int video_seekbar_thumb_transparent = 2131166052;
   /**
    * Last literal value. The literal and static-block ids span 2131165190 to 2131166058, 869
    * possible values, while this class names 369 of them, so 500 numbers in that span belong to no
    * field here.
    */
   public static final int ws_icon_audio_volume_adjustment = 2131166058;

   // These ids are assigned at class initialization, not inlined as compile-time constants.
   static {
      // These assignments run after every initializer above, and no initializer above reads a
      // blank final, so no read during initialization sees the default 0. The four values
      // 2131165332 to 2131165335 fill the space between bg_music_category_radius at 2131165331 and
      // bg_music_search at 2131165336, keeping the ascending order unbroken.
      bg_music_category_tab = 2131165332;
      bg_music_category_tab_bottom = 2131165333;
      bg_music_category_tab_selected = 2131165334;
      bg_music_category_tab_up = 2131165335;
      // 2131165946 and 2131165947 fall between music_apply_bg at 2131165945 and music_dot_bg at
      // 2131165948, matching where the two names sit in the list.
      music_category_tab_bg = 2131165946;
      music_delete_text_icon = 2131165947;
      // 2131165953 falls between music_search_cursor at 2131165952 and mutiple_seekbar_bg_drawable
      // at 2131165954.
      music_search_icon = 2131165953;
   }
    /**
     * From here on each field copies the same-named field of another package's R.drawable class.
     * If that source field is a compile-time constant the copy is one as well and javac inlines
     * it; otherwise it is set during class initialization, after the static block above because
     * initializers run in text order. Either way, once set, the value here equals the source
     * value.
     */
    public static final int bg_radius4_white1a = com.tencent.vcut.R.drawable.bg_radius4_white1a;
    public static final int bg_record_recording = com.tencent.vcut.R.drawable.bg_record_recording;
    public static final int bg_record_stop = com.tencent.vcut.R.drawable.bg_record_stop;
    public static final int bg_record_yellow_circle = com.tencent.vcut.R.drawable.bg_record_yellow_circle;
    public static final int bg_shadow_track = com.tencent.vcut.R.drawable.bg_shadow_track;
    /**
     * btn_sound_play is copied from the source class, while btn_sound_effect_play and
     * btn_sound_effect_stop above carry literals; they are distinct fields and nothing in this
     * class ties their values together.
     */
    public static final int btn_sound_play = com.tencent.vcut.R.drawable.btn_sound_play;
    /**
     * edit_timeline_volume_off and edit_timeline_volume_open, like tag_edit_timeline_volume_off at
     * the end, take their values only from the source class, so their numbers are not visible in
     * this file.
     */
    public static final int edit_timeline_volume_off = com.tencent.vcut.R.drawable.edit_timeline_volume_off;
    public static final int edit_timeline_volume_open = com.tencent.vcut.R.drawable.edit_timeline_volume_open;
    public static final int icon_edit_add_keyframe = com.tencent.vcut.R.drawable.icon_edit_add_keyframe;
    public static final int icon_edit_add_keyframe_prohibit = com.tencent.vcut.R.drawable.icon_edit_add_keyframe_prohibit;
    public static final int icon_edit_delete_keyframe = com.tencent.vcut.R.drawable.icon_edit_delete_keyframe;
    public static final int icon_edit_keyframe_default = com.tencent.vcut.R.drawable.icon_edit_keyframe_default;
    public static final int icon_edit_keyframe_selected = com.tencent.vcut.R.drawable.icon_edit_keyframe_selected;
    /**
     * More icon_edit_toolbar_ names continue here, although others with the same prefix, such as
     * icon_edit_toolbar_edit and icon_edit_toolbar_text, carry literal values above; finding a
     * given toolbar id means checking both blocks.
     */
    public static final int icon_edit_toolbar_adjust = com.tencent.vcut.R.drawable.icon_edit_toolbar_adjust;
    public static final int icon_edit_toolbar_audio = com.tencent.vcut.R.drawable.icon_edit_toolbar_audio;
    public static final int icon_edit_toolbar_clear = com.tencent.vcut.R.drawable.icon_edit_toolbar_clear;
    public static final int icon_edit_toolbar_copy = com.tencent.vcut.R.drawable.icon_edit_toolbar_copy;
    public static final int icon_edit_toolbar_crack = com.tencent.vcut.R.drawable.icon_edit_toolbar_crack;
    public static final int icon_edit_toolbar_crop = com.tencent.vcut.R.drawable.icon_edit_toolbar_crop;
    public static final int icon_edit_toolbar_cutover = com.tencent.vcut.R.drawable.icon_edit_toolbar_cutover;
    public static final int icon_edit_toolbar_delete = com.tencent.vcut.R.drawable.icon_edit_toolbar_delete;
    public static final int icon_edit_toolbar_effect_group = com.tencent.vcut.R.drawable.icon_edit_toolbar_effect_group;
    public static final int icon_edit_toolbar_explain = com.tencent.vcut.R.drawable.icon_edit_toolbar_explain;
    public static final int icon_edit_toolbar_extract_music = com.tencent.vcut.R.drawable.icon_edit_toolbar_extract_music;
    public static final int icon_edit_toolbar_fade = com.tencent.vcut.R.drawable.icon_edit_toolbar_fade;
    public static final int icon_edit_toolbar_filter = com.tencent.vcut.R.drawable.icon_edit_toolbar_filter;
    public static final int icon_edit_toolbar_freeze_frame = com.tencent.vcut.R.drawable.icon_edit_toolbar_freeze_frame;
    public static final int icon_edit_toolbar_mask = com.tencent.vcut.R.drawable.icon_edit_toolbar_mask;
    public static final int icon_edit_toolbar_picture_in = com.tencent.vcut.R.drawable.icon_edit_toolbar_picture_in;
    public static final int icon_edit_toolbar_rate = com.tencent.vcut.R.drawable.icon_edit_toolbar_rate;
    public static final int icon_edit_toolbar_recording_audio_recording = com.tencent.vcut.R.drawable.icon_edit_toolbar_recording_audio_recording;
    public static final int icon_edit_toolbar_segmentation = com.tencent.vcut.R.drawable.icon_edit_toolbar_segmentation;
    public static final int icon_edit_toolbar_sound_effect = com.tencent.vcut.R.drawable.icon_edit_toolbar_sound_effect;
    public static final int icon_edit_toolbar_special_effects = com.tencent.vcut.R.drawable.icon_edit_toolbar_special_effects;
    public static final int icon_edit_toolbar_spin = com.tencent.vcut.R.drawable.icon_edit_toolbar_spin;
    public static final int icon_edit_toolbar_step_on = com.tencent.vcut.R.drawable.icon_edit_toolbar_step_on;
    public static final int icon_edit_toolbar_sticker_mirroring = com.tencent.vcut.R.drawable.icon_edit_toolbar_sticker_mirroring;
    public static final int icon_edit_toolbar_stickers = com.tencent.vcut.R.drawable.icon_edit_toolbar_stickers;
    public static final int icon_edit_toolbar_text_reading = com.tencent.vcut.R.drawable.icon_edit_toolbar_text_reading;
    public static final int icon_edit_toolbar_timbre = com.tencent.vcut.R.drawable.icon_edit_toolbar_timbre;
    public static final int icon_edit_toolbar_upside_down = com.tencent.vcut.R.drawable.icon_edit_toolbar_upside_down;
    public static final int icon_edit_toolbar_volume = com.tencent.vcut.R.drawable.icon_edit_toolbar_volume;
    public static final int icon_editor_timeline_add_music = com.tencent.vcut.R.drawable.icon_editor_timeline_add_music;
    /**
     * These lines follow name order like the literal block, but their numbers come from the source
     * class, so nothing here shows whether the values rise as they do above.
     */
    public static final int icon_filter_adjust_clarity = com.tencent.vcut.R.drawable.icon_filter_adjust_clarity;
    public static final int icon_filter_adjust_granule = com.tencent.vcut.R.drawable.icon_filter_adjust_granule;
    public static final int icon_filter_adjust_natural_saturation = com.tencent.vcut.R.drawable.icon_filter_adjust_natural_saturation;
    public static final int icon_filter_adjust_vignette = com.tencent.vcut.R.drawable.icon_filter_adjust_vignette;
    public static final int icon_stickers_toolbar_replace = com.tencent.vcut.R.drawable.icon_stickers_toolbar_replace;
    public static final int icon_text_animation_track_left = com.tencent.vcut.R.drawable.icon_text_animation_track_left;
    public static final int icon_text_animation_track_right = com.tencent.vcut.R.drawable.icon_text_animation_track_right;
    public static final int icon_text_recognition_success = com.tencent.vcut.R.drawable.icon_text_recognition_success;
    /**
     * icon_text_recognition_success and icon_text_recognition_video are copied, while
     * icon_text_recognition_failure above is a literal, so that group of names spans both blocks
     * and its values come from two sources.
     */
    public static final int icon_text_recognition_video = com.tencent.vcut.R.drawable.icon_text_recognition_video;
    public static final int icon_text_timeline_audio = com.tencent.vcut.R.drawable.icon_text_timeline_audio;
    public static final int icon_text_timeline_music = com.tencent.vcut.R.drawable.icon_text_timeline_music;
    public static final int icon_text_timeline_original_sound = com.tencent.vcut.R.drawable.icon_text_timeline_original_sound;
    public static final int icon_text_timeline_recording = com.tencent.vcut.R.drawable.icon_text_timeline_recording;
    public static final int icon_text_toolbar_animation = com.tencent.vcut.R.drawable.icon_text_toolbar_animation;
    public static final int icon_text_toolbar_edit = com.tencent.vcut.R.drawable.icon_text_toolbar_edit;
    public static final int icon_text_toolbar_new_text = com.tencent.vcut.R.drawable.icon_text_toolbar_new_text;
    public static final int icon_text_toolbar_text_recognition = com.tencent.vcut.R.drawable.icon_text_toolbar_text_recognition;
    public static final int icon_text_toolbar_text_template = com.tencent.vcut.R.drawable.icon_text_toolbar_text_template;
    public static final int icon_track_text_reading = com.tencent.vcut.R.drawable.icon_track_text_reading;
    /**
     * sound_delete_text_icon and sound_search_icon are copied fields, while music_delete_text_icon
     * and music_search_icon above are blank finals set in the static block; the two pairs are
     * separate fields, and nothing here links their values.
     */
    public static final int sound_delete_text_icon = com.tencent.vcut.R.drawable.sound_delete_text_icon;
    public static final int sound_search_icon = com.tencent.vcut.R.drawable.sound_search_icon;
    /**
     * When its source is not a constant, this field is set last of all during class
     * initialization; outside circular initialization, Java completes that initialization before
     * another class's read of the field returns, so such a reader gets the copied value rather
     * than 0.
     */
    public static final int tag_edit_timeline_volume_off = com.tencent.vcut.R.drawable.tag_edit_timeline_volume_off;
}
