package app.base.res;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class CommonColorRes {
    public static final int black_alpha_40 = R.color.black_alpha_40;
    public static final int black_alpha_50 = R.color.black_alpha_50;
    public static final int transparent = R.color.transparent;
    public static final int white_alpha_03 = R.color.white_alpha_03;
    public static final int white_alpha_08 = R.color.white_alpha_08;
    public static final int white_alpha_20 = R.color.white_alpha_20;
    public static final int white_alpha_30 = R.color.white_alpha_30;
    public static final int white_alpha_40 = R.color.white_alpha_40;
    public static final int white_alpha_45 = R.color.white_alpha_45;
    public static final int white_alpha_50 = R.color.white_alpha_50;
}
