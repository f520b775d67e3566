package app.res.anim2;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class ColorResources {
    public static final int black_alpha_50 = R.color.black_alpha_50;
    public static final int text_blue = R.color.text_blue;
    public static final int thumb_indicator_shadow = R.color.thumb_indicator_shadow;
    public static final int white = R.color.white;
    public static final int white_alpha_30 = R.color.white_alpha_30;
    public static final int white_alpha_50 = R.color.white_alpha_50;
    public static final int white_alpha_60 = R.color.white_alpha_60;
}
