/*
 * Holds two independent tables keyed by enum ordinal, one for TrackOperateRule.AddState and one
 * for FilterTabTypeEnum. Reading table[constant.ordinal()] gives a fixed case number, or 0 for any
 * constant not listed below.
 */
package app.edit.filter;

import com.tencent.videocut.module.edit.main.filter.FilterTabTypeEnum;
import com.tencent.videocut.module.edit.main.filter.TrackOperateRule;

public final class FilterTrackSwitchMap {
    public static final int[] $SwitchMap$com$tencent$videocut$module$edit$main$filter$TrackOperateRule$AddState = new int[TrackOperateRule.AddState.values().length];
    public static final int[] $SwitchMap$com$tencent$videocut$module$edit$main$filter$FilterTabTypeEnum = new int[FilterTabTypeEnum.values().length];

    static {
        // Only NOT_ALLOW_ADD (1) and NUMBER_OUT_OF_LIMIT (2) get numbers; any other AddState reads
        // 0.
        $SwitchMap$com$tencent$videocut$module$edit$main$filter$TrackOperateRule$AddState[TrackOperateRule.AddState.NOT_ALLOW_ADD.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$module$edit$main$filter$TrackOperateRule$AddState[TrackOperateRule.AddState.NUMBER_OUT_OF_LIMIT.ordinal()] = 2;
        // FILTER is 1 and ADJUST is 2, the same values as the table in FilterTabSwitchMap.
        $SwitchMap$com$tencent$videocut$module$edit$main$filter$FilterTabTypeEnum[FilterTabTypeEnum.FILTER.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$module$edit$main$filter$FilterTabTypeEnum[FilterTabTypeEnum.ADJUST.ordinal()] = 2;
    }
}
