/*
 * Looks up the select button and cover thumbnail in an inflated photo select view and keeps them
 * as final fields; instances come only from bind.
 */
package com.tencent.videocut.module.cover.databinding;

import android.view.View;
import android.widget.ImageView;
import com.tencent.vcut.R;

/**
 * View binding of layout cover_fragment_photo_select: only the views that its fragment reads.
 */
public final class CoverFragmentPhotoSelectBinding {
  private final View rootView;
  public final View btnSelect;
  public final ImageView coverThumbnail;

  private CoverFragmentPhotoSelectBinding(View root, View btnSelect, ImageView coverThumbnail) {
    this.rootView = root;
    this.btnSelect = btnSelect;
    this.coverThumbnail = coverThumbnail;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first view that the layout lacks.
   */
  public static CoverFragmentPhotoSelectBinding bind(View rootView) {
    String missing;
    // A failed lookup breaks here to the throw, with missing already set to that view's field
    // name.
    missingId: {
      missing = "btnSelect";
      View btnSelect = rootView.findViewById(R.id.btn_select);
      if (btnSelect == null) {
        break missingId;
      }
      // Reached only when btn_select was found, so a message naming coverThumbnail means just the
      // thumbnail is absent.
      missing = "coverThumbnail";
      ImageView coverThumbnail = rootView.findViewById(R.id.cover_thumbnail);
      if (coverThumbnail == null) {
        break missingId;
      }
      return new CoverFragmentPhotoSelectBinding(rootView, btnSelect, coverThumbnail);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
