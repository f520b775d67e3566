/*
 * Binds a media list screen made of a recycler and an empty-album text under a ConstraintLayout
 * root. inflate builds the view from media_list_fragment and optionally attaches it, and bind
 * finds both children by id and throws, naming the first one that is missing.
 */
package app.picker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res4.IdRes;
import app.res4.LayoutRes;

public final class MediaListBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView rvMediaList;

  public final TextView tvEmptyAlbum;

  public MediaListBinding(ConstraintLayout rootView, RecyclerView rvMediaList,
      TextView tvEmptyAlbum) {
    this.rootView = rootView;
    this.rvMediaList = rvMediaList;
    this.tvEmptyAlbum = tvEmptyAlbum;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MediaListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Adding the view is a separate step, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes.media_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MediaListBinding bind(View rootView) {
    String missingId;
    missingId: {
      RecyclerView rvMediaList = rootView.findViewById(IdRes.rv_media_list);
      if (rvMediaList == null) {
        missingId = "rvMediaList";
        break missingId;
      }
      TextView tvEmptyAlbum = rootView.findViewById(IdRes.tv_empty_album);
      if (tvEmptyAlbum == null) {
        missingId = "tvEmptyAlbum";
        break missingId;
      }
      return new MediaListBinding((ConstraintLayout) rootView, rvMediaList, tvEmptyAlbum);
    }
    // If rv_media_list is missing, the message is "Missing required view with ID: rvMediaList",
    // and tv_empty_album is not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
