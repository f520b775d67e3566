/*
 * Gives five OnlineItemStatusEnum constants case numbers 1 to 5 (COMPLETED, FAIL, UNCOMPLETED,
 * WAIT, LOADING), read as table[status.ordinal()].
 */
package app.iconlist.online;

import com.tencent.libui.iconlist.online.OnlineItemStatusEnum;

public final class OnlineItemStatusWaitSwitchMap {
    /**
     * Holds the same values as OnlineItemStatusFullSwitchMap; any constant not listed below reads
     * 0.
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
