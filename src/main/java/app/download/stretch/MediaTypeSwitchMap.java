/*
 * Gives MediaType a case table indexed by ordinal(): AUDIO reads 1, VIDEO reads 2, and any other
 * constant reads the array default 0.
 */
package app.download.stretch;

import com.tencent.videocut.model.MediaType;

/**
 * Ordinal lookup table used to switch on MediaType.
 */
public final class MediaTypeSwitchMap
{
  public static final int[] $SwitchMap$com$tencent$videocut$model$MediaType = new int[MediaType.values().length];

  static
  {
    $SwitchMap$com$tencent$videocut$model$MediaType[MediaType.AUDIO.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$model$MediaType[MediaType.VIDEO.ordinal()] = 2;
  }
}
