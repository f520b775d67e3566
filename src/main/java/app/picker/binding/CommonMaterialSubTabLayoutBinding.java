/*
 * Binds a layout whose FrameLayout root must contain a view with the platform ID
 * android.R.id.text1; bind checks for that view and the binding then exposes only the root.
 */
package app.picker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res4.LayoutRes;

public final class CommonMaterialSubTabLayoutBinding {
  public final FrameLayout rootView;

  public CommonMaterialSubTabLayoutBinding(FrameLayout rootView, TextView text1) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMaterialSubTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMaterialSubTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned root is the inflated FrameLayout and not the
    // parent.
    View root = inflater.inflate(LayoutRes.common_material_sub_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonMaterialSubTabLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String missingId;
    missingId: {
      // The ID comes from the platform's android.R rather than the app's IdRes, so the layout must
      // use that built-in ID.
      TextView text1 = rootView.findViewById(android.R.id.text1);
      if (text1 == null) {
        missingId = "text1";
        break missingId;
      }
      // Cast requires a FrameLayout root; otherwise ClassCastException.
      return new CommonMaterialSubTabLayoutBinding((FrameLayout) rootView, text1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
