package app.video.core.preview;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class AttrRes {
    public static final int te_edit_item_loadingIcon_pag_path = R.attr.te_edit_item_loadingIcon_pag_path;
}
