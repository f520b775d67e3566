/*
 * Numbers MaskType constants by ordinal, with NULL first at 1, then LINEAR 2 through HEART 8. The
 * order differs from MaskTypeAltSwitchMap: STAR reads 6 here but 7 there, and MOON reads 7 here
 * but 5 there. A value read from one table must not be matched against the other table's case
 * numbers.
 */
package app.mask;

import com.tencent.videocut.model.MaskType;

/**
 * Ordinal lookup table used to switch on MaskType, including NULL.
 */
public final class MaskTypeSwitchMap
{
  public static final int[] $SwitchMap$com$tencent$videocut$model$MaskType = new int[MaskType.values().length];

  static
  {
    $SwitchMap$com$tencent$videocut$model$MaskType[MaskType.NULL.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$model$MaskType[MaskType.LINEAR.ordinal()] = 2;
    $SwitchMap$com$tencent$videocut$model$MaskType[MaskType.MIRROR.ordinal()] = 3;
    $SwitchMap$com$tencent$videocut$model$MaskType[MaskType.RECT.ordinal()] = 4;
    $SwitchMap$com$tencent$videocut$model$MaskType[MaskType.OVAL.ordinal()] = 5;
    $SwitchMap$com$tencent$videocut$model$MaskType[MaskType.STAR.ordinal()] = 6;
    $SwitchMap$com$tencent$videocut$model$MaskType[MaskType.MOON.ordinal()] = 7;
    $SwitchMap$com$tencent$videocut$model$MaskType[MaskType.HEART.ordinal()] = 8;
  }
}
