/*
 * The three menu levels map to labels 1, 2 and 3 by their EMenuIndex ordinal, filled once when the
 * class first initializes. Any constant not set here reads 0 from the zero-filled array.
 */
package app.edit.menu.scene;

import com.tencent.videocut.module.edit.quaverio.EMenuIndex;

/** Maps enum ordinals to the case labels of a switch statement. */
public final class MenuIndexSwitchMap {
  public static final int[] $SwitchMap$com$tencent$videocut$module$edit$quaverio$EMenuIndex = new int[EMenuIndex.values().length];

  static {
    $SwitchMap$com$tencent$videocut$module$edit$quaverio$EMenuIndex[EMenuIndex.MAIN_MENU.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$module$edit$quaverio$EMenuIndex[EMenuIndex.SUB_MENU.ordinal()] = 2;
    $SwitchMap$com$tencent$videocut$module$edit$quaverio$EMenuIndex[EMenuIndex.THIRD_MENU.ordinal()] = 3;
  }
}
