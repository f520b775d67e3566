/*
 * Looks up an operation layout and an image cut view under a given ConstraintLayout root and keeps
 * both as fields. bind checks the operation layout first and throws naming whichever of the two is
 * absent.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res4.IdRes;

import com.tencent.videocut.base.edit.cut.view.CutOperateLayout;
import com.tencent.videocut.base.edit.cut.view.ImageAdvanceCutView;

public final class ImageAdvanceCutBinding {
  public final CutOperateLayout cutOperationView;
  public final ImageAdvanceCutView picCutView;
  /**
   * The root argument is accepted but not kept, so this binding offers no getRoot.
   */
  public ImageAdvanceCutBinding(ConstraintLayout rootView, CutOperateLayout cutOperationView,
      ImageAdvanceCutView picCutView) {
    this.cutOperationView = cutOperationView;
    this.picCutView = picCutView;
  }

  /**
   * A root of any class other than ConstraintLayout passes both lookups and then fails the final
   * cast with ClassCastException.
   */
  public static ImageAdvanceCutBinding bind(View rootView) {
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

      id = IdRes.pic_cut_view;
      idName = "picCutView";
      ImageAdvanceCutView picCutView = rootView.findViewById(id);
      if (picCutView == null) {
        break missingId;
      }

      return new ImageAdvanceCutBinding((ConstraintLayout) rootView, cutOperationView, picCutView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
