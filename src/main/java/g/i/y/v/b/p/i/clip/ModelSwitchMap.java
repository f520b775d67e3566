/*
 * Two lookup tables, one over MediaType and one over AudioModel.Type, turn each constant's ordinal
 * into a case number; the static block fills both once when the class initializes.
 */
package g.i.y.v.b.p.i.clip;

import com.tencent.videocut.model.AudioModel;
import com.tencent.videocut.model.MediaType;

/**
 * {@link MediaType} 와 {@link AudioModel.Type} 에 대한 switch 용 ordinal 매핑.
 */
public final class ModelSwitchMap {
    public static final int[] $SwitchMap$com$tencent$videocut$model$MediaType = new int[MediaType.values().length];
    /**
     * Final with no initializer, so the static block assigns it once before writing the six audio
     * entries, with RECORDING reading 6.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$model$AudioModel$Type;

    static {
        $SwitchMap$com$tencent$videocut$model$MediaType[MediaType.VIDEO.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$model$MediaType[MediaType.AUDIO.ordinal()] = 2;
        // IMAGE reads 3 here but 1 in ImageMediaSwitchMap's table of the same name, so numbers
        // from one class do not carry over to another.
        $SwitchMap$com$tencent$videocut$model$MediaType[MediaType.IMAGE.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$model$AudioModel$Type = new int[AudioModel.Type.values().length];
        $SwitchMap$com$tencent$videocut$model$AudioModel$Type[AudioModel.Type.MUSIC.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$model$AudioModel$Type[AudioModel.Type.RECORD.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$model$AudioModel$Type[AudioModel.Type.SOUND.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$model$AudioModel$Type[AudioModel.Type.EXTRACT.ordinal()] = 4;
        $SwitchMap$com$tencent$videocut$model$AudioModel$Type[AudioModel.Type.TTS.ordinal()] = 5;
        $SwitchMap$com$tencent$videocut$model$AudioModel$Type[AudioModel.Type.RECORDING.ordinal()] = 6;
    }
}
