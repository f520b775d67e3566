/*
 * Maps DownloadStatus ordinals to the case numbers STARTED 1, DOWNLOADING 2, FAILED 3 and COMPLETE
 * 4. NOT_STARTED and PENDING are left out, so they read 0 and match none of the numbered cases.
 */
package download.switchmap;

import com.tencent.videocut.download.DownloadStatus;

// Maps DownloadStatus ordinals to switch case labels.
public final class DownloadProgressMap {
    public static final int[] $SwitchMap$com$tencent$videocut$download$DownloadStatus = new int[DownloadStatus.values().length];

    static {
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.STARTED.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.DOWNLOADING.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.FAILED.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.COMPLETE.ordinal()] = 4;
    }
}
