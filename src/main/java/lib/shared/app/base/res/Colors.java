package lib.shared.app.base.res;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class Colors {
    public static final int main_color_c1 = R.color.main_color_c1;
    public static final int transparent = R.color.transparent;
    public static final int white = R.color.white;
    public static final int white_alpha_08 = R.color.white_alpha_08;
    public static final int white_alpha_20 = R.color.white_alpha_20;
    public static final int white_alpha_65 = R.color.white_alpha_65;
}
