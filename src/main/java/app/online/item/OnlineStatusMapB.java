/*
 * Builds the same ordinal-to-case table for online item statuses, giving 1 to 5 in the order
 * COMPLETED, FAIL, UNCOMPLETED, WAIT, LOADING.
 */
package app.online.item;

import com.tencent.libui.iconlist.online.OnlineItemStatusEnum;

public final class OnlineStatusMapB {
    /**
     * Index this array by status.ordinal(). A status with no assignment below keeps Java's default
     * 0, so callers must treat 0 as no matching case.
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
