/*
 * One table, sized to the number of CaptionSource constants, gives MUSIC, VIDEO, SEPARATE and
 * RECORD the labels 1 to 4, and every other constant reads 0.
 */
package app.caption.alt.switchmap;

import com.tencent.videocut.model.StickerModel;

/** Maps enum ordinals to the case labels of a switch statement. */
public final class CaptionSourceAltSwitchMap {
  public static final int[] $SwitchMap$com$tencent$videocut$model$StickerModel$CaptionSource = new int[StickerModel.CaptionSource.values().length];

  static {
    $SwitchMap$com$tencent$videocut$model$StickerModel$CaptionSource[StickerModel.CaptionSource.MUSIC.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$model$StickerModel$CaptionSource[StickerModel.CaptionSource.VIDEO.ordinal()] = 2;
    $SwitchMap$com$tencent$videocut$model$StickerModel$CaptionSource[StickerModel.CaptionSource.SEPARATE.ordinal()] = 3;
    // RECORD takes 4 here because TTS is absent; in CaptionSourceSwitchMap, which includes TTS,
    // RECORD reads 5.
    $SwitchMap$com$tencent$videocut$model$StickerModel$CaptionSource[StickerModel.CaptionSource.RECORD.ordinal()] = 4;
  }
}
