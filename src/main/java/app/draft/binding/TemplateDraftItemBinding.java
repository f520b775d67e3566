/*
 * Binds the template draft list item layout, built from item_template_draft. It has the same seven
 * child views as the ordinary draft item: a check icon, an options container, a rounded cover, a
 * mask view, a more button, and duration and title text. inflate creates the tree and calls bind.
 * bind finds each child by ID, throws on the first one absent, and otherwise wraps them with the
 * root. Each of the two item layouts must declare every one of these IDs for its own binding to
 * succeed.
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

public final class TemplateDraftItemBinding {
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

  /**
   * Only stores references; the moreButton parameter becomes the ivMore field, matching the
   * iv_more ID that bind looks up.
   */
  public TemplateDraftItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cbCheckDraftItem, @NonNull ConstraintLayout clOptionsContainer,
      @NonNull RoundImageView cover, @NonNull View emptyMask, @NonNull ImageView moreButton,
      @NonNull TextView tvDuration, @NonNull TextView tvTitle) {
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
   * Inflating against parent without attaching lets its layout params apply to the root. When
   * attachToParent is true, the root is then added explicitly and parent must be non-null.
   */
  @NonNull
  public static TemplateDraftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(DraftLayoutRes.item_template_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateDraftItemBinding bind(@NonNull View rootView) {
    // Name of the view being looked up; reported if that view is missing.
    String missingId;
    // missingId is updated before each lookup, so the value left at a break is always the name of
    // the lookup that failed. For example, a missing tv_duration yields "Missing required view
    // with ID: tvDuration".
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

      // Reached only after all seven lookups succeeded; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new TemplateDraftItemBinding((ConstraintLayout) rootView, cbCheckDraftItem,
          clOptionsContainer, cover, emptyMask, moreButton, tvDuration, tvTitle);
    }
    // Thrown only through a break from the block above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
