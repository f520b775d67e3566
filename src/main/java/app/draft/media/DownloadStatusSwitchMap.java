/*
 * Maps DownloadStatus ordinals to case numbers: COMPLETE gives 1, FAILED gives 2, and every other
 * status stays 0 from array creation.
 */
package app.draft.media;

import com.tencent.videocut.download.DownloadStatus;

public final class DownloadStatusSwitchMap {
    public static final int[] $SwitchMap$com$tencent$videocut$download$DownloadStatus = new int[DownloadStatus.values().length];

    static {
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.COMPLETE.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.FAILED.ordinal()] = 2;
    }
}
