/*
 * Holds two lookup tables that turn an enum constant's ordinal into a small case number, so code
 * can branch on a DownloadStatus or an AnimationPositionType through an int array. Both tables are
 * filled once, in the static initializer, and the slots of constants not listed stay 0.
 */
package app.draft.media;

import com.tencent.videocut.download.DownloadStatus;
import com.tencent.videocut.render.sticker.animation.AnimationPositionType;

public final class DownloadAndPositionSwitchMap {
    public static final int[] $SwitchMap$com$tencent$videocut$download$DownloadStatus = new int[DownloadStatus.values().length];
    public static final int[] $SwitchMap$com$tencent$videocut$render$sticker$animation$AnimationPositionType;

    static {
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.COMPLETE.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.FAILED.ordinal()] = 2;
        // This table is created here rather than at its declaration, and is sized by the current
        // AnimationPositionType constants, so LOOP.ordinal() gives 3.
        $SwitchMap$com$tencent$videocut$render$sticker$animation$AnimationPositionType = new int[AnimationPositionType.values().length];
        $SwitchMap$com$tencent$videocut$render$sticker$animation$AnimationPositionType[AnimationPositionType.ENTER.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$render$sticker$animation$AnimationPositionType[AnimationPositionType.EXIT.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$render$sticker$animation$AnimationPositionType[AnimationPositionType.LOOP.ordinal()] = 3;
    }
}
