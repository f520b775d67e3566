/*
 * Indexes the same four sticker download states as the table in the background model package, but
 * in another order: error is 1 and downloaded is 4.
 */
package app.switchmap.sticker;

import com.tencent.libui.widget.sticker.StickerEntry;

public final class StickerDownloadStateSwitchMap {

    /**
     * Because the order differs, downloading reads 3 here but 1 in the other table, so values from
     * the two are not interchangeable.
     */
    public static final int[] $SwitchMap$com$tencent$libui$widget$sticker$StickerEntry$DownloadState = new int[StickerEntry.DownloadState.values().length];

    static {
        $SwitchMap$com$tencent$libui$widget$sticker$StickerEntry$DownloadState[StickerEntry.DownloadState.DOWNLOADED_ERROR.ordinal()] = 1;
        $SwitchMap$com$tencent$libui$widget$sticker$StickerEntry$DownloadState[StickerEntry.DownloadState.DOWNLOAD_NOT_STARTED.ordinal()] = 2;
        $SwitchMap$com$tencent$libui$widget$sticker$StickerEntry$DownloadState[StickerEntry.DownloadState.DOWNLOADING.ordinal()] = 3;
        $SwitchMap$com$tencent$libui$widget$sticker$StickerEntry$DownloadState[StickerEntry.DownloadState.DOWNLOADED.ordinal()] = 4;
    }
}
