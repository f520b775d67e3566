/*
 * Gives COMPLETE case number 1 and FAILED case number 2 in a DownloadStatus table indexed by
 * ordinal. Every other status reads 0, so a branch on the result treats all of them alike.
 */
package app.download3;

import com.tencent.videocut.download.DownloadStatus;

public final class DownloadStatusMap {
    public static final int[] $SwitchMap$com$tencent$videocut$download$DownloadStatus;

    static {
        int[] mapping = new int[DownloadStatus.values().length];
        $SwitchMap$com$tencent$videocut$download$DownloadStatus = mapping;
        mapping[DownloadStatus.COMPLETE.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.FAILED.ordinal()] = 2;
    }
}
