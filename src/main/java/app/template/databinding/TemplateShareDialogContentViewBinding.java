/*
 * Binds the share dialog content. inflate builds R.layout.template_share_dialog_content_view, and
 * bind finds the cancel text, the line view and the share RecyclerView under a ConstraintLayout
 * root, keeping the root, the cancel text and the share list as fields. Lookups stop at the first
 * null, and the thrown message names it.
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

public final class TemplateShareDialogContentViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final RecyclerView shareList;

  public TemplateShareDialogContentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelText, @NonNull View line, @NonNull RecyclerView shareList) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.shareList = shareList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateShareDialogContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached so the returned view is the layout root, then adds it to parent only
   * when attachToParent is true. That case needs a non-null parent.
   */
  @NonNull
  public static TemplateShareDialogContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_share_dialog_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateShareDialogContentViewBinding bind(@NonNull View rootView) {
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

      // Reported as "templateShareList", the ID's name, even though the field is shareList. A
      // missing R.id.cancel likewise reports "cancel", not cancelText.
      missingId = "templateShareList";
      RecyclerView shareList = rootView.findViewById(R.id.template_share_list);
      if (shareList == null) {
        break missingId;
      }

      // Reached only once all three children are found. A root other than a ConstraintLayout
      // throws ClassCastException here.
      return new TemplateShareDialogContentViewBinding((ConstraintLayout) rootView, cancelText,
          line, shareList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
