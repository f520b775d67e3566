/*
 * Binds the recommend item layout, a ConstraintLayout root with a title TextView; only the
 * three-argument inflate exists, so callers state the parent and whether to attach.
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

public final class ItemRecommendIpBinding {
  public final ConstraintLayout rootView;

  public final TextView tvTitle;

  public ItemRecommendIpBinding(ConstraintLayout rootView, TextView title) {
    this.rootView = rootView;
    this.tvTitle = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.item_recommend_ip, parent, false);
    // Attaching requires a non-null parent; the view is added after inflation so root stays the
    // inflated item.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendIpBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String missingId;
    missingId: {
      TextView title = rootView.findViewById(IdRes.tv_title);
      if (title == null) {
        // The reported name is the field name tvTitle, not the resource ID tv_title.
        missingId = "tvTitle";
        break missingId;
      }
      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemRecommendIpBinding((ConstraintLayout) rootView, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
