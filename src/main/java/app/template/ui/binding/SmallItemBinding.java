/*
 * Wraps the small template item layout as a holder of two image views, imageCover and
 * selectedView. inflate builds the item layout and passes the root to bind, which requires both
 * views to be present and throws a NullPointerException naming the first one missing. Unlike the
 * dialog bindings, there is no single-argument inflate, so a parent and an attach flag must always
 * be given.
 */
package app.template.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.videocut.template.R;

public final class SmallItemBinding {
  public final ConstraintLayout root;

  public final ImageView imageCover;

  public final ImageView selectedView;

  public SmallItemBinding(ConstraintLayout root, ImageView imageCover, ImageView selectedView) {
    this.root = root;
    this.imageCover = imageCover;
    this.selectedView = selectedView;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static SmallItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing a parent with false gives the root layout params from that parent without adding it.
    // Passing true also adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tavuct_template_small_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SmallItemBinding bind(View rootView) {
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

      return new SmallItemBinding((ConstraintLayout) rootView, imageCover, selectedView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
