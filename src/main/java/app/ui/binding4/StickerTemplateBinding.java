/*
 * Binds an already-inflated sticker template layout whose root must be a SlidingUpLayout. It
 * exposes a mini-bar image, a confirm button, a network-state view, a TavTabLayout with its
 * ViewPager2, and an AppBarLayout. bind checks eight ids in a fixed order and throws
 * NullPointerException naming the first view it cannot find. Two inner ConstraintLayouts, the drag
 * view and the top view, must exist for bind to succeed but are not exposed by the binding.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import app.edit.core.ViewIds;
import com.tencent.libui.widget.NetWorkStateView;
import com.tencent.libui.widget.SlidingUpLayout;
import com.tencent.libui.widget.tabs.TavTabLayout;

public final class StickerTemplateBinding {
  /**
   * Each of the six fields is assigned once from the views bind found and is never reassigned.
   */
  public final ImageView ivMiniBar;

  public final ImageView ivStickerTemplateConfirm;

  public final NetWorkStateView noNetLayout;

  public final TavTabLayout stickerTemplateTabLayout;

  public final ViewPager2 stickerTemplateVp;

  public final AppBarLayout topBar;

  /**
   * The constructor receives the root and both inner layouts along with the exposed views. It
   * stores only the six exposed views, so a caller needing the drag or top view must look it up
   * itself.
   */
  public StickerTemplateBinding(@NonNull SlidingUpLayout rootView, @NonNull ConstraintLayout
      dragView, @NonNull ImageView ivMiniBar,
      @NonNull ImageView ivStickerTemplateConfirm, @NonNull NetWorkStateView noNetLayout,
      @NonNull TavTabLayout stickerTemplateTabLayout, @NonNull ViewPager2 stickerTemplateVp,
      @NonNull AppBarLayout topBar, @NonNull ConstraintLayout
      topView) {
    this.ivMiniBar = ivMiniBar;
    this.ivStickerTemplateConfirm = ivStickerTemplateConfirm;
    this.noNetLayout = noNetLayout;
    this.stickerTemplateTabLayout = stickerTemplateTabLayout;
    this.stickerTemplateVp = stickerTemplateVp;
    this.topBar = topBar;
  }

  @NonNull
  public static StickerTemplateBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String name;
    missingId: {
      // The drag view is the first lookup, so a layout missing it reports dragView even if later
      // views are missing too.
      id = ViewIds.drag_view;
      name = "dragView";
      ConstraintLayout dragView = rootView.findViewById(id);
      if (dragView == null) {
        break missingId;
      }

      id = ViewIds.iv_mini_bar;
      name = "ivMiniBar";
      ImageView ivMiniBar = rootView.findViewById(id);
      if (ivMiniBar == null) {
        break missingId;
      }

      id = ViewIds.iv_sticker_template_confirm;
      name = "ivStickerTemplateConfirm";
      ImageView ivStickerTemplateConfirm = rootView.findViewById(id);
      if (ivStickerTemplateConfirm == null) {
        break missingId;
      }

      // This is the same ViewIds.no_net_layout constant FontListBinding requires. Here it is
      // searched under the sliding root, so the first NetWorkStateView with that id in tree order
      // is used.
      id = ViewIds.no_net_layout;
      name = "noNetLayout";
      NetWorkStateView noNetLayout = rootView.findViewById(id);
      if (noNetLayout == null) {
        break missingId;
      }

      // The tab layout and the pager are found separately. Nothing here links them, so callers
      // must connect the tabs to the pager themselves.
      id = ViewIds.sticker_template_tab_layout;
      name = "stickerTemplateTabLayout";
      TavTabLayout stickerTemplateTabLayout = rootView.findViewById(id);
      if (stickerTemplateTabLayout == null) {
        break missingId;
      }

      id = ViewIds.sticker_template_vp;
      name = "stickerTemplateVp";
      ViewPager2 stickerTemplateVp = rootView.findViewById(id);
      if (stickerTemplateVp == null) {
        break missingId;
      }

      id = ViewIds.top_bar;
      name = "topBar";
      AppBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // The top view is the last requirement, and a missing one yields "Missing required view with
      // ID: topView".
      id = ViewIds.topView;
      name = "topView";
      ConstraintLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // The root is cast to SlidingUpLayout only after all eight lookups succeed. A root of any
      // other type throws ClassCastException rather than the missing-view error.
      return new StickerTemplateBinding((SlidingUpLayout) rootView, dragView, ivMiniBar,
          ivStickerTemplateConfirm, noNetLayout, stickerTemplateTabLayout, stickerTemplateVp, topBar,
          topView);
    }
    // This line is reached only through a break from the labeled block, with name set to the
    // lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
