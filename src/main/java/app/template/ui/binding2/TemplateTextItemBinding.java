/*
 * Binds the text item layout, a row with a type icon, a folder or edit icon, its text and a nested
 * RecyclerView of sub-items, to typed fields. inflate hands the new root to bind, which checks six
 * views in a fixed order and throws naming the first one absent. Callers therefore get either a
 * fully populated binding or an exception.
 */
package app.template.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.video.edit.template.ui.Layouts;
import app.edit.core.ViewIds;

public final class TemplateTextItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParentTextContainer;

  @NonNull
  public final ImageView ivFolderOrEdit;

  @NonNull
  public final ImageView ivTextType;

  /**
   * This is the nested list inside the row, which callers use to show the item's sub-texts.
   */
  @NonNull
  public final RecyclerView rvSubTextList;

  @NonNull
  public final TextView tvContent;

  public TemplateTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentContainer,
      @NonNull ConstraintLayout clParentTextContainer, @NonNull ImageView ivFolderOrEdit,
      @NonNull ImageView ivTextType, @NonNull RecyclerView rvSubTextList,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.clParentTextContainer = clParentTextContainer;
    this.ivFolderOrEdit = ivFolderOrEdit;
    this.ivTextType = ivTextType;
    this.rvSubTextList = rvSubTextList;
    this.tvContent = tvContent;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind gets the layout's root rather than the
    // parent. A true attachToParent with a null parent fails at addView below.
    View root = inflater.inflate(Layouts.template_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateTextItemBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout.
    String missingId;
    // missingId is updated before every lookup, so the break leaves it naming the first view not
    // found, and no later views are searched.
    missingId: {
      missingId = "clContentContainer";
      ConstraintLayout clContentContainer = rootView.findViewById(ViewIds.cl_content_container);
      if (clContentContainer == null) {
        break missingId;
      }

      missingId = "clParentTextContainer";
      ConstraintLayout clParentTextContainer = rootView.findViewById(ViewIds.cl_parent_text_container);
      if (clParentTextContainer == null) {
        break missingId;
      }

      missingId = "ivFolderOrEdit";
      ImageView ivFolderOrEdit = rootView.findViewById(ViewIds.iv_folder_or_edit);
      if (ivFolderOrEdit == null) {
        break missingId;
      }

      missingId = "ivTextType";
      ImageView ivTextType = rootView.findViewById(ViewIds.iv_text_type);
      if (ivTextType == null) {
        break missingId;
      }

      missingId = "rvSubTextList";
      RecyclerView rvSubTextList = rootView.findViewById(ViewIds.rv_sub_text_list);
      if (rvSubTextList == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(ViewIds.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      // This is reached only when all six lookups succeed, and the cast requires the layout's root
      // to be a ConstraintLayout.
      return new TemplateTextItemBinding((ConstraintLayout) rootView, clContentContainer,
          clParentTextContainer, ivFolderOrEdit, ivTextType, rvSubTextList, tvContent);
    }
    // This is reached only through a break. If rv_sub_text_list is absent, for example, the
    // message ends with rvSubTextList.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
