/*
 * Maps a ClickPositionType ordinal to a case number: THUMBNAIL_CLICK is 1, PREVIEW_CLICK is 2 and
 * THUMBNAIL_DISABLE_CLICK is 3. Any other type, such as SELECT_TV_CLICK, stays 0.
 */
package app.picker.fragment;

import com.tencent.videocut.picker.data.ClickPositionType;

// Maps ClickPositionType ordinals to switch case labels.
public final class ClickPositionDisableMap {
    public static final int[] $SwitchMap$com$tencent$videocut$picker$data$ClickPositionType = new int[ClickPositionType.values().length];

    static {
        $SwitchMap$com$tencent$videocut$picker$data$ClickPositionType[ClickPositionType.THUMBNAIL_CLICK.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$picker$data$ClickPositionType[ClickPositionType.PREVIEW_CLICK.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$picker$data$ClickPositionType[ClickPositionType.THUMBNAIL_DISABLE_CLICK.ordinal()] = 3;
    }
}
