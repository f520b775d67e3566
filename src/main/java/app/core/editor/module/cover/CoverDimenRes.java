package app.core.editor.module.cover;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class CoverDimenRes {
    public static final int text_sticker_input_height = R.dimen.text_sticker_input_height;
    public static final int text_sticker_input_margin = R.dimen.text_sticker_input_margin;
}
