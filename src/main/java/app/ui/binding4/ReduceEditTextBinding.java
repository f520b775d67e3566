/*
 * Binds a ConstraintLayout root and its single main text view. inflateWithAttach creates the root
 * unattached, adds it to parent when asked, and calls bind. bind throws if main_text is absent and
 * otherwise casts the root.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.edit.core.ViewIds;

public final class ReduceEditTextBinding {
  public final ConstraintLayout rootView;

  public final TextView mainText;

  public ReduceEditTextBinding(ConstraintLayout rootView, TextView mainText) {
    this.rootView = rootView;
    this.mainText = mainText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ReduceEditTextBinding inflateWithAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. It must be non-null when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(LayoutIds.test_reduce_edit_text_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ReduceEditTextBinding bind(View rootView) {
    // Each lookup first records the view's name, so a missing view can be reported by it.
    int id;
    String missingId;
    missingId: {
      id = ViewIds.main_text;
      missingId = "mainText";
      TextView mainText = rootView.findViewById(id);
      if (mainText == null) {
        break missingId;
      }

      return new ReduceEditTextBinding((ConstraintLayout) rootView, mainText);
    }
    // Only one name can appear here: mainText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
