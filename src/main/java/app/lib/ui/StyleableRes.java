package app.lib.ui;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class StyleableRes {
    public static final int[] SelectableStyleItem = R.styleable.SelectableStyleItem;
    public static final int SelectableStyleItem_overlaySelectBox = R.styleable.SelectableStyleItem_overlaySelectBox;
}
