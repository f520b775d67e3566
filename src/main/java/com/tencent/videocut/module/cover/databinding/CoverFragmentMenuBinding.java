package com.tencent.videocut.module.cover.databinding;

import android.view.View;
import com.tencent.vcut.R;

/**
 * View binding of layout cover_fragment_menu: only the views that its fragment reads.
 */
public final class CoverFragmentMenuBinding {
  private final View rootView;
  public final View addText;
  public final View addTitle;

  private CoverFragmentMenuBinding(View root, View addText, View addTitle) {
    this.rootView = root;
    this.addText = addText;
    this.addTitle = addTitle;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first view that the layout lacks.
   */
  public static CoverFragmentMenuBinding bind(View rootView) {
    String missing;
    missingId: {
      missing = "addText";
      View addText = rootView.findViewById(R.id.add_text);
      if (addText == null) {
        break missingId;
      }
      missing = "addTitle";
      View addTitle = rootView.findViewById(R.id.add_title);
      if (addTitle == null) {
        break missingId;
      }
      return new CoverFragmentMenuBinding(rootView, addText, addTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
