/*
 * Maps each BackgroundTabTypeEnum constant to a fixed case number from 1 to 5, so a lookup by
 * ordinal() gives a number that stays the same even if the enum's constants are reordered.
 */
package app.background.drawable;

import com.tencent.videocut.module.edit.main.background.BackgroundTabTypeEnum;

public final class BackgroundTabSwitchMap {
    /**
     * Sized from values().length, so every ordinal is a valid index; a constant not set below
     * reads the array default 0.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$module$edit$main$background$BackgroundTabTypeEnum = new int[BackgroundTabTypeEnum.values().length];

    static {
        $SwitchMap$com$tencent$videocut$module$edit$main$background$BackgroundTabTypeEnum[BackgroundTabTypeEnum.RATIO.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$module$edit$main$background$BackgroundTabTypeEnum[BackgroundTabTypeEnum.COLOR.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$module$edit$main$background$BackgroundTabTypeEnum[BackgroundTabTypeEnum.IMAGE.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$module$edit$main$background$BackgroundTabTypeEnum[BackgroundTabTypeEnum.BLUR.ordinal()] = 4;
        $SwitchMap$com$tencent$videocut$module$edit$main$background$BackgroundTabTypeEnum[BackgroundTabTypeEnum.PIC.ordinal()] = 5;
    }
}
