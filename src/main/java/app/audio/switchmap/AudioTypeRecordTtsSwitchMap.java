package app.audio.switchmap;

import com.tencent.videocut.model.AudioModel;

/** Maps enum ordinals to the case labels of a switch statement. */
public final class AudioTypeRecordTtsSwitchMap {
  /**
   * Sized by the enum's constant count, so every ordinal is in range; constants not listed stay 0.
   */
  public static final int[] $SwitchMap$com$tencent$videocut$model$AudioModel$Type = new int[AudioModel.Type.values().length];

  static {
    $SwitchMap$com$tencent$videocut$model$AudioModel$Type[AudioModel.Type.RECORD.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$model$AudioModel$Type[AudioModel.Type.TTS.ordinal()] = 2;
  }
}
