/*
 * Lookup table from a StickerModel.CaptionSource ordinal to a case number from 1 to 5, filled once
 * by the static block.
 */
package app.template.material;

import com.tencent.videocut.model.StickerModel;

/**
 * {@link StickerModel.CaptionSource} 에 대한 switch 용 ordinal 매핑.
 */
public final class CaptionSourceSwitchMap {
    /**
     * Sized by values().length so every constant has a slot; slots not written below keep Java's
     * default 0, so TTS reads 5 but an unlisted source would read 0.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$model$StickerModel$CaptionSource = new int[StickerModel.CaptionSource.values().length];

    static {
        $SwitchMap$com$tencent$videocut$model$StickerModel$CaptionSource[StickerModel.CaptionSource.VIDEO.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$model$StickerModel$CaptionSource[StickerModel.CaptionSource.MUSIC.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$model$StickerModel$CaptionSource[StickerModel.CaptionSource.RECORD.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$model$StickerModel$CaptionSource[StickerModel.CaptionSource.SEPARATE.ordinal()] = 4;
        $SwitchMap$com$tencent$videocut$model$StickerModel$CaptionSource[StickerModel.CaptionSource.TTS.ordinal()] = 5;
    }
}
