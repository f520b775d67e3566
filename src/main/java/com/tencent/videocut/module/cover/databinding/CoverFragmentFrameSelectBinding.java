package com.tencent.videocut.module.cover.databinding;

import android.view.View;
import com.tencent.tavcut.timeline.widget.panel.TimelinePanel;
import com.tencent.vcut.R;

/**
 * View binding of layout cover_fragment_frame_select: only the views that its fragment reads.
 */
public final class CoverFragmentFrameSelectBinding {
  private final View rootView;
  public final TimelinePanel viewScaleLayout;

  private CoverFragmentFrameSelectBinding(View root, TimelinePanel viewScaleLayout) {
    this.rootView = root;
    this.viewScaleLayout = viewScaleLayout;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the view that the layout lacks.
   */
  public static CoverFragmentFrameSelectBinding bind(View rootView) {
    TimelinePanel viewScaleLayout = rootView.findViewById(R.id.view_scale_layout);
    if (viewScaleLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("viewScaleLayout"));
    }
    return new CoverFragmentFrameSelectBinding(rootView, viewScaleLayout);
  }
}
