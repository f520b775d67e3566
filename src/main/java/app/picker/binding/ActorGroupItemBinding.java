/*
 * Binds an item layout to typed fields. inflate builds the layout and hands its root to bind. bind
 * looks up three child views by resource ID and wraps them, together with the root, in a new
 * instance. Callers then reach the views through the public fields or getRoot, without their own
 * lookups.
 */
package app.picker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.iconlist.RoundImageView;

import app.res4.IdRes;
import app.res4.LayoutRes;

public final class ActorGroupItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivThumbnail;

  @NonNull
  public final RoundImageView ivThumbnailSelected;

  @NonNull
  public final TextView tvTitle;

  public ActorGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivThumbnail, @NonNull RoundImageView ivThumbnailSelected,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.ivThumbnailSelected = ivThumbnailSelected;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActorGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets the inflater build layout params suited to
    // parent, while attachToParent alone decides whether the view is added.
    View root = inflater.inflate(LayoutRes.item_material_group_actor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActorGroupItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A lookup that returns null records its label and breaks out of this block, skipping the
    // return; only the first missing view in this order is reported.
    missingId: {
      id = IdRes.iv_thumbnail;
      RoundImageView ivThumbnail = rootView.findViewById(id);
      if (ivThumbnail == null) {
        missingId = "ivThumbnail";
        break missingId;
      }

      id = IdRes.iv_thumbnail_selected;
      RoundImageView ivThumbnailSelected = rootView.findViewById(id);
      if (ivThumbnailSelected == null) {
        missingId = "ivThumbnailSelected";
        break missingId;
      }

      id = IdRes.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActorGroupItemBinding((ConstraintLayout) rootView, ivThumbnail,
          ivThumbnailSelected, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
