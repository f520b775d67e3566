/*
 * Maps StickerEntry.DownloadState by ordinal, DOWNLOADING to 1 and DOWNLOAD_NOT_STARTED to 2;
 * other states, such as DOWNLOADED, read 0, and this order differs from StickerDownloadSwitchMap.
 */
package app.edit.filter.tab;

import com.tencent.libui.widget.sticker.StickerEntry;

public final class StickerDownloadStateSwitchMap {
    public static final int[] $SwitchMap$com$tencent$libui$widget$sticker$StickerEntry$DownloadState = new int[StickerEntry.DownloadState.values().length];

    static {
        $SwitchMap$com$tencent$libui$widget$sticker$StickerEntry$DownloadState[StickerEntry.DownloadState.DOWNLOADING.ordinal()] = 1;
        $SwitchMap$com$tencent$libui$widget$sticker$StickerEntry$DownloadState[StickerEntry.DownloadState.DOWNLOAD_NOT_STARTED.ordinal()] = 2;
    }
}
