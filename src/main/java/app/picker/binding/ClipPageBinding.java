/*
 * Looks up the views of a clip page layout by resource id and keeps the views it finds in public
 * final fields for direct access. bind resolves each id in a fixed order, stops at the first one
 * that is missing and throws, and otherwise passes every view it found to the constructor. The
 * root passed to bind must itself be a ConstraintLayout, because bind casts it before
 * construction.
 */
package app.picker.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.libui.widget.CommonTitleBar;
import com.tencent.videocut.picker.txvideo.view.LoadingView;

import app.res4.IdRes;

public final class ClipPageBinding {
  public final FrameLayout authContainer;

  public final RecyclerView clipList;

  public final LinearLayout llNetError;

  public final LoadingView loading;

  public final ConstraintLayout searchContainer;

  public final TextView searchText;

  public final CommonTitleBar titleBar;

  public final TextView tvNetworkError;

  /**
   * Does no lookup and no null checks of its own; bind has already rejected null views before it
   * calls this.
   */
  public ClipPageBinding(ConstraintLayout rootView, FrameLayout authContainer,
      RecyclerView clipRecycler, LinearLayout networkErrorLayout, LoadingView loadingView,
      ConstraintLayout searchContainer, TextView searchText, View splitLine,
      CommonTitleBar titleBar, TextView networkErrorText) {
    this.authContainer = authContainer;
    this.clipList = clipRecycler;
    this.llNetError = networkErrorLayout;
    this.loading = loadingView;
    this.searchContainer = searchContainer;
    this.searchText = searchText;
    this.titleBar = titleBar;
    this.tvNetworkError = networkErrorText;
  }

  public static ClipPageBinding bind(View rootView) {
    String missingId;
    // The labeled block gives every failed lookup the same exit: a break skips the return and
    // lands on the throw below, with missingId holding the name of the missing view.
    missingId: {
      FrameLayout authContainer = rootView.findViewById(IdRes.auth_container);
      if (authContainer == null) {
        missingId = "authContainer";
        break missingId;
      }
      RecyclerView clipRecycler = rootView.findViewById(IdRes.clip_list);
      if (clipRecycler == null) {
        missingId = "clipList";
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
      ConstraintLayout searchContainer = rootView.findViewById(IdRes.search_container);
      if (searchContainer == null) {
        missingId = "searchContainer";
        break missingId;
      }
      TextView searchText = rootView.findViewById(IdRes.search_text);
      if (searchText == null) {
        missingId = "searchText";
        break missingId;
      }
      // split_line is required like every other id here, so a layout without it makes bind throw
      // with "splitLine".
      View splitLine = rootView.findViewById(IdRes.split_line);
      if (splitLine == null) {
        missingId = "splitLine";
        break missingId;
      }
      CommonTitleBar titleBar = rootView.findViewById(IdRes.title_bar);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }
      TextView networkErrorText = rootView.findViewById(IdRes.tv_network_error);
      if (networkErrorText == null) {
        missingId = "tvNetworkError";
        break missingId;
      }
      // Reached once all nine lookups have succeeded; a root that is not a ConstraintLayout fails
      // here with a ClassCastException instead of the NullPointerException below.
      return new ClipPageBinding((ConstraintLayout) rootView, authContainer, clipRecycler,
          networkErrorLayout, loadingView, searchContainer, searchText, splitLine, titleBar,
          networkErrorText);
    }
    // Reports the first missing view: with clip_list absent, the message is "Missing required view
    // with ID: clipList" and the ids after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
