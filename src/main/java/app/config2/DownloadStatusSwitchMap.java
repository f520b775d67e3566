/*
 * Translates DownloadStatus ordinals into the case numbers 1 to 3 for COMPLETE, FAILED and
 * DOWNLOADING; any other status reads as 0.
 */
package app.config2;

import com.tencent.videocut.download.DownloadStatus;

public final class DownloadStatusSwitchMap {
    /**
     * Filled by ordinal() when the class loads, so the table follows the enum's order at run time.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$download$DownloadStatus = new int[DownloadStatus.values().length];

    static {
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.COMPLETE.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.FAILED.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.DOWNLOADING.ordinal()] = 3;
    }
}
