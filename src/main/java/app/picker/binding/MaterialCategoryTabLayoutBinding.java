/*
 * Binds the material category tab layout, a ConstraintLayout root with a category name TextView;
 * inflate creates the tab view and bind checks for that TextView before building the binding.
 */
package app.picker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res4.IdRes;
import app.res4.LayoutRes;

public final class MaterialCategoryTabLayoutBinding {
  public final ConstraintLayout rootView;

  public final TextView categoryName;

  public MaterialCategoryTabLayoutBinding(ConstraintLayout rootView, TextView categoryName) {
    this.rootView = rootView;
    this.categoryName = categoryName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and no attachment, so the tab has no
   * container to resolve its root layout attributes against.
   */
  @NonNull
  public static MaterialCategoryTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialCategoryTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.material_category_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialCategoryTabLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String missingId;
    missingId: {
      // Absence of category_name ends the bind with a NullPointerException naming "categoryName".
      TextView categoryName = rootView.findViewById(IdRes.category_name);
      if (categoryName == null) {
        missingId = "categoryName";
        break missingId;
      }
      // ClassCastException here if the layout root is not a ConstraintLayout.
      return new MaterialCategoryTabLayoutBinding((ConstraintLayout) rootView, categoryName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
