/*
 * Maps FilterTabTypeEnum by ordinal, FILTER to 1 and ADJUST to 2; the values equal those in
 * FilterTrackSwitchMap, and other constants read 0.
 */
package app.edit.filter.tab;

import com.tencent.videocut.module.edit.main.filter.FilterTabTypeEnum;

public final class FilterTabSwitchMap {
    public static final int[] $SwitchMap$com$tencent$videocut$module$edit$main$filter$FilterTabTypeEnum = new int[FilterTabTypeEnum.values().length];

    static {
        $SwitchMap$com$tencent$videocut$module$edit$main$filter$FilterTabTypeEnum[FilterTabTypeEnum.FILTER.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$module$edit$main$filter$FilterTabTypeEnum[FilterTabTypeEnum.ADJUST.ordinal()] = 2;
    }
}
