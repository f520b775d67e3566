/*
 * Gives five download statuses the indexes 1 to 5, complete first and not started last, through a
 * table read by each status's ordinal.
 */
package app.switchmap.download;

import com.tencent.videocut.download.DownloadStatus;

public final class DownloadStatusSwitchMap {

    /**
     * Sized from the enum so any status indexes in bounds. A status not among the five reads 0.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$download$DownloadStatus = new int[DownloadStatus.values().length];

    static {
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.COMPLETE.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.CANCELED.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.FAILED.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.PAUSED.ordinal()] = 4;
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.NOT_STARTED.ordinal()] = 5;
    }
}
