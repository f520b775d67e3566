/*
 * Assigns twelve AdjustTypeEnum constants distinct case numbers from 1 to 12, in the order listed
 * in the static block, so reading table[type.ordinal()] yields a number that does not depend on
 * the enum's declared order.
 */
package app.filter.adjust;

import com.tencent.videocut.render.filter.AdjustTypeEnum;

public final class AdjustTypeSwitchMap {
    /**
     * Every ordinal from 0 to values().length - 1 is a valid index; an adjust type not set below
     * reads 0, which matches none of the twelve numbers.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$render$filter$AdjustTypeEnum = new int[AdjustTypeEnum.values().length];

    static {
        // For example, if BRIGHTNESS had ordinal 2, this line would store 1 at table[2], and the
        // lookup would still give 1.
        $SwitchMap$com$tencent$videocut$render$filter$AdjustTypeEnum[AdjustTypeEnum.BRIGHTNESS.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$render$filter$AdjustTypeEnum[AdjustTypeEnum.CONTRAST.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$render$filter$AdjustTypeEnum[AdjustTypeEnum.SATURATION.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$render$filter$AdjustTypeEnum[AdjustTypeEnum.HIGHLIGHT.ordinal()] = 4;
        $SwitchMap$com$tencent$videocut$render$filter$AdjustTypeEnum[AdjustTypeEnum.SHADOW.ordinal()] = 5;
        $SwitchMap$com$tencent$videocut$render$filter$AdjustTypeEnum[AdjustTypeEnum.COLOUR_TEMPERATURE.ordinal()] = 6;
        $SwitchMap$com$tencent$videocut$render$filter$AdjustTypeEnum[AdjustTypeEnum.HUE.ordinal()] = 7;
        $SwitchMap$com$tencent$videocut$render$filter$AdjustTypeEnum[AdjustTypeEnum.SHARPEN.ordinal()] = 8;
        $SwitchMap$com$tencent$videocut$render$filter$AdjustTypeEnum[AdjustTypeEnum.GRAIN.ordinal()] = 9;
        $SwitchMap$com$tencent$videocut$render$filter$AdjustTypeEnum[AdjustTypeEnum.VIBRANCE.ordinal()] = 10;
        $SwitchMap$com$tencent$videocut$render$filter$AdjustTypeEnum[AdjustTypeEnum.CLARITY.ordinal()] = 11;
        $SwitchMap$com$tencent$videocut$render$filter$AdjustTypeEnum[AdjustTypeEnum.VIGNETTE.ordinal()] = 12;
    }
}
