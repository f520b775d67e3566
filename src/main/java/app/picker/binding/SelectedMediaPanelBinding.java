/*
 * Binds a selected-media panel whose root is a FrameLayout, using AppCompat view types. bind looks
 * up five children by resource ID in a fixed order and constructs the instance only if all are
 * found. Otherwise it throws a NullPointerException with the label of the first missing view. The
 * container, the list, the title and the next-step text are exposed as public fields for callers.
 */
package app.picker.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.res4.IdRes;

public final class SelectedMediaPanelBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat pullContainer;

  @NonNull
  public final RecyclerView selectedMediaList;

  @NonNull
  public final AppCompatTextView selectedTitle;

  @NonNull
  public final AppCompatTextView goNext;

  public SelectedMediaPanelBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView pullTab, @NonNull LinearLayoutCompat pullContainer,
      @NonNull RecyclerView selectedMediaList, @NonNull AppCompatTextView selectedTitle,
      @NonNull AppCompatTextView goNext) {
    this.rootView = rootView;
    this.pullContainer = pullContainer;
    this.selectedMediaList = selectedMediaList;
    this.selectedTitle = selectedTitle;
    this.goNext = goNext;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedMediaPanelBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each null result stores a label and breaks out of this block, skipping the return and
    // leading to the throw below.
    missingId: {
      id = IdRes.iv_pull_tab;
      // The assignment casts to the AppCompat type, so a plain ImageView under this ID throws
      // ClassCastException rather than reporting a missing view.
      AppCompatImageView pullTab = rootView.findViewById(id);
      if (pullTab == null) {
        missingId = "ivPullTab";
        break missingId;
      }

      id = IdRes.ll_pull_container;
      LinearLayoutCompat pullContainer = rootView.findViewById(id);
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

      id = IdRes.selected_title;
      AppCompatTextView selectedTitle = rootView.findViewById(id);
      if (selectedTitle == null) {
        missingId = "selectedTitle";
        break missingId;
      }

      // tv_go_next is the same resource ID used by the other bindings; the result must be an
      // AppCompatTextView here.
      id = IdRes.tv_go_next;
      AppCompatTextView goNext = rootView.findViewById(id);
      if (goNext == null) {
        missingId = "tvGoNext";
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new SelectedMediaPanelBinding((FrameLayout) rootView, pullTab, pullContainer,
          selectedMediaList, selectedTitle, goNext);
    }
    // For example, a layout without selected_title yields "Missing required view with ID:
    // selectedTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
