/*
 * Resolves the views of a film list layout and exposes them as public final fields: a recycler, a
 * pull-to-refresh container, loading and network-error views, a search bar and a web view. bind
 * looks up ten ids in a fixed order, throws on the first one that is absent, and otherwise builds
 * the binding from them. The root view must be a ConstraintLayout, because bind casts it.
 */
package app.picker.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.videocut.picker.txvideo.view.LoadingView;

import app.res4.IdRes;

public final class FilmListBinding {
  public final RecyclerView filmRecyclerView;

  public final LoadingView initLoading;

  public final LinearLayout llNetError;

  public final CoordinatorLayout materialContainer;

  public final SmartRefreshLayout refreshLayout;

  public final ConstraintLayout searchBar;

  public final TextView tvNetworkError;

  public final WebView wvMyMaterial;

  /**
   * Takes the views positionally, in the same order bind finds them, and performs no checks.
   * Neighbouring arguments of the same type, such as the two ConstraintLayouts, can be swapped
   * without a compile error.
   */
  public FilmListBinding(ConstraintLayout rootView, RecyclerView filmRecycler,
      LoadingView initLoadingView, ConstraintLayout listContainer,
      LinearLayout networkErrorLayout, CoordinatorLayout materialContainer,
      SmartRefreshLayout refreshLayout, ConstraintLayout searchBar, ImageView searchIcon,
      TextView networkErrorText, WebView materialWebView) {
    this.filmRecyclerView = filmRecycler;
    this.initLoading = initLoadingView;
    this.llNetError = networkErrorLayout;
    this.materialContainer = materialContainer;
    this.refreshLayout = refreshLayout;
    this.searchBar = searchBar;
    this.tvNetworkError = networkErrorText;
    this.wvMyMaterial = materialWebView;
  }

  public static FilmListBinding bind(View rootView) {
    String missingId;
    // Each failed lookup breaks out of this block with the name of the missing view. The return
    // inside the block means control reaches the throw only through a break.
    missingId: {
      RecyclerView filmRecycler = rootView.findViewById(IdRes.film_recycler_view);
      if (filmRecycler == null) {
        missingId = "filmRecyclerView";
        break missingId;
      }
      LoadingView initLoadingView = rootView.findViewById(IdRes.init_loading);
      if (initLoadingView == null) {
        missingId = "initLoading";
        break missingId;
      }
      // list_container is required just like the other ids, so removing it from the layout makes
      // bind throw with "listContainer".
      ConstraintLayout listContainer = rootView.findViewById(IdRes.list_container);
      if (listContainer == null) {
        missingId = "listContainer";
        break missingId;
      }
      LinearLayout networkErrorLayout = rootView.findViewById(IdRes.ll_net_error);
      if (networkErrorLayout == null) {
        missingId = "llNetError";
        break missingId;
      }
      CoordinatorLayout materialContainer = rootView.findViewById(IdRes.material_container);
      if (materialContainer == null) {
        missingId = "materialContainer";
        break missingId;
      }
      SmartRefreshLayout refreshLayout = rootView.findViewById(IdRes.refresh_layout);
      if (refreshLayout == null) {
        missingId = "refreshLayout";
        break missingId;
      }
      ConstraintLayout searchBar = rootView.findViewById(IdRes.search_bar);
      if (searchBar == null) {
        missingId = "searchBar";
        break missingId;
      }
      // search_icon must also exist; if it is missing, the message reports "searchIcon" even when
      // the search bar itself was found.
      ImageView searchIcon = rootView.findViewById(IdRes.search_icon);
      if (searchIcon == null) {
        missingId = "searchIcon";
        break missingId;
      }
      TextView networkErrorText = rootView.findViewById(IdRes.tv_network_error);
      if (networkErrorText == null) {
        missingId = "tvNetworkError";
        break missingId;
      }
      WebView materialWebView = rootView.findViewById(IdRes.wv_my_material);
      if (materialWebView == null) {
        missingId = "wvMyMaterial";
        break missingId;
      }
      // All ten views were found; the root is cast to ConstraintLayout here, which throws a
      // ClassCastException if the layout root has another type.
      return new FilmListBinding((ConstraintLayout) rootView, filmRecycler, initLoadingView, listContainer, networkErrorLayout, materialContainer, refreshLayout, searchBar, searchIcon, networkErrorText, materialWebView);
    }
    // If refresh_layout is absent and every id before it exists, the message is "Missing required
    // view with ID: refreshLayout", and the ids after it are not looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
