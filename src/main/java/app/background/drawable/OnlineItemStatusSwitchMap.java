/*
 * Maps OnlineItemStatusEnum constants by ordinal, COMPLETED to 1 and UNCOMPLETED to 2; any other
 * constant reads the array default 0, which matches no numbered case.
 */
package app.background.drawable;

import com.tencent.libui.iconlist.online.OnlineItemStatusEnum;

public final class OnlineItemStatusSwitchMap {
    public static final int[] $SwitchMap$com$tencent$libui$iconlist$online$OnlineItemStatusEnum = new int[OnlineItemStatusEnum.values().length];

    static {
        $SwitchMap$com$tencent$libui$iconlist$online$OnlineItemStatusEnum[OnlineItemStatusEnum.COMPLETED.ordinal()] = 1;
        $SwitchMap$com$tencent$libui$iconlist$online$OnlineItemStatusEnum[OnlineItemStatusEnum.UNCOMPLETED.ordinal()] = 2;
    }
}
