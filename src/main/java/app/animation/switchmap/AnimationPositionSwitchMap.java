/*
 * Two lookup tables translate each AnimationPositionType constant to a small int label, and both
 * are filled once when the class initializes. Reading a table at a constant's ordinal gives 1 to
 * 3, or 0 for any constant left out, which matches no label.
 */
package app.animation.switchmap;

import com.tencent.videocut.render.sticker.animation.AnimationPositionType;

/** Maps enum ordinals to the case labels of switch statements. */
public final class AnimationPositionSwitchMap {
  public static final int[] $SwitchMap$com$tencent$videocut$render$sticker$animation$AnimationPositionType = new int[AnimationPositionType.values().length];
  public static final int[] $SwitchMap$com$tencent$videocut$render$sticker$animation$AnimationPositionType$;

  static {
    $SwitchMap$com$tencent$videocut$render$sticker$animation$AnimationPositionType[AnimationPositionType.ENTER.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$render$sticker$animation$AnimationPositionType[AnimationPositionType.EXIT.ordinal()] = 2;
    $SwitchMap$com$tencent$videocut$render$sticker$animation$AnimationPositionType[AnimationPositionType.LOOP.ordinal()] = 3;
    $SwitchMap$com$tencent$videocut$render$sticker$animation$AnimationPositionType$ = new int[AnimationPositionType.values().length];
    // The second table lists the same three constants in another order, so LOOP reads 1 here but 3
    // in the first table, and the two tables are not interchangeable.
    $SwitchMap$com$tencent$videocut$render$sticker$animation$AnimationPositionType$[AnimationPositionType.LOOP.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$render$sticker$animation$AnimationPositionType$[AnimationPositionType.ENTER.ordinal()] = 2;
    $SwitchMap$com$tencent$videocut$render$sticker$animation$AnimationPositionType$[AnimationPositionType.EXIT.ordinal()] = 3;
  }
}
