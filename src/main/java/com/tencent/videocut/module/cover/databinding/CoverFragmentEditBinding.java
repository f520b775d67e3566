package com.tencent.videocut.module.cover.databinding;

import android.view.View;
import android.widget.FrameLayout;
import com.tencent.vcut.R;

/**
 * View binding of layout cover_fragment_edit: only the views that its fragment reads.
 */
public final class CoverFragmentEditBinding {
  private final View rootView;
  public final FrameLayout bottomContainer;

  private CoverFragmentEditBinding(View root, FrameLayout bottomContainer) {
    this.rootView = root;
    this.bottomContainer = bottomContainer;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first view that the layout lacks.
   */
  public static CoverFragmentEditBinding bind(View rootView) {
    String missing;
    missingId: {
      missing = "bottomContainer";
      FrameLayout bottomContainer = rootView.findViewById(R.id.bottom_container);
      if (bottomContainer == null) {
        break missingId;
      }
      return new CoverFragmentEditBinding(rootView, bottomContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
