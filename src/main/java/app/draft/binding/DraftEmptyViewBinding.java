/*
 * Holds typed references to the views of the empty-draft screen, resolved once by the static bind
 * method from a view tree that is already inflated. bind looks up each child ID in a fixed order
 * inside one labeled block. If every lookup succeeds, it passes them all to the constructor. On
 * the first lookup that returns null, it leaves the block and throws with that view's name. The
 * fields are final, so a binding stays tied to the tree it was built from, and getRoot hands that
 * tree's root back for the caller to attach or show.
 */
package app.draft.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import videocut.contribute.DraftIdRes;

import com.tencent.libui.recylcerview.ControllableRecyclerView;

public final class DraftEmptyViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; every other field is a view found somewhere
   * beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView clEmptyViewContainer;

  @NonNull
  public final ImageView emptyContentImage;

  @NonNull
  public final ControllableRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout templateDraftEmptyView;

  @NonNull
  public final TextView thereIsNoDraft;

  @NonNull
  public final TextView tvDraftWillBeSave;

  @NonNull
  public final TextView tvManageDraft;

  @NonNull
  public final TextView tvMyDraft;

  @NonNull
  public final TextView tvYouAreFunny;

  /**
   * Assignments only, with no lookup or check here; the non-null guarantee comes from bind, which
   * calls this only after every lookup succeeded.
   */
  public DraftEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmptyView, @NonNull NestedScrollView emptyViewContainer,
      @NonNull ImageView icon, @NonNull ImageView ivEmptyContent,
      @NonNull ControllableRecyclerView recyclerView,
      @NonNull ConstraintLayout templateDraftEmptyView, @NonNull TextView thereIsNoDraftText,
      @NonNull TextView title, @NonNull TextView draftSaveHint, @NonNull TextView manageDraftText,
      @NonNull TextView myDraftText, @NonNull TextView youAreFunnyText) {
    this.rootView = rootView;
    this.clEmptyViewContainer = emptyViewContainer;
    this.emptyContentImage = ivEmptyContent;
    this.recyclerView = recyclerView;
    this.templateDraftEmptyView = templateDraftEmptyView;
    this.thereIsNoDraft = thereIsNoDraftText;
    this.tvDraftWillBeSave = draftSaveHint;
    this.tvManageDraft = manageDraftText;
    this.tvMyDraft = myDraftText;
    this.tvYouAreFunny = youAreFunnyText;
  }

  /**
   * Returns the same root given to bind, already typed as ConstraintLayout so callers need no
   * cast.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * findViewById searches rootView and its descendants, so each ID must exist somewhere in that
   * subtree. rootView itself must be a ConstraintLayout, or the cast in the return statement
   * throws ClassCastException even after every lookup has passed.
   */
  @NonNull
  public static DraftEmptyViewBinding bind(@NonNull View rootView) {
    // Name of the view being looked up; reported if that view is missing.
    String missingId;
    // Each step records the name first and then looks up the view, so a failed lookup breaks out
    // with missingId naming exactly that view and skips the rest. For example, if tv_manage_draft
    // is absent, the exception reads "Missing required view with ID: tvManageDraft" and
    // tv_my_draft is never searched.
    missingId: {
      missingId = "clEmptyView";
      ConstraintLayout clEmptyView = rootView.findViewById(DraftIdRes.cl_empty_view);
      if (clEmptyView == null) {
        break missingId;
      }

      missingId = "clEmptyViewContainer";
      NestedScrollView emptyViewContainer = rootView.findViewById(DraftIdRes.cl_empty_view_container);
      if (emptyViewContainer == null) {
        break missingId;
      }

      missingId = "icon";
      ImageView icon = rootView.findViewById(DraftIdRes.icon);
      if (icon == null) {
        break missingId;
      }

      missingId = "ivEmptyContent";
      ImageView ivEmptyContent = rootView.findViewById(DraftIdRes.iv_empty_content);
      if (ivEmptyContent == null) {
        break missingId;
      }

      missingId = "recyclerView";
      ControllableRecyclerView recyclerView = rootView.findViewById(DraftIdRes.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "templateDraftEmptyView";
      ConstraintLayout templateDraftEmptyView = rootView.findViewById(DraftIdRes.template_draft_empty_view);
      if (templateDraftEmptyView == null) {
        break missingId;
      }

      missingId = "thereIsNoDraft";
      TextView thereIsNoDraftText = rootView.findViewById(DraftIdRes.there_is_no_draft);
      if (thereIsNoDraftText == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(DraftIdRes.title);
      if (title == null) {
        break missingId;
      }

      missingId = "tvDraftWillBeSave";
      TextView tvDraftWillBeSave = rootView.findViewById(DraftIdRes.tv_draft_will_be_save);
      if (tvDraftWillBeSave == null) {
        break missingId;
      }

      missingId = "tvManageDraft";
      TextView tvManageDraft = rootView.findViewById(DraftIdRes.tv_manage_draft);
      if (tvManageDraft == null) {
        break missingId;
      }

      missingId = "tvMyDraft";
      TextView tvMyDraft = rootView.findViewById(DraftIdRes.tv_my_draft);
      if (tvMyDraft == null) {
        break missingId;
      }

      missingId = "tvYouAreFunny";
      TextView tvYouAreFunny = rootView.findViewById(DraftIdRes.tv_you_are_funny);
      if (tvYouAreFunny == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null.
      return new DraftEmptyViewBinding((ConstraintLayout) rootView, clEmptyView, emptyViewContainer,
          icon, ivEmptyContent, recyclerView, templateDraftEmptyView, thereIsNoDraftText, title,
          tvDraftWillBeSave, tvManageDraft, tvMyDraft, tvYouAreFunny);
    }
    // Reachable only through a break, so missingId always holds the name of the first view that
    // was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
