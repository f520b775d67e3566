/*
 * Provides three ordinal-indexed case tables for AnimationPositionType, each created and filled
 * once in the static initializer. Every table gives ENTER, EXIT and LOOP distinct numbers from 1
 * to 3, and a constant outside these three reads 0.
 */
package app.draft.media.material;

import com.tencent.videocut.render.sticker.animation.AnimationPositionType;

/**
 * Ordinal lookup tables used to switch on AnimationPositionType.
 */
public final class AnimationPositionSwitchMap
{
  /**
   * The first two tables agree entry for entry: ENTER 1, EXIT 2, LOOP 3.
   */
  public static final int[] $SwitchMap$com$tencent$videocut$render$sticker$animation$AnimationPositionType = new int[AnimationPositionType.values().length];
  public static final int[] $SwitchMap$com$tencent$videocut$render$sticker$animation$AnimationPositionType$;
  public static final int[] $SwitchMap$com$tencent$videocut$render$sticker$animation$AnimationPositionType$$;

  static
  {
    $SwitchMap$com$tencent$videocut$render$sticker$animation$AnimationPositionType[AnimationPositionType.ENTER.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$render$sticker$animation$AnimationPositionType[AnimationPositionType.EXIT.ordinal()] = 2;
    $SwitchMap$com$tencent$videocut$render$sticker$animation$AnimationPositionType[AnimationPositionType.LOOP.ordinal()] = 3;
    $SwitchMap$com$tencent$videocut$render$sticker$animation$AnimationPositionType$ = new int[AnimationPositionType.values().length];
    $SwitchMap$com$tencent$videocut$render$sticker$animation$AnimationPositionType$[AnimationPositionType.ENTER.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$render$sticker$animation$AnimationPositionType$[AnimationPositionType.EXIT.ordinal()] = 2;
    $SwitchMap$com$tencent$videocut$render$sticker$animation$AnimationPositionType$[AnimationPositionType.LOOP.ordinal()] = 3;
    // This table puts LOOP first: LOOP 1, ENTER 2, EXIT 3. The same constant therefore yields a
    // different number here. For example, EXIT reads 2 in the other tables but 3 in this one, so a
    // reader must pair this table with its own case numbering.
    $SwitchMap$com$tencent$videocut$render$sticker$animation$AnimationPositionType$$ = new int[AnimationPositionType.values().length];
    $SwitchMap$com$tencent$videocut$render$sticker$animation$AnimationPositionType$$[AnimationPositionType.LOOP.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$render$sticker$animation$AnimationPositionType$$[AnimationPositionType.ENTER.ordinal()] = 2;
    $SwitchMap$com$tencent$videocut$render$sticker$animation$AnimationPositionType$$[AnimationPositionType.EXIT.ordinal()] = 3;
  }
}
