/*
 * Seven RatioType constants receive labels 1 through 7 by ordinal, from R16_9 to R1_2. Reading the
 * entry for RatioType.R1_1 gives 3, while any ratio not listed gives 0.
 */
package app.ratio.switchmap;

import com.tencent.videocut.model.RatioType;

/** Maps enum ordinals to the case labels of a switch statement. */
public final class RatioTypeSwitchMap {
  public static final int[] $SwitchMap$com$tencent$videocut$model$RatioType = new int[RatioType.values().length];

  static {
    $SwitchMap$com$tencent$videocut$model$RatioType[RatioType.R16_9.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$model$RatioType[RatioType.R9_16.ordinal()] = 2;
    $SwitchMap$com$tencent$videocut$model$RatioType[RatioType.R1_1.ordinal()] = 3;
    $SwitchMap$com$tencent$videocut$model$RatioType[RatioType.R3_4.ordinal()] = 4;
    $SwitchMap$com$tencent$videocut$model$RatioType[RatioType.R4_3.ordinal()] = 5;
    $SwitchMap$com$tencent$videocut$model$RatioType[RatioType.R235_100.ordinal()] = 6;
    // R1_2 follows R235_100 here, so its label is 7 regardless of where it sits in the enum.
    $SwitchMap$com$tencent$videocut$model$RatioType[RatioType.R1_2.ordinal()] = 7;
  }
}
