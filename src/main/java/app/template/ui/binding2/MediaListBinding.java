/*
 * Wraps an already inflated media list layout by finding a Space and a RecyclerView under its
 * root, and exposes the root and the list. bind looks for the Space first, so a layout that lacks
 * both views reports "bottomTabSpace" and never searches for the list.
 */
package app.template.ui.binding2;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.edit.core.ViewIds;

public final class MediaListBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mediaList;

  public MediaListBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomTabSpace,
      @NonNull RecyclerView mediaList) {
    this.rootView = rootView;
    this.mediaList = mediaList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaListBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = ViewIds.bottom_tab_space;
      missingId = "bottomTabSpace";
      Space bottomTabSpace = rootView.findViewById(id);
      if (bottomTabSpace == null) {
        break missingId;
      }

      id = ViewIds.media_list;
      missingId = "mediaList";
      RecyclerView mediaList = rootView.findViewById(id);
      if (mediaList == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout. Otherwise it throws
      // ClassCastException instead of the missing-view NullPointerException below.
      return new MediaListBinding((ConstraintLayout) rootView, bottomTabSpace, mediaList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
