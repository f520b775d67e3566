/*
 * Holds two lookup tables that turn a ShareOperationType ordinal into a case number, each for a
 * different switch. Both give WX_TIMELINE, WX, Q_ZONE and QQ the numbers 1 to 4; only the second
 * also maps COPY_LINK, to 5.
 */
package app.share.ordinal;

import com.tencent.videocut.module.share.ShareOperationType;

/**
 * Compiler-supported switch maps from the ShareOperationType enumeration's ordinals to switch cases.
 */
public final class ShareOperationTypeSwitchMap {
    /**
     * This array is created in its declaration, so it exists before the static block fills it;
     * COPY_LINK, and any type not listed, reads 0 here.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$module$share$ShareOperationType = new int[ShareOperationType.values().length];
    /**
     * A blank final, so the static block must assign it exactly once before filling in its
     * entries.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$module$share$ShareOperationType$;

    static {
        $SwitchMap$com$tencent$videocut$module$share$ShareOperationType[ShareOperationType.WX_TIMELINE.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$module$share$ShareOperationType[ShareOperationType.WX.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$module$share$ShareOperationType[ShareOperationType.Q_ZONE.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$module$share$ShareOperationType[ShareOperationType.QQ.ordinal()] = 4;
        // Allocated only after the first table is filled, and sized from values() so every ordinal
        // is in range.
        $SwitchMap$com$tencent$videocut$module$share$ShareOperationType$ = new int[ShareOperationType.values().length];
        $SwitchMap$com$tencent$videocut$module$share$ShareOperationType$[ShareOperationType.WX_TIMELINE.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$module$share$ShareOperationType$[ShareOperationType.WX.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$module$share$ShareOperationType$[ShareOperationType.Q_ZONE.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$module$share$ShareOperationType$[ShareOperationType.QQ.ordinal()] = 4;
        // This is the only entry that differs between the two tables; a switch using the first
        // table sees 0 for COPY_LINK instead of 5.
        $SwitchMap$com$tencent$videocut$module$share$ShareOperationType$[ShareOperationType.COPY_LINK.ordinal()] = 5;
    }
}
