/*
 * Lets a switch test for COMPLETE alone: its ordinal maps to 1, while every other status stays 0
 * and matches no case label.
 */
package app.download.status;

import com.tencent.videocut.download.DownloadStatus;

public final class DownloadStatusCompleteMap {
    // Maps DownloadStatus ordinals to switch case indices.
    public static final int[] $SwitchMap$com$tencent$videocut$download$DownloadStatus = new int[DownloadStatus.values().length];

    static {
        $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.COMPLETE.ordinal()] = 1;
    }
}
