/*
 * Binds the single recycler found under rv_material_search_word inside a ConstraintLayout root. If
 * it is missing, bind throws a NullPointerException that names rvMaterialSearchWord.
 */
package app.picker.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res4.IdRes;

public final class SearchWordBinding {
  public final RecyclerView rvMaterialSearchWord;

  public SearchWordBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
    this.rvMaterialSearchWord = recyclerView;
  }

  public static SearchWordBinding bind(View rootView) {
    String missingId;
    missingId: {
      RecyclerView recyclerView = rootView.findViewById(IdRes.rv_material_search_word);
      if (recyclerView == null) {
        missingId = "rvMaterialSearchWord";
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new SearchWordBinding((ConstraintLayout) rootView, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
