/*
 * Wraps the share dialog layout. inflate creates the view tree, bind looks up its required child
 * views by ID, and the constructor keeps the root, the cancel text view and the template list for
 * callers.
 */
package app.share.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.share.BaseFragment;
import app.edit.core.ViewIds;

public final class ShareDialogBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView cancelButton;

    @NonNull
    public final RecyclerView templateShareList;

    public ShareDialogBinding(@NonNull ConstraintLayout root,
          @NonNull AppCompatTextView cancelButton, @NonNull View line,
          @NonNull RecyclerView templateShareList) {
      this.root = root;
      this.cancelButton = cancelButton;
      this.templateShareList = templateShareList;
    }

    @NonNull
    public ConstraintLayout getRoot() {
      return root;
    }

    @NonNull
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated with attachToRoot false so the returned view is the layout's own root rather than
      // the parent. It is then added by hand, which needs a non-null parent whenever
      // attachToParent is true.
      View root = inflater.inflate(BaseFragment.dialog_webview_share, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ShareDialogBinding bind(@NonNull View rootView) {
      // Each lookup first records the name reported if that view is missing.
      String missingId;
      missingId: {
        missingId = "cancel";
        AppCompatTextView cancelButton = rootView.findViewById(ViewIds.cancel);
        if (cancelButton == null) {
          break missingId;
        }

        missingId = "line";
        View line = rootView.findViewById(ViewIds.line);
        if (line == null) {
          break missingId;
        }

        missingId = "templateShareList";
        RecyclerView templateShareList = rootView.findViewById(ViewIds.template_share_list);
        if (templateShareList == null) {
          break missingId;
        }

        // Reached only when all three lookups succeed; the cast requires the layout root to be a
        // ConstraintLayout, otherwise a ClassCastException is thrown.
        return new ShareDialogBinding((ConstraintLayout) rootView, cancelButton, line, templateShareList);
      }
      // missingId holds the name of the first lookup that returned null, so a layout without the
      // cancel view yields "Missing required view with ID: cancel" and the later views are not
      // searched.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
