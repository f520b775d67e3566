package shared.core.app.module.edit;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class EditDimens {
    public static final int ratio_item_gap = R.dimen.ratio_item_gap;
    public static final int ratio_item_header_gap = R.dimen.ratio_item_header_gap;
}
