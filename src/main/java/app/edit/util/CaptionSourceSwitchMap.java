/*
 * Holds two ordinal-to-case tables for StickerModel.CaptionSource that number the same two
 * constants in opposite orders: VIDEO then RECORD in the first, RECORD then VIDEO in the second.
 */
package app.edit.util;

import com.tencent.videocut.model.StickerModel;

public final class CaptionSourceSwitchMap {
    public static final int[] $SwitchMap$com$tencent$videocut$model$StickerModel$CaptionSource = new int[StickerModel.CaptionSource.values().length];
    /**
     * Declared blank final, so the static block must assign it exactly once before any read.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$model$StickerModel$CaptionSource$;

    static {
        $SwitchMap$com$tencent$videocut$model$StickerModel$CaptionSource[StickerModel.CaptionSource.VIDEO.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$model$StickerModel$CaptionSource[StickerModel.CaptionSource.RECORD.ordinal()] = 2;
        // Allocated here rather than at its declaration; a constant other than VIDEO or RECORD
        // maps to 0 in both tables.
        $SwitchMap$com$tencent$videocut$model$StickerModel$CaptionSource$ = new int[StickerModel.CaptionSource.values().length];
        $SwitchMap$com$tencent$videocut$model$StickerModel$CaptionSource$[StickerModel.CaptionSource.RECORD.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$model$StickerModel$CaptionSource$[StickerModel.CaptionSource.VIDEO.ordinal()] = 2;
    }
}
