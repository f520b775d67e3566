/*
 * Turns a sticker entry's download state into an index from 1 to 4 by looking up its ordinal, with
 * downloading first and the error state last.
 */
package app.background.model;

import com.tencent.libui.widget.sticker.StickerEntry;

public final class StickerEntryDownloadStateSwitchMap {

    /**
     * One slot per download state. Any unlisted state keeps the default 0 and so matches none of
     * the four indexes.
     */
    public static final int[] $SwitchMap$com$tencent$libui$widget$sticker$StickerEntry$DownloadState = new int[StickerEntry.DownloadState.values().length];

    static {
        $SwitchMap$com$tencent$libui$widget$sticker$StickerEntry$DownloadState[StickerEntry.DownloadState.DOWNLOADING.ordinal()] = 1;
        $SwitchMap$com$tencent$libui$widget$sticker$StickerEntry$DownloadState[StickerEntry.DownloadState.DOWNLOAD_NOT_STARTED.ordinal()] = 2;
        $SwitchMap$com$tencent$libui$widget$sticker$StickerEntry$DownloadState[StickerEntry.DownloadState.DOWNLOADED.ordinal()] = 3;
        $SwitchMap$com$tencent$libui$widget$sticker$StickerEntry$DownloadState[StickerEntry.DownloadState.DOWNLOADED_ERROR.ordinal()] = 4;
    }
}
