/*
 * Maps three StickerEntry.DownloadState constants by ordinal, DOWNLOAD_NOT_STARTED 1, DOWNLOADING
 * 2 and DOWNLOADED 3. StickerDownloadStateSwitchMap numbers DOWNLOADING as 1 instead, so a value
 * read from one table must not be matched against the other's cases.
 */
package app.sticker;

import com.tencent.libui.widget.sticker.StickerEntry;

public final class StickerDownloadSwitchMap {
    public static final int[] $SwitchMap$com$tencent$libui$widget$sticker$StickerEntry$DownloadState = new int[StickerEntry.DownloadState.values().length];

    static {
        $SwitchMap$com$tencent$libui$widget$sticker$StickerEntry$DownloadState[StickerEntry.DownloadState.DOWNLOAD_NOT_STARTED.ordinal()] = 1;
        $SwitchMap$com$tencent$libui$widget$sticker$StickerEntry$DownloadState[StickerEntry.DownloadState.DOWNLOADING.ordinal()] = 2;
        $SwitchMap$com$tencent$libui$widget$sticker$StickerEntry$DownloadState[StickerEntry.DownloadState.DOWNLOADED.ordinal()] = 3;
    }
}
