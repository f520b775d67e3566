package app.core.editor.module.cover;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class CoverAttrRes {
    public static final int te_edit_text_resetBtn_icon = R.attr.te_edit_text_resetBtn_icon;
}
