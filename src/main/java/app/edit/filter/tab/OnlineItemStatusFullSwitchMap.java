/*
 * Gives five OnlineItemStatusEnum constants their own case numbers, COMPLETED 1 through LOADING 5,
 * looked up as table[status.ordinal()].
 */
package app.edit.filter.tab;

import com.tencent.libui.iconlist.online.OnlineItemStatusEnum;

public final class OnlineItemStatusFullSwitchMap {
    /**
     * Unlike OnlineItemStatusSwitchMap, which numbers only COMPLETED and UNCOMPLETED, this table
     * also covers FAIL, WAIT and LOADING, and UNCOMPLETED here is 3 rather than 2.
     */
    public static final int[] $SwitchMap$com$tencent$libui$iconlist$online$OnlineItemStatusEnum = new int[OnlineItemStatusEnum.values().length];

    static {
        $SwitchMap$com$tencent$libui$iconlist$online$OnlineItemStatusEnum[OnlineItemStatusEnum.COMPLETED.ordinal()] = 1;
        $SwitchMap$com$tencent$libui$iconlist$online$OnlineItemStatusEnum[OnlineItemStatusEnum.FAIL.ordinal()] = 2;
        $SwitchMap$com$tencent$libui$iconlist$online$OnlineItemStatusEnum[OnlineItemStatusEnum.UNCOMPLETED.ordinal()] = 3;
        $SwitchMap$com$tencent$libui$iconlist$online$OnlineItemStatusEnum[OnlineItemStatusEnum.WAIT.ordinal()] = 4;
        $SwitchMap$com$tencent$libui$iconlist$online$OnlineItemStatusEnum[OnlineItemStatusEnum.LOADING.ordinal()] = 5;
    }
}
