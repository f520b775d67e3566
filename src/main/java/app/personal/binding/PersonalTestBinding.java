/*
 * Inflates or binds a layout with a ConstraintLayout root that must contain fl_personal_container.
 * Both inflate overloads end in bind, which checks that single id before building the binding, and
 * only the root is exposed.
 */
package app.personal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res4.IdRes;
import app.resources.LayoutIds;

public final class PersonalTestBinding {
  public final @NonNull ConstraintLayout root;

  public PersonalTestBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout flPersonalContainer) {
    this.root = root;
  }

  public @NonNull ConstraintLayout getRoot() {
    return root;
  }

  public static @NonNull PersonalTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull PersonalTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root. Parent, when non-null, still supplies the
    // root's layout params.
    View root = inflater.inflate(LayoutIds.activity_personal_test, parent, false);
    // This requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull PersonalTestBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = IdRes.fl_personal_container;
      missingId = "flPersonalContainer";
      FrameLayout flPersonalContainer = rootView.findViewById(id);
      if (flPersonalContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws.
      return new PersonalTestBinding((ConstraintLayout) rootView, flPersonalContainer);
    }
    // Reached only when fl_personal_container is not found, so the message always ends with
    // "flPersonalContainer".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
