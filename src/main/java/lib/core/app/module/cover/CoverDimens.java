package lib.core.app.module.cover;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class CoverDimens {
    public static final int bottom_panel_height_c2 = R.dimen.bottom_panel_height_c2;
    public static final int text_sticker_panel_min_height = R.dimen.text_sticker_panel_min_height;
}
