/*
 * Binds a small guide view with a ConstraintLayout root, exposing its button text view. inflate
 * creates the view, optionally attaches it to a parent, then hands the new view to bind. bind also
 * requires an icon ImageView that the binding does not expose.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.edit.core.ViewIds;

public final class CommentFastCutGuideBinding {
  @NonNull
public final ConstraintLayout root;

  public final TextView cmtBtn;

  /**
   * cmtIcon is taken so bind can pass everything it found, but only root and cmtBtn are assigned.
   */
  public CommentFastCutGuideBinding(@NonNull ConstraintLayout root, @NonNull TextView cmtBtn,
      @NonNull ImageView cmtIcon) {
    this.root = root;
    this.cmtBtn = cmtBtn;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommentFastCutGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflated guide view is returned, and the parent only supplies
    // layout params.
    View root = inflater.inflate(LayoutIds.layout_comment_fast_cut_guide, parent, false);

    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static CommentFastCutGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentFastCutGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String name;
    missingId: {
      id = ViewIds.cmt_btn;
      name = "cmtBtn";
      TextView cmtBtn = rootView.findViewById(id);
      if (cmtBtn == null) {
        break missingId;
      }

      // The icon must be present or bind throws "Missing required view with ID: cmtIcon", even
      // though no field keeps it.
      id = ViewIds.cmt_icon;
      name = "cmtIcon";
      ImageView cmtIcon = rootView.findViewById(id);
      if (cmtIcon == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root and runs after both lookups succeed.
      return new CommentFastCutGuideBinding((ConstraintLayout) rootView, cmtBtn, cmtIcon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
