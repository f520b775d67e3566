/*
 * Maps DownloadStatus constants to small case numbers through three int arrays. Each array is
 * sized to the enum and indexed by a constant's ordinal(). A lookup gives the listed number from 1
 * to 5, or 0 for a status the table leaves out. All three arrays are filled once, in the static
 * initializer, when the class is first loaded.
 */
package app.download.stretch;

import com.tencent.videocut.download.DownloadStatus;

/**
 * Ordinal lookup tables used to switch on DownloadStatus.
 */
public final class DownloadStatusSwitchMap
{
  /**
   * Slots for CANCELED, PAUSED, NOT_STARTED, FAILED and COMPLETE get 1 to 5. Any status not
   * listed, such as PENDING, STARTED or DOWNLOADING, keeps the array default 0.
   */
  public static final int[] $SwitchMap$com$tencent$videocut$download$DownloadStatus = new int[DownloadStatus.values().length];
  /**
   * This field and the next are blank finals, so the static block must assign each one exactly
   * once, creating the array before writing any slot.
   */
  public static final int[] $SwitchMap$com$tencent$videocut$download$DownloadStatus$;
  public static final int[] $SwitchMap$com$tencent$videocut$download$DownloadStatus$$;

  static
  {
    $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.CANCELED.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.PAUSED.ordinal()] = 2;
    $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.NOT_STARTED.ordinal()] = 3;
    $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.FAILED.ordinal()] = 4;
    $SwitchMap$com$tencent$videocut$download$DownloadStatus[DownloadStatus.COMPLETE.ordinal()] = 5;
    // The second and third tables hold the same five entries, FAILED 1 through DOWNLOADING 5, so a
    // status reads the same number from either. CANCELED and PAUSED read 0 in both, while in the
    // first table they read 1 and 2.
    $SwitchMap$com$tencent$videocut$download$DownloadStatus$ = new int[DownloadStatus.values().length];
    $SwitchMap$com$tencent$videocut$download$DownloadStatus$[DownloadStatus.FAILED.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$download$DownloadStatus$[DownloadStatus.COMPLETE.ordinal()] = 2;
    $SwitchMap$com$tencent$videocut$download$DownloadStatus$[DownloadStatus.PENDING.ordinal()] = 3;
    $SwitchMap$com$tencent$videocut$download$DownloadStatus$[DownloadStatus.STARTED.ordinal()] = 4;
    $SwitchMap$com$tencent$videocut$download$DownloadStatus$[DownloadStatus.DOWNLOADING.ordinal()] = 5;
    $SwitchMap$com$tencent$videocut$download$DownloadStatus$$ = new int[DownloadStatus.values().length];
    $SwitchMap$com$tencent$videocut$download$DownloadStatus$$[DownloadStatus.FAILED.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$download$DownloadStatus$$[DownloadStatus.COMPLETE.ordinal()] = 2;
    $SwitchMap$com$tencent$videocut$download$DownloadStatus$$[DownloadStatus.PENDING.ordinal()] = 3;
    $SwitchMap$com$tencent$videocut$download$DownloadStatus$$[DownloadStatus.STARTED.ordinal()] = 4;
    $SwitchMap$com$tencent$videocut$download$DownloadStatus$$[DownloadStatus.DOWNLOADING.ordinal()] = 5;
  }
}
