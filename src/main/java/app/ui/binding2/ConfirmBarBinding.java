/*
 * Wraps a bar layout so its cancel and finish text views are reachable as typed fields. bind looks
 * both IDs up under the given root, cancel first, and returns a filled binding only when both
 * exist; otherwise it throws naming the first absent one.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res4.IdRes;

public final class ConfirmBarBinding {
  public final ConstraintLayout rootView;
  public final TextView btCancel;
  public final TextView btFinish;
  public ConfirmBarBinding(ConstraintLayout rootView, TextView cancelButton, TextView finishButton) {
    this.rootView = rootView;
    this.btCancel = cancelButton;
    this.btFinish = finishButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout. The cast runs after both lookups, so a root of another
   * class gives ClassCastException rather than the missing-view error.
   */
  public static ConfirmBarBinding bind(View rootView) {
    // Leaves the block at the first view that is missing.
    int id;
    String idName;
    missingId: {
      id = IdRes.bt_cancel;
      idName = "btCancel";
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = IdRes.bt_finish;
      idName = "btFinish";
      TextView finishButton = rootView.findViewById(id);
      if (finishButton == null) {
        break missingId;
      }

      return new ConfirmBarBinding((ConstraintLayout) rootView, cancelButton, finishButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
