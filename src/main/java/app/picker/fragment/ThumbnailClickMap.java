/*
 * Holds a ClickPositionType-ordinal table where only THUMBNAIL_CLICK is set, to 1. Reading any
 * other type's ordinal returns 0.
 */
package app.picker.fragment;

import com.tencent.videocut.picker.data.ClickPositionType;

// Maps ClickPositionType ordinals to switch case labels.
public final class ThumbnailClickMap {
    public static final int[] $SwitchMap$com$tencent$videocut$picker$data$ClickPositionType = new int[ClickPositionType.values().length];

    static {
        $SwitchMap$com$tencent$videocut$picker$data$ClickPositionType[ClickPositionType.THUMBNAIL_CLICK.ordinal()] = 1;
    }
}
