/*
 * Gives case numbers 1 to 7 to seven RatioType constants, starting with R9_16; R2_1 and R239_1 get
 * no entry and stay 0.
 */
package app.ratio;

import com.tencent.videocut.model.RatioType;

// Maps RatioType ordinals to case indices for switch statements.
public final class RatioTypeSwitchMap {
  public static final int[] $SwitchMap$com$tencent$videocut$model$RatioType = new int[RatioType.values().length];

  static {
    $SwitchMap$com$tencent$videocut$model$RatioType[RatioType.R9_16.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$model$RatioType[RatioType.R16_9.ordinal()] = 2;
    $SwitchMap$com$tencent$videocut$model$RatioType[RatioType.R3_4.ordinal()] = 3;
    $SwitchMap$com$tencent$videocut$model$RatioType[RatioType.R4_3.ordinal()] = 4;
    $SwitchMap$com$tencent$videocut$model$RatioType[RatioType.R1_1.ordinal()] = 5;
    $SwitchMap$com$tencent$videocut$model$RatioType[RatioType.R1_2.ordinal()] = 6;
    // R235_100 gets 7 here but 9 in RatioAndEnumSwitchMap, so the two tables are not
    // interchangeable.
    $SwitchMap$com$tencent$videocut$model$RatioType[RatioType.R235_100.ordinal()] = 7;
  }
}
