/*
 * Binds a ConstraintLayout that holds a TavTabLayout and a ViewPager2. bind finds the tab layout
 * first and then the pager, throwing with the name of whichever is absent first. getRoot returns
 * the root passed to bind.
 */
package app.template.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.libui.widget.tabs.TavTabLayout;

import app.progress.Id;

public final class TabPagerBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TavTabLayout tabLayout;

  @NonNull
  public final ViewPager2 templateViewPager;

  public TabPagerBinding(@NonNull ConstraintLayout rootView, @NonNull TavTabLayout tabLayout,
      @NonNull ViewPager2 templateViewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.templateViewPager = templateViewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    String missingId;
    // Breaks out with the name of the first required view that is missing.
    missingId: {
      // Id.tab_layout is also read as a material TabLayout by TemplateBannerBinding. Here the view
      // must be a TavTabLayout, or the assignment throws ClassCastException.
      TavTabLayout tabLayout = rootView.findViewById(Id.tab_layout);
      if (tabLayout == null) {
        missingId = "tabLayout";
        break missingId;
      }

      ViewPager2 templateViewPager = rootView.findViewById(Id.template_view_pager);
      if (templateViewPager == null) {
        missingId = "templateViewPager";
        break missingId;
      }

      return new TabPagerBinding((ConstraintLayout) rootView, tabLayout, templateViewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
