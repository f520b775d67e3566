/*
 * Inflates and binds the view for one media item in a list: a thumbnail, duration, added and index
 * texts, masks, and orientation and preview icons. inflate builds the view from
 * media_list_item_view, optionally adds it to a parent, and then defers to bind. bind finds nine
 * child views by id, throws on the first one that is missing, and builds the binding. getRoot
 * returns the FrameLayout that bind cast the root to.
 */
package app.picker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.res4.IdRes;
import app.res4.LayoutRes;

public final class MediaItemBinding {
  public final FrameLayout rootView;

  public final ImageView disableMask;

  public final ImageView goPreviewButton;

  public final ImageView orientationIcon;

  public final ImageView thumbnailView;

  public final ImageView selectedMask;

  public final TextView addedText;

  public final TextView durationText;

  public final TextView selectedIndexText;

  public MediaItemBinding(FrameLayout rootView, FrameLayout itemContainer, ImageView disableMask,
      ImageView goPreviewButton, ImageView orientationIcon, ImageView thumbnailView,
      ImageView selectedMask, TextView addedText, TextView durationText,
      TextView selectedIndexText) {
    this.rootView = rootView;
    this.disableMask = disableMask;
    this.goPreviewButton = goPreviewButton;
    this.orientationIcon = orientationIcon;
    this.thumbnailView = thumbnailView;
    this.selectedMask = selectedMask;
    this.addedText = addedText;
    this.durationText = durationText;
    this.selectedIndexText = selectedIndexText;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static MediaItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the inflater take layout params from parent,
    // while attachToParent below decides whether the view is added. parent may be null only when
    // attachToParent is false, because addView is called on it.
    View root = inflater.inflate(LayoutRes.media_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child id throws even though the root has already
    // been attached to parent.
    return bind(root);
  }

  public static MediaItemBinding bind(View rootView) {
    String missingId;
    // A break from this block carries the name of the missing view to the throw; success leaves
    // through the return instead.
    missingId: {
      // The names in the error messages are the camelCase form of the id, not the field name. For
      // example, a missing iv_disable_mask reports "ivDisableMask", although the field is
      // disableMask.
      FrameLayout itemContainer = rootView.findViewById(IdRes.fl_media_item_container);
      if (itemContainer == null) {
        missingId = "flMediaItemContainer";
        break missingId;
      }
      ImageView disableMask = rootView.findViewById(IdRes.iv_disable_mask);
      if (disableMask == null) {
        missingId = "ivDisableMask";
        break missingId;
      }
      ImageView goPreviewButton = rootView.findViewById(IdRes.iv_media_go_preview);
      if (goPreviewButton == null) {
        missingId = "ivMediaGoPreview";
        break missingId;
      }
      ImageView orientationIcon = rootView.findViewById(IdRes.iv_media_orientation);
      if (orientationIcon == null) {
        missingId = "ivMediaOrientation";
        break missingId;
      }
      ImageView thumbnailView = rootView.findViewById(IdRes.iv_media_thumbnail);
      if (thumbnailView == null) {
        missingId = "ivMediaThumbnail";
        break missingId;
      }
      ImageView selectedMask = rootView.findViewById(IdRes.iv_selected_mask);
      if (selectedMask == null) {
        missingId = "ivSelectedMask";
        break missingId;
      }
      TextView addedText = rootView.findViewById(IdRes.tv_media_added);
      if (addedText == null) {
        missingId = "tvMediaAdded";
        break missingId;
      }
      TextView durationText = rootView.findViewById(IdRes.tv_media_duration);
      if (durationText == null) {
        missingId = "tvMediaDuration";
        break missingId;
      }
      TextView selectedIndexText = rootView.findViewById(IdRes.tv_selected_media_index);
      if (selectedIndexText == null) {
        missingId = "tvSelectedMediaIndex";
        break missingId;
      }
      // The root must be a FrameLayout, or this cast throws a ClassCastException after all nine
      // lookups have passed.
      return new MediaItemBinding((FrameLayout) rootView, itemContainer, disableMask, goPreviewButton, orientationIcon, thumbnailView, selectedMask, addedText, durationText, selectedIndexText);
    }
    // With tv_media_duration missing, the message is "Missing required view with ID:
    // tvMediaDuration", and tv_selected_media_index is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
