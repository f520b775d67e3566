/*
 * Holds a fixed lookup table from each DownloadStatus constant's ordinal to a small case number,
 * filled once by the static initializer when the class is first loaded.
 */
package app.picker.adapter;

import com.tencent.videocut.download.DownloadStatus;

public final class DownloadStatusMap {
  // Maps each DownloadStatus ordinal to its case index for switch statements.
  public static final int[] $SwitchMap$com$tencent$videocut$download$DownloadStatus =
      new int[DownloadStatus.values().length];

  static {
    // Case numbers run 1 to 4 in the order listed; a status not assigned here keeps the array
    // default 0.
    $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.NOT_STARTED.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.DOWNLOADING.ordinal()] = 2;
    $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.COMPLETE.ordinal()] = 3;
    $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.FAILED.ordinal()] = 4;
  }
}
