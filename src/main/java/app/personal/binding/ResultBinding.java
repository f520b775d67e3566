/*
 * Binds a result layout with a ConstraintLayout root by looking up five views in a fixed order. It
 * requires all five ids, but the binding exposes only nextBtn as a field. There is no inflate
 * method, so the caller supplies a root that is already inflated.
 */
package app.personal.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res4.IdRes;

public final class ResultBinding {
  /**
   * Typed as AppCompatTextView, so the view under next_btn must be of that class or bind throws
   * ClassCastException.
   */
  public final @NonNull AppCompatTextView nextBtn;

  /**
   * The parameters follow bind's lookup order, and four of them are AppCompatTextView, so their
   * positions must line up.
   */
  public ResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descriptionTitleTv, @NonNull AppCompatTextView descriptionTv,
      @NonNull AppCompatTextView nextBtn, @NonNull AppCompatImageView successIv,
      @NonNull AppCompatTextView titleTv) {
    this.nextBtn = nextBtn;
  }

  public static @NonNull ResultBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by name.
    int id;
    String missingId;
    // A null lookup breaks to the throw, while success returns from inside this block.
    missingId: {
      id = IdRes.description_title_tv;
      missingId = "descriptionTitleTv";
      AppCompatTextView descriptionTitleTv = rootView.findViewById(id);
      if (descriptionTitleTv == null) {
        break missingId;
      }

      id = IdRes.description_tv;
      missingId = "descriptionTv";
      AppCompatTextView descriptionTv = rootView.findViewById(id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = IdRes.next_btn;
      missingId = "nextBtn";
      // If the description views are present but next_btn is absent, the message names "nextBtn".
      AppCompatTextView nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = IdRes.success_iv;
      missingId = "successIv";
      AppCompatImageView successIv = rootView.findViewById(id);
      if (successIv == null) {
        break missingId;
      }

      id = IdRes.title_tv;
      missingId = "titleTv";
      AppCompatTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ResultBinding((ConstraintLayout) rootView, descriptionTitleTv, descriptionTv,
          nextBtn, successIv, titleTv);
    }
    // The label names the first missing view in the order description title, description, next
    // button, success image, title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
