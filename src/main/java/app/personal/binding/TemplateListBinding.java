/*
 * Binds the template list page. Its ConstraintLayout root holds a SmartRefreshLayout, a
 * RecyclerView, two TavPAGView views, an empty-info container, a network-error container with its
 * icon, and a set of prompt and retry texts. bind looks up fourteen ids, in alphabetical order of
 * the names it reports, and throws a NullPointerException naming the first absent one. When all
 * are found, the constructor stores twelve of those views and the root as public final fields, and
 * getRoot returns the root.
 */
package app.personal.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res4.IdRes;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.libui.pag.TavPAGView;

public final class TemplateListBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyInfo;

  @NonNull
  public final ConstraintLayout netWorkError;

  @NonNull
  public final ImageView netWorkErrorIcon;

  @NonNull
  public final TavPAGView pagImage;

  @NonNull
  public final TavPAGView pagLoading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView templateList;

  @NonNull
  public final TextView applyExpert;

  @NonNull
  public final TextView boldGoDoSomething;

  @NonNull
  public final TextView clickToRetry;

  @NonNull
  public final TextView notQualified;

  @NonNull
  public final TextView thinGoDoSomething;

  /**
   * The fifteen parameters are positional and many share a type, so the call in bind must list
   * them in exactly this order; the two TavPAGView slots, and any two TextView slots, would accept
   * each other without a compile error.
   */
  public TemplateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmptyInfo, @NonNull ConstraintLayout clNetWorkError,
      @NonNull ImageView ivNetWorkError, @NonNull TavPAGView pagImage,
      @NonNull TavPAGView pagLoading, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView templateList, @NonNull TextView tvApplyExpert,
      @NonNull TextView tvBadNet, @NonNull TextView tvBadNetDetail,
      @NonNull TextView tvBoldGoDoSomething, @NonNull TextView tvClickToRetry,
      @NonNull TextView tvNotQualified, @NonNull TextView tvThinGoDoSomething) {
    this.rootView = rootView;
    this.emptyInfo = clEmptyInfo;
    this.netWorkError = clNetWorkError;
    this.netWorkErrorIcon = ivNetWorkError;
    this.pagImage = pagImage;
    this.pagLoading = pagLoading;
    this.refreshLayout = refreshLayout;
    this.templateList = templateList;
    this.applyExpert = tvApplyExpert;
    this.boldGoDoSomething = tvBoldGoDoSomething;
    this.clickToRetry = tvClickToRetry;
    this.notQualified = tvNotQualified;
    this.thinGoDoSomething = tvThinGoDoSomething;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateListBinding bind(@NonNull View view) {
    // Stop at the first required view that is missing and report its name.
    String missingId;
    // Any break leaves the block with missingId set to the name of the lookup that failed, then
    // falls through to the throw; the return inside is reached only when all fourteen are found.
    missingId:
    {
      missingId = "clEmptyInfo";
      ConstraintLayout clEmptyInfo = view.findViewById(IdRes.cl_empty_info);
      if (clEmptyInfo == null) {
        break missingId;
      }

      missingId = "clNetWorkError";
      ConstraintLayout clNetWorkError = view.findViewById(IdRes.cl_net_work_error);
      if (clNetWorkError == null) {
        break missingId;
      }

      missingId = "ivNetWorkError";
      ImageView ivNetWorkError = view.findViewById(IdRes.iv_net_work_error);
      if (ivNetWorkError == null) {
        break missingId;
      }

      // pagImage and pagLoading share the TavPAGView type, so only their ids keep them apart.
      missingId = "pagImage";
      TavPAGView pagImage = view.findViewById(IdRes.pag_image);
      if (pagImage == null) {
        break missingId;
      }

      missingId = "pagLoading";
      TavPAGView pagLoading = view.findViewById(IdRes.pag_loading);
      if (pagLoading == null) {
        break missingId;
      }

      // The refresh layout and the RecyclerView are found by separate ids anywhere under view;
      // bind does not check that one is nested in the other.
      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = view.findViewById(IdRes.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "rvTemplateList";
      RecyclerView templateList = view.findViewById(IdRes.rv_template_list);
      if (templateList == null) {
        break missingId;
      }

      // Texts are checked in alphabetical order of their reported names, which fixes which name
      // the error reports when several are missing.
      missingId = "tvApplyExpert";
      TextView tvApplyExpert = view.findViewById(IdRes.tv_apply_expert);
      if (tvApplyExpert == null) {
        break missingId;
      }

      missingId = "tvBadNet";
      TextView tvBadNet = view.findViewById(IdRes.tv_bad_net);
      if (tvBadNet == null) {
        break missingId;
      }

      missingId = "tvBadNetDetail";
      TextView tvBadNetDetail = view.findViewById(IdRes.tv_bad_net_detail);
      if (tvBadNetDetail == null) {
        break missingId;
      }

      missingId = "tvBoldGoDoSomething";
      TextView tvBoldGoDoSomething = view.findViewById(IdRes.tv_bold_go_do_something);
      if (tvBoldGoDoSomething == null) {
        break missingId;
      }

      missingId = "tvClickToRetry";
      TextView tvClickToRetry = view.findViewById(IdRes.tv_click_to_retry);
      if (tvClickToRetry == null) {
        break missingId;
      }

      missingId = "tvNotQualified";
      TextView tvNotQualified = view.findViewById(IdRes.tv_not_qualified);
      if (tvNotQualified == null) {
        break missingId;
      }

      missingId = "tvThinGoDoSomething";
      TextView tvThinGoDoSomething = view.findViewById(IdRes.tv_thin_go_do_something);
      if (tvThinGoDoSomething == null) {
        break missingId;
      }

      // The passed view must be the ConstraintLayout root of this page; passing the refresh layout
      // or list instead raises ClassCastException here.
      return new TemplateListBinding((ConstraintLayout) view, clEmptyInfo, clNetWorkError,
          ivNetWorkError, pagImage, pagLoading, refreshLayout, templateList, tvApplyExpert,
          tvBadNet, tvBadNetDetail, tvBoldGoDoSomething, tvClickToRetry, tvNotQualified,
          tvThinGoDoSomething);
    }
    // Example: with both tv_click_to_retry and tv_not_qualified absent, the block breaks at
    // tvClickToRetry, so the message reads Missing required view with ID: tvClickToRetry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
