/*
 * Binds the material search group header layout, a ConstraintLayout root with one film total
 * TextView; inflate creates the tree and bind looks the TextView up by ID.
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

public final class ItemTotalMaterialSearchGroupBinding {
  public final ConstraintLayout rootView;

  public final TextView filmTotalNum;

  public ItemTotalMaterialSearchGroupBinding(ConstraintLayout rootView, TextView filmTotalNum) {
    this.rootView = rootView;
    this.filmTotalNum = filmTotalNum;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTotalMaterialSearchGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the new root; the optional addView then needs a
    // non-null parent.
    View root = inflater.inflate(LayoutRes.item_total_material_search_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTotalMaterialSearchGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String missingId;
    missingId: {
      // The ID is film_total_num without a tv_ prefix; renaming it in the layout makes every bind
      // throw with "filmTotalNum".
      TextView filmTotalNum = rootView.findViewById(IdRes.film_total_num);
      if (filmTotalNum == null) {
        missingId = "filmTotalNum";
        break missingId;
      }
      // Requires a ConstraintLayout root; another root type throws ClassCastException.
      return new ItemTotalMaterialSearchGroupBinding((ConstraintLayout) rootView, filmTotalNum);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
