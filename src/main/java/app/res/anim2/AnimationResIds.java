/*
 * Maps animation names to fixed int values, one public static final field per name, with no
 * behaviour besides a static initializer. Most fields are set inline, but four are set in the
 * static block and so are only fixed when the class is initialized. Callers read a value by name,
 * as AnimationResIds.fade_out_animation.
 */
package app.res.anim2;

/**
 * Every field is a public static final int, so the class carries no instance state and is read
 * only through its static fields.
 */
public final class AnimationResIds {
  /**
   * All values share the upper half 0x7f01 and rise in declaration order, so abc_fade_in is
   * 0x7f010000 and abc_fade_out is one higher at 0x7f010001.
   */
  public static final int abc_fade_in = 0x7f010000;

  public static final int abc_fade_out = 0x7f010001;

  public static final int abc_grow_fade_in_from_bottom = 0x7f010002;

  public static final int abc_popup_enter = 0x7f010003;

  public static final int abc_popup_exit = 0x7f010004;

  public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;

  public static final int abc_slide_in_bottom = 0x7f010006;

  public static final int abc_slide_in_top = 0x7f010007;

  public static final int abc_slide_out_bottom = 0x7f010008;

  public static final int abc_slide_out_top = 0x7f010009;

  public static final int abc_tooltip_enter = 0x7f01000a;

  public static final int abc_tooltip_exit = 0x7f01000b;

  /**
   * The sequence jumps here from 0x7f01000b to 0x7f010011, so values are not consecutive and code
   * must not step from one name to the next by adding one.
   */
  public static final int bot_in_then_alpha_animation = 0x7f010011;

  public static final int bottom_in = 0x7f010012;

  public static final int bottom_out = 0x7f010013;

  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010014;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010015;

  public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010016;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010017;

  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010018;

  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010019;

  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f01001a;

  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f01001b;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001c;

  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001d;

  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001e;

  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001f;

  public static final int design_bottom_sheet_slide_in = 0x7f010020;

  public static final int design_bottom_sheet_slide_out = 0x7f010021;

  public static final int design_snackbar_in = 0x7f010022;

  public static final int design_snackbar_out = 0x7f010023;

  public static final int dialog_enter_anim = 0x7f010024;

  public static final int dialog_exit_anim = 0x7f010025;

  public static final int dialog_slide_down = 0x7f010026;

  public static final int dialog_slide_up = 0x7f010027;

  public static final int fade_out_animation = 0x7f010035;

  public static final int fragment_bottom_fade_in = 0x7f010037;

  public static final int fragment_bottom_fade_out = 0x7f010038;

  public static final int fragment_fast_out_extra_slow_in = 0x7f010039;

  /**
   * This field and the next three are blank finals assigned in the static block. They are
   * therefore not compile-time constants, so they cannot serve as switch case labels and other
   * classes read them at run time.
   */
  public static final int fragment_left_to_right_in;

  public static final int fragment_left_to_right_out;

  public static final int fragment_right_to_left_in;

  public static final int fragment_right_to_left_out;

  public static final int fragment_top_fade_in = 0x7f01003e;

  public static final int fragment_top_fade_out = 0x7f01003f;

  public static final int guide_alpha_in_animation = 0x7f010040;

  public static final int guide_alpha_out_animation = 0x7f010041;

  public static final int indicator_reset_animation = 0x7f010044;

  public static final int indicator_rotate_animation = 0x7f010045;

  public static final int menu_back_bg = 0x7f010046;

  public static final int menu_back_fg = 0x7f010047;

  public static final int menu_forward_bg = 0x7f010048;

  public static final int menu_forward_fg = 0x7f010049;

  public static final int mtrl_bottom_sheet_slide_in = 0x7f01004a;

  public static final int mtrl_bottom_sheet_slide_out = 0x7f01004b;

  public static final int mtrl_card_lowers_interpolator = 0x7f01004c;

  /**
   * Further gaps follow, as from nothing at 0x7f01004e to right_in at 0x7f010059.
   */
  public static final int nothing = 0x7f01004e;

  public static final int right_in = 0x7f010059;

  public static final int right_out = 0x7f01005a;

  public static final int text_fade_and_scale_in_anim = 0x7f010061;

  public static final int top_in = 0x7f010062;

  public static final int top_in_and_alpha_animation = 0x7f010063;

  public static final int top_out = 0x7f010064;

  public static final int view_bottom_in_anim = 0x7f010066;

  /**
   * This is the highest value in the class, 0x7f010067.
   */
  public static final int view_right_out_anim = 0x7f010067;

  static {
    // These four values, 0x7f01003a to 0x7f01003d, fill the gap between
    // fragment_fast_out_extra_slow_in at 0x7f010039 and fragment_top_fade_in at 0x7f01003e,
    // keeping the values in ascending order.
    fragment_left_to_right_in = 0x7f01003a;
    fragment_left_to_right_out = 0x7f01003b;
    fragment_right_to_left_in = 0x7f01003c;
    fragment_right_to_left_out = 0x7f01003d;
  }
}
