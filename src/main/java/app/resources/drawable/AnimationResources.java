/*
 * Holds animation resource ids as public int constants, with no methods or state. Callers pass
 * them wherever a resource id is expected. Each value is distinct, and the values are not
 * contiguous.
 */
package app.resources.drawable;

/**
 * Animation resource ids.
 */
public final class AnimationResources {
  /**
   * These are compile-time constants, so their values are copied into the calling code; a changed
   * value only takes effect once the callers are recompiled.
   */
  public static final int abc_fade_in = 2130771968;

  public static final int abc_fade_out = 2130771969;

  public static final int abc_grow_fade_in_from_bottom = 2130771970;

  public static final int abc_popup_enter = 2130771971;

  public static final int abc_popup_exit = 2130771972;

  public static final int abc_shrink_fade_out_from_bottom = 2130771973;

  public static final int abc_slide_in_bottom = 2130771974;

  public static final int abc_slide_in_top = 2130771975;

  public static final int abc_slide_out_bottom = 2130771976;

  public static final int abc_slide_out_top = 2130771977;

  public static final int abc_tooltip_enter = 2130771978;

  public static final int abc_tooltip_exit = 2130771979;

  /**
   * The values jump from 2130771979 to 2130771985, leaving ids in between unused by this class.
   */
  public static final int bot_in_then_alpha_animation = 2130771985;

  public static final int bottom_in = 2130771986;

  /**
   * The sum is 2130771987, one above bottom_in and one below the next constant. Changing the base
   * or offset could collide with a neighbour.
   */
  public static final int bottom_out = 2130771983 + 4;

  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771988;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771989;

  public static final int btn_checkbox_to_checked_icon_null_animation = 2130771990;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771991;

  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771992;

  public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771993;

  public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771994;

  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771995;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771996;

  public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771997;

  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771998;

  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771999;

  public static final int design_bottom_sheet_slide_in = 2130772000;

  public static final int design_bottom_sheet_slide_out = 2130772001;

  public static final int design_snackbar_in = 2130772002;

  public static final int design_snackbar_out = 2130772003;

  public static final int dialog_enter_anim = 2130772004;

  public static final int dialog_exit_anim = 2130772005;

  public static final int dialog_slide_down = 2130772006;

  public static final int dialog_slide_up = 2130772007;

  public static final int fade_out_animation = 2130772021;

  public static final int fragment_bottom_fade_in = 2130772023;

  public static final int fragment_bottom_fade_out = 2130772024;

  public static final int fragment_fast_out_extra_slow_in = 2130772025;

  /**
   * The offsets fill 2130772026 to 2130772029, so fragment_right_to_left_out sits just below
   * fragment_top_fade_in at 2130772030.
   */
  public static final int fragment_left_to_right_in = 2130772025 + 1;

  public static final int fragment_left_to_right_out = 2130772025 + 2;

  public static final int fragment_right_to_left_in = 2130772025 + 3;

  public static final int fragment_right_to_left_out = 2130772025 + 4;

  public static final int fragment_top_fade_in = 2130772030;

  public static final int fragment_top_fade_out = 2130772031;

  public static final int indicator_reset_animation = 2130772036;

  public static final int indicator_rotate_animation = 2130772037;

  public static final int menu_back_bg = 2130772038;

  public static final int menu_back_fg = 2130772039;

  public static final int menu_forward_bg = 2130772040;

  public static final int menu_forward_fg = 2130772041;

  public static final int mtrl_bottom_sheet_slide_in = 2130772042;

  public static final int mtrl_bottom_sheet_slide_out = 2130772043;

  public static final int mtrl_card_lowers_interpolator = 2130772044;

  /**
   * The sum is 2130772046, which skips 2130772045 after mtrl_card_lowers_interpolator.
   */
  public static final int nothing = 2130772043 + 3;

  public static final int right_in = 2130772057;

  public static final int right_out = 2130772058;

  public static final int top_in = 2130772066;

  public static final int top_in_and_alpha_animation = 2130772067;

  public static final int top_out = 2130772068;
}
