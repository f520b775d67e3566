/*
 * Holds the views of the policy dialog layout once bind has confirmed that all seven expected
 * child views are present. Both inflate overloads inflate that layout and pass its root to bind.
 * bind looks up each child by id and throws, naming the first child that is missing. Only the
 * root, the two buttons and the policy content text are kept as fields.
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

public final class PolicyBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView negativeBtn;

  @NonNull
  public final TextView policyContentTv;

  @NonNull
  public final TextView positiveBtn;

  /**
   * Takes all seven looked-up views but keeps only four, so the scroll view, description, dialog
   * layout and title are checked for presence but cannot be reached later.
   */
  public PolicyBinding(@NonNull ConstraintLayout root, @NonNull ScrollView contentSv,
      @NonNull TextView descriptionTv, @NonNull ConstraintLayout dialogLay,
      @NonNull TextView negativeBtn, @NonNull TextView policyContentTv,
      @NonNull TextView positiveBtn, @NonNull TextView titleTv) {
    this.root = root;
    this.negativeBtn = negativeBtn;
    this.policyContentTv = policyContentTv;
    this.positiveBtn = positiveBtn;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false and then adds the root itself when asked; the parent still
    // supplies layout parameters. attachToParent set to true with a null parent throws from
    // addView.
    View root = inflater.inflate(LayoutIds.dialog_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyBinding bind(@NonNull View rootView) {
    // Each lookup first records the expected view's name, so a missing view can be reported by it.
    String missingId;
    missingView: {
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

      missingId = "policyContentTv";
      TextView policyContentTv = rootView.findViewById(ViewIds.policy_content_tv);
      if (policyContentTv == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new PolicyBinding((ConstraintLayout) rootView, contentSv, descriptionTv, dialogLay, negativeBtn, policyContentTv, positiveBtn, titleTv);
    }
    // Reached only through a break, so missingId names the first absent view in the order checked,
    // for example "descriptionTv" when the scroll view exists but the description does not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
