/*
 * Maps StickerModel.Type ordinals to case numbers when the class loads: TEXT gives 1 and
 * TEXT_TEMPLATE gives 2, and any other sticker type reads as 0.
 */
package app.edit.sticker.mapping;

import com.tencent.videocut.model.StickerModel;

public final class StickerTypeSwitchMap {
    public static final /* synthetic */ int[] $SwitchMap$com$tencent$videocut$model$StickerModel$Type;

    static {
        int[] stickerTypeOrdinalMap = new int[StickerModel.Type.values().length];
        stickerTypeOrdinalMap[StickerModel.Type.TEXT.ordinal()] = 1;
        stickerTypeOrdinalMap[StickerModel.Type.TEXT_TEMPLATE.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$model$StickerModel$Type = stickerTypeOrdinalMap;
    }
}
