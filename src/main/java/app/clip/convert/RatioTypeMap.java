/*
 * Maps each listed RatioType to a case number from 1 to 6 through an array indexed by ordinal,
 * built once in the static initializer. Any constant not listed reads 0.
 */
package app.clip.convert;

import com.tencent.videocut.model.RatioType;

public final class RatioTypeMap {
    public static final int[] $SwitchMap$com$tencent$videocut$model$RatioType;

    static {
        // The array has one slot per constant, so indexing by any RatioType ordinal stays in
        // bounds; for example R16_9 reads 1 and R1_2 reads 6.
        int[] mapping = new int[RatioType.values().length];
        $SwitchMap$com$tencent$videocut$model$RatioType = mapping;
        mapping[RatioType.R16_9.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$model$RatioType[RatioType.R4_3.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$model$RatioType[RatioType.R1_1.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$model$RatioType[RatioType.R9_16.ordinal()] = 4;
        $SwitchMap$com$tencent$videocut$model$RatioType[RatioType.R3_4.ordinal()] = 5;
        $SwitchMap$com$tencent$videocut$model$RatioType[RatioType.R1_2.ordinal()] = 6;
    }
}
