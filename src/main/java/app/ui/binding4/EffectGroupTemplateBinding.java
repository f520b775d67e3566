/*
 * Holds typed references to the views of the effect-group template layout, whose root is a
 * SlidingUpLayout. inflate creates the layout without attaching it, adds it to the parent only on
 * request, and hands the root to bind. bind looks up ten views by ID in a fixed order, stopping at
 * the first absent one. It turns the no-network subview into its own nested NoNetworkBinding.
 * dragView, slidingLayout and topView must exist but are not kept after the check, so only seven
 * views plus the root become fields.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.tencent.libui.widget.SlidingUpLayout;
import com.tencent.libui.widget.tabs.TavTabLayout;

import app.resources.LayoutIds;
import app.edit.core.ViewIds;

public final class EffectGroupTemplateBinding {
  @NonNull
  public final SlidingUpLayout rootView;

  @NonNull
  public final ViewPager2 effectGroupVp;

  @NonNull
  public final TavTabLayout effectTabLayout;

  @NonNull
  public final ImageView ivEffectStoreConfirm;

  @NonNull
  public final ImageView ivMiniBar;

  /**
   * Unlike the other fields, this is a nested binding rather than a view; its inner views come
   * from NoNetworkBinding.bind on the found subview.
   */
  @NonNull
  public final NoNetworkBinding noNetLayout;

  @NonNull
  public final ImageView resetView;

  @NonNull
  public final AppBarLayout topBar;

  /**
   * Parameters follow the lookup order in bind; dragView, slidingLayout and topView are accepted
   * but not stored.
   */
  public EffectGroupTemplateBinding(@NonNull SlidingUpLayout rootView,
      @NonNull ConstraintLayout dragView, @NonNull ViewPager2 effectGroupVp,
      @NonNull TavTabLayout effectTabLayout, @NonNull ImageView ivEffectStoreConfirm,
      @NonNull ImageView ivMiniBar, @NonNull NoNetworkBinding noNetLayout,
      @NonNull ImageView resetView, @NonNull SlidingUpLayout slidingLayout,
      @NonNull AppBarLayout topBar, @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.effectGroupVp = effectGroupVp;
    this.effectTabLayout = effectTabLayout;
    this.ivEffectStoreConfirm = ivEffectStoreConfirm;
    this.ivMiniBar = ivMiniBar;
    this.noNetLayout = noNetLayout;
    this.resetView = resetView;
    this.topBar = topBar;
  }

  @NonNull
  public SlidingUpLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectGroupTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply layout params for the root
    // while leaving it detached. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(LayoutIds.fragment_effect_group_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EffectGroupTemplateBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view looked up last; it is reported if that view is absent.
    String missingId;
    missingId: {
      missingId = "dragView";
      // Each cast throws ClassCastException if the view found under that ID has another type; only
      // a null result reaches the missing-ID message.
      ConstraintLayout dragView = (ConstraintLayout) rootView.findViewById(ViewIds.drag_view);
      if (dragView == null) {
        break missingId;
      }

      missingId = "effectGroupVp";
      ViewPager2 effectGroupVp = (ViewPager2) rootView.findViewById(ViewIds.effect_group_vp);
      if (effectGroupVp == null) {
        break missingId;
      }

      missingId = "effectTabLayout";
      TavTabLayout effectTabLayout = (TavTabLayout) rootView.findViewById(ViewIds.effect_tab_layout);
      if (effectTabLayout == null) {
        break missingId;
      }

      missingId = "ivEffectStoreConfirm";
      ImageView ivEffectStoreConfirm = (ImageView) rootView.findViewById(ViewIds.iv_effect_store_confirm);
      if (ivEffectStoreConfirm == null) {
        break missingId;
      }

      missingId = "ivMiniBar";
      ImageView ivMiniBar = (ImageView) rootView.findViewById(ViewIds.iv_mini_bar);
      if (ivMiniBar == null) {
        break missingId;
      }

      missingId = "noNetLayout";
      // No cast here: the view is handed as a plain View to NoNetworkBinding.bind.
      View noNetLayout = rootView.findViewById(ViewIds.no_net_layout);
      if (noNetLayout == null) {
        break missingId;
      }
      // This runs only after the null check, so NoNetworkBinding.bind never receives null. An
      // exception thrown inside it propagates as is, not through the missing-ID message below.
      NoNetworkBinding binding_noNetLayout = NoNetworkBinding.bind(noNetLayout);

      missingId = "resetView";
      ImageView resetView = (ImageView) rootView.findViewById(ViewIds.reset_view);
      if (resetView == null) {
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

      // The root is cast to SlidingUpLayout, so a root of any other type throws ClassCastException
      // even when all ten views exist.
      return new EffectGroupTemplateBinding((SlidingUpLayout) rootView, dragView, effectGroupVp,
          effectTabLayout, ivEffectStoreConfirm, ivMiniBar, binding_noNetLayout, resetView,
          slidingLayout, topBar, topView);
    }
    // Example: if the first five views exist but noNetLayout is absent, the message ends with
    // "noNetLayout" and the remaining four views are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
