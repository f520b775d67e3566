/*
 * Turns a ClickPositionType ordinal into a case number. SELECT_TV_CLICK gives 1, THUMBNAIL_CLICK
 * gives 2, and every other click type gives 0 from the array default.
 */
package app.material.args;

import com.tencent.videocut.picker.data.ClickPositionType;

// Maps ClickPositionType ordinals to switch case labels.
public final class SelectTvClickMap {
    public static final int[] $SwitchMap$com$tencent$videocut$picker$data$ClickPositionType = new int[ClickPositionType.values().length];

    static {
        $SwitchMap$com$tencent$videocut$picker$data$ClickPositionType[ClickPositionType.SELECT_TV_CLICK.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$picker$data$ClickPositionType[ClickPositionType.THUMBNAIL_CLICK.ordinal()] = 2;
    }
}
