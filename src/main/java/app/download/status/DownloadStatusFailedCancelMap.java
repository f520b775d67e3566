/*
 * Same idea as DownloadStatusCancelFailedMap but in the other order: FAILED gives 1 and CANCELED
 * gives 2. Every other status keeps 0 and matches no case.
 */
package app.download.status;

import com.tencent.videocut.download.DownloadStatus;

public final class DownloadStatusFailedCancelMap {
    // Maps DownloadStatus ordinals to switch case indices.
    public static final int[] $SwitchMap$com$tencent$videocut$download$DownloadStatus = new int[DownloadStatus.values().length];

    static {
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.FAILED.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.CANCELED.ordinal()] = 2;
    }
}
