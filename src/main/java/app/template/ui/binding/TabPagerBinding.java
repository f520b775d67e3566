/*
 * Binds an already inflated layout that holds a TavTabLayout and a ViewPager2, looked up by id in
 * that order. If either is missing, bind throws a NullPointerException naming the first one not
 * found, for example tabLayout when both are absent. There is no inflate method, and the root must
 * be a ConstraintLayout because bind casts it.
 */
package app.template.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.libui.widget.tabs.TavTabLayout;
import com.tencent.videocut.template.R;

public final class TabPagerBinding {
  public final TavTabLayout tabLayout;

  public final ViewPager2 viewPager;

  public TabPagerBinding(ConstraintLayout root, TavTabLayout tabLayout, ViewPager2 viewPager) {
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public static TabPagerBinding bind(View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    missingId: {
      TavTabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        missingId = "tabLayout";
        break missingId;
      }

      ViewPager2 viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        missingId = "viewPager";
        break missingId;
      }

      return new TabPagerBinding((ConstraintLayout) rootView, tabLayout, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
