/*
 * Binds the single image cut view found under a ConstraintLayout root, and throws
 * NullPointerException naming picCutView when that view is absent.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res4.IdRes;

import com.tencent.videocut.base.edit.cut.view.ImageCutView;

public final class ImageCutBinding {
  public final ImageCutView picCutView;
  public ImageCutBinding(ConstraintLayout rootView, ImageCutView picCutView) {
    this.picCutView = picCutView;
  }

  /**
   * Uses the same pic_cut_view ID as the advance image binding, but this one requires no operation
   * layout beside it.
   */
  public static ImageCutBinding bind(View rootView) {
    // Leaves the block when the view is missing.
    int id;
    String idName;
    missingId: {
      id = IdRes.pic_cut_view;
      idName = "picCutView";
      ImageCutView picCutView = rootView.findViewById(id);
      if (picCutView == null) {
        break missingId;
      }

      return new ImageCutBinding((ConstraintLayout) rootView, picCutView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
