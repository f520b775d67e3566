/*
 * Finds an operation layout and a video cut view under a ConstraintLayout root and keeps both as
 * fields. bind checks them in that order and throws NullPointerException naming the first one that
 * is absent.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res4.IdRes;

import com.tencent.videocut.base.edit.cut.view.CutOperateLayout;
import com.tencent.videocut.base.edit.cut.view.VideoAdvanceCutView;

public final class VideoAdvanceCutBinding {
  public final CutOperateLayout cutOperationView;
  public final VideoAdvanceCutView videoCutView;
  /**
   * The root is required and cast by bind, but it is not stored.
   */
  public VideoAdvanceCutBinding(ConstraintLayout rootView, CutOperateLayout cutOperationView,
      VideoAdvanceCutView videoCutView) {
    this.cutOperationView = cutOperationView;
    this.videoCutView = videoCutView;
  }

  public static VideoAdvanceCutBinding bind(View rootView) {
    // Leaves the block at the first view that is missing.
    int id;
    String idName;
    missingId: {
      id = IdRes.cut_operation_view;
      idName = "cutOperationView";
      CutOperateLayout cutOperationView = rootView.findViewById(id);
      if (cutOperationView == null) {
        break missingId;
      }

      // If video_cut_view exists but is of another class, the generic findViewById cast throws
      // ClassCastException here instead of reaching the null check.
      id = IdRes.video_cut_view;
      idName = "videoCutView";
      VideoAdvanceCutView videoCutView = rootView.findViewById(id);
      if (videoCutView == null) {
        break missingId;
      }

      return new VideoAdvanceCutBinding((ConstraintLayout) rootView, cutOperationView, videoCutView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
