/*
 * Wraps an already inflated preview screen. bind looks up nine children: three
 * FragmentContainerView instances, three TextView buttons, an ImageView, a RelativeLayout and a
 * plain View. It then hands them to the constructor, which stores them in final fields. Lookups
 * run in a fixed order, and the first absent id stops bind with NullPointerException naming it.
 */
package videocut.contribute.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import videocut.contribute.DraftIdRes;

public final class PreviewBottomBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each of the three buttons is a TextView fetched by its own id; this class sets no listeners or
   * visibility on them.
   */
  @NonNull
  public final TextView btnCoverGoNext;

  @NonNull
  public final TextView btnDescriptionGoNext;

  @NonNull
  public final TextView btnLockGoNext;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as FragmentContainerView, so the layout must declare that class at this id, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final FragmentContainerView previewContainer;

  @NonNull
  public final FragmentContainerView previewProgressContainer;

  @NonNull
  public final RelativeLayout rlPreviewTop;

  /**
   * Kept as a plain View, so no particular widget type is required at this id.
   */
  @NonNull
  public final View viewProgressTop;

  /**
   * Takes the views in the same order bind finds them and does no checking of its own.
   */
  public PreviewBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView bottomContainer, @NonNull TextView btnCoverGoNext,
      @NonNull TextView btnDescriptionGoNext, @NonNull TextView btnLockGoNext,
      @NonNull ImageView ivBack, @NonNull FragmentContainerView previewContainer,
      @NonNull FragmentContainerView previewProgressContainer,
      @NonNull RelativeLayout rlPreviewTop, @NonNull View viewProgressTop) {
    this.rootView = rootView;
    this.btnCoverGoNext = btnCoverGoNext;
    this.btnDescriptionGoNext = btnDescriptionGoNext;
    this.btnLockGoNext = btnLockGoNext;
    this.ivBack = ivBack;
    this.previewContainer = previewContainer;
    this.previewProgressContainer = previewProgressContainer;
    this.rlPreviewTop = rlPreviewTop;
    this.viewProgressTop = viewProgressTop;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Works on any view whose subtree carries these ids; findViewById searches the root and its
   * descendants.
   */
  @NonNull
  public static PreviewBottomBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // bottomContainer is looked up first, so a layout missing it fails here before any button is
      // examined.
      FragmentContainerView bottomContainer = (FragmentContainerView) rootView.findViewById(DraftIdRes.bottom_container);
      if (bottomContainer == null) {
        missingId = "bottomContainer";
        break missingId;
      }
      TextView btnCoverGoNext = (TextView) rootView.findViewById(DraftIdRes.btn_cover_go_next);
      if (btnCoverGoNext == null) {
        missingId = "btnCoverGoNext";
        break missingId;
      }
      TextView btnDescriptionGoNext = (TextView) rootView.findViewById(DraftIdRes.btn_description_go_next);
      if (btnDescriptionGoNext == null) {
        missingId = "btnDescriptionGoNext";
        break missingId;
      }
      TextView btnLockGoNext = (TextView) rootView.findViewById(DraftIdRes.btn_lock_go_next);
      if (btnLockGoNext == null) {
        missingId = "btnLockGoNext";
        break missingId;
      }
      ImageView ivBack = (ImageView) rootView.findViewById(DraftIdRes.iv_back);
      if (ivBack == null) {
        missingId = "ivBack";
        break missingId;
      }
      FragmentContainerView previewContainer = (FragmentContainerView) rootView.findViewById(DraftIdRes.preview_container);
      if (previewContainer == null) {
        missingId = "previewContainer";
        break missingId;
      }
      FragmentContainerView previewProgressContainer = (FragmentContainerView) rootView.findViewById(DraftIdRes.preview_progress_container);
      if (previewProgressContainer == null) {
        missingId = "previewProgressContainer";
        break missingId;
      }
      RelativeLayout rlPreviewTop = (RelativeLayout) rootView.findViewById(DraftIdRes.rl_preview_top);
      if (rlPreviewTop == null) {
        missingId = "rlPreviewTop";
        break missingId;
      }
      View viewProgressTop = rootView.findViewById(DraftIdRes.view_progress_top);
      if (viewProgressTop == null) {
        missingId = "viewProgressTop";
        break missingId;
      }
      // The root cast to ConstraintLayout comes last, after all nine lookups have succeeded.
      return new PreviewBottomBinding((ConstraintLayout) rootView, bottomContainer, btnCoverGoNext,
          btnDescriptionGoNext, btnLockGoNext, ivBack, previewContainer,
          previewProgressContainer, rlPreviewTop, viewProgressTop);
    }
    // Example: with btn_lock_go_next absent, the first three lookups pass and missingId becomes
    // "btnLockGoNext". ivBack and the views after it are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
