/*
 * Turns each item layout type into a case number from 1 to 7, in the order FIXED, FIXED_FULL, then
 * the half and average variants. The table is built once at class initialization.
 */
package app.ui.enummap;

import com.tencent.libui.iconlist.ItemGapManager;

public final class ItemLayoutTypeMap {
    /**
     * One slot per layout type, found by ordinal. HALF_AVERAGE, for instance, reads 3. Any type
     * not assigned below reads 0, so a lookup on it matches no case.
     */
    public static final int[] $SwitchMap$com$tencent$libui$iconlist$ItemGapManager$ItemLayoutType = new int[ItemGapManager.ItemLayoutType.values().length];

    static {
        $SwitchMap$com$tencent$libui$iconlist$ItemGapManager$ItemLayoutType[ItemGapManager.ItemLayoutType.FIXED.ordinal()] = 1;
        $SwitchMap$com$tencent$libui$iconlist$ItemGapManager$ItemLayoutType[ItemGapManager.ItemLayoutType.FIXED_FULL.ordinal()] = 2;
        $SwitchMap$com$tencent$libui$iconlist$ItemGapManager$ItemLayoutType[ItemGapManager.ItemLayoutType.HALF_AVERAGE.ordinal()] = 3;
        $SwitchMap$com$tencent$libui$iconlist$ItemGapManager$ItemLayoutType[ItemGapManager.ItemLayoutType.REAL_HALF_AVERAGE.ordinal()] = 4;
        $SwitchMap$com$tencent$libui$iconlist$ItemGapManager$ItemLayoutType[ItemGapManager.ItemLayoutType.HALF_HEADER_TAIL_FIXED_MIDDLE_AVERAGE.ordinal()] = 5;
        $SwitchMap$com$tencent$libui$iconlist$ItemGapManager$ItemLayoutType[ItemGapManager.ItemLayoutType.HALF_HEADER_TAIL_CENTER_MIDDLE_AVERAGE.ordinal()] = 6;
        $SwitchMap$com$tencent$libui$iconlist$ItemGapManager$ItemLayoutType[ItemGapManager.ItemLayoutType.REAL_HALF_HEADER_TAIL_CENTER_MIDDLE_AVERAGE.ordinal()] = 7;
    }
}
