/*
 * Holds the views of the policy confirmation dialog after bind has checked that the layout has all
 * seven expected children. The inflate overloads inflate that layout and hand its root to bind.
 * bind finds each child by id and throws a NullPointerException naming the first one it cannot
 * find. The root, the browse, positive and negative buttons, and the title and description texts
 * are kept as fields.
 */
package app.ui.policy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.edit.core.ViewIds;

public final class PolicyConfirmBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView browseBtn;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView negativeBtn;

  @NonNull
  public final TextView positiveBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Of the seven views passed in, the scroll view and the inner dialog layout are checked by bind
   * but not stored.
   */
  public PolicyConfirmBinding(@NonNull ConstraintLayout root, @NonNull TextView browseBtn,
      @NonNull ScrollView contentSv, @NonNull TextView descriptionTv,
      @NonNull ConstraintLayout dialogLay, @NonNull TextView negativeBtn,
      @NonNull TextView positiveBtn, @NonNull TextView titleTv) {
    this.root = root;
    this.browseBtn = browseBtn;
    this.descriptionTv = descriptionTv;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.titleTv = titleTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PolicyConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, and then calls addView only when attachToParent is
    // true; in that case parent must not be null.
    View root = inflater.inflate(LayoutIds.dialog_policy_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyConfirmBinding bind(@NonNull View rootView) {
    // Each lookup first records the expected view's name, so a missing view can be reported by it.
    String missingId;
    missingView: {
      missingId = "browseBtn";
      TextView browseBtn = rootView.findViewById(ViewIds.browse_btn);
      if (browseBtn == null) {
        break missingView;
      }

      missingId = "contentSv";
      ScrollView contentSv = rootView.findViewById(ViewIds.content_sv);
      if (contentSv == null) {
        break missingView;
      }

      missingId = "descriptionTv";
      TextView descriptionTv = rootView.findViewById(ViewIds.description_tv);
      if (descriptionTv == null) {
        break missingView;
      }

      missingId = "dialogLay";
      ConstraintLayout dialogLay = rootView.findViewById(ViewIds.dialog_lay);
      if (dialogLay == null) {
        break missingView;
      }

      missingId = "negativeBtn";
      TextView negativeBtn = rootView.findViewById(ViewIds.negative_btn);
      if (negativeBtn == null) {
        break missingView;
      }

      missingId = "positiveBtn";
      TextView positiveBtn = rootView.findViewById(ViewIds.positive_btn);
      if (positiveBtn == null) {
        break missingView;
      }

      missingId = "titleTv";
      TextView titleTv = rootView.findViewById(ViewIds.title_tv);
      if (titleTv == null) {
        break missingView;
      }

      // Casts the given root to ConstraintLayout, which throws if the layout's root is of another
      // type.
      return new PolicyConfirmBinding((ConstraintLayout) rootView, browseBtn, contentSv, descriptionTv, dialogLay, negativeBtn, positiveBtn, titleTv);
    }
    // Only a break lands here, with missingId set to the first view found absent, for example
    // "browseBtn" when the browse button is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
