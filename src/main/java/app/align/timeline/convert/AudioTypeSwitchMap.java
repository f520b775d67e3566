/*
 * Assigns each of six audio types its own index from 1 to 6 in a table read by the type's ordinal.
 * The table is filled once, when the class is first initialized.
 */
package app.align.timeline.convert;

import com.tencent.videocut.model.AudioModel;

public final class AudioTypeSwitchMap {

    /**
     * Length follows the enum, so a lookup by any type's ordinal stays in bounds. A type outside
     * the six listed reads 0.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$model$AudioModel$Type = new int[AudioModel.Type.values().length];

    static {
        $SwitchMap$com$tencent$videocut$model$AudioModel$Type[AudioModel.Type.MUSIC.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$model$AudioModel$Type[AudioModel.Type.RECORDING.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$model$AudioModel$Type[AudioModel.Type.RECORD.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$model$AudioModel$Type[AudioModel.Type.SOUND.ordinal()] = 4;
        $SwitchMap$com$tencent$videocut$model$AudioModel$Type[AudioModel.Type.EXTRACT.ordinal()] = 5;
        $SwitchMap$com$tencent$videocut$model$AudioModel$Type[AudioModel.Type.TTS.ordinal()] = 6;
    }
}
