/*
 * Checks that a menu layout holds eight required views, from a linear layout at add_text to a tab
 * layout and a pager, and keeps only the pager. bind looks the IDs up in a fixed order under the
 * root and stops at the first absent one, throwing with its name. Otherwise it passes all eight
 * views and the root to the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.res4.IdRes;

import com.tencent.libui.widget.tabs.TavTabLayout;

public final class MenuPagerBinding {
  public final ViewPager2 viewPager;
  /**
   * Of the nine arguments only viewPager is stored. The others, including the root, are not
   * reachable from the binding afterwards.
   */
  public MenuPagerBinding(ConstraintLayout rootView, LinearLayout addText,
      ConstraintLayout clResetContainer, LinearLayout coverTemplate, LinearLayout menuLayout,
      ImageView resetIcon, TextView resetText, TavTabLayout tabLayout, ViewPager2 viewPager) {
    this.viewPager = viewPager;
  }

  public static MenuPagerBinding bind(View rootView) {
    // Leaves the block at the first view that is missing.
    int id;
    String idName;
    missingId: {
      // Presence is still enforced for every view, so removing any of these IDs from the layout
      // makes bind throw even though only the pager is kept.
      id = IdRes.add_text;
      idName = "addText";
      LinearLayout addText = rootView.findViewById(id);
      if (addText == null) {
        break missingId;
      }

      id = IdRes.cl_reset_container;
      idName = "clResetContainer";
      ConstraintLayout clResetContainer = rootView.findViewById(id);
      if (clResetContainer == null) {
        break missingId;
      }

      id = IdRes.cover_template;
      idName = "coverTemplate";
      LinearLayout coverTemplate = rootView.findViewById(id);
      if (coverTemplate == null) {
        break missingId;
      }

      id = IdRes.menu_layout;
      idName = "menuLayout";
      LinearLayout menuLayout = rootView.findViewById(id);
      if (menuLayout == null) {
        break missingId;
      }

      id = IdRes.reset_icon;
      idName = "resetIcon";
      ImageView resetIcon = rootView.findViewById(id);
      if (resetIcon == null) {
        break missingId;
      }

      id = IdRes.reset_text;
      idName = "resetText";
      TextView resetText = rootView.findViewById(id);
      if (resetText == null) {
        break missingId;
      }

      id = IdRes.tab_layout;
      idName = "tabLayout";
      TavTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = IdRes.view_pager;
      idName = "viewPager";
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast of the root happens last, after all eight lookups have succeeded.
      return new MenuPagerBinding((ConstraintLayout) rootView, addText, clResetContainer,
          coverTemplate, menuLayout, resetIcon, resetText, tabLayout, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
