/*
 * Holds a draft menu with copy, delete and rename entries, rooted in a LinearLayout. Both inflate
 * overloads build the tree from draft_three_button_menu and pass it to bind; the one-argument form
 * inflates with no parent and without attaching. bind requires all five views, two icons and three
 * entry containers, to be present before it builds the holder.
 */
package app.draft.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import videocut.contribute.DraftIdRes;
import app.draft.DraftLayoutRes;

public final class DraftThreeButtonMenuBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout llCopyDraft;

  @NonNull
  public final LinearLayout llDeleteDraft;

  @NonNull
  public final LinearLayout renameDraft;

  public DraftThreeButtonMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMenuCopyIcon, @NonNull ImageView ivMenuDeleteIcon,
      @NonNull ConstraintLayout copyDraft, @NonNull LinearLayout deleteDraft,
      @NonNull LinearLayout renameDraft) {
    this.rootView = rootView;
    this.llCopyDraft = copyDraft;
    this.llDeleteDraft = deleteDraft;
    this.renameDraft = renameDraft;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attachment; the caller adds the returned root to
   * a container itself.
   */
  @NonNull
  public static DraftThreeButtonMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly; the inflater itself never attaches the view.
   */
  @NonNull
  public static DraftThreeButtonMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(DraftLayoutRes.draft_three_button_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftThreeButtonMenuBinding bind(@NonNull View rootView) {
    // Name of the view being looked up; reported if that view is missing.
    String missingId;
    // The lookup order is fixed, so when several IDs are absent only the first, counting from
    // iv_menu_copy_icon, is named in the exception.
    missingId: {
      missingId = "ivMenuCopyIcon";
      ImageView ivMenuCopyIcon = rootView.findViewById(DraftIdRes.iv_menu_copy_icon);
      if (ivMenuCopyIcon == null) {
        break missingId;
      }

      missingId = "ivMenuDeleteIcon";
      ImageView ivMenuDeleteIcon = rootView.findViewById(DraftIdRes.iv_menu_delete_icon);
      if (ivMenuDeleteIcon == null) {
        break missingId;
      }

      missingId = "llCopyDraft";
      ConstraintLayout copyDraft = rootView.findViewById(DraftIdRes.ll_copy_draft);
      if (copyDraft == null) {
        break missingId;
      }

      missingId = "llDeleteDraft";
      LinearLayout deleteDraft = rootView.findViewById(DraftIdRes.ll_delete_draft);
      if (deleteDraft == null) {
        break missingId;
      }

      missingId = "llRenameDraft";
      LinearLayout renameDraft = rootView.findViewById(DraftIdRes.ll_rename_draft);
      if (renameDraft == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DraftThreeButtonMenuBinding((LinearLayout) rootView, ivMenuCopyIcon,
          ivMenuDeleteIcon, copyDraft, deleteDraft, renameDraft);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
