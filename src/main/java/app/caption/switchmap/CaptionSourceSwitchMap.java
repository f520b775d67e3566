/*
 * A CaptionSource constant's ordinal indexes this table to give a label from 1 to 5 for the five
 * listed constants and 0 for any other. Lookups therefore never go out of range, but unlisted
 * constants match no label.
 */
package app.caption.switchmap;

import com.tencent.videocut.model.StickerModel;

/** Maps enum ordinals to the case labels of a switch statement. */
public final class CaptionSourceSwitchMap {
  public static final int[] $SwitchMap$com$tencent$videocut$model$StickerModel$CaptionSource = new int[StickerModel.CaptionSource.values().length];

  static {
    $SwitchMap$com$tencent$videocut$model$StickerModel$CaptionSource[StickerModel.CaptionSource.MUSIC.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$model$StickerModel$CaptionSource[StickerModel.CaptionSource.VIDEO.ordinal()] = 2;
    $SwitchMap$com$tencent$videocut$model$StickerModel$CaptionSource[StickerModel.CaptionSource.SEPARATE.ordinal()] = 3;
    // TTS sits between SEPARATE and RECORD, which shifts RECORD to 5.
    $SwitchMap$com$tencent$videocut$model$StickerModel$CaptionSource[StickerModel.CaptionSource.TTS.ordinal()] = 4;
    $SwitchMap$com$tencent$videocut$model$StickerModel$CaptionSource[StickerModel.CaptionSource.RECORD.ordinal()] = 5;
  }
}
