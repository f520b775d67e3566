package app.audio.switchmap;

import com.tencent.videocut.model.AudioModel;

/** Maps enum ordinals to the case labels of a switch statement. */
public final class AudioTypeMusicSoundSwitchMap {
  /**
   * Labels start at 1; constants other than MUSIC and SOUND keep the default 0.
   */
  public static final int[] $SwitchMap$com$tencent$videocut$model$AudioModel$Type = new int[AudioModel.Type.values().length];

  static {
    $SwitchMap$com$tencent$videocut$model$AudioModel$Type[AudioModel.Type.MUSIC.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$model$AudioModel$Type[AudioModel.Type.SOUND.ordinal()] = 2;
  }
}
