/*
 * Holds named int constants in name order, with values rising in that same order. Most are
 * constant expressions set where they are declared, but four login_auth fields are blank finals
 * filled in by the static block, and that changes how the compiler treats them.
 */
package app.login;

public final class StringResources {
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
    public static final int appbar_scrolling_view_behavior = 2131689516;
    public static final int bottom_sheet_behavior = 2131689538;
    public static final int character_counter_content_description = 2131689555;
    public static final int character_counter_pattern = 2131689557;
    public static final int fab_transformation_scrim_behavior = 2131689672;
    public static final int fab_transformation_sheet_behavior = 2131689673;
    public static final int hide_bottom_view_on_scroll_behavior = 2131689767;
    /**
     * Blank final: with no initializer it is not a compile-time constant. Other classes therefore
     * read it from this class at run time instead of having the value inlined, and it cannot be
     * used as a switch case label.
     */
    public static final int login_auth_analyzing_error;
    public static final int login_auth_cancel;
    /**
     * The login_auth values form one consecutive run from 2131689799 to 2131689805, even though
     * they are split between the two styles. For example, cancel is 2131689800, this one is
     * 2131689801 and error_with_msg is 2131689802.
     */
    public static final int login_auth_error = 2131689801;
    public static final int login_auth_error_with_msg;
    public static final int login_auth_refuse = 2131689803;
    public static final int login_auth_sdk_error;
    public static final int login_auth_success = 2131689805;
    public static final int mtrl_chip_close_icon_content_description = 2131689930;
    public static final int password_toggle_content_description = 2131689995;
    public static final int path_password_eye = 2131689996;
    public static final int path_password_eye_mask_strike_through = 2131689997;
    public static final int path_password_eye_mask_visible = 2131689998;
    public static final int path_password_strike_through = 2131689999;
    public static final int search_menu_title = 2131690083;
    public static final int status_bar_notification_info_overflow = 2131690145;

    static {
        login_auth_analyzing_error = 2131689799;
        login_auth_cancel = 2131689800;
        login_auth_error_with_msg = 2131689802;
        login_auth_sdk_error = 2131689804;
    }
}
