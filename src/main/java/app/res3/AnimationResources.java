/*
 * Holds a fixed table of named int identifiers for animation entries; other code reads the public
 * static final fields directly, and the class has no methods or other state. Most fields are
 * compile-time constants, while bottom_out and nothing are blank finals given their values in the
 * static initializer at the end. Every value lies between 0x7f010000 and 0x7f010064 and rises in
 * declaration order, so no value repeats.
 */
package app.res3;

/**
 * Final with only static members, so it cannot be extended and an instance would carry no data.
 */
public final class AnimationResources {
    /**
     * Every field here shares the upper half 0x7f01, so each value is 2130771968 plus its low
     * half, and the top byte 0x7f keeps every value positive.
     */
    public static final int abc_fade_in = 0x7f010000;   // 2130771968
    public static final int abc_fade_out = 0x7f010001;   // 2130771969
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;   // 2130771970
    public static final int abc_popup_enter = 0x7f010003;   // 2130771971
    public static final int abc_popup_exit = 0x7f010004;   // 2130771972
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;   // 2130771973
    public static final int abc_slide_in_bottom = 0x7f010006;   // 2130771974
    public static final int abc_slide_in_top = 0x7f010007;   // 2130771975
    public static final int abc_slide_out_bottom = 0x7f010008;   // 2130771976
    public static final int abc_slide_out_top = 0x7f010009;   // 2130771977
    public static final int abc_tooltip_enter = 0x7f01000a;   // 2130771978
    public static final int abc_tooltip_exit = 0x7f01000b;   // 2130771979
    /**
     * The numbering jumps from 0x7f01000b to 0x7f010011 here, so values are not contiguous and no
     * identifier may be derived by adding an offset to another.
     */
    public static final int bot_in_then_alpha_animation = 0x7f010011;   // 2130771985
    public static final int bottom_in = 0x7f010012;   // 2130771986
    /**
     * Blank final that the static block must assign exactly once or the class fails to compile;
     * not being a constant expression, it is read at run time instead of being inlined into
     * readers, and it cannot be a switch case label.
     */
    public static final int bottom_out;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010014;   // 2130771988
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010015;   // 2130771989
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010016;   // 2130771990
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010017;   // 2130771991
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010018;   // 2130771992
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010019;   // 2130771993
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f01001a;   // 2130771994
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f01001b;   // 2130771995
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001c;   // 2130771996
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001d;   // 2130771997
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001e;   // 2130771998
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001f;   // 2130771999
    public static final int design_bottom_sheet_slide_in = 0x7f010020;   // 2130772000
    public static final int design_bottom_sheet_slide_out = 0x7f010021;   // 2130772001
    public static final int design_snackbar_in = 0x7f010022;   // 2130772002
    public static final int design_snackbar_out = 0x7f010023;   // 2130772003
    public static final int dialog_enter_anim = 0x7f010024;   // 2130772004
    public static final int dialog_exit_anim = 0x7f010025;   // 2130772005
    public static final int dialog_slide_down = 0x7f010026;   // 2130772006
    public static final int dialog_slide_up = 0x7f010027;   // 2130772007
    public static final int fade_out_animation = 0x7f010035;   // 2130772021
    public static final int fragment_bottom_fade_in = 0x7f010037;   // 2130772023
    public static final int fragment_bottom_fade_out = 0x7f010038;   // 2130772024
    public static final int fragment_fast_out_extra_slow_in = 0x7f010039;   // 2130772025
    public static final int fragment_top_fade_in = 0x7f01003e;   // 2130772030
    public static final int fragment_top_fade_out = 0x7f01003f;   // 2130772031
    public static final int indicator_reset_animation = 0x7f010044;   // 2130772036
    public static final int indicator_rotate_animation = 0x7f010045;   // 2130772037
    public static final int menu_back_bg = 0x7f010046;   // 2130772038
    public static final int menu_back_fg = 0x7f010047;   // 2130772039
    public static final int menu_forward_bg = 0x7f010048;   // 2130772040
    public static final int menu_forward_fg = 0x7f010049;   // 2130772041
    public static final int mtrl_bottom_sheet_slide_in = 0x7f01004a;   // 2130772042
    public static final int mtrl_bottom_sheet_slide_out = 0x7f01004b;   // 2130772043
    public static final int mtrl_card_lowers_interpolator = 0x7f01004c;   // 2130772044
    /**
     * Also assigned in the static block; 0x7f01004e falls between mtrl_card_lowers_interpolator
     * and right_in, keeping the ascending order.
     */
    public static final int nothing;
    public static final int right_in = 0x7f010059;   // 2130772057
    public static final int right_out = 0x7f01005a;   // 2130772058
    public static final int top_in = 0x7f010062;   // 2130772066
    public static final int top_in_and_alpha_animation = 0x7f010063;   // 2130772067
    public static final int top_out = 0x7f010064;   // 2130772068

    static {
        // Runs once during class initialization, which the first read of either field triggers;
        // 0x7f010013 is 0x7f010000 plus 19, or 2130771987, the slot between bottom_in and the
        // first btn_checkbox entry.
        bottom_out = 0x7f010013;   // 2130771987
        nothing = 0x7f01004e;   // 2130772046
    }
}
