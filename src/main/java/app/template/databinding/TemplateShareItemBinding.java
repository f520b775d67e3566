/*
 * Binds one share list item: a ConstraintLayout root with a required card image and card name
 * text. It is created by inflate from R.layout.template_share_item, or wrapped by bind from an
 * existing view.
 */
package app.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.ui.lib.template.R;

public final class TemplateShareItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView templateCardImage;

  @NonNull
  public final AppCompatTextView templateCardName;

  public TemplateShareItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView templateCardImage, @NonNull AppCompatTextView templateCardName) {
    this.rootView = rootView;
    this.templateCardImage = templateCardImage;
    this.templateCardName = templateCardName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching so that LayoutInflater returns its own root, which
   * bind needs. When attachToParent is true that root is added to parent afterwards, so parent
   * must then be non-null.
   */
  @NonNull
  public static TemplateShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateShareItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    String missingId;
    // Lookups run image first, then name, so when both are absent only "templateCardImage" is
    // reported.
    missingId: {
      missingId = "templateCardImage";
      AppCompatImageView templateCardImage = rootView.findViewById(R.id.template_card_image);
      if (templateCardImage == null) {
        break missingId;
      }

      missingId = "templateCardName";
      AppCompatTextView templateCardName = rootView.findViewById(R.id.template_card_name);
      if (templateCardName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException instead of
      // the missing-view message.
      return new TemplateShareItemBinding((ConstraintLayout) rootView, templateCardImage,
          templateCardName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
