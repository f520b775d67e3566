/*
 * Holds one case table for TimeStretchMode, sized to values().length so every constant has a slot:
 * NONE reads 1, SCALE reads 2, and any other mode reads 0.
 */
package app.download.stretch;

import com.tencent.tavcut.composition.model.component.TimeStretchMode;

/**
 * Ordinal lookup table used to switch on TimeStretchMode.
 */
public final class TimeStretchModeSwitchMap
{
  public static final int[] $SwitchMap$com$tencent$tavcut$composition$model$component$TimeStretchMode = new int[TimeStretchMode.values().length];

  static
  {
    $SwitchMap$com$tencent$tavcut$composition$model$component$TimeStretchMode[TimeStretchMode.NONE.ordinal()] = 1;
    $SwitchMap$com$tencent$tavcut$composition$model$component$TimeStretchMode[TimeStretchMode.SCALE.ordinal()] = 2;
  }
}
