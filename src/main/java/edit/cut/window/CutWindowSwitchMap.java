/*
 * Builds four int tables indexed by enum ordinal, three over GridType and one over Anchor, so that
 * code can switch on a small case number instead of on the enum itself. Each table is sized to its
 * enum's constant count and filled once in the static initializer. Constants that are not listed
 * keep the value 0.
 */
package edit.cut.window;

import com.tencent.videocut.base.edit.cut.view.window.Anchor;
import com.tencent.videocut.base.edit.cut.view.window.GridType;

// Ordinal lookup tables used by switches over GridType and Anchor.
public final class CutWindowSwitchMap {
  public static final int[] $SwitchMap$com$tencent$videocut$base$edit$cut$view$window$GridType = new int[GridType.values().length];
  /**
   * Unlike the first table, these two map only DETAIL to 1. NONE and ROUGH read 0, which matches
   * no case label, so a switch treats them as its default.
   */
  public static final int[] $SwitchMap$com$tencent$videocut$base$edit$cut$view$window$GridType$;
  public static final int[] $SwitchMap$com$tencent$videocut$base$edit$cut$view$window$GridType$$;
  public static final int[] $SwitchMap$com$tencent$videocut$base$edit$cut$view$window$Anchor;

  static {
    // For example, ROUGH reads table[ROUGH.ordinal()] and yields 2, selecting the second case.
    $SwitchMap$com$tencent$videocut$base$edit$cut$view$window$GridType[GridType.NONE.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$base$edit$cut$view$window$GridType[GridType.ROUGH.ordinal()] = 2;
    $SwitchMap$com$tencent$videocut$base$edit$cut$view$window$GridType[GridType.DETAIL.ordinal()] = 3;
    $SwitchMap$com$tencent$videocut$base$edit$cut$view$window$GridType$ = new int[GridType.values().length];
    $SwitchMap$com$tencent$videocut$base$edit$cut$view$window$GridType$[GridType.DETAIL.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$base$edit$cut$view$window$GridType$$ = new int[GridType.values().length];
    $SwitchMap$com$tencent$videocut$base$edit$cut$view$window$GridType$$[GridType.DETAIL.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$base$edit$cut$view$window$Anchor = new int[Anchor.values().length];
    // All eight anchors get distinct values, 1 to 8, in this order.
    $SwitchMap$com$tencent$videocut$base$edit$cut$view$window$Anchor[Anchor.LEFT_TOP.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$base$edit$cut$view$window$Anchor[Anchor.LEFT_BOTTOM.ordinal()] = 2;
    $SwitchMap$com$tencent$videocut$base$edit$cut$view$window$Anchor[Anchor.RIGHT_TOP.ordinal()] = 3;
    $SwitchMap$com$tencent$videocut$base$edit$cut$view$window$Anchor[Anchor.RIGHT_BOTTOM.ordinal()] = 4;
    $SwitchMap$com$tencent$videocut$base$edit$cut$view$window$Anchor[Anchor.LEFT.ordinal()] = 5;
    $SwitchMap$com$tencent$videocut$base$edit$cut$view$window$Anchor[Anchor.RIGHT.ordinal()] = 6;
    $SwitchMap$com$tencent$videocut$base$edit$cut$view$window$Anchor[Anchor.TOP.ordinal()] = 7;
    $SwitchMap$com$tencent$videocut$base$edit$cut$view$window$Anchor[Anchor.BOTTOM.ordinal()] = 8;
  }
}
