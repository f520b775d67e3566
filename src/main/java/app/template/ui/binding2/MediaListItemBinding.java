/*
 * Binds the views of the media list item layout to typed fields, either by inflating that layout
 * or by searching an existing root. Both inflate overloads end in bind, which looks up eight views
 * in a fixed order and throws on the first one that is absent. A binding that is returned
 * therefore has every field set. Callers fill the item through the fields and place it with
 * getRoot.
 */
package app.template.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.video.edit.template.ui.Layouts;
import app.edit.core.ViewIds;

public final class MediaListItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat editLayout;

  @NonNull
  public final AppCompatImageView selectedMedia;

  @NonNull
  public final AppCompatImageView selectedMediaCover;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatTextView index;

  @NonNull
  public final AppCompatTextView seconds;

  public MediaListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat editLayout, @NonNull AppCompatImageView editIcon,
      @NonNull AppCompatImageView selectedMedia, @NonNull AppCompatImageView selectedMediaCover,
      @NonNull AppCompatTextView desc, @NonNull AppCompatTextView edit,
      @NonNull AppCompatTextView index, @NonNull AppCompatTextView seconds) {
    this.rootView = rootView;
    this.editLayout = editLayout;
    this.selectedMedia = selectedMedia;
    this.selectedMediaCover = selectedMediaCover;
    this.desc = desc;
    this.index = index;
    this.seconds = seconds;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters for, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching even when attachToParent is true, because an
    // attaching inflate returns the parent, while bind needs the layout's own root. Parent is
    // still passed so that the root gets layout parameters suited to it.
    View root = inflater.inflate(Layouts.media_list_item, parent, false);
    if (attachToParent) {
      // Parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaListItemBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout.
    String missingId;
    // Each step records the view's name before looking it up, so a break leaves missingId holding
    // the first view that was not found, and later lookups are skipped.
    missingId: {
      missingId = "editLayout";
      LinearLayoutCompat editLayout = rootView.findViewById(ViewIds.edit_layout);
      if (editLayout == null) {
        break missingId;
      }

      missingId = "ivEditIcon";
      AppCompatImageView editIcon = rootView.findViewById(ViewIds.iv_edit_icon);
      if (editIcon == null) {
        break missingId;
      }

      missingId = "ivSelectedMedia";
      AppCompatImageView selectedMedia = rootView.findViewById(ViewIds.iv_selected_media);
      if (selectedMedia == null) {
        break missingId;
      }

      missingId = "ivSelectedMediaCover";
      AppCompatImageView selectedMediaCover = rootView.findViewById(ViewIds.iv_selected_media_cover);
      if (selectedMediaCover == null) {
        break missingId;
      }

      missingId = "tvDesc";
      AppCompatTextView desc = rootView.findViewById(ViewIds.tv_desc);
      if (desc == null) {
        break missingId;
      }

      missingId = "tvEdit";
      AppCompatTextView edit = rootView.findViewById(ViewIds.tv_edit);
      if (edit == null) {
        break missingId;
      }

      missingId = "tvIndex";
      AppCompatTextView index = rootView.findViewById(ViewIds.tv_index);
      if (index == null) {
        break missingId;
      }

      missingId = "tvSeconds";
      AppCompatTextView seconds = rootView.findViewById(ViewIds.tv_seconds);
      if (seconds == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeed, and the cast requires the layout's
      // root to be a ConstraintLayout.
      return new MediaListItemBinding((ConstraintLayout) rootView, editLayout, editIcon,
          selectedMedia, selectedMediaCover, desc, edit, index, seconds);
    }
    // This is reached only through a break. For example, if tv_index is absent, the message ends
    // with tvIndex.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
