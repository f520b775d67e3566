/*
 * Two independent tables share one static initializer. One labels the TEXT_TEMPLATE and TEXT
 * sticker types 1 and 2, and the other labels the MASK, MULTIMEDIA and PIP edit scenes 1 to 3.
 * Constants absent from either table read 0.
 */
package app.sticker.switchmap;

import com.tencent.videocut.base.edit.uimanager.EditUIScene;
import com.tencent.videocut.model.StickerModel;

/** Maps enum ordinals to the case labels of switch statements. */
public final class StickerTypeSceneSwitchMap {
  public static final int[] $SwitchMap$com$tencent$videocut$model$StickerModel$Type = new int[StickerModel.Type.values().length];
  public static final int[] $SwitchMap$com$tencent$videocut$base$edit$uimanager$EditUIScene;

  static {
    $SwitchMap$com$tencent$videocut$model$StickerModel$Type[StickerModel.Type.TEXT_TEMPLATE.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$model$StickerModel$Type[StickerModel.Type.TEXT.ordinal()] = 2;
    // The scene table must be created here, before its entries are written, because its final
    // field has no initializer.
    $SwitchMap$com$tencent$videocut$base$edit$uimanager$EditUIScene = new int[EditUIScene.values().length];
    $SwitchMap$com$tencent$videocut$base$edit$uimanager$EditUIScene[EditUIScene.MASK.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$base$edit$uimanager$EditUIScene[EditUIScene.MULTIMEDIA.ordinal()] = 2;
    $SwitchMap$com$tencent$videocut$base$edit$uimanager$EditUIScene[EditUIScene.PIP.ordinal()] = 3;
  }
}
