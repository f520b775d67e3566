/*
 * Gives typed access to the export dialog's views. inflate builds the dialog layout and hands its
 * root to bind, which looks up each required child by id and builds the holder from them. Either
 * every lookup succeeds and a holder comes back, or binding stops with a NullPointerException
 * whose message names the first view not found. bind casts the root to ConstraintLayout, so the
 * layout's root must be one.
 */
package app.template.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.videocut.template.R;

public final class ExportDialogBinding {
  public final ConstraintLayout root;

  public final Button btnCancel;

  public final ProgressBar progress;

  public final TextView tvProgress;

  public ExportDialogBinding(ConstraintLayout root, Button btnCancel, ProgressBar progress,
      TextView tvMsg, TextView tvProgress) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.progress = progress;
    this.tvProgress = tvProgress;
  }

  public ConstraintLayout getRootView() {
    return root;
  }

  public static ExportDialogBinding inflate(LayoutInflater inflater) {
    // Passes no parent and false, so the root comes back detached and the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  public static ExportDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the view itself. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_template_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExportDialogBinding bind(View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    missingId: {
      Button btnCancel = rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        missingId = "btnCancel";
        break missingId;
      }

      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        missingId = "progress";
        break missingId;
      }

      TextView tvMsg = rootView.findViewById(R.id.tv_msg);
      if (tvMsg == null) {
        missingId = "tvMsg";
        break missingId;
      }

      TextView tvProgress = rootView.findViewById(R.id.tv_progress);
      if (tvProgress == null) {
        missingId = "tvProgress";
        break missingId;
      }

      return new ExportDialogBinding((ConstraintLayout) rootView, btnCancel, progress, tvMsg,
          tvProgress);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
