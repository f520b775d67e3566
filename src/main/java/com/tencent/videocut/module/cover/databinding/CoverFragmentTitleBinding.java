/*
 * Looks up the close, finish and export views of an inflated cover title view and keeps them as
 * final fields; instances come only from bind.
 */
package com.tencent.videocut.module.cover.databinding;

import android.view.View;
import com.tencent.vcut.R;

/**
 * View binding of layout cover_fragment_title: only the views that its fragment reads.
 */
public final class CoverFragmentTitleBinding {
  private final View rootView;
  public final View coverEditClose;
  public final View coverEditFinish;
  public final View coverExport;

  private CoverFragmentTitleBinding(View root, View coverEditClose, View coverEditFinish, View coverExport) {
    this.rootView = root;
    this.coverEditClose = coverEditClose;
    this.coverEditFinish = coverEditFinish;
    this.coverExport = coverExport;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first view that the layout lacks.
   */
  public static CoverFragmentTitleBinding bind(View rootView) {
    String missing;
    // Lookups run in field order with missing set before each; the first null breaks out to the
    // throw.
    missingId: {
      missing = "coverEditClose";
      View coverEditClose = rootView.findViewById(R.id.cover_edit_close);
      if (coverEditClose == null) {
        break missingId;
      }
      missing = "coverEditFinish";
      View coverEditFinish = rootView.findViewById(R.id.cover_edit_finish);
      if (coverEditFinish == null) {
        break missingId;
      }
      missing = "coverExport";
      View coverExport = rootView.findViewById(R.id.cover_export);
      if (coverExport == null) {
        break missingId;
      }
      return new CoverFragmentTitleBinding(rootView, coverEditClose, coverEditFinish, coverExport);
    }
    // With cover_edit_close present and cover_edit_finish absent, the message ends in
    // coverEditFinish, and cover_export is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
