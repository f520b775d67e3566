/*
 * Finds the export button and the title bar under an already inflated root view and keeps them in
 * public typed fields. bind searches for them in a fixed order and stops at the first lookup that
 * returns null. The NullPointerException it then throws names that view.
 */
package app.template.ui.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.widget.CommonTitleBar;

import app.edit.core.ViewIds;

public final class ExportTitleBinding {
  @NonNull
  public final Button btnExport;

  @NonNull
  public final CommonTitleBar titleBar;

  public ExportTitleBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnExport,
      @NonNull CommonTitleBar titleBar) {
    this.btnExport = btnExport;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ExportTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = ViewIds.btn_export;
      missingId = "btnExport";
      Button btnExport = rootView.findViewById(id);
      if (btnExport == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      missingId = "titleBar";
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ExportTitleBinding((ConstraintLayout) rootView, btnExport, titleBar);
    }
    // This line is reached only through a break, when missingId holds the last name assigned. For
    // example, if the button exists but the title bar does not, the message ends with "titleBar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
