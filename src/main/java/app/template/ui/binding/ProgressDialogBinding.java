/*
 * Gives typed access to the progress dialog's views along the same inflate-then-bind path. inflate
 * builds the layout, and bind finds btnCancel, loadingView and tvProgress by id, in that order,
 * before building the holder. Here the cancel control is a TextView, not a Button, and the loading
 * indicator is a TavPAGView.
 */
package app.template.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.pag.TavPAGView;
import com.tencent.videocut.template.R;

public final class ProgressDialogBinding {
  public final ConstraintLayout root;

  public final TextView btnCancel;

  public final TavPAGView loadingView;

  public final TextView tvProgress;

  public ProgressDialogBinding(ConstraintLayout root, TextView btnCancel,
      TavPAGView loadingView, TextView tvProgress) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.loadingView = loadingView;
    this.tvProgress = tvProgress;
  }

  public ConstraintLayout getRootView() {
    return root;
  }

  public static ProgressDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProgressDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, which
    // needs a non-null parent. The no-parent overload never attaches.
    View root = inflater.inflate(R.layout.tavcut_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgressDialogBinding bind(View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    missingId: {
      TextView btnCancel = rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        missingId = "btnCancel";
        break missingId;
      }

      TavPAGView loadingView = rootView.findViewById(R.id.loading_view);
      if (loadingView == null) {
        missingId = "loadingView";
        break missingId;
      }

      TextView tvProgress = rootView.findViewById(R.id.tv_progress);
      if (tvProgress == null) {
        missingId = "tvProgress";
        break missingId;
      }

      return new ProgressDialogBinding((ConstraintLayout) rootView, btnCancel, loadingView,
          tvProgress);
    }
    // Reached only after a break. For example, when btnCancel is found but loadingView is not, the
    // message is "Missing required view with ID: loadingView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
