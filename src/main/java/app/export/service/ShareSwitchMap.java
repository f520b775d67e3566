/*
 * Builds five ordinal-indexed case tables for the share sub-type, export status, shared platform
 * (two tables) and share type enums. All five are filled in one static initializer, in that order.
 * Each array is sized to its enum's values().length, so any constant's ordinal() stays in bounds
 * even when the table omits it; omitted constants read 0. Listed constants are numbered from 1
 * upward in the order they are written.
 */
package app.export.service;

import com.tencent.videocut.base.edit.export.AbsExportFragment;
import com.tencent.videocut.lib.share.model.ShareSubType;
import com.tencent.videocut.lib.share.model.ShareType;

/**
 * Ordinal lookup tables used to switch on the share and export enums.
 */
public final class ShareSwitchMap
{
  /**
   * The WX sub-types take 1 to 3, then Q_ZONE, QQ_COMMON and QQ_FRIEND take 4 to 6, and
   * JALVOFEN_LOCAL takes 7. Any sub-type not listed reads 0.
   */
  public static final int[] $SwitchMap$com$tencent$videocut$lib$share$model$ShareSubType = new int[ShareSubType.values().length];
  /**
   * From here on the fields are blank finals, so each is assigned exactly once in the static
   * block. The order there matters only in that each array must exist before its slots are
   * written.
   */
  public static final int[] $SwitchMap$com$tencent$videocut$base$edit$export$AbsExportFragment$ExportStatus;
  public static final int[] $SwitchMap$com$tencent$videocut$base$edit$export$AbsExportFragment$SharedPlatform;
  public static final int[] $SwitchMap$com$tencent$videocut$base$edit$export$AbsExportFragment$SharedPlatform$;
  public static final int[] $SwitchMap$com$tencent$videocut$lib$share$model$ShareType;

  static
  {
    $SwitchMap$com$tencent$videocut$lib$share$model$ShareSubType[ShareSubType.WX_COMMON.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$lib$share$model$ShareSubType[ShareSubType.WX_FRIEND.ordinal()] = 2;
    $SwitchMap$com$tencent$videocut$lib$share$model$ShareSubType[ShareSubType.WX_TIMELINE.ordinal()] = 3;
    $SwitchMap$com$tencent$videocut$lib$share$model$ShareSubType[ShareSubType.Q_ZONE.ordinal()] = 4;
    $SwitchMap$com$tencent$videocut$lib$share$model$ShareSubType[ShareSubType.QQ_COMMON.ordinal()] = 5;
    $SwitchMap$com$tencent$videocut$lib$share$model$ShareSubType[ShareSubType.QQ_FRIEND.ordinal()] = 6;
    $SwitchMap$com$tencent$videocut$lib$share$model$ShareSubType[ShareSubType.JALVOFEN_LOCAL.ordinal()] = 7;
    // ExportStatus is nested in AbsExportFragment, and its values() sets the length. For example,
    // the slot at EXPORT_COMPLETE.ordinal() holds 3, EXPORT_CANCEL's holds 4, and a status not
    // listed holds 0.
    $SwitchMap$com$tencent$videocut$base$edit$export$AbsExportFragment$ExportStatus = new int[AbsExportFragment.ExportStatus.values().length];
    $SwitchMap$com$tencent$videocut$base$edit$export$AbsExportFragment$ExportStatus[AbsExportFragment.ExportStatus.RETRY_EXPORT.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$base$edit$export$AbsExportFragment$ExportStatus[AbsExportFragment.ExportStatus.EXPORT_FAIL.ordinal()] = 2;
    $SwitchMap$com$tencent$videocut$base$edit$export$AbsExportFragment$ExportStatus[AbsExportFragment.ExportStatus.EXPORT_COMPLETE.ordinal()] = 3;
    $SwitchMap$com$tencent$videocut$base$edit$export$AbsExportFragment$ExportStatus[AbsExportFragment.ExportStatus.EXPORT_CANCEL.ordinal()] = 4;
    // This SharedPlatform table lists only JALVOFEN, so every other platform reads 0. The next table
    // gives three platforms cases, and JALVOFEN is 1 in both.
    $SwitchMap$com$tencent$videocut$base$edit$export$AbsExportFragment$SharedPlatform = new int[AbsExportFragment.SharedPlatform.values().length];
    $SwitchMap$com$tencent$videocut$base$edit$export$AbsExportFragment$SharedPlatform[AbsExportFragment.SharedPlatform.JALVOFEN.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$base$edit$export$AbsExportFragment$SharedPlatform$ = new int[AbsExportFragment.SharedPlatform.values().length];
    $SwitchMap$com$tencent$videocut$base$edit$export$AbsExportFragment$SharedPlatform$[AbsExportFragment.SharedPlatform.JALVOFEN.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$base$edit$export$AbsExportFragment$SharedPlatform$[AbsExportFragment.SharedPlatform.QQ_FRIENDS.ordinal()] = 2;
    $SwitchMap$com$tencent$videocut$base$edit$export$AbsExportFragment$SharedPlatform$[AbsExportFragment.SharedPlatform.WX_FRIENDS.ordinal()] = 3;
    // ShareType constants JALVOFEN, QQ and WX take cases 1 to 3. Anything else reads 0.
    $SwitchMap$com$tencent$videocut$lib$share$model$ShareType = new int[ShareType.values().length];
    $SwitchMap$com$tencent$videocut$lib$share$model$ShareType[ShareType.JALVOFEN.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$lib$share$model$ShareType[ShareType.QQ.ordinal()] = 2;
    $SwitchMap$com$tencent$videocut$lib$share$model$ShareType[ShareType.WX.ordinal()] = 3;
  }
}
