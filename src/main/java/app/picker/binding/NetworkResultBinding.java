/*
 * Binds a network result page: a title bar, a result recycler inside a pull-to-refresh container,
 * and loading and network-error views positioned by two guidelines. bind finds eight ids in a
 * fixed order, throws on the first one missing, and otherwise builds the binding. The root must be
 * a ConstraintLayout, which bind casts before construction.
 */
package app.picker.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.libui.widget.CommonTitleBar;
import com.tencent.videocut.picker.txvideo.view.LoadingView;

import app.res4.IdRes;

public final class NetworkResultBinding {
  public final LinearLayout llNetError;

  public final LoadingView loading;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rvMaterialSearchResult;

  public final TextView tvNetworkError;

  public final CommonTitleBar titleBar;

  /**
   * Performs no checks of its own; bind guarantees that each view passed here is non-null. Both
   * Guideline arguments share a type, so their order matters.
   */
  public NetworkResultBinding(ConstraintLayout rootView, LinearLayout networkErrorLayout,
      LoadingView loadingView, Guideline loadingLine, Guideline networkErrorLine,
      SmartRefreshLayout refreshLayout, RecyclerView resultRecycler, TextView networkErrorText,
      CommonTitleBar titleBar) {
    this.llNetError = networkErrorLayout;
    this.loading = loadingView;
    this.refreshLayout = refreshLayout;
    this.rvMaterialSearchResult = resultRecycler;
    this.tvNetworkError = networkErrorText;
    this.titleBar = titleBar;
  }

  public static NetworkResultBinding bind(View rootView) {
    String missingId;
    // Every failed lookup breaks out of this block with the name of the missing view; the throw
    // after it is reached only that way.
    missingId: {
      LinearLayout networkErrorLayout = rootView.findViewById(IdRes.ll_net_error);
      if (networkErrorLayout == null) {
        missingId = "llNetError";
        break missingId;
      }
      LoadingView loadingView = rootView.findViewById(IdRes.loading);
      if (loadingView == null) {
        missingId = "loading";
        break missingId;
      }
      // The loading_line and network_error_line guidelines are required as well, so a layout
      // without them fails here.
      Guideline loadingLine = rootView.findViewById(IdRes.loading_line);
      if (loadingLine == null) {
        missingId = "loadingLine";
        break missingId;
      }
      Guideline networkErrorLine = rootView.findViewById(IdRes.network_error_line);
      if (networkErrorLine == null) {
        missingId = "networkErrorLine";
        break missingId;
      }
      SmartRefreshLayout refreshLayout = rootView.findViewById(IdRes.refresh_layout);
      if (refreshLayout == null) {
        missingId = "refreshLayout";
        break missingId;
      }
      RecyclerView resultRecycler = rootView.findViewById(IdRes.rv_material_search_result);
      if (resultRecycler == null) {
        missingId = "rvMaterialSearchResult";
        break missingId;
      }
      TextView networkErrorText = rootView.findViewById(IdRes.tv_network_error);
      if (networkErrorText == null) {
        missingId = "tvNetworkError";
        break missingId;
      }
      // The title bar is found under view_title, so a missing title bar is reported as
      // "viewTitle", not as titleBar.
      CommonTitleBar titleBar = rootView.findViewById(IdRes.view_title);
      if (titleBar == null) {
        missingId = "viewTitle";
        break missingId;
      }
      // All eight views exist; a root of any type other than ConstraintLayout throws a
      // ClassCastException here.
      return new NetworkResultBinding((ConstraintLayout) rootView, networkErrorLayout, loadingView,
          loadingLine, networkErrorLine, refreshLayout, resultRecycler, networkErrorText, titleBar);
    }
    // For example, with loading absent, the message is "Missing required view with ID: loading",
    // and the later ids are not looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
