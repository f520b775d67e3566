/*
 * Binds the clip filter list item layout, whose ConstraintLayout root holds one required TextView;
 * inflate builds the tree and bind looks up that TextView, throwing if it is absent.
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

public final class ClipFilterListItemBinding {
  public final ConstraintLayout rootView;

  public final TextView text;

  public ClipFilterListItemBinding(ConstraintLayout rootView, TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument inflate with a null parent and no attachment.
   */
  @NonNull
  public static ClipFilterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClipFilterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.clip_filter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClipFilterListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String missingId;
    missingId: {
      // A null result means the layout has no view with IdRes.text, which ends in the
      // NullPointerException below naming "text".
      TextView text = rootView.findViewById(IdRes.text);
      if (text == null) {
        missingId = "text";
        break missingId;
      }
      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ClipFilterListItemBinding((ConstraintLayout) rootView, text);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
