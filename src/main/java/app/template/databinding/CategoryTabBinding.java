/*
 * Wraps a category tab layout whose ConstraintLayout root holds one required TextView for the
 * category name. inflate builds the view from Layout.community_template_category_tab and then goes
 * through bind, so both ways of creating the binding share the same lookup and failure message.
 */
package app.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.progress.Id;
import app.template.Layout;

public final class CategoryTabBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryName;

  public CategoryTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView categoryName) {
    this.rootView = rootView;
    this.categoryName = categoryName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params, and the
    // inflated view, not the parent, comes back as root. When attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(Layout.community_template_category_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryTabBinding bind(@NonNull View rootView) {
    String missingId;
    // Breaks out with the name of the required view that is missing.
    missingId: {
      TextView categoryName = rootView.findViewById(Id.category_name);
      if (categoryName == null) {
        missingId = "categoryName";
        break missingId;
      }

      return new CategoryTabBinding((ConstraintLayout) rootView, categoryName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
