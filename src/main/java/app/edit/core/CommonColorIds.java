/*
 * Holds sixteen color resource ids, each copied from R.color when the class is initialised, so
 * shared widgets can name colors without importing R.
 */
package app.edit.core;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class CommonColorIds {
    /**
     * These are resource ids, not ARGB values. A caller turns one into a color with
     * ContextCompat.getColor or Resources.getColor; using the id itself as a color int would draw
     * an arbitrary shade.
     */
    public static final int black_alpha_40 = R.color.black_alpha_40;
    public static final int blue_74cfd5 = R.color.blue_74cfd5;
    public static final int common_assist_c2 = R.color.common_assist_c2;
    public static final int empty_track_bg = R.color.empty_track_bg;
    public static final int filter_reset_btn_disabled_color = R.color.filter_reset_btn_disabled_color;
    public static final int iconlist_item_placeholder_color = R.color.iconlist_item_placeholder_color;
    public static final int loading_background_color = R.color.loading_background_color;
    public static final int red_e1858a = R.color.red_e1858a;
    /**
     * white and white_ffffff are separate resources, so changing one in the color XML leaves the
     * other as it was.
     */
    public static final int white = R.color.white;
    public static final int white_alpha_03 = R.color.white_alpha_03;
    public static final int white_alpha_20 = R.color.white_alpha_20;
    public static final int white_alpha_27 = R.color.white_alpha_27;
    public static final int white_alpha_30 = R.color.white_alpha_30;
    public static final int white_alpha_40 = R.color.white_alpha_40;
    public static final int white_alpha_50 = R.color.white_alpha_50;
    public static final int white_ffffff = R.color.white_ffffff;
}
