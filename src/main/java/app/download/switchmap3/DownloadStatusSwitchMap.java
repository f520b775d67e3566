/*
 * Each DownloadStatus constant maps by ordinal to a label from 1 to 6, in the order NOT_STARTED
 * through FAILED. The array length follows the enum's constant count when the class initializes,
 * so every ordinal is a valid index.
 */
package app.download.switchmap3;

import com.tencent.videocut.download.DownloadStatus;

/** Maps enum ordinals to the case labels of a switch statement. */
public final class DownloadStatusSwitchMap {
  public static final int[] $SwitchMap$com$tencent$videocut$download$DownloadStatus = new int[DownloadStatus.values().length];

  static {
    $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.NOT_STARTED.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.PENDING.ordinal()] = 2;
    $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.STARTED.ordinal()] = 3;
    $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.DOWNLOADING.ordinal()] = 4;
    $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.COMPLETE.ordinal()] = 5;
    // Any status outside these six reads the default 0.
    $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.FAILED.ordinal()] = 6;
  }
}
