/*
 * Looks up the reset container, tab layout and view pager in an inflated cover operator view and
 * keeps them as final fields; bind is the only builder, since the constructor is private.
 */
package com.tencent.videocut.module.cover.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.tencent.libui.widget.tabs.InternalTabLayout;
import com.tencent.vcut.R;

/**
 * View binding of layout cover_fragment_operator: only the views that its fragment reads.
 */
public final class CoverFragmentOperatorBinding {
  private final View rootView;
  public final ConstraintLayout clResetContainer;
  public final InternalTabLayout tabLayout;
  public final ViewPager2 viewPager;

  private CoverFragmentOperatorBinding(View root, ConstraintLayout clResetContainer, InternalTabLayout tabLayout, ViewPager2 viewPager) {
    this.rootView = root;
    this.clResetContainer = clResetContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first view that the layout lacks.
   */
  public static CoverFragmentOperatorBinding bind(View rootView) {
    // Holds the field name of the view being looked up, so the throw below can name it.
    String missing;
    // A null lookup breaks out of this block past the return, straight to the throw; lookups run
    // in field order.
    missingId: {
      missing = "clResetContainer";
      ConstraintLayout clResetContainer = rootView.findViewById(R.id.cl_reset_container);
      if (clResetContainer == null) {
        break missingId;
      }
      missing = "tabLayout";
      InternalTabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }
      missing = "viewPager";
      ViewPager2 viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }
      return new CoverFragmentOperatorBinding(rootView, clResetContainer, tabLayout, viewPager);
    }
    // With cl_reset_container present but tab_layout absent, the message ends in tabLayout, the
    // field name, and view_pager is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
