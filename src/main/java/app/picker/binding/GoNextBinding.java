/*
 * Wraps one TextView, found under tv_go_next inside a view that must be a ConstraintLayout. bind
 * throws a NullPointerException labelled "tvGoNext" when that child is absent.
 */
package app.picker.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res4.IdRes;

public final class GoNextBinding {
  @NonNull
  public final TextView goNext;

  public GoNextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView goNext) {
    this.goNext = goNext;
  }

  @NonNull
  public static GoNextBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = IdRes.tv_go_next;
      TextView goNext = rootView.findViewById(id);
      if (goNext == null) {
        missingId = "tvGoNext";
        break missingId;
      }

      // The root is cast only to match the constructor; a root of another type throws
      // ClassCastException here.
      return new GoNextBinding((ConstraintLayout) rootView, goNext);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
