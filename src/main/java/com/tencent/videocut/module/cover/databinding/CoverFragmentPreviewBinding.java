/*
 * Looks up six views of an inflated cover preview view, from the player frame to the degree label,
 * and keeps them as final fields; bind is the only builder. Each lookup searches the whole tree
 * under the root passed to bind, so the views need not be its direct children.
 */
package com.tencent.videocut.module.cover.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.tencent.videocut.base.edit.border.EditContainerView;
import com.tencent.libui.widget.TouchDelegateView;
import com.tencent.libui.widget.WatermarkView;
import com.tencent.vcut.R;

/**
 * View binding of layout cover_fragment_preview: only the views that its fragment reads.
 */
public final class CoverFragmentPreviewBinding {
  private final View rootView;
  public final FrameLayout flPlayer;
  public final EditContainerView previewRoot;
  public final TouchDelegateView touchDelegateView;
  public final FrameLayout flWatermarkContainer;
  public final WatermarkView watermarkView;
  public final TextView previewDegree;

  private CoverFragmentPreviewBinding(View root, FrameLayout flPlayer, EditContainerView previewRoot,
      TouchDelegateView touchDelegateView, FrameLayout flWatermarkContainer,
      WatermarkView watermarkView, TextView previewDegree) {
    this.rootView = root;
    this.flPlayer = flPlayer;
    this.previewRoot = previewRoot;
    this.touchDelegateView = touchDelegateView;
    this.flWatermarkContainer = flWatermarkContainer;
    this.watermarkView = watermarkView;
    this.previewDegree = previewDegree;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first view that the layout lacks.
   */
  public static CoverFragmentPreviewBinding bind(View rootView) {
    // Set to a field name just before each lookup, so when a lookup fails it already holds that
    // view's name.
    String missing;
    // Lookups run in field order and the first null breaks to the throw, so later views are not
    // searched.
    missingId: {
      missing = "flPlayer";
      FrameLayout flPlayer = rootView.findViewById(R.id.fl_player);
      if (flPlayer == null) {
        break missingId;
      }
      missing = "previewRoot";
      // Typed by the field, so a view with this id but of another class fails with a
      // ClassCastException instead of the message below.
      EditContainerView previewRoot = rootView.findViewById(R.id.preview_root);
      if (previewRoot == null) {
        break missingId;
      }
      missing = "touchDelegateView";
      TouchDelegateView touchDelegateView = rootView.findViewById(R.id.touch_delegate_view);
      if (touchDelegateView == null) {
        break missingId;
      }
      missing = "flWatermarkContainer";
      FrameLayout flWatermarkContainer = rootView.findViewById(R.id.fl_watermark_container);
      if (flWatermarkContainer == null) {
        break missingId;
      }
      missing = "watermarkView";
      WatermarkView watermarkView = rootView.findViewById(R.id.watermark_view);
      if (watermarkView == null) {
        break missingId;
      }
      missing = "previewDegree";
      TextView previewDegree = rootView.findViewById(R.id.preview_degree);
      if (previewDegree == null) {
        break missingId;
      }
      return new CoverFragmentPreviewBinding(rootView, flPlayer, previewRoot, touchDelegateView,
          flWatermarkContainer, watermarkView, previewDegree);
    }
    // For instance, with the player, root and touch views present but fl_watermark_container
    // absent, the message ends in flWatermarkContainer.
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
