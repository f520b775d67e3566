/*
 * Builds two lookup tables, one for RatioType and one for RatioTypeEnum, that give the same case
 * numbers 1 to 9 to the same-named ratio constants in the same order. Each array is sized by its
 * enum's values().length and indexed by ordinal, so a constant without an entry reads 0.
 */
package app.ratio;

import com.tencent.videocut.base.edit.ratio.RatioTypeEnum;
import com.tencent.videocut.model.RatioType;

// Maps RatioType and RatioTypeEnum ordinals to case indices for switch statements.
public final class RatioAndEnumSwitchMap {
  public static final int[] $SwitchMap$com$tencent$videocut$model$RatioType = new int[RatioType.values().length];
  /**
   * Declared without an initializer, so it is assigned inside the static block, where it must be
   * created before its entries are written.
   */
  public static final int[] $SwitchMap$com$tencent$videocut$base$edit$ratio$RatioTypeEnum;

  static {
    // The numbering runs from R16_9 as 1 to R235_100 as 9. For instance, R1_1 maps to 3 here,
    // whereas RatioTypeSwitchMap gives it 5, so the two maps cannot be swapped.
    $SwitchMap$com$tencent$videocut$model$RatioType[RatioType.R16_9.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$model$RatioType[RatioType.R9_16.ordinal()] = 2;
    $SwitchMap$com$tencent$videocut$model$RatioType[RatioType.R1_1.ordinal()] = 3;
    $SwitchMap$com$tencent$videocut$model$RatioType[RatioType.R3_4.ordinal()] = 4;
    $SwitchMap$com$tencent$videocut$model$RatioType[RatioType.R4_3.ordinal()] = 5;
    $SwitchMap$com$tencent$videocut$model$RatioType[RatioType.R1_2.ordinal()] = 6;
    $SwitchMap$com$tencent$videocut$model$RatioType[RatioType.R2_1.ordinal()] = 7;
    $SwitchMap$com$tencent$videocut$model$RatioType[RatioType.R239_1.ordinal()] = 8;
    $SwitchMap$com$tencent$videocut$model$RatioType[RatioType.R235_100.ordinal()] = 9;
    $SwitchMap$com$tencent$videocut$base$edit$ratio$RatioTypeEnum = new int[RatioTypeEnum.values().length];
    $SwitchMap$com$tencent$videocut$base$edit$ratio$RatioTypeEnum[RatioTypeEnum.R16_9.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$base$edit$ratio$RatioTypeEnum[RatioTypeEnum.R9_16.ordinal()] = 2;
    $SwitchMap$com$tencent$videocut$base$edit$ratio$RatioTypeEnum[RatioTypeEnum.R1_1.ordinal()] = 3;
    $SwitchMap$com$tencent$videocut$base$edit$ratio$RatioTypeEnum[RatioTypeEnum.R3_4.ordinal()] = 4;
    $SwitchMap$com$tencent$videocut$base$edit$ratio$RatioTypeEnum[RatioTypeEnum.R4_3.ordinal()] = 5;
    $SwitchMap$com$tencent$videocut$base$edit$ratio$RatioTypeEnum[RatioTypeEnum.R1_2.ordinal()] = 6;
    $SwitchMap$com$tencent$videocut$base$edit$ratio$RatioTypeEnum[RatioTypeEnum.R2_1.ordinal()] = 7;
    $SwitchMap$com$tencent$videocut$base$edit$ratio$RatioTypeEnum[RatioTypeEnum.R239_1.ordinal()] = 8;
    $SwitchMap$com$tencent$videocut$base$edit$ratio$RatioTypeEnum[RatioTypeEnum.R235_100.ordinal()] = 9;
  }
}
