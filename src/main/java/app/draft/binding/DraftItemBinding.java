/*
 * Binds the draft list item layout. inflate builds the view tree from item_draft and hands it to
 * bind. bind resolves the seven child views by ID and wraps them, together with the root, in one
 * holder with final fields. A missing child stops binding with a NullPointerException that names
 * it, so a layout that drops or renames one of these IDs fails when the item is bound.
 */
package app.draft.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.iconlist.RoundImageView;

import videocut.contribute.DraftIdRes;
import app.draft.DraftLayoutRes;

public final class DraftItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cbCheckDraftItem;

  @NonNull
  public final ConstraintLayout clOptionsContainer;

  @NonNull
  public final RoundImageView cover;

  @NonNull
  public final View emptyMask;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  public DraftItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cbCheckDraftItem,
      @NonNull ConstraintLayout clOptionsContainer, @NonNull RoundImageView cover,
      @NonNull View emptyMask, @NonNull ImageView moreButton, @NonNull TextView tvDuration,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbCheckDraftItem = cbCheckDraftItem;
    this.clOptionsContainer = clOptionsContainer;
    this.cover = cover;
    this.emptyMask = emptyMask;
    this.ivMore = moreButton;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating against the parent without attaching lets the inflater build layout params suited to
   * that parent. The view is then added explicitly only when attachToParent is true, and in that
   * case parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static DraftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(DraftLayoutRes.item_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, from cbCheckDraftItem through tvTitle, and the first one that
   * returns null is the one reported.
   */
  @NonNull
  public static DraftItemBinding bind(@NonNull View rootView) {
    // Name of the view being looked up; reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "cbCheckDraftItem";
      ImageView cbCheckDraftItem = rootView.findViewById(DraftIdRes.cb_check_draft_item);
      if (cbCheckDraftItem == null) {
        break missingId;
      }

      missingId = "clOptionsContainer";
      ConstraintLayout clOptionsContainer = rootView.findViewById(DraftIdRes.cl_options_container);
      if (clOptionsContainer == null) {
        break missingId;
      }

      missingId = "cover";
      RoundImageView cover = rootView.findViewById(DraftIdRes.cover);
      if (cover == null) {
        break missingId;
      }

      missingId = "emptyMask";
      View emptyMask = rootView.findViewById(DraftIdRes.empty_mask);
      if (emptyMask == null) {
        break missingId;
      }

      missingId = "ivMore";
      ImageView moreButton = rootView.findViewById(DraftIdRes.iv_more);
      if (moreButton == null) {
        break missingId;
      }

      missingId = "tvDuration";
      TextView tvDuration = rootView.findViewById(DraftIdRes.tv_duration);
      if (tvDuration == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(DraftIdRes.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast with
      // ClassCastException even though every child was found.
      return new DraftItemBinding((ConstraintLayout) rootView, cbCheckDraftItem, clOptionsContainer,
          cover, emptyMask, moreButton, tvDuration, tvTitle);
    }
    // Example: a layout lacking empty_mask throws "Missing required view with ID: emptyMask" and
    // never looks up iv_more, tv_duration or tv_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
