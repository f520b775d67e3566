/*
 * Maps the effect-selection layout, rooted at a SlidingUpLayout, onto typed fields. inflate
 * creates the layout detached, adds it to the parent only on request, and passes the root to bind.
 * bind checks nine views in a fixed order and throws, naming the first one absent. dragView,
 * slidingLayout and topView must be present but are not kept, which leaves six views plus the root
 * as fields.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.tencent.libui.widget.NetWorkStateView;
import com.tencent.libui.widget.SlidingUpLayout;
import com.tencent.libui.widget.tabs.TavTabLayout;

import app.resources.LayoutIds;
import app.edit.core.ViewIds;

public final class EffectSelectionBinding {
  @NonNull
  public final SlidingUpLayout rootView;

  @NonNull
  public final TavTabLayout categoryTab;

  @NonNull
  public final ImageView definite;

  @NonNull
  public final ImageView ivMiniBar;

  /**
   * Here noNetLayout is the NetWorkStateView itself, whereas the effect-group template binds the
   * same ID as a nested NoNetworkBinding.
   */
  @NonNull
  public final NetWorkStateView noNetLayout;

  @NonNull
  public final AppBarLayout topBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes every looked-up view in lookup order, but dragView, slidingLayout and topView are
   * dropped after the presence check.
   */
  public EffectSelectionBinding(@NonNull SlidingUpLayout rootView,
      @NonNull TavTabLayout categoryTab, @NonNull ImageView definite,
      @NonNull LinearLayout dragView, @NonNull ImageView ivMiniBar,
      @NonNull NetWorkStateView noNetLayout, @NonNull SlidingUpLayout slidingLayout,
      @NonNull AppBarLayout topBar, @NonNull ConstraintLayout topView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.categoryTab = categoryTab;
    this.definite = definite;
    this.ivMiniBar = ivMiniBar;
    this.noNetLayout = noNetLayout;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public SlidingUpLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params while the root stays detached. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(LayoutIds.fragment_effect_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EffectSelectionBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view looked up last; it is reported if that view is absent.
    String missingId;
    missingId: {
      missingId = "categoryTab";
      // Each cast throws ClassCastException if the view under that ID has another type; only a
      // null result leads to the missing-ID message.
      TavTabLayout categoryTab = (TavTabLayout) rootView.findViewById(ViewIds.category_tab);
      if (categoryTab == null) {
        break missingId;
      }

      missingId = "definite";
      ImageView definite = (ImageView) rootView.findViewById(ViewIds.definite);
      if (definite == null) {
        break missingId;
      }

      missingId = "dragView";
      // dragView must be a LinearLayout here, while the effect-group template expects a
      // ConstraintLayout under the same ID. A mismatch throws ClassCastException rather than the
      // missing-ID error.
      LinearLayout dragView = (LinearLayout) rootView.findViewById(ViewIds.drag_view);
      if (dragView == null) {
        break missingId;
      }

      missingId = "ivMiniBar";
      ImageView ivMiniBar = (ImageView) rootView.findViewById(ViewIds.iv_mini_bar);
      if (ivMiniBar == null) {
        break missingId;
      }

      missingId = "noNetLayout";
      NetWorkStateView noNetLayout = (NetWorkStateView) rootView.findViewById(ViewIds.no_net_layout);
      if (noNetLayout == null) {
        break missingId;
      }

      missingId = "slidingLayout";
      SlidingUpLayout slidingLayout = (SlidingUpLayout) rootView.findViewById(ViewIds.sliding_layout);
      if (slidingLayout == null) {
        break missingId;
      }

      missingId = "topBar";
      AppBarLayout topBar = (AppBarLayout) rootView.findViewById(ViewIds.top_bar);
      if (topBar == null) {
        break missingId;
      }

      missingId = "topView";
      ConstraintLayout topView = (ConstraintLayout) rootView.findViewById(ViewIds.topView);
      if (topView == null) {
        break missingId;
      }

      missingId = "viewPager";
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(ViewIds.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to SlidingUpLayout, so any other root type throws ClassCastException even
      // when all nine views exist.
      return new EffectSelectionBinding((SlidingUpLayout) rootView, categoryTab, definite,
          dragView, ivMiniBar, noNetLayout, slidingLayout, topBar, topView, viewPager);
    }
    // Example: if every view but viewPager is present, the message ends with "viewPager", and only
    // after the eight earlier lookups succeeded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
