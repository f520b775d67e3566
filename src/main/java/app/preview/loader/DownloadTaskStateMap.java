/*
 * Converts a DownloadStatus ordinal to a case number: DOWNLOADING 1, COMPLETE 2, FAILED 3, PENDING
 * 4 and STARTED 5. NOT_STARTED is not listed, so its lookup returns 0, which matches none of these
 * numbers.
 */
package app.preview.loader;

import com.tencent.videocut.download.DownloadStatus;

// Maps DownloadStatus ordinals to switch case labels.
public final class DownloadTaskStateMap {
    public static final int[] $SwitchMap$com$tencent$videocut$download$DownloadStatus = new int[DownloadStatus.values().length];

    static {
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.DOWNLOADING.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.COMPLETE.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.FAILED.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.PENDING.ordinal()] = 4;
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.STARTED.ordinal()] = 5;
    }
}
