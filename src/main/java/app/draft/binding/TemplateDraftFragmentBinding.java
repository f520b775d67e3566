/*
 * Binds the template draft fragment's layout. Its root is a CoordinatorLayout holding a bottom
 * sheet, a close button, a background image and a FragmentContainerView for the draft list.
 * inflate builds the tree from fragment_template_draft and calls bind. bind checks that all four
 * children are present by ID before it builds the holder, and throws for the first one missing.
 */
package app.draft.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import videocut.contribute.DraftIdRes;
import app.draft.DraftLayoutRes;

public final class TemplateDraftFragmentBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView templateDraftBg;

  public TemplateDraftFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull ImageView closeFragmentBtn,
      @NonNull FragmentContainerView draftListContainer, @NonNull ImageView templateDraftBg) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.closeButton = closeFragmentBtn;
    this.templateDraftBg = templateDraftBg;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * The parent supplies layout params only, unless attachToParent is true; in that case the root
   * is added explicitly and parent must be non-null.
   */
  @NonNull
  public static TemplateDraftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(DraftLayoutRes.fragment_template_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateDraftFragmentBinding bind(@NonNull View rootView) {
    // Name of the view being looked up; reported if that view is missing.
    String missingId;
    // For example, an absent draft_list_Container view ends binding with "Missing required view
    // with ID: draftListContainer" before template_draft_bg is checked.
    missingId: {
      missingId = "bottomSheet";
      ConstraintLayout bottomSheet = rootView.findViewById(DraftIdRes.bottom_sheet);
      if (bottomSheet == null) {
        break missingId;
      }

      missingId = "closeFragmentBtn";
      ImageView closeFragmentBtn = rootView.findViewById(DraftIdRes.close_fragment_btn);
      if (closeFragmentBtn == null) {
        break missingId;
      }

      missingId = "draftListContainer";
      FragmentContainerView draftListContainer = rootView.findViewById(DraftIdRes.draft_list_Container);
      if (draftListContainer == null) {
        break missingId;
      }

      missingId = "templateDraftBg";
      ImageView templateDraftBg = rootView.findViewById(DraftIdRes.template_draft_bg);
      if (templateDraftBg == null) {
        break missingId;
      }

      // The cast requires the root, whether inflated or supplied, to be a CoordinatorLayout.
      return new TemplateDraftFragmentBinding((CoordinatorLayout) rootView, bottomSheet,
          closeFragmentBtn, draftListContainer, templateDraftBg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
