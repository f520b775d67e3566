/*
 * Assigns each string name a fixed int value; the values rise strictly in name order, so none
 * repeat. All but three fields are compile-time constants, copied into readers at compile time.
 * The three videoView_error ids are blank finals set in the static block and read from this class
 * at run time.
 */
package resource.ids;

public final class StringIds {
   /**
    * The 27 abc_ entries run consecutively from 2131689473 to 2131689499.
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
    * After the abc_ run the values jump to 2131689515, and gaps appear between many later entries;
    * the skipped values have no field here.
    */
   public static final int app_name = 2131689515;
   public static final int appbar_scrolling_view_behavior = 2131689516;
   public static final int bottom_sheet_behavior = 2131689538;
   public static final int character_counter_content_description = 2131689555;
   public static final int character_counter_pattern = 2131689557;
   public static final int fab_transformation_scrim_behavior = 2131689672;
   public static final int fab_transformation_sheet_behavior = 2131689673;
   public static final int hide_bottom_view_on_scroll_behavior = 2131689767;
   public static final int mtrl_chip_close_icon_content_description = 2131689930;
   public static final int password_toggle_content_description = 2131689995;
   public static final int path_password_eye = 2131689996;
   public static final int path_password_eye_mask_strike_through = 2131689997;
   public static final int path_password_eye_mask_visible = 2131689998;
   public static final int path_password_strike_through = 2131689999;
   public static final int search_menu_title = 2131690083;
   public static final int status_bar_notification_info_overflow = 2131690145;
   /**
    * Blank final assigned in the static block, so it cannot serve as a switch case label. The
    * compiler demands exactly one assignment to it there.
    */
   public static final int videoView_error_button;
   public static final int videoView_error_text_invalid_progressive_playback;
   public static final int videoView_error_text_unknown;
   /**
    * A literal constant even though its neighbours are blank finals. Its value, 2131690535, is one
    * above the 2131690534 of videoView_error_text_unknown.
    */
   public static final int videoView_time_hint = 2131690535;

   static {
      // The three assignments use the consecutive values 2131690532 to 2131690534, directly below
      // videoView_time_hint. Editing them changes what readers see without recompiling those
      // readers.
      videoView_error_button = 2131690532;
      videoView_error_text_invalid_progressive_playback = 2131690533;
      videoView_error_text_unknown = 2131690534;
   }
}
