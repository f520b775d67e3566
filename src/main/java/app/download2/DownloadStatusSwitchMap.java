/*
 * Holds two tables over DownloadStatus, indexed by ordinal and filled with the same values:
 * COMPLETE maps to 1, FAILED to 2, and any other status reads 0.
 */
package app.download2;

import com.tencent.videocut.download.DownloadStatus;

public final class DownloadStatusSwitchMap {
    /**
     * Separate from the table below, but the static block writes the same two entries into both,
     * so they agree for every status.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$download$DownloadStatus$ = new int[DownloadStatus.values().length];
    public static final int[] $SwitchMap$com$tencent$videocut$download$DownloadStatus = new int[DownloadStatus.values().length];

    static {
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.COMPLETE.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.FAILED.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$download$DownloadStatus$[DownloadStatus.COMPLETE.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$download$DownloadStatus$[DownloadStatus.FAILED.ordinal()] = 2;
    }
}
