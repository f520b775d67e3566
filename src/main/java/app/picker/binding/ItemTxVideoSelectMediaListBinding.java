/*
 * Binds the selected media list item layout, a RelativeLayout root holding a thumbnail, a delete
 * icon and a duration TextView inside nested containers. bind looks up five views in order and
 * throws on the first one missing; the binding keeps the root and three of them as final fields.
 */
package app.picker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.res4.IdRes;
import app.res4.LayoutRes;

public final class ItemTxVideoSelectMediaListBinding {
  public final RelativeLayout rootView;

  public final ImageView ivMediaDelete;

  public final ImageView ivMediaThumbnail;

  public final TextView tvMediaDuration;

  public ItemTxVideoSelectMediaListBinding(RelativeLayout rootView, CardView clMediaItemContainer,
      ImageView ivMediaDelete, ImageView ivMediaThumbnail, RelativeLayout rlMediaItemContainer,
      TextView tvMediaDuration) {
    this.rootView = rootView;
    this.ivMediaDelete = ivMediaDelete;
    this.ivMediaThumbnail = ivMediaThumbnail;
    this.tvMediaDuration = tvMediaDuration;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTxVideoSelectMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the new RelativeLayout; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(LayoutRes.item_tx_video_select_media_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTxVideoSelectMediaListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String missingId;
    missingId: {
      // The CardView container must be present even though only the views inside it are kept; its
      // absence ends the bind with "clMediaItemContainer".
      CardView clMediaItemContainer = rootView.findViewById(IdRes.cl_media_item_container);
      if (clMediaItemContainer == null) {
        missingId = "clMediaItemContainer";
        break missingId;
      }
      ImageView ivMediaDelete = rootView.findViewById(IdRes.iv_media_delete);
      if (ivMediaDelete == null) {
        missingId = "ivMediaDelete";
        break missingId;
      }
      ImageView ivMediaThumbnail = rootView.findViewById(IdRes.iv_media_thumbnail);
      if (ivMediaThumbnail == null) {
        missingId = "ivMediaThumbnail";
        break missingId;
      }
      // A second container, a RelativeLayout, is also required; it is checked after the thumbnail,
      // so it is reported only when the first three views exist.
      RelativeLayout rlMediaItemContainer = rootView.findViewById(IdRes.rl_media_item_container);
      if (rlMediaItemContainer == null) {
        missingId = "rlMediaItemContainer";
        break missingId;
      }
      TextView tvMediaDuration = rootView.findViewById(IdRes.tv_media_duration);
      if (tvMediaDuration == null) {
        missingId = "tvMediaDuration";
        break missingId;
      }
      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ItemTxVideoSelectMediaListBinding((RelativeLayout) rootView, clMediaItemContainer,
          ivMediaDelete, ivMediaThumbnail, rlMediaItemContainer, tvMediaDuration);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
