/*
 * Binds the report dialog content. inflate builds R.layout.template_report_dialog_content_view,
 * and bind looks up the cancel text, the line view and the report RecyclerView under a
 * ConstraintLayout root, throwing with the name of the first absent ID. The root, the cancel text
 * and the report list are kept as public fields.
 */
package app.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ui.lib.template.R;

public final class TemplateReportDialogContentViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final RecyclerView reportList;

  public TemplateReportDialogContentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelText, @NonNull View line,
      @NonNull RecyclerView reportList) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.reportList = reportList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateReportDialogContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating detached keeps LayoutInflater's return value the layout root. addView runs only when
   * attachToParent is true, and then it needs a non-null parent.
   */
  @NonNull
  public static TemplateReportDialogContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_report_dialog_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reported names follow the IDs, not the fields. A missing R.id.cancel is reported as "cancel"
   * and a missing R.id.template_report_list as "templateReportList", although the fields are
   * cancelText and reportList.
   */
  @NonNull
  public static TemplateReportDialogContentViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "cancel";
      AppCompatTextView cancelText = rootView.findViewById(R.id.cancel);
      if (cancelText == null) {
        break missingId;
      }

      missingId = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "templateReportList";
      RecyclerView reportList = rootView.findViewById(R.id.template_report_list);
      if (reportList == null) {
        break missingId;
      }

      return new TemplateReportDialogContentViewBinding((ConstraintLayout) rootView, cancelText,
          line, reportList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
