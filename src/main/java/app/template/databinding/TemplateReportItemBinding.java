/*
 * Binds one report list item: a FrameLayout root with a required reportItem text. The layout is
 * either inflated here from R.layout.template_report_item or passed to bind already inflated.
 */
package app.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.core.ui.lib.template.R;

public final class TemplateReportItemBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView reportItem;

  public TemplateReportItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView reportItem) {
    this.rootView = rootView;
    this.reportItem = reportItem;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root's XML layout parameters are ignored and the
   * caller must attach the view.
   */
  @NonNull
  public static TemplateReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With the item text absent, missingId stays "reportItem" and the exception reads "Missing
   * required view with ID: reportItem".
   */
  @NonNull
  public static TemplateReportItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "reportItem";
      AppCompatTextView reportItem = rootView.findViewById(R.id.report_item);
      if (reportItem == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the child check has
      // already passed.
      return new TemplateReportItemBinding((FrameLayout) rootView, reportItem);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
