/*
 * Binds a list screen that holds a refreshable template list alongside a no-network error panel.
 * bind walks ten IDs in a fixed order: the error texts, the retry text, the no-network image, its
 * content and scroll containers, two spacers, the refresh layout and the list. It throws naming
 * the first one that is absent. Of these, the error texts, the image, the scroll container, the
 * refresh layout and the list are kept as fields.
 */
package app.template.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.libui.recylcerview.ControllableRecyclerView;

import app.progress.Id;

public final class ErrorListBinding {
  @NonNull
  public final AppCompatTextView errorContent;

  @NonNull
  public final AppCompatTextView errorTitle;

  @NonNull
  public final AppCompatTextView errorTry;

  @NonNull
  public final AppCompatImageView imgNoNetwork;

  @NonNull
  public final NestedScrollView noNetLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ControllableRecyclerView templateList;

  public ErrorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView errorContent, @NonNull AppCompatTextView errorTitle,
      @NonNull AppCompatTextView errorTry, @NonNull AppCompatImageView imgNoNetwork,
      @NonNull LinearLayout noNetContent, @NonNull NestedScrollView noNetLayout,
      @NonNull Space noNetSpace1, @NonNull Space noNetSpace2,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ControllableRecyclerView templateList) {
    this.errorContent = errorContent;
    this.errorTitle = errorTitle;
    this.errorTry = errorTry;
    this.imgNoNetwork = imgNoNetwork;
    this.noNetLayout = noNetLayout;
    this.refreshLayout = refreshLayout;
    this.templateList = templateList;
  }

  @NonNull
  public static ErrorListBinding bind(@NonNull View rootView) {
    String missingId;
    // Breaks out with the name of the first required view that is missing.
    missingId: {
      AppCompatTextView errorContent = rootView.findViewById(Id.error_content);
      if (errorContent == null) {
        missingId = "errorContent";
        break missingId;
      }

      AppCompatTextView errorTitle = rootView.findViewById(Id.error_title);
      if (errorTitle == null) {
        missingId = "errorTitle";
        break missingId;
      }

      AppCompatTextView errorTry = rootView.findViewById(Id.error_try);
      if (errorTry == null) {
        missingId = "errorTry";
        break missingId;
      }

      AppCompatImageView imgNoNetwork = rootView.findViewById(Id.img_no_network);
      if (imgNoNetwork == null) {
        missingId = "imgNoNetwork";
        break missingId;
      }

      LinearLayout noNetContent = rootView.findViewById(Id.no_net_content);
      if (noNetContent == null) {
        missingId = "noNetContent";
        break missingId;
      }

      NestedScrollView noNetLayout = rootView.findViewById(Id.no_net_layout);
      if (noNetLayout == null) {
        missingId = "noNetLayout";
        break missingId;
      }

      // The spacers are declared before the inner block so they stay in scope for the constructor
      // call. break missingId inside that block still leaves the labeled outer block, so a missing
      // spacer throws like any other view.
      Space noNetSpace1;
      Space noNetSpace2;
      {
        noNetSpace1 = rootView.findViewById(Id.no_net_space1);
        if (noNetSpace1 == null) {
          missingId = "noNetSpace1";
          break missingId;
        }

        noNetSpace2 = rootView.findViewById(Id.no_net_space2);
        if (noNetSpace2 == null) {
          missingId = "noNetSpace2";
          break missingId;
        }
      }

      // findViewById takes its return type from the assignment, so if the layout puts some other
      // class under this ID or template_list, the assignment throws ClassCastException rather than
      // yielding null.
      SmartRefreshLayout refreshLayout = rootView.findViewById(Id.refresh_layout);
      if (refreshLayout == null) {
        missingId = "refreshLayout";
        break missingId;
      }

      ControllableRecyclerView templateList = rootView.findViewById(Id.template_list);
      if (templateList == null) {
        missingId = "templateList";
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which differs from the field order.
      // The cast needs the root to be a ConstraintLayout.
      return new ErrorListBinding((ConstraintLayout) rootView, errorContent, errorTitle, errorTry,
          imgNoNetwork, noNetContent, noNetLayout, noNetSpace1, noNetSpace2, refreshLayout,
          templateList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
