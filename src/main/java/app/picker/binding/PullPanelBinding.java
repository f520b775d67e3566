/*
 * Binds a pull-panel layout whose root is a FrameLayout. bind resolves six children by resource ID
 * in a fixed order and fails on the first one absent. The instance keeps the container, the
 * selected-media RecyclerView and two text views for callers; the root is reached only through
 * getRoot.
 */
package app.picker.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res4.IdRes;

public final class PullPanelBinding {
  /**
   * Private, unlike the other fields, so getRoot is the only way to the root view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llPullContainer;

  @NonNull
  public final RecyclerView rvSelectedMediaList;

  @NonNull
  public final TextView tvGoNext;

  @NonNull
  public final TextView tvTotalTime;

  public PullPanelBinding(@NonNull FrameLayout rootView, @NonNull ImageView pullTab,
      @NonNull LinearLayout pullContainer, @NonNull RecyclerView selectedMediaList,
      @NonNull TextView goNext, @NonNull TextView selectTips, @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.llPullContainer = pullContainer;
    this.rvSelectedMediaList = selectedMediaList;
    this.tvGoNext = goNext;
    this.tvTotalTime = totalTime;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullPanelBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // All six IDs, including iv_pull_tab and tv_select_tips, must resolve for bind to return. The
    // first miss breaks here and skips the constructor call.
    missingId: {
      id = IdRes.iv_pull_tab;
      ImageView pullTab = rootView.findViewById(id);
      if (pullTab == null) {
        missingId = "ivPullTab";
        break missingId;
      }

      id = IdRes.ll_pull_container;
      LinearLayout pullContainer = rootView.findViewById(id);
      if (pullContainer == null) {
        missingId = "llPullContainer";
        break missingId;
      }

      id = IdRes.rv_selected_media_list;
      RecyclerView selectedMediaList = rootView.findViewById(id);
      if (selectedMediaList == null) {
        missingId = "rvSelectedMediaList";
        break missingId;
      }

      id = IdRes.tv_go_next;
      TextView goNext = rootView.findViewById(id);
      if (goNext == null) {
        missingId = "tvGoNext";
        break missingId;
      }

      id = IdRes.tv_select_tips;
      TextView selectTips = rootView.findViewById(id);
      if (selectTips == null) {
        missingId = "tvSelectTips";
        break missingId;
      }

      id = IdRes.tv_total_time;
      TextView totalTime = rootView.findViewById(id);
      if (totalTime == null) {
        missingId = "tvTotalTime";
        break missingId;
      }

      // Throws ClassCastException if the root view is not a FrameLayout.
      return new PullPanelBinding((FrameLayout) rootView, pullTab, pullContainer,
              selectedMediaList, goNext, selectTips, totalTime);
    }
    // For example, a root lacking rv_selected_media_list gives "Missing required view with ID:
    // rvSelectedMediaList".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
