/*
 * Holds two tables that each give the same five model types a distinct index from 1 to 5, but in
 * different orders. The two are not interchangeable: video is 1 in both, while audio is 2 in the
 * first and 5 in the second.
 */
package app.align.timeline;

import com.tencent.videocut.model.ModelType;

public final class ModelTypeSwitchMap {

    /**
     * Sized by the enum's constant count, so every ordinal is a valid index. Types not listed
     * below read as 0.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$model$ModelType = new int[ModelType.values().length];

    static {
        $SwitchMap$com$tencent$videocut$model$ModelType[ModelType.MODEL_TYPE_VIDEO.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$model$ModelType[ModelType.MODEL_TYPE_AUDIO.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$model$ModelType[ModelType.MODEL_TYPE_STICKER.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$model$ModelType[ModelType.MODEL_TYPE_FILTER.ordinal()] = 4;
        $SwitchMap$com$tencent$videocut$model$ModelType[ModelType.MODEL_TYPE_EFFECT.ordinal()] = 5;
    }

    /**
     * Same size and members as the first table, but sticker, filter and effect each move up one
     * place and audio goes last.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$model$ModelType$ = new int[ModelType.values().length];

    static {
        $SwitchMap$com$tencent$videocut$model$ModelType$[ModelType.MODEL_TYPE_VIDEO.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$model$ModelType$[ModelType.MODEL_TYPE_STICKER.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$model$ModelType$[ModelType.MODEL_TYPE_FILTER.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$model$ModelType$[ModelType.MODEL_TYPE_EFFECT.ordinal()] = 4;
        $SwitchMap$com$tencent$videocut$model$ModelType$[ModelType.MODEL_TYPE_AUDIO.ordinal()] = 5;
    }
}
