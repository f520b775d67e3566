/*
 * Binds a preview screen whose root is a ConstraintLayout. Eight child views, from the player
 * frame to the watermark view, are looked up in order and stored with the root. There is no
 * inflate method, so the caller passes an already inflated tree to bind, which throws naming the
 * first missing child. getRoot returns the same root view that was passed to bind, cast to
 * ConstraintLayout.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.edit.core.ViewIds;

import com.tencent.libui.widget.TouchDelegateView;
import com.tencent.libui.widget.WatermarkView;
import com.tencent.videocut.base.edit.border.EditContainerView;

public final class EditPreviewBinding {
  /**
   * Kept so getRoot can hand back the top of the bound tree.
   */
  public final ConstraintLayout rootView;

  public final FrameLayout flPlayer;

  public final FrameLayout flWatermarkContainer;

  public final ImageView fullScreenBtn;

  public final ImageView imgExitFullScreen;

  public final TextView previewDegree;

  public final EditContainerView previewRoot;

  public final TouchDelegateView touchDelegateView;

  public final WatermarkView watermarkView;

  public EditPreviewBinding(ConstraintLayout rootView, FrameLayout flPlayer,
      FrameLayout flWatermarkContainer, ImageView fullScreenBtn,
      ImageView imgExitFullScreen, TextView previewDegree,
      EditContainerView previewRoot, TouchDelegateView touchDelegateView,
      WatermarkView watermarkView) {
    this.rootView = rootView;
    this.flPlayer = flPlayer;
    this.flWatermarkContainer = flWatermarkContainer;
    this.fullScreenBtn = fullScreenBtn;
    this.imgExitFullScreen = imgExitFullScreen;
    this.previewDegree = previewDegree;
    this.previewRoot = previewRoot;
    this.touchDelegateView = touchDelegateView;
    this.watermarkView = watermarkView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout. The cast runs only after all eight lookups succeed, so a
   * missing child is reported before a wrong root type is.
   */
  public static EditPreviewBinding bind(View rootView) {
    // Each lookup first records the view's name, so a missing view can be reported by it.
    int id;
    String missingId;
    missingId: {
      id = ViewIds.fl_player;
      missingId = "flPlayer";
      FrameLayout flPlayer = rootView.findViewById(id);
      if (flPlayer == null) {
        break missingId;
      }

      id = ViewIds.fl_watermark_container;
      missingId = "flWatermarkContainer";
      FrameLayout flWatermarkContainer = rootView.findViewById(id);
      if (flWatermarkContainer == null) {
        break missingId;
      }

      // This id is camel case, unlike the snake case ids around it, and the failure name
      // fullScreenBtn matches it.
      id = ViewIds.fullScreenBtn;
      missingId = "fullScreenBtn";
      ImageView fullScreenBtn = rootView.findViewById(id);
      if (fullScreenBtn == null) {
        break missingId;
      }

      id = ViewIds.img_exit_full_screen;
      missingId = "imgExitFullScreen";
      ImageView imgExitFullScreen = rootView.findViewById(id);
      if (imgExitFullScreen == null) {
        break missingId;
      }

      id = ViewIds.preview_degree;
      missingId = "previewDegree";
      TextView previewDegree = rootView.findViewById(id);
      if (previewDegree == null) {
        break missingId;
      }

      // previewRoot is an EditContainerView child found by id, separate from the rootView passed
      // in.
      id = ViewIds.preview_root;
      missingId = "previewRoot";
      EditContainerView previewRoot = rootView.findViewById(id);
      if (previewRoot == null) {
        break missingId;
      }

      id = ViewIds.touch_delegate_view;
      missingId = "touchDelegateView";
      TouchDelegateView touchDelegateView = rootView.findViewById(id);
      if (touchDelegateView == null) {
        break missingId;
      }

      id = ViewIds.watermark_view;
      missingId = "watermarkView";
      WatermarkView watermarkView = rootView.findViewById(id);
      if (watermarkView == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view exception, when the root is some
      // other layout type.
      return new EditPreviewBinding((ConstraintLayout) rootView, flPlayer, flWatermarkContainer,
          fullScreenBtn, imgExitFullScreen, previewDegree, previewRoot, touchDelegateView,
          watermarkView);
    }
    // For example, if flPlayer and flWatermarkContainer are found but fullScreenBtn is not, the
    // message ends with fullScreenBtn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
