/*
 * Binds a timeline scale layout. It requires a tips text view and a timeline panel under a
 * ConstraintLayout root, keeps the panel and the root, and throws naming the first absent view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res4.IdRes;

import com.tencent.tavcut.timeline.widget.panel.TimelinePanel;

public final class TimelineScaleBinding {
  public final ConstraintLayout rootView;
  public final TimelinePanel scaleLayout;

  /**
   * tips is required by bind but not stored, so callers reach only the root and the panel.
   */
  public TimelineScaleBinding(
      ConstraintLayout rootView,
      TextView tips,
      TimelinePanel scaleLayout) {
    this.rootView = rootView;
    this.scaleLayout = scaleLayout;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TimelineScaleBinding bind(View rootView) {
    // Leaves the block at the first view that is missing.
    int id;
    String idName;
    missingId: {
      // The tips lookup runs first, so a layout missing both views reports "tips".
      id = IdRes.tips;
      idName = "tips";
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = IdRes.view_scale_layout;
      idName = "viewScaleLayout";
      TimelinePanel scaleLayout = rootView.findViewById(id);
      if (scaleLayout == null) {
        break missingId;
      }

      return new TimelineScaleBinding((ConstraintLayout) rootView, tips, scaleLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
