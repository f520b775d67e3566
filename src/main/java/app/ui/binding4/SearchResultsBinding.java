/*
 * Binds a ConstraintLayout root holding a network state view, an empty-result text, a refresh
 * layout and a result list. There is no inflate method, so bind takes an already inflated tree. It
 * looks the four children up in order, throws naming the first missing one, and then casts the
 * root.
 */
package app.ui.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.edit.core.ViewIds;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.libui.widget.NetWorkStateView;

public final class SearchResultsBinding {
  public final ConstraintLayout rootView;

  /**
   * Typed as NetWorkStateView directly, whereas MagicTemplateListBinding binds the same
   * no_net_layout id as a plain View wrapped in NoNetworkBinding.
   */
  public final NetWorkStateView noNetLayout;

  public final AppCompatTextView noSearchResult;

  public final SmartRefreshLayout searchRefreshLayout;

  public final RecyclerView searchResultList;

  public SearchResultsBinding(ConstraintLayout rootView,
      NetWorkStateView noNetLayout, AppCompatTextView noSearchResult,
      SmartRefreshLayout searchRefreshLayout, RecyclerView searchResultList) {
    this.rootView = rootView;
    this.noNetLayout = noNetLayout;
    this.noSearchResult = noSearchResult;
    this.searchRefreshLayout = searchRefreshLayout;
    this.searchResultList = searchResultList;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SearchResultsBinding bind(View rootView) {
    // Each lookup first records the view's name, so a missing view can be reported by it.
    int id;
    String missingId;
    missingId: {
      id = ViewIds.no_net_layout;
      missingId = "noNetLayout";
      // If the view with this id is not a NetWorkStateView, the generic findViewById result fails
      // its cast here with ClassCastException before the null check.
      NetWorkStateView noNetLayout = rootView.findViewById(id);
      if (noNetLayout == null) {
        break missingId;
      }

      id = ViewIds.no_search_result;
      missingId = "noSearchResult";
      AppCompatTextView noSearchResult = rootView.findViewById(id);
      if (noSearchResult == null) {
        break missingId;
      }

      id = ViewIds.search_refresh_layout;
      missingId = "searchRefreshLayout";
      SmartRefreshLayout searchRefreshLayout = rootView.findViewById(id);
      if (searchRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.search_result_list;
      missingId = "searchResultList";
      RecyclerView searchResultList = rootView.findViewById(id);
      if (searchResultList == null) {
        break missingId;
      }

      return new SearchResultsBinding((ConstraintLayout) rootView, noNetLayout, noSearchResult,
          searchRefreshLayout, searchResultList);
    }
    // For example, a tree with noNetLayout and noSearchResult but no search_refresh_layout yields
    // a message ending in searchRefreshLayout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
