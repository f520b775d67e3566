/*
 * Wraps a layout that holds a FrameLayout tab container, a TavTabLayout and a
 * ControllableViewPager under a ConstraintLayout root. bind checks them in that order. For the
 * first one absent, it reports "flTabContainer", "tlTextCategory" or "vpTextSet".
 */
package app.template.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.viewpager.ControllableViewPager;
import com.tencent.libui.widget.tabs.TavTabLayout;

import app.edit.core.ViewIds;

public final class TextTabBinding {
  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final TavTabLayout textCategoryTabs;

  @NonNull
  public final ControllableViewPager textSetPager;

  public TextTabBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout tabContainer,
      @NonNull TavTabLayout textCategoryTabs, @NonNull ControllableViewPager textSetPager) {
    this.tabContainer = tabContainer;
    this.textCategoryTabs = textCategoryTabs;
    this.textSetPager = textSetPager;
  }

  @NonNull
  public static TextTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = ViewIds.fl_tab_container;
      missingId = "flTabContainer";
      FrameLayout tabContainer = rootView.findViewById(id);
      if (tabContainer == null) {
        break missingId;
      }

      // For example, with fl_tab_container present but tl_text_category absent, the block exits
      // here and vp_text_set is never searched. A layout missing both reports only
      // "tlTextCategory".
      id = ViewIds.tl_text_category;
      missingId = "tlTextCategory";
      TavTabLayout textCategoryTabs = rootView.findViewById(id);
      if (textCategoryTabs == null) {
        break missingId;
      }

      id = ViewIds.vp_text_set;
      missingId = "vpTextSet";
      ControllableViewPager textSetPager = rootView.findViewById(id);
      if (textSetPager == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed. A root of another type throws
      // ClassCastException, not a missing-view error.
      return new TextTabBinding((ConstraintLayout) rootView, tabContainer, textCategoryTabs,
          textSetPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
