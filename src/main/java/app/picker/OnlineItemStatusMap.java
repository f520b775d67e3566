/*
 * Maps the five listed OnlineItemStatusEnum constants to case numbers 1 through 5 in a table
 * indexed by ordinal, filled once when the class initializes.
 */
package app.picker;

import com.tencent.libui.iconlist.online.OnlineItemStatusEnum;

public final class OnlineItemStatusMap {
    public static final int[] $SwitchMap$com$tencent$libui$iconlist$online$OnlineItemStatusEnum;

    static {
        // For example, a lookup of LOADING.ordinal() reads 5 and WAIT reads 4, while a constant
        // absent from this list would read 0.
        int[] mapping = new int[OnlineItemStatusEnum.values().length];
        $SwitchMap$com$tencent$libui$iconlist$online$OnlineItemStatusEnum = mapping;
        mapping[OnlineItemStatusEnum.COMPLETED.ordinal()] = 1;
        $SwitchMap$com$tencent$libui$iconlist$online$OnlineItemStatusEnum[OnlineItemStatusEnum.FAIL.ordinal()] = 2;
        $SwitchMap$com$tencent$libui$iconlist$online$OnlineItemStatusEnum[OnlineItemStatusEnum.UNCOMPLETED.ordinal()] = 3;
        $SwitchMap$com$tencent$libui$iconlist$online$OnlineItemStatusEnum[OnlineItemStatusEnum.WAIT.ordinal()] = 4;
        $SwitchMap$com$tencent$libui$iconlist$online$OnlineItemStatusEnum[OnlineItemStatusEnum.LOADING.ordinal()] = 5;
    }
}
