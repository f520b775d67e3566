/*
 * Lets a switch pick a case from a DownloadStatus ordinal: CANCELED gives 1, FAILED gives 2, and
 * every other status keeps 0, so it matches no case label.
 */
package app.download.status;

import com.tencent.videocut.download.DownloadStatus;

public final class DownloadStatusCancelFailedMap {
    // Maps DownloadStatus ordinals to switch case indices.
    public static final int[] $SwitchMap$com$tencent$videocut$download$DownloadStatus = new int[DownloadStatus.values().length];

    static {
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.CANCELED.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.FAILED.ordinal()] = 2;
    }
}
