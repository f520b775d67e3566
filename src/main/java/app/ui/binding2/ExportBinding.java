/*
 * Holds typed references to the sixteen views of an export layout: a fragment container, a title
 * bar, five linear layouts, three constraint layouts, a progress view, four text views and a plain
 * view. bind looks the sixteen IDs up in a fixed order under the root and stops at the first
 * absent one. Only when all are found does it build the binding through the constructor. Callers
 * then reach the views through the public final fields, which are set once, and reach the root
 * through getRoot.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.res4.IdRes;

import com.tencent.libui.widget.CommonTitleBar;
import com.tencent.videocut.base.edit.export.ExportProgressView;

public final class ExportBinding {
  public final ConstraintLayout rootView;
  public final FragmentContainerView bannerContainer;
  public final TextView btnExportFinish;
  public final LinearLayout btnPublishAsTemplate;
  public final ConstraintLayout clBottomContainer;
  public final ConstraintLayout clPublish;
  public final ConstraintLayout clTextContainer;
  /**
   * The view carrying iv_close must really be a CommonTitleBar, or the assignment in bind throws
   * ClassCastException.
   */
  public final CommonTitleBar ivClose;
  public final LinearLayout llShareGroup;
  public final LinearLayout llShareToQqFriends;
  public final LinearLayout llShareToJalvofen;
  public final LinearLayout llShareToWxFriends;
  public final ExportProgressView topProgressView;
  public final TextView tvExportingHint;
  public final TextView tvExportingTitle;
  public final TextView tvRetryExport;
  /**
   * Typed as a plain View, so any view class placed at view_shader is accepted.
   */
  public final View viewShader;
  /**
   * Stores each argument unchanged. The argument order must match the field list: several
   * arguments share a type, so swapping two of them would still compile but would wire the wrong
   * view to a field.
   */
  public ExportBinding(
      ConstraintLayout rootView,
      FragmentContainerView bannerContainer,
      TextView btnExportFinish,
      LinearLayout btnPublishAsTemplate,
      ConstraintLayout clBottomContainer,
      ConstraintLayout clPublish,
      ConstraintLayout clTextContainer,
      CommonTitleBar ivClose,
      LinearLayout llShareGroup,
      LinearLayout llShareToQqFriends,
      LinearLayout llShareToJalvofen,
      LinearLayout llShareToWxFriends,
      ExportProgressView topProgressView,
      TextView tvExportingHint,
      TextView tvExportingTitle,
      TextView tvRetryExport,
      View viewShader) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnExportFinish = btnExportFinish;
    this.btnPublishAsTemplate = btnPublishAsTemplate;
    this.clBottomContainer = clBottomContainer;
    this.clPublish = clPublish;
    this.clTextContainer = clTextContainer;
    this.ivClose = ivClose;
    this.llShareGroup = llShareGroup;
    this.llShareToQqFriends = llShareToQqFriends;
    this.llShareToJalvofen = llShareToJalvofen;
    this.llShareToWxFriends = llShareToWxFriends;
    this.topProgressView = topProgressView;
    this.tvExportingHint = tvExportingHint;
    this.tvExportingTitle = tvExportingTitle;
    this.tvRetryExport = tvRetryExport;
    this.viewShader = viewShader;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * findViewById searches the root and the views below it. Its generic result is cast to the
   * local's type, so a view of another class under an expected ID throws ClassCastException
   * instead of reaching the null check.
   */
  public static ExportBinding bind(View rootView) {
    // Leaves the block at the first view that is missing.
    int id;
    String idName;
    missingId: {
      // Lookups run in field order and only the first missing ID is reported, so after that one is
      // added to the layout, a later ID may still fail on the next call.
      id = IdRes.bannerContainer;
      idName = "bannerContainer";
      FragmentContainerView bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = IdRes.btn_export_finish;
      idName = "btnExportFinish";
      TextView btnExportFinish = rootView.findViewById(id);
      if (btnExportFinish == null) {
        break missingId;
      }

      id = IdRes.btn_publish_as_template;
      idName = "btnPublishAsTemplate";
      LinearLayout btnPublishAsTemplate = rootView.findViewById(id);
      if (btnPublishAsTemplate == null) {
        break missingId;
      }

      id = IdRes.cl_bottom_container;
      idName = "clBottomContainer";
      ConstraintLayout clBottomContainer = rootView.findViewById(id);
      if (clBottomContainer == null) {
        break missingId;
      }

      id = IdRes.cl_publish;
      idName = "clPublish";
      ConstraintLayout clPublish = rootView.findViewById(id);
      if (clPublish == null) {
        break missingId;
      }

      id = IdRes.cl_text_container;
      idName = "clTextContainer";
      ConstraintLayout clTextContainer = rootView.findViewById(id);
      if (clTextContainer == null) {
        break missingId;
      }

      id = IdRes.iv_close;
      idName = "ivClose";
      CommonTitleBar ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = IdRes.ll_share_group;
      idName = "llShareGroup";
      LinearLayout llShareGroup = rootView.findViewById(id);
      if (llShareGroup == null) {
        break missingId;
      }

      // These three lookups are checked one by one, so a layout holding only the first two still
      // fails, naming "llShareToWxFriends".
      id = IdRes.ll_share_to_qq_friends;
      idName = "llShareToQqFriends";
      LinearLayout llShareToQqFriends = rootView.findViewById(id);
      if (llShareToQqFriends == null) {
        break missingId;
      }

      id = IdRes.ll_share_to_jalvofen;
      idName = "llShareToJalvofen";
      LinearLayout llShareToJalvofen = rootView.findViewById(id);
      if (llShareToJalvofen == null) {
        break missingId;
      }

      id = IdRes.ll_share_to_wx_friends;
      idName = "llShareToWxFriends";
      LinearLayout llShareToWxFriends = rootView.findViewById(id);
      if (llShareToWxFriends == null) {
        break missingId;
      }

      id = IdRes.top_progress_view;
      idName = "topProgressView";
      ExportProgressView topProgressView = rootView.findViewById(id);
      if (topProgressView == null) {
        break missingId;
      }

      id = IdRes.tv_exporting_hint;
      idName = "tvExportingHint";
      TextView tvExportingHint = rootView.findViewById(id);
      if (tvExportingHint == null) {
        break missingId;
      }

      id = IdRes.tv_exporting_title;
      idName = "tvExportingTitle";
      TextView tvExportingTitle = rootView.findViewById(id);
      if (tvExportingTitle == null) {
        break missingId;
      }

      id = IdRes.tv_retry_export;
      idName = "tvRetryExport";
      TextView tvRetryExport = rootView.findViewById(id);
      if (tvRetryExport == null) {
        break missingId;
      }

      id = IdRes.view_shader;
      idName = "viewShader";
      View viewShader = rootView.findViewById(id);
      if (viewShader == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast of rootView itself is
      // not checked beforehand.
      return new ExportBinding((ConstraintLayout) rootView, bannerContainer, btnExportFinish,
          btnPublishAsTemplate, clBottomContainer, clPublish, clTextContainer, ivClose,
          llShareGroup, llShareToQqFriends, llShareToJalvofen, llShareToWxFriends, topProgressView,
          tvExportingHint, tvExportingTitle, tvRetryExport, viewShader);
    }
    // idName holds the name assigned just before the lookup that broke out. For example, a missing
    // tv_retry_export gives "Missing required view with ID: tvRetryExport".
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
