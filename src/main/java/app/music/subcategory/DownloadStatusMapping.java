/*
 * Maps each DownloadStatus ordinal to a case number from 1 to 5, so a switch can index this array.
 * Any other constant keeps the default 0.
 */
package app.music.subcategory;

import com.tencent.videocut.download.DownloadStatus;

/**
 * Ordinal lookup table for switch statements over {@link DownloadStatus}.
 */
public final class DownloadStatusMapping {
  /**
   * Sized from values().length, so every ordinal is a valid index.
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
