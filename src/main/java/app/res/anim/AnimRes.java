/*
 * Holds animation resource ids as int constants, one per animation name, so code can name an
 * animation through a Java field instead of a raw number. AnimRes is final and has only static
 * final fields, so it keeps no mutable state and needs no call order; callers just read the
 * values. Each value is a compile-time constant, so javac copies it into every class that reads
 * it, and a changed value reaches a caller only after that caller is recompiled. Fields are listed
 * in no numeric order; the smallest value here is abc_fade_in at 2130771968.
 */
package app.res.anim;

/**
 *  资源与Id静态类
 */
public final class AnimRes {

    /**  anim:popup_alpha_in_animation */
    public static final int popup_alpha_in_animation = 2130772052;

    /**  anim:dialog_slide_up */
    public static final int dialog_slide_up = 2130772007;

    /**  anim:dialog_enter_anim */
    public static final int dialog_enter_anim = 2130772004;

    /**  anim:view_right_out_anim */
    public static final int view_right_out_anim = 2130772071;

    /**  anim:bot_in_then_alpha_animation */
    public static final int bot_in_then_alpha_animation = 2130771985;

    /**  anim:fragment_fast_out_extra_slow_in */
    public static final int fragment_fast_out_extra_slow_in = 2130772025;

    /**  anim:mtrl_card_lowers_interpolator */
    public static final int mtrl_card_lowers_interpolator = 2130772044;

    /**  anim:abc_fade_out */
    public static final int abc_fade_out = 2130771969;

    /**  anim:menu_back_bg */
    public static final int menu_back_bg = 2130772038;

    /**  anim:btn_radio_to_on_mtrl_dot_group_animation */
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771997;

    /**
     * Unlike its neighbours, this field has no name comment. Its value 2130772069 sits between
     * top_out at 2130772068 and view_bottom_in_anim at 2130772070, while flod_anim is far away at
     * 2130772022, so the two are not adjacent by value.
     */
    public static final int unflod_anim = 2130772069;

    /**  anim:abc_tooltip_exit */
    public static final int abc_tooltip_exit = 2130771979;

    /**  anim:guide_alpha_out_animation */
    public static final int guide_alpha_out_animation = 2130772033;

    /**
     * Forms a run of fragment animation ids with fragment_bottom_fade_in at 2130772023 and
     * fragment_fast_out_extra_slow_in at 2130772025. Here the value is 2130772024, one above its
     * fade-in partner.
     */
    public static final int fragment_bottom_fade_out = 2130772024;

    /**  anim:text_fade_and_scale_in_anim */
    public static final int text_fade_and_scale_in_anim = 2130772065;

    /**  anim:btn_checkbox_to_checked_box_outer_merged_animation */
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771989;

    /**  anim:abc_slide_out_bottom */
    public static final int abc_slide_out_bottom = 2130771976;

    /**  anim:design_bottom_sheet_slide_out */
    public static final int design_bottom_sheet_slide_out = 2130772001;

    /**  anim:right_out */
    public static final int right_out = 2130772058;

    /**  anim:indicator_reset_animation */
    public static final int indicator_reset_animation = 2130772036;

    /**  anim:design_snackbar_out */
    public static final int design_snackbar_out = 2130772003;

    /**
     * top_in is 2130772066, top_in_and_alpha_animation is 2130772067 and this one is 2130772068.
     * Any new value must not collide with one of these or with any other id in the class, since
     * two fields with one number would name the same animation.
     */
    public static final int top_out = 2130772068;

    /**  anim:abc_grow_fade_in_from_bottom */
    public static final int abc_grow_fade_in_from_bottom = 2130771970;

    /**
     * The value 2130771986 is one below bottom_out at 2130771987. Callers that pass the pair as
     * enter and exit animations depend on both constants holding the right number, since the
     * compiler cannot tell the two ints apart.
     */
    public static final int bottom_in = 2130771986;

    /**  anim:indicator_rotate_animation */
    public static final int indicator_rotate_animation = 2130772037;

    /**  anim:btn_radio_to_off_mtrl_ring_outer_animation */
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771995;

    /**  anim:menu_back_fg */
    public static final int menu_back_fg = 2130772039;

    /**  anim:nothing */
    public static final int nothing = 2130772046;

    /**  anim:view_bottom_in_anim */
    public static final int view_bottom_in_anim = 2130772070;

    /**  anim:flod_anim */
    public static final int flod_anim = 2130772022;

    /**  anim:btn_radio_to_off_mtrl_ring_outer_path_animation */
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771996;

    /**  anim:dialog_exit_anim */
    public static final int dialog_exit_anim = 2130772005;

    /**  anim:top_in */
    public static final int top_in = 2130772066;

    /**  anim:abc_slide_out_top */
    public static final int abc_slide_out_top = 2130771977;

    /**
     * Paired with fragment_top_fade_in at 2130772030, one below this value of 2130772031. The top
     * pair sits a few ids above the bottom pair, which ends at 2130772024.
     */
    public static final int fragment_top_fade_out = 2130772031;

    /**  anim:popup_alpha_out_animation */
    public static final int popup_alpha_out_animation = 2130772053;

    /**  anim:btn_radio_to_on_mtrl_ring_outer_path_animation */
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771999;

    /**  anim:fade_out_animation */
    public static final int fade_out_animation = 2130772021;

    /**
     * Together with guide_alpha_out_animation at 2130772033, this value of 2130772032 follows
     * directly after fragment_top_fade_out at 2130772031.
     */
    public static final int guide_alpha_in_animation = 2130772032;

    /**  anim:btn_checkbox_to_unchecked_icon_null_animation */
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771993;

    /**  anim:abc_shrink_fade_out_from_bottom */
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;

    /**  anim:design_bottom_sheet_slide_in */
    public static final int design_bottom_sheet_slide_in = 2130772000;

    /**  anim:top_in_and_alpha_animation */
    public static final int top_in_and_alpha_animation = 2130772067;

    /**  anim:btn_checkbox_to_unchecked_box_inner_merged_animation */
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771991;

    /**  anim:btn_checkbox_to_checked_icon_null_animation */
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771990;

    /**  anim:abc_fade_in */
    public static final int abc_fade_in = 2130771968;

    /**  anim:dialog_slide_down */
    public static final int dialog_slide_down = 2130772006;

    /**
     * Lowest of the fragment-prefixed ids here at 2130772023, one below fragment_bottom_fade_out.
     * Callers receive it as a plain int, so passing this constant where the fade-out id is meant
     * compiles without error.
     */
    public static final int fragment_bottom_fade_in = 2130772023;

    /**  anim:abc_popup_enter */
    public static final int abc_popup_enter = 2130771971;

    /**  anim:btn_checkbox_to_unchecked_check_path_merged_animation */
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771992;

    /**  anim:abc_tooltip_enter */
    public static final int abc_tooltip_enter = 2130771978;

    /**  anim:fragment_top_fade_in */
    public static final int fragment_top_fade_in = 2130772030;

    /**  anim:abc_slide_in_bottom */
    public static final int abc_slide_in_bottom = 2130771974;

    /**  anim:right_in */
    public static final int right_in = 2130772057;

    /**  anim:menu_forward_bg */
    public static final int menu_forward_bg = 2130772040;

    /**  anim:btn_checkbox_to_checked_box_inner_merged_animation */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771988;

    /**  anim:abc_slide_in_top */
    public static final int abc_slide_in_top = 2130771975;

    /**  anim:mtrl_bottom_sheet_slide_in */
    public static final int mtrl_bottom_sheet_slide_in = 2130772042;

    /**  anim:bottom_out */
    public static final int bottom_out = 2130771987;

    /**  anim:mtrl_bottom_sheet_slide_out */
    public static final int mtrl_bottom_sheet_slide_out = 2130772043;

    /**  anim:btn_radio_to_on_mtrl_ring_outer_animation */
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771998;

    /**  anim:design_snackbar_in */
    public static final int design_snackbar_in = 2130772002;

    /**  anim:abc_popup_exit */
    public static final int abc_popup_exit = 2130771972;

    /**  anim:btn_radio_to_off_mtrl_dot_group_animation */
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771994;

    /**  anim:menu_forward_fg */
    public static final int menu_forward_fg = 2130772041;

}
