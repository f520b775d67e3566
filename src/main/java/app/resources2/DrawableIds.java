/*
 * Declares drawable resource ids as named int constants and holds no state or methods. Each field
 * is a static final int compile-time constant, which the Java compiler copies into every class
 * that references it. Changing a value here therefore takes effect only after those classes are
 * recompiled too. The values are unique and rise with the alphabetical order of the names, in runs
 * of consecutive numbers separated by gaps.
 */
package app.resources2;

public final class DrawableIds {
   /**
    * The abc_ entries form one unbroken run from 2131165190 to 2131165268, each value one more
    * than the one before, 79 constants in all.
    */
   public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;

   public static final int abc_action_bar_item_background_material = 2131165191;

   public static final int abc_btn_borderless_material = 2131165192;

   public static final int abc_btn_check_material = 2131165193;

   public static final int abc_btn_check_material_anim = 2131165194;

   /**
    * Frame variants of the same name share a prefix and take neighbouring values, e.g. the _000
    * entry is 2131165195 and the _015 entry is 2131165196.
    */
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
    * The sequence skips here, from 2131165268 to 2131165272, so no constant in this class holds
    * 2131165269 to 2131165271; code should not treat the values as one contiguous range.
    */
   public static final int avd_hide_password = 2131165272;

   public static final int avd_show_password = 2131165273;

   /**
    * The bg_ entries are sparse: after 2131165297 the next is 2131165338, while pairs such as the
    * two slider entries (2131165356 and 2131165357) are adjacent.
    */
   public static final int bg_content_view_default = 2131165297;

   public static final int bg_panel_line = 2131165338;

   public static final int bg_slider_left_forbidden = 2131165356;

   public static final int bg_slider_right_forbidden = 2131165357;

   /**
    * The three timeline-related entries are consecutive, 2131165370 to 2131165372, and the
    * transition entry skips one value to 2131165374.
    */
   public static final int bg_time_line_default_item = 2131165370;

   public static final int bg_timeline_default = 2131165371;

   public static final int bg_timeline_forbidden = 2131165372;

   public static final int bg_transition_piece = 2131165374;

   /**
    * The video track pair takes 2131165390 and 2131165391.
    */
   public static final int bg_video_track_end_view = 2131165390;

   public static final int bg_video_track_tag = 2131165391;

   /**
    * The four checkbox entries run from 2131165408 to 2131165411, and the radio group restarts
    * after a gap at 2131165432.
    */
   public static final int btn_checkbox_checked_mtrl = 2131165408;

   public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165409;

   public static final int btn_checkbox_unchecked_mtrl = 2131165410;

   public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165411;

   /**
    * Each state entry sits next to its animation entry, e.g. the off state is 2131165432 and its
    * off-to-on animation is 2131165433.
    */
   public static final int btn_radio_off_mtrl = 2131165432;

   public static final int btn_radio_off_to_on_mtrl_animation = 2131165433;

   public static final int btn_radio_on_mtrl = 2131165434;

   public static final int btn_radio_on_to_off_mtrl_animation = 2131165435;

   /**
    * The five design_ entries are consecutive, 2131165469 to 2131165473.
    */
   public static final int design_fab_background = 2131165469;

   public static final int design_ic_visibility = 2131165470;

   public static final int design_ic_visibility_off = 2131165471;

   public static final int design_password_eye = 2131165472;

   public static final int design_snackbar_background = 2131165473;

   /**
    * The three chip entries are consecutive, 2131165516 to 2131165518.
    */
   public static final int ic_mtrl_chip_checked_black = 2131165516;

   public static final int ic_mtrl_chip_checked_circle = 2131165517;

   public static final int ic_mtrl_chip_close_circle = 2131165518;

   /**
    * The two drag-handle entries are adjacent, 2131165636 and 2131165637; the next pair starts far
    * later, at 2131165768.
    */
   public static final int icon_edit_timeline_drag_left = 2131165636;

   public static final int icon_edit_timeline_drag_right = 2131165637;

   public static final int icon_no_transition_no_select = 2131165768;

   public static final int icon_no_transition_selected = 2131165769;

   /**
    * These two entries stand alone, 2131165944 and 2131165958, with a gap of 14 between them.
    */
   public static final int mtrl_tabs_default_indicator = 2131165944;

   public static final int navigation_empty_icon = 2131165958;

   /**
    * From here through the notify_panel entry, twelve constants run without a break from
    * 2131165960 to 2131165971.
    */
   public static final int notification_action_background = 2131165960;

   public static final int notification_bg = 2131165961;

   public static final int notification_bg_low = 2131165962;

   /**
    * The low and normal background variants sit in adjacent slots, e.g. the low-normal entry is
    * 2131165963 and the low-pressed entry is 2131165964.
    */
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
    * The two tooltip entries hold the largest values, 2131166044 and 2131166045; the whole class
    * spans 855 values from the first constant, and many inside that span are not declared here.
    */
   public static final int tooltip_frame_dark = 2131166044;

   public static final int tooltip_frame_light = 2131166045;
}
