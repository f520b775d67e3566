/*
 * Picks out three audio types, sound, record and TTS, as indexes 1, 2 and 3. Every other audio
 * type reads 0.
 */
package app.switchmap.audiotype;

import com.tencent.videocut.model.AudioModel;

public final class RecordAudioTypeSwitchMap {

    /**
     * Separate from the six-entry audio table in the convert package: here sound is 1, whereas
     * there it is 4.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$model$AudioModel$Type = new int[AudioModel.Type.values().length];

    static {
        $SwitchMap$com$tencent$videocut$model$AudioModel$Type[AudioModel.Type.SOUND.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$model$AudioModel$Type[AudioModel.Type.RECORD.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$model$AudioModel$Type[AudioModel.Type.TTS.ordinal()] = 3;
    }
}
