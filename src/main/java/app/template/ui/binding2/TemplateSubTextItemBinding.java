/*
 * Binds the sub-text row layout to typed fields, exposing its content text and root. bind checks
 * three views in order and throws naming the first one absent, so inflate either returns a
 * complete binding or fails.
 */
package app.template.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.video.edit.template.ui.Layouts;
import app.edit.core.ViewIds;

public final class TemplateSubTextItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  public TemplateSubTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEdit, @NonNull TextView content, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.content = content;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateSubTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the layout's own root. Attaching
    // then happens below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(Layouts.template_sub_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateSubTextItemBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout.
    String missingId;
    // Each name is assigned before its lookup, so a break carries the name of the first missing
    // view to the throw.
    missingId: {
      missingId = "ivEdit";
      ImageView editIcon = rootView.findViewById(ViewIds.iv_edit);
      if (editIcon == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView content = rootView.findViewById(ViewIds.tv_content);
      if (content == null) {
        break missingId;
      }

      missingId = "viewSeparator";
      View separator = rootView.findViewById(ViewIds.view_separator);
      if (separator == null) {
        break missingId;
      }

      // This is reached only when all three views exist, and the root must be a ConstraintLayout
      // for the cast.
      return new TemplateSubTextItemBinding((ConstraintLayout) rootView, editIcon, content,
          separator);
    }
    // This is reached only through a break. If view_separator is missing, for example, the message
    // ends with viewSeparator.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
