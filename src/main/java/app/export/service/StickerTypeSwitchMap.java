/*
 * Maps StickerModel.Type to case numbers by ordinal(): TEXT reads 1, VIDEO_END reads 2, and every
 * other sticker type reads 0.
 */
package app.export.service;

import com.tencent.videocut.model.StickerModel;

/**
 * Ordinal lookup table used to switch on StickerModel.Type.
 */
public final class StickerTypeSwitchMap
{
  public static final int[] $SwitchMap$com$tencent$videocut$model$StickerModel$Type = new int[StickerModel.Type.values().length];

  static
  {
    $SwitchMap$com$tencent$videocut$model$StickerModel$Type[StickerModel.Type.TEXT.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$model$StickerModel$Type[StickerModel.Type.VIDEO_END.ordinal()] = 2;
  }
}
