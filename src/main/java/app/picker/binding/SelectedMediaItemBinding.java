/*
 * Binds a selected-media list item, whose root is a FrameLayout, to typed fields. inflate builds
 * the layout and passes its root to bind. bind finds the media image, the cancel image and the
 * duration text by resource ID. If any is missing it throws instead of returning, so every
 * instance holds all three views.
 */
package app.picker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res4.IdRes;
import app.res4.LayoutRes;

public final class SelectedMediaItemBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivSelectedMedia;

  @NonNull
  public final ImageView ivSelectedMediaCancel;

  @NonNull
  public final TextView tvSelectedMediaDuration;

  public SelectedMediaItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSelectedMedia, @NonNull ImageView ivSelectedMediaCancel,
      @NonNull TextView tvSelectedMediaDuration) {
    this.rootView = rootView;
    this.ivSelectedMedia = ivSelectedMedia;
    this.ivSelectedMediaCancel = ivSelectedMediaCancel;
    this.tvSelectedMediaDuration = tvSelectedMediaDuration;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the inflater apply parent's layout params while the caller
    // decides via attachToParent whether parent gets the view.
    View root = inflater.inflate(LayoutRes.selected_media_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedMediaItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The first null lookup records its label and breaks out, so later IDs are not searched and
    // the throw below reports just that one.
    missingId: {
      id = IdRes.iv_selected_media;
      ImageView ivSelectedMedia = rootView.findViewById(id);
      if (ivSelectedMedia == null) {
        missingId = "ivSelectedMedia";
        break missingId;
      }

      id = IdRes.iv_selected_media_cancel;
      ImageView ivSelectedMediaCancel = rootView.findViewById(id);
      if (ivSelectedMediaCancel == null) {
        missingId = "ivSelectedMediaCancel";
        break missingId;
      }

      id = IdRes.tv_selected_media_duration;
      TextView tvSelectedMediaDuration = rootView.findViewById(id);
      if (tvSelectedMediaDuration == null) {
        missingId = "tvSelectedMediaDuration";
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new SelectedMediaItemBinding((FrameLayout) rootView, ivSelectedMedia,
          ivSelectedMediaCancel, tvSelectedMediaDuration);
    }
    // For example, a missing iv_selected_media_cancel gives "Missing required view with ID:
    // ivSelectedMediaCancel".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
