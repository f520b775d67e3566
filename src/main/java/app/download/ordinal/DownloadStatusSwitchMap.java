/*
 * Maps the ordinal of each of five DownloadStatus constants to a case number from 1 to 5, so code
 * can switch on an int looked up in this array rather than on the enum itself.
 */
package app.download.ordinal;

import com.tencent.videocut.download.DownloadStatus;

/**
 * Compiler-supported switch map from the DownloadStatus enumeration's ordinals to switch cases.
 */
public final class DownloadStatusSwitchMap {
    /**
     * The array is sized from values() when the class loads, so every ordinal is a valid index;
     * any status not assigned below keeps the default 0, which none of the labels 1 to 5 use.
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
