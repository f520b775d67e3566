/*
 * Numbers DownloadStatus constants in this order: NOT_STARTED 1, PENDING 2, STARTED 3, DOWNLOADING
 * 4, COMPLETE 5 and FAILED 6. The table is sized from values() and indexed by ordinal, so a
 * constant not listed here would read 0.
 */
package download.switchmap;

import com.tencent.videocut.download.DownloadStatus;

// Maps DownloadStatus ordinals to switch case labels.
public final class DownloadStateMap {
    public static final int[] $SwitchMap$com$tencent$videocut$download$DownloadStatus = new int[DownloadStatus.values().length];

    static {
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.NOT_STARTED.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.PENDING.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.STARTED.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.DOWNLOADING.ordinal()] = 4;
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.COMPLETE.ordinal()] = 5;
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.FAILED.ordinal()] = 6;
    }
}
