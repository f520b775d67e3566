/*
 * Wraps the vertical variant of the small template item. The same two image views, imageCover then
 * selectedView, are looked up by the same ids as in SmallItemBinding, and only the inflated layout
 * differs. A missing view ends binding with a NullPointerException naming it, and the root must be
 * a ConstraintLayout because bind casts it.
 */
package app.template.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.videocut.template.R;

public final class SmallVerticalItemBinding {
  public final ConstraintLayout root;

  public final ImageView imageCover;

  public final ImageView selectedView;

  public SmallVerticalItemBinding(ConstraintLayout root, ImageView imageCover,
      ImageView selectedView) {
    this.root = root;
    this.imageCover = imageCover;
    this.selectedView = selectedView;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static SmallVerticalItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached here only when attachToParent is true, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.item_tavuct_template_small_item_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SmallVerticalItemBinding bind(View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    missingId: {
      ImageView imageCover = rootView.findViewById(R.id.image_cover);
      if (imageCover == null) {
        missingId = "imageCover";
        break missingId;
      }

      ImageView selectedView = rootView.findViewById(R.id.selected_view);
      if (selectedView == null) {
        missingId = "selectedView";
        break missingId;
      }

      return new SmallVerticalItemBinding((ConstraintLayout) rootView, imageCover, selectedView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
