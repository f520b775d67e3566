package app.sdk.feedback;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class PenColors {
    public static final int pen_color_000000 = R.color.pen_color_000000;
    public static final int pen_color_007aff = R.color.pen_color_007aff;
    public static final int pen_color_34c759 = R.color.pen_color_34c759;
    public static final int pen_color_8e8e93 = R.color.pen_color_8e8e93;
    public static final int pen_color_fecb00 = R.color.pen_color_fecb00;
    public static final int pen_color_ff2d55 = R.color.pen_color_ff2d55;
    public static final int pen_color_ff3b30 = R.color.pen_color_ff3b30;
    public static final int pen_color_ff9500 = R.color.pen_color_ff9500;
    public static final int pen_color_ffffff = R.color.pen_color_ffffff;
}
