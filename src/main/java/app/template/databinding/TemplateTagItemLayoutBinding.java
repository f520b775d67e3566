/*
 * Binds one tag item: a ConstraintLayout root holding a required tagText TextView. It is inflated
 * from R.layout.template_tag_item_layout, or wrapped from an existing view.
 */
package app.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.ui.lib.template.R;

public final class TemplateTagItemLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tagText;

  public TemplateTagItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tagText) {
    this.rootView = rootView;
    this.tagText = tagText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and no attach: the root's XML layout parameters are dropped, and the caller must
   * add the view itself.
   */
  @NonNull
  public static TemplateTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_tag_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If tag_text is absent, missingId is still "tagText" at the break, giving "Missing required
   * view with ID: tagText". If tag_text is present under a root that is not a ConstraintLayout,
   * bind fails at the cast with ClassCastException instead.
   */
  @NonNull
  public static TemplateTagItemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "tagText";
      TextView tagText = rootView.findViewById(R.id.tag_text);
      if (tagText == null) {
        break missingId;
      }

      return new TemplateTagItemLayoutBinding((ConstraintLayout) rootView, tagText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
