/*
 * Holds typed references to a ConstraintLayout root and the three views inside it: one text view
 * and two image views, all looked up by ID in an already inflated view. Callers pass the root to
 * bind, which finds each child in a fixed order and either returns a filled binding or throws on
 * the first absent view. getRoot hands back the same root.
 */
package app.template.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.progress.Id;

public final class ActionBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView apply;

  @NonNull
  public final AppCompatImageView imageFavorites;

  @NonNull
  public final AppCompatImageView imageForward;

  public ActionBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView apply,
      @NonNull AppCompatImageView imageFavorites, @NonNull AppCompatImageView imageForward) {
    this.rootView = rootView;
    this.apply = apply;
    this.imageFavorites = imageFavorites;
    this.imageForward = imageForward;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run apply, image_favorites, then image_forward. If image_favorites is absent, the
   * message reads "Missing required view with ID: imageFavorites", which uses the field name
   * rather than the resource name.
   */
  @NonNull
  public static ActionBinding bind(@NonNull View rootView) {
    String missingId;
    // Breaks out with the name of the first required view that is missing.
    missingId: {
      AppCompatTextView apply = rootView.findViewById(Id.apply);
      if (apply == null) {
        missingId = "apply";
        break missingId;
      }

      AppCompatImageView imageFavorites = rootView.findViewById(Id.image_favorites);
      if (imageFavorites == null) {
        missingId = "imageFavorites";
        break missingId;
      }

      AppCompatImageView imageForward = rootView.findViewById(Id.image_forward);
      if (imageForward == null) {
        missingId = "imageForward";
        break missingId;
      }

      // The cast needs the passed view itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all three children were found.
      return new ActionBinding((ConstraintLayout) rootView, apply, imageFavorites, imageForward);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
