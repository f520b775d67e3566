/*
 * Numbers MaskType constants by ordinal and leaves NULL out, so MaskType.NULL, never written,
 * reads 0 while the seven listed shapes read 1 to 7.
 */
package app.mask;

import com.tencent.videocut.model.MaskType;

/**
 * Ordinal lookup table used to switch on MaskType, without NULL.
 */
public final class MaskTypeAltSwitchMap
{
  public static final int[] $SwitchMap$com$tencent$videocut$model$MaskType = new int[MaskType.values().length];

  static
  {
    // The order here is LINEAR, MIRROR, RECT, OVAL, then MOON 5, HEART 6, STAR 7. It differs from
    // MaskTypeSwitchMap, so the numbers from the two tables cannot be compared with each other.
    $SwitchMap$com$tencent$videocut$model$MaskType[MaskType.LINEAR.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$model$MaskType[MaskType.MIRROR.ordinal()] = 2;
    $SwitchMap$com$tencent$videocut$model$MaskType[MaskType.RECT.ordinal()] = 3;
    $SwitchMap$com$tencent$videocut$model$MaskType[MaskType.OVAL.ordinal()] = 4;
    $SwitchMap$com$tencent$videocut$model$MaskType[MaskType.MOON.ordinal()] = 5;
    $SwitchMap$com$tencent$videocut$model$MaskType[MaskType.HEART.ordinal()] = 6;
    $SwitchMap$com$tencent$videocut$model$MaskType[MaskType.STAR.ordinal()] = 7;
  }
}
