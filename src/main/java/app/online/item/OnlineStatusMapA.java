/*
 * Maps each online item status to a dense case number, COMPLETED through LOADING as 1 to 5. The
 * table is filled once, when the class is first initialized.
 */
package app.online.item;

import com.tencent.libui.iconlist.online.OnlineItemStatusEnum;

public final class OnlineStatusMapA {
    /**
     * Sized by values(), so any status.ordinal() is a valid index. For example, the FAIL slot
     * reads 2, and a constant left out below reads 0.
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
