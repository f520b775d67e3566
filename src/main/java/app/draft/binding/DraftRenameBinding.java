/*
 * Wraps the views of the draft rename panel in one holder, built by bind from a view tree the
 * caller has already inflated. bind checks the five child IDs in order and throws on the first one
 * that is absent. Otherwise it passes them, together with the root cast to ConstraintLayout, to
 * the constructor.
 */
package app.draft.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import videocut.contribute.DraftIdRes;

import com.tencent.libui.widget.MultiEditText;
import com.tencent.libui.widget.view.BlurView;

public final class DraftRenameBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BlurView blurBackground;

  @NonNull
  public final ConstraintLayout editContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final MultiEditText nameInput;

  /**
   * The parameters keep the layout-style names while the fields use shorter ones. bvRenameBg
   * becomes blurBackground, clEditContainer becomes editContainer, ivClose becomes closeButton and
   * metInputName becomes nameInput, so anyone searching by layout name must map between the two.
   */
  public DraftRenameBinding(@NonNull ConstraintLayout rootView, @NonNull BlurView bvRenameBg,
      @NonNull ConstraintLayout clEditContainer, @NonNull ImageView ivClose,
      @NonNull ImageView ivConfirm, @NonNull MultiEditText metInputName) {
    this.rootView = rootView;
    this.blurBackground = bvRenameBg;
    this.editContainer = clEditContainer;
    this.closeButton = ivClose;
    this.ivConfirm = ivConfirm;
    this.nameInput = metInputName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftRenameBinding bind(@NonNull View rootView) {
    // Name of the view being looked up; reported if that view is missing.
    String missingId;
    // missingId is set before each lookup so the break reports the view being searched. For
    // example, an absent iv_confirm gives "Missing required view with ID: ivConfirm". A root that
    // is not a ConstraintLayout fails only at the final cast.
    missingId: {
      missingId = "bvRenameBg";
      BlurView bvRenameBg = rootView.findViewById(DraftIdRes.bv_rename_bg);
      if (bvRenameBg == null) {
        break missingId;
      }

      missingId = "clEditContainer";
      ConstraintLayout clEditContainer = rootView.findViewById(DraftIdRes.cl_edit_container);
      if (clEditContainer == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(DraftIdRes.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "ivConfirm";
      ImageView ivConfirm = rootView.findViewById(DraftIdRes.iv_confirm);
      if (ivConfirm == null) {
        break missingId;
      }

      missingId = "metInputName";
      MultiEditText metInputName = rootView.findViewById(DraftIdRes.met_input_name);
      if (metInputName == null) {
        break missingId;
      }

      return new DraftRenameBinding((ConstraintLayout) rootView, bvRenameBg, clEditContainer,
          ivClose, ivConfirm, metInputName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
