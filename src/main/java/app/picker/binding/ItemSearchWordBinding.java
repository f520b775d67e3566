/*
 * Binds the search word item layout, giving its actor name and film total TextViews under a
 * ConstraintLayout root; inflate builds the item and bind fails on the first of the two views that
 * is absent.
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

public final class ItemSearchWordBinding {
  public final ConstraintLayout rootView;

  public final TextView tvActorName;

  public final TextView tvFilmTotalNum;

  public ItemSearchWordBinding(ConstraintLayout rootView, TextView actorName, TextView filmTotalNum) {
    this.rootView = rootView;
    this.tvActorName = actorName;
    this.tvFilmTotalNum = filmTotalNum;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so root is the item itself; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(LayoutRes.item_search_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchWordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String missingId;
    missingId: {
      // Checked before the film total view, so when both are absent the error names tvActorName.
      TextView actorName = rootView.findViewById(IdRes.tv_actor_name);
      if (actorName == null) {
        missingId = "tvActorName";
        break missingId;
      }
      TextView filmTotalNum = rootView.findViewById(IdRes.tv_film_total_num);
      if (filmTotalNum == null) {
        missingId = "tvFilmTotalNum";
        break missingId;
      }
      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new ItemSearchWordBinding((ConstraintLayout) rootView, actorName, filmTotalNum);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
