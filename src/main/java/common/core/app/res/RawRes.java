package common.core.app.res;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class RawRes {
    public static final int te_edit_item_loadingIcon_pag_path = R.string.te_edit_item_loadingIcon_pag_path;
}
