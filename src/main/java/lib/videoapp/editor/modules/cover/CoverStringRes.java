package lib.videoapp.editor.modules.cover;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class CoverStringRes {
    public static final int edit_show_degree = R.string.edit_show_degree;
}
