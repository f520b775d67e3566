/*
 * Keeps two independent tables, one for sticker kinds and one for caption sources. Both are filled
 * in a single static block that runs once, on first use of the class.
 */
package app.align.timeline.convert;

import com.tencent.videocut.model.StickerModel;

public final class StickerTypeSwitchMap {

    /**
     * Gives default 1, text template 2 and text 3; every other sticker kind stays 0.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$model$StickerModel$Type = new int[StickerModel.Type.values().length];

    /**
     * Indexed by caption source ordinal; the five listed sources get 1 to 5 in the order set
     * below.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$model$StickerModel$CaptionSource = new int[StickerModel.CaptionSource.values().length];

    static {
        $SwitchMap$com$tencent$videocut$model$StickerModel$Type[StickerModel.Type.DEFAULT.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$model$StickerModel$Type[StickerModel.Type.TEXT_TEMPLATE.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$model$StickerModel$Type[StickerModel.Type.TEXT.ordinal()] = 3;
        // Caption-source entries start here and are numbered from 1 again, because each table is
        // read on its own.
        $SwitchMap$com$tencent$videocut$model$StickerModel$CaptionSource[StickerModel.CaptionSource.VIDEO.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$model$StickerModel$CaptionSource[StickerModel.CaptionSource.MUSIC.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$model$StickerModel$CaptionSource[StickerModel.CaptionSource.RECORD.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$model$StickerModel$CaptionSource[StickerModel.CaptionSource.SEPARATE.ordinal()] = 4;
        $SwitchMap$com$tencent$videocut$model$StickerModel$CaptionSource[StickerModel.CaptionSource.TTS.ordinal()] = 5;
    }
}
