/*
 * Binds the template selected media item, a ConstraintLayout root with three AppCompatTextView
 * labels and two AppCompatImageView images. inflate creates the item without letting the inflater
 * attach it, and bind looks up the five views in a fixed order, throwing on the first one absent.
 */
package app.picker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res4.IdRes;
import app.res4.LayoutRes;

public final class TemplateSelectedMediaListItemBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView ivDesc;

  public final AppCompatTextView ivIndex;

  public final AppCompatTextView ivSeconds;

  public final AppCompatImageView ivSelectedMedia;

  public final AppCompatImageView ivSelectedMediaCancel;

  public TemplateSelectedMediaListItemBinding(ConstraintLayout rootView,
      AppCompatTextView desc, AppCompatTextView index, AppCompatTextView seconds,
      AppCompatImageView selectedMedia, AppCompatImageView selectedMediaCancel) {
    this.rootView = rootView;
    this.ivDesc = desc;
    this.ivIndex = index;
    this.ivSeconds = seconds;
    this.ivSelectedMedia = selectedMedia;
    this.ivSelectedMediaCancel = selectedMediaCancel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateSelectedMediaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root stays the inflated item because attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes.template_selected_media_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateSelectedMediaListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String missingId;
    missingId: {
      // iv_desc, iv_index and iv_seconds are looked up as AppCompatTextView; a view of another
      // type at one of these IDs throws ClassCastException at its assignment.
      AppCompatTextView desc = rootView.findViewById(IdRes.iv_desc);
      if (desc == null) {
        missingId = "ivDesc";
        break missingId;
      }
      AppCompatTextView index = rootView.findViewById(IdRes.iv_index);
      if (index == null) {
        missingId = "ivIndex";
        break missingId;
      }
      AppCompatTextView seconds = rootView.findViewById(IdRes.iv_seconds);
      if (seconds == null) {
        missingId = "ivSeconds";
        break missingId;
      }
      AppCompatImageView selectedMedia = rootView.findViewById(IdRes.iv_selected_media);
      if (selectedMedia == null) {
        missingId = "ivSelectedMedia";
        break missingId;
      }
      // Checked last, so the message names "ivSelectedMediaCancel" only when the other four views
      // exist.
      AppCompatImageView selectedMediaCancel = rootView.findViewById(IdRes.iv_selected_media_cancel);
      if (selectedMediaCancel == null) {
        missingId = "ivSelectedMediaCancel";
        break missingId;
      }
      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new TemplateSelectedMediaListItemBinding((ConstraintLayout) rootView, desc, index,
          seconds, selectedMedia, selectedMediaCancel);
    }
    // Example: with iv_seconds absent, the desc and index views are found and dropped, and the
    // message ends in "ivSeconds".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
