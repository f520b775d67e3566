/*
 * Wraps one reusable info row: an arrow image, a content text and a title text inside a
 * ConstraintLayout root. bind finds the three children by id and stops at the first absent one
 * with a NullPointerException. Otherwise it exposes the children as public final fields next to
 * the root, which getRoot also returns. PersonalInfoBinding binds four such rows by handing each
 * row's container to this bind.
 */
package app.personal.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res4.IdRes;

public final class InfoItemBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivInfoItemArrow;

  @NonNull
  public final TextView tvInfoItemContent;

  @NonNull
  public final TextView title;

  public InfoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull TextView tvContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivInfoItemArrow = ivArrow;
    this.tvInfoItemContent = tvContent;
    this.title = tvName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoItemBinding bind(@NonNull View view) {
    // Stop at the first required view that is missing and report its name.
    String missingId;
    // Any break leaves the block with missingId naming the failed lookup; falling out of the block
    // is the only way to reach the throw.
    missingId:
    {
      missingId = "ivInfoItemArrow";
      ImageView ivArrow = view.findViewById(IdRes.iv_info_item_arrow);
      if (ivArrow == null) {
        break missingId;
      }

      missingId = "tvInfoItemContent";
      TextView tvContent = view.findViewById(IdRes.tv_info_item_content);
      if (tvContent == null) {
        break missingId;
      }

      // The reported name is tvInfoItemTitle although the field it fills is title, so error
      // messages follow the layout id rather than the field name.
      missingId = "tvInfoItemTitle";
      TextView tvName = view.findViewById(IdRes.tv_info_item_title);
      if (tvName == null) {
        break missingId;
      }

      // The view passed in must itself be the row's ConstraintLayout, such as an included row's
      // container; a different root type throws ClassCastException here.
      return new InfoItemBinding((ConstraintLayout) view, ivArrow, tvContent, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
