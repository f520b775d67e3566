/*
 * Maps FilterRecordProcessor.FilterOperateType by ordinal, ADD to 1 and EDIT to 2, so a switch on
 * the looked-up value reaches these two cases; any other operate type reads the default 0.
 */
package app.filter.operate;

import com.tencent.videocut.module.edit.main.filter.record.FilterRecordProcessor;

public final class FilterOperateSwitchMap {
    public static final int[] $SwitchMap$com$tencent$videocut$module$edit$main$filter$record$FilterRecordProcessor$FilterOperateType = new int[FilterRecordProcessor.FilterOperateType.values().length];

    static {
        $SwitchMap$com$tencent$videocut$module$edit$main$filter$record$FilterRecordProcessor$FilterOperateType[FilterRecordProcessor.FilterOperateType.ADD.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$module$edit$main$filter$record$FilterRecordProcessor$FilterOperateType[FilterRecordProcessor.FilterOperateType.EDIT.ordinal()] = 2;
    }
}
