/*
 * Keeps a table from each AudioModel.Type ordinal to a case number from 1 to 5, so a switch can
 * branch on a plain int instead of the enum.
 */
package app.edit.action3;

import com.tencent.videocut.model.AudioModel;

/**
 * Maps each audio type's ordinal to the case index used when switching over it.
 */
public final class AudioTypeOrdinalMap {
    /**
     * Sized by values().length so every constant has a slot; any ordinal not set below stays 0 and
     * matches none of the cases 1 to 5.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$model$AudioModel$Type = new int[AudioModel.Type.values().length];

    static {
        $SwitchMap$com$tencent$videocut$model$AudioModel$Type[AudioModel.Type.MUSIC.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$model$AudioModel$Type[AudioModel.Type.RECORD.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$model$AudioModel$Type[AudioModel.Type.SOUND.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$model$AudioModel$Type[AudioModel.Type.EXTRACT.ordinal()] = 4;
        $SwitchMap$com$tencent$videocut$model$AudioModel$Type[AudioModel.Type.TTS.ordinal()] = 5;
    }
}
