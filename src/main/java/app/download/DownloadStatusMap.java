/*
 * Turns each download status into a fixed small int, so code can branch on a number instead of on
 * the enum value.
 */
package app.download;

import com.tencent.videocut.download.DownloadStatus;

public final class DownloadStatusMap {
    // Maps each DownloadStatus ordinal to its switch case index.
    public static final int[] $SwitchMap$com$tencent$videocut$download$DownloadStatus = new int[DownloadStatus.values().length];

    static {
        // Any status not set below keeps the array's default 0; for example COMPLETE.ordinal()
        // indexes the slot set to 5.
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.NOT_STARTED.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.PENDING.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.DOWNLOADING.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.STARTED.ordinal()] = 4;
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.COMPLETE.ordinal()] = 5;
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.FAILED.ordinal()] = 6;
    }
}
