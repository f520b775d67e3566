/*
 * Binds a search page: an edit text with clear and cancel controls, a result list in a
 * pull-to-refresh container, empty-state views, and loading and network-error views positioned by
 * guidelines. bind looks up seventeen ids in a fixed order, throws on the first one that is
 * absent, and otherwise passes all of them with the root to the constructor. The root must be a
 * ConstraintLayout, because bind casts it.
 */
package app.picker.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.libui.widget.CompoundDrawableEditText;
import com.tencent.videocut.picker.txvideo.view.LoadingView;

import app.res4.IdRes;

public final class SearchBinding {
  public final CompoundDrawableEditText etMaterialSearch;

  public final ConstraintLayout flEmpty;

  public final ImageView backButton;

  public final ImageView ivClearText;

  public final LinearLayout llNetError;

  public final LoadingView loading;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView resultRecycler;

  public final TextView tvNetworkError;

  public final TextView searchCancelText;

  /**
   * Takes views positionally, in the order bind finds them, with no checks. Same-typed neighbours,
   * such as the FrameLayouts, ImageViews, Guidelines and TextViews, can be swapped without any
   * compile error.
   */
  public SearchBinding(ConstraintLayout rootView, Guideline emptyLine,
      CompoundDrawableEditText searchEditText, ConstraintLayout emptyContainer,
      FrameLayout searchResultContainer, FrameLayout searchWordContainer, ImageView backButton,
      ImageView clearTextButton, ImageView emptyIcon, LinearLayout networkErrorLayout,
      LoadingView loadingView, Guideline loadingLine, Guideline networkErrorLine,
      SmartRefreshLayout refreshLayout, RecyclerView resultRecycler, TextView emptyText,
      TextView networkErrorText, TextView searchCancelText) {
    this.etMaterialSearch = searchEditText;
    this.flEmpty = emptyContainer;
    this.backButton = backButton;
    this.ivClearText = clearTextButton;
    this.llNetError = networkErrorLayout;
    this.loading = loadingView;
    this.refreshLayout = refreshLayout;
    this.resultRecycler = resultRecycler;
    this.tvNetworkError = networkErrorText;
    this.searchCancelText = searchCancelText;
  }

  public static SearchBinding bind(View rootView) {
    String missingId;
    // A break from this block carries the name of the missing view to the throw; success leaves
    // through the return.
    missingId: {
      Guideline emptyLine = rootView.findViewById(IdRes.empty_line);
      if (emptyLine == null) {
        missingId = "emptyLine";
        break missingId;
      }
      CompoundDrawableEditText searchEditText = rootView.findViewById(IdRes.et_material_search);
      if (searchEditText == null) {
        missingId = "etMaterialSearch";
        break missingId;
      }
      // findViewById is generic, so if fl_empty names a view that is not a ConstraintLayout, this
      // assignment throws a ClassCastException instead of reporting the view as missing.
      ConstraintLayout emptyContainer = rootView.findViewById(IdRes.fl_empty);
      if (emptyContainer == null) {
        missingId = "flEmpty";
        break missingId;
      }
      FrameLayout searchResultContainer = rootView.findViewById(IdRes.fl_search_result);
      if (searchResultContainer == null) {
        missingId = "flSearchResult";
        break missingId;
      }
      FrameLayout searchWordContainer = rootView.findViewById(IdRes.fl_search_word);
      if (searchWordContainer == null) {
        missingId = "flSearchWord";
        break missingId;
      }
      // The back button is found under iv_back, so a missing one is reported as "ivBack", not by
      // its field name backButton.
      ImageView backButton = rootView.findViewById(IdRes.iv_back);
      if (backButton == null) {
        missingId = "ivBack";
        break missingId;
      }
      ImageView clearTextButton = rootView.findViewById(IdRes.iv_clear_text);
      if (clearTextButton == null) {
        missingId = "ivClearText";
        break missingId;
      }
      ImageView emptyIcon = rootView.findViewById(IdRes.iv_empty);
      if (emptyIcon == null) {
        missingId = "ivEmpty";
        break missingId;
      }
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
      // The loading_line and network_error_line guidelines must be present too, or bind fails with
      // their names.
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
      // The empty-state text under tv_empty is required, so a layout without it throws with
      // "tvEmpty".
      TextView emptyText = rootView.findViewById(IdRes.tv_empty);
      if (emptyText == null) {
        missingId = "tvEmpty";
        break missingId;
      }
      TextView networkErrorText = rootView.findViewById(IdRes.tv_network_error);
      if (networkErrorText == null) {
        missingId = "tvNetworkError";
        break missingId;
      }
      TextView searchCancelText = rootView.findViewById(IdRes.tv_search_cancel);
      if (searchCancelText == null) {
        missingId = "tvSearchCancel";
        break missingId;
      }
      // Reached after all seventeen lookups succeed; the root is cast to ConstraintLayout here.
      return new SearchBinding((ConstraintLayout) rootView, emptyLine, searchEditText, emptyContainer,
          searchResultContainer, searchWordContainer, backButton, clearTextButton, emptyIcon,
          networkErrorLayout, loadingView, loadingLine, networkErrorLine, refreshLayout, resultRecycler, emptyText,
          networkErrorText, searchCancelText);
    }
    // If et_material_search is absent and empty_line is present, the message is "Missing required
    // view with ID: etMaterialSearch", and nothing after it is looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
