/*
 * Turns a DownloadStatus into a switch case number through an ordinal-indexed table: COMPLETE
 * gives 1, FAILED 2, PAUSED 3, STARTED 4.
 */
package app.download.report;

import com.tencent.videocut.download.DownloadStatus;

public final class DownloadStatusAllMap {
    // Maps DownloadStatus ordinals to switch case indices.
    public static final int[] $SwitchMap$com$tencent$videocut$download$DownloadStatus = new int[DownloadStatus.values().length];

    static {
        // The array has one slot per status; a status not set here keeps 0 and matches no case
        // label.
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.COMPLETE.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.FAILED.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.PAUSED.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.STARTED.ordinal()] = 4;
    }

}
