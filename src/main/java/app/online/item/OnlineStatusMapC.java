/*
 * Fills a status lookup from the enum's ordinals, so a status maps to a small integer case. WAIT,
 * for example, maps to 4.
 */
package app.online.item;

import com.tencent.libui.iconlist.online.OnlineItemStatusEnum;

public final class OnlineStatusMapC {
    /**
     * The mapping is computed through ordinal() at class load, so it stays correct if the enum's
     * constants are reordered. Slots left unset read 0.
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
