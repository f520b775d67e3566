/*
 * Lookup table, built once when the class initializes, that turns a StickerModel.Type constant's
 * ordinal into a case number: DEFAULT gives 1, TEXT 2, TEXT_TEMPLATE 3, and any other constant 0.
 */
package app.template.feature.sticker;

import com.tencent.videocut.model.StickerModel;

/**
 * {@link StickerModel.Type} 에 대한 switch 용 ordinal 매핑.
 */
public final class StickerTypeSwitchMap {
    public static final int[] $SwitchMap$com$tencent$videocut$model$StickerModel$Type = new int[StickerModel.Type.values().length];

    static {
        $SwitchMap$com$tencent$videocut$model$StickerModel$Type[StickerModel.Type.DEFAULT.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$model$StickerModel$Type[StickerModel.Type.TEXT.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$model$StickerModel$Type[StickerModel.Type.TEXT_TEMPLATE.ordinal()] = 3;
    }
}
