package app.lib.ui;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class ColorValueRes {
    public static final int common_assist_c2 = R.color.common_assist_c2;
    public static final int common_theme_c1 = R.color.common_theme_c1;
    public static final int iconlist_item_placeholder_color = R.color.iconlist_item_placeholder_color;
    public static final int loading_background_color = R.color.loading_background_color;
}
