/*
 * Holds int values under fixed names so other code can refer to each drawable entry by name rather
 * than by a raw number. Most fields get their value in the declaration, which makes them
 * compile-time constants that javac copies into every class that reads them. The two blank finals,
 * dcl_fb_shape_dialog and icon_speech_input, are set in the static block at the end. Code reading
 * those two therefore goes through this class at run time and first triggers its initialisation.
 * The class has no methods, and nothing here changes once it is initialised.
 */
package app.feedback.resources;

/**
 * Declared final, so it cannot be subclassed. With no constructor written, Java supplies a public
 * no-argument one, so instances can still be made, though they carry nothing because every field
 * is static.
 */
public final class CommonDrawables {
    /**
     * Initialised with a literal, so this is a compile-time constant: a class that reads it stores
     * 2131165998 in its own bytecode, and changing the number here does not reach that class until
     * it is recompiled too. It lies well apart from the dcl_fb_ values below, which run from
     * 2131165450 to 2131165468.
     */
    public static final int shape_btn_default = 2131165998;
    /**
     * Blank final: it gets no value here and is set once in the static block, to 2131165465.
     * Because it is not a constant expression, it cannot be used as a switch case label, and
     * callers read it from this class rather than keeping a copied value.
     */
    public static final int dcl_fb_shape_dialog;
    /**
     * The dcl_fb_shape_ values are packed together: 2131165462 through 2131165468 cover
     * btn_disable, btn_normal, btn_pressed, dialog, history_label_normal, history_label_pressed
     * and toast_custom, with the dialog entry's 2131165465 supplied by the static block.
     */
    public static final int dcl_fb_shape_history_label_normal = 2131165466;
    public static final int dcl_fb_shape_history_label_pressed = 2131165467;
    public static final int dcl_fb_shape_btn_disable = 2131165462;
    public static final int dcl_fb_shape_btn_normal = 2131165463;
    public static final int dcl_fb_shape_btn_pressed = 2131165464;
    /**
     * The dcl_fb_selector_ fields take 2131165453 through 2131165461 without gaps, one value each,
     * but their declaration order does not follow their numbers: submit, at 2131165453, is listed
     * first, while draw_arrow, at 2131165454, is listed last.
     */
    public static final int dcl_fb_selector_btn_submit = 2131165453;
    public static final int dcl_fb_selector_item_click = 2131165460;
    public static final int dcl_fb_selector_list_item = 2131165461;
    public static final int dcl_fb_selector_history_label = 2131165459;
    public static final int dcl_fb_selector_draw_pencil = 2131165456;
    public static final int dcl_fb_selector_draw_text = 2131165458;
    public static final int dcl_fb_selector_draw_mosaic = 2131165455;
    public static final int dcl_fb_selector_draw_rectangle = 2131165457;
    public static final int dcl_fb_selector_draw_arrow = 2131165454;
    public static final int dcl_fb_drawable_editor_cursor = 2131165451;
    public static final int dcl_fb_dialog_loading_img = 2131165450;
    public static final int dcl_fb_loading_dialog = 2131165452;
    public static final int notify_panel_notification_icon_bg = 2131165971;
    public static final int icon_pen = 2131165770;
    /**
     * icon_radio_uncheck and icon_radio_unckeck are separate fields with different values,
     * 2131165778 and 2131165779, so a caller gets whichever value its spelling names; neither one
     * aliases the other.
     */
    public static final int icon_radio_check = 2131165777;
    public static final int icon_radio_uncheck = 2131165778;
    public static final int icon_radio_unckeck = 2131165779;
    public static final int ic_flash_auto = 2131165506;
    public static final int ic_photo = 2131165521;
    /**
     * Second blank final here, assigned 2131165805 in the static block; like dcl_fb_shape_dialog,
     * it is read at run time and not copied into callers.
     */
    public static final int icon_speech_input;
    public static final int ic_repeat_black_24dp = 2131165524;
    /**
     * The abc_ fields climb in steps of one from 2131165190, and numbers are skipped where later
     * fields hold them. For example, abc_btn_check_material at 2131165193 is followed by
     * abc_btn_check_to_on_mtrl_000 at 2131165195, because 2131165194 belongs to
     * abc_btn_check_material_anim further down.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_ab_back_material = 2131165211;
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
    public static final int btn_checkbox_checked_mtrl = 2131165408;
    public static final int btn_checkbox_unchecked_mtrl = 2131165410;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165411;
    public static final int btn_radio_off_mtrl = 2131165432;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165433;
    public static final int btn_radio_on_mtrl = 2131165434;
    public static final int ic_camera = 2131165503;
    public static final int ic_flash_off = 2131165507;
    public static final int ic_flash_on = 2131165508;
    /**
     * The notification_ fields hold 2131165960 through 2131165970 in declaration order, and
     * notify_panel_notification_icon_bg, declared much earlier, takes the next number, 2131165971.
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
    public static final int tooltip_frame_dark = 2131166044;
    public static final int tooltip_frame_light = 2131166045;
    public static final int selector_btn_finish = 2131165992;
    public static final int selector_radio_btn = 2131165993;
    /**
     * These fill numbers left open in the runs above: 2131165194, 2131165200, 2131165207 and
     * 2131165212 fall inside the abc_ run, and 2131165409 and 2131165435 sit next to the
     * btn_checkbox_ and btn_radio_ values.
     */
    public static final int abc_btn_check_material_anim = 2131165194;
    public static final int abc_btn_radio_material_anim = 2131165200;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165409;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165435;
    public static final int dcl_fb_shape_toast_custom = 2131165468;
    public static final int ic_feedback_success = 2131165505;
    public static final int icon_arrow_down = 2131165530;
    public static final int icon_fb_history = 2131165706;

    static {
        // Runs once, when the class is first initialised, and must assign each blank final exactly
        // once; leaving one out or assigning it twice is a compile error. Before this block runs,
        // code that reads these fields during this class's own initialisation would see 0.
        dcl_fb_shape_dialog = 2131165465;
        icon_speech_input = 2131165805;
    }
}
