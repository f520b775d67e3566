/*
 * Binds the media list item layout, whose CardView root holds a thumbnail, a disable mask, an
 * index row and duration and index TextViews. inflate creates the item without letting the
 * inflater attach it, then bind looks up six views in a fixed order and throws on the first one
 * missing. The binding exposes five of those views plus the root as final fields.
 */
package app.picker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.res4.IdRes;
import app.res4.LayoutRes;

public final class ItemTxVideoMediaListBinding {
  public final CardView rootView;

  public final ImageView ivDisableMask;

  public final ImageView ivMediaThumbnail;

  public final LinearLayout llMediaIndex;

  public final TextView tvMediaDuration;

  public final TextView tvMediaIndex;

  public ItemTxVideoMediaListBinding(CardView rootView, CardView clMediaItemContainer,
      ImageView ivDisableMask, ImageView ivMediaThumbnail, LinearLayout llMediaIndex,
      TextView tvMediaDuration, TextView tvMediaIndex) {
    this.rootView = rootView;
    this.ivDisableMask = ivDisableMask;
    this.ivMediaThumbnail = ivMediaThumbnail;
    this.llMediaIndex = llMediaIndex;
    this.tvMediaDuration = tvMediaDuration;
    this.tvMediaIndex = tvMediaIndex;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTxVideoMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the inflated CardView, not the parent, because attachment is done by addView below;
    // that call needs a non-null parent.
    View root = inflater.inflate(LayoutRes.item_tx_video_media_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTxVideoMediaListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String missingId;
    missingId: {
      // The item container is looked up as a CardView and must exist for bind to succeed, even
      // though the binding keeps no field for it.
      CardView clMediaItemContainer = rootView.findViewById(IdRes.cl_media_item_container);
      if (clMediaItemContainer == null) {
        missingId = "clMediaItemContainer";
        break missingId;
      }
      ImageView ivDisableMask = rootView.findViewById(IdRes.iv_disable_mask);
      if (ivDisableMask == null) {
        missingId = "ivDisableMask";
        break missingId;
      }
      ImageView ivMediaThumbnail = rootView.findViewById(IdRes.iv_media_thumbnail);
      if (ivMediaThumbnail == null) {
        missingId = "ivMediaThumbnail";
        break missingId;
      }
      LinearLayout llMediaIndex = rootView.findViewById(IdRes.ll_media_index);
      if (llMediaIndex == null) {
        missingId = "llMediaIndex";
        break missingId;
      }
      TextView tvMediaDuration = rootView.findViewById(IdRes.tv_media_duration);
      if (tvMediaDuration == null) {
        missingId = "tvMediaDuration";
        break missingId;
      }
      TextView tvMediaIndex = rootView.findViewById(IdRes.tv_media_index);
      if (tvMediaIndex == null) {
        missingId = "tvMediaIndex";
        break missingId;
      }
      // Requires the layout root to be a CardView; any other root type throws ClassCastException.
      return new ItemTxVideoMediaListBinding((CardView) rootView, clMediaItemContainer, ivDisableMask,
          ivMediaThumbnail, llMediaIndex, tvMediaDuration, tvMediaIndex);
    }
    // Example: if only tv_media_index is missing, the five earlier lookups succeed and the message
    // ends in "tvMediaIndex".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
