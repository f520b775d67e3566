/*
 * Maps ClickPositionType ordinals so that THUMBNAIL_CLICK reads 1 and PREVIEW_CLICK reads 2.
 * THUMBNAIL_DISABLE_CLICK and any other unlisted type read 0, the int default.
 */
package app.picker.fragment;

import com.tencent.videocut.picker.data.ClickPositionType;

// Maps ClickPositionType ordinals to switch case labels.
public final class ClickPositionMap {
    public static final int[] $SwitchMap$com$tencent$videocut$picker$data$ClickPositionType = new int[ClickPositionType.values().length];

    static {
        $SwitchMap$com$tencent$videocut$picker$data$ClickPositionType[ClickPositionType.THUMBNAIL_CLICK.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$picker$data$ClickPositionType[ClickPositionType.PREVIEW_CLICK.ordinal()] = 2;
    }
}
