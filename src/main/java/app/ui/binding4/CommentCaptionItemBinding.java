/*
 * Binds one comment caption item whose root is a ConstraintLayout: a checkbox plus content,
 * position and tag labels. inflate creates the item view, optionally adds it to a parent and
 * passes the item itself to bind, which requires all four views. getRoot returns the item view for
 * adapters or containers that need it.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.edit.core.ViewIds;

public final class CommentCaptionItemBinding {
  /**
   * This is the item's own root view, unlike the panel bindings in this package that search a
   * caller's parent.
   */
  @NonNull
public final ConstraintLayout root;

  public final CheckBox cbItem;

  public final TextView tvContent;

  public final TextView tvPosition;

  public final TextView tvTag;

  public CommentCaptionItemBinding(@NonNull ConstraintLayout root, @NonNull CheckBox cbItem,
      @NonNull TextView tvContent, @NonNull TextView tvPosition, @NonNull TextView tvTag) {
    this.root = root;
    this.cbItem = cbItem;
    this.tvContent = tvContent;
    this.tvPosition = tvPosition;
    this.tvTag = tvTag;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommentCaptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params
    // while returning the item view rather than the parent. bind therefore searches only this
    // item.
    View root = inflater.inflate(LayoutIds.layout_comment_caption_item, parent, false);

    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // The view is added only after inflation and before binding.
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  /**
   * This overload has no parent, so layout params from a container are not applied at inflation.
   */
  @NonNull
  public static CommentCaptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentCaptionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String name;
    // The lookups run in the order checkbox, content, position and tag, and the first null among
    // them is the one reported.
    missingId: {
      id = ViewIds.cb_item;
      name = "cbItem";
      CheckBox cbItem = rootView.findViewById(id);
      if (cbItem == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      name = "tvContent";
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_position;
      name = "tvPosition";
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = ViewIds.tv_tag;
      name = "tvTag";
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout, and it runs only after all four
      // views are found.
      return new CommentCaptionItemBinding((ConstraintLayout) rootView, cbItem, tvContent,
          tvPosition, tvTag);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
