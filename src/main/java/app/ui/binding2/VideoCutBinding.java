/*
 * Wraps a video cut layout. It requires a bottom space, a range view and a video cut view under a
 * ConstraintLayout root, and keeps the latter two. bind checks the three IDs in that order and
 * throws naming the first one that is absent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res4.IdRes;

import com.tencent.videocut.base.edit.cut.view.VideoCutView;
import com.tencent.videocut.base.edit.cut.view.range.CutRangeView;

public final class VideoCutBinding {
  public final CutRangeView cutRangeView;
  public final VideoCutView videoCutView;
  /**
   * bottomSpace and rootView are accepted but not stored.
   */
  public VideoCutBinding(ConstraintLayout rootView, Space bottomSpace, CutRangeView cutRangeView,
      VideoCutView videoCutView) {
    this.cutRangeView = cutRangeView;
    this.videoCutView = videoCutView;
  }

  public static VideoCutBinding bind(View rootView) {
    // Leaves the block at the first view that is missing.
    int id;
    String idName;
    missingId: {
      // The space is looked up only to enforce its presence. Without it, bind throws "Missing
      // required view with ID: bottomSpace" before the other two views are checked.
      id = IdRes.bottom_space;
      idName = "bottomSpace";
      Space bottomSpace = rootView.findViewById(id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = IdRes.cut_range_view;
      idName = "cutRangeView";
      CutRangeView cutRangeView = rootView.findViewById(id);
      if (cutRangeView == null) {
        break missingId;
      }

      id = IdRes.video_cut_view;
      idName = "videoCutView";
      VideoCutView videoCutView = rootView.findViewById(id);
      if (videoCutView == null) {
        break missingId;
      }

      return new VideoCutBinding((ConstraintLayout) rootView, bottomSpace, cutRangeView,
          videoCutView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
