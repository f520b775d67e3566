/*
 * Binds an existing CoordinatorLayout tree holding an app bar, a sub-category tab strip, a search
 * TextView and a ViewPager of material pages; bind finds all four by ID and the binding keeps the
 * tabs, search view and pager.
 */
package app.picker.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.tencent.libui.widget.tabs.TavTabLayout;

import app.res4.IdRes;

public final class MaterialSearchBinding {
  public final TavTabLayout subCategories;

  public final TextView tvSearch;

  public final ViewPager materialList;

  public MaterialSearchBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
      TavTabLayout subCategories, TextView search, ViewPager materialList) {
    this.subCategories = subCategories;
    this.tvSearch = search;
    this.materialList = materialList;
  }

  @NonNull
  public static MaterialSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String missingId;
    missingId: {
      // The app bar must exist for bind to succeed even though no field holds it.
      AppBarLayout appBarLayout = rootView.findViewById(IdRes.app_bar_layout);
      if (appBarLayout == null) {
        missingId = "appBarLayout";
        break missingId;
      }
      TavTabLayout subCategories = rootView.findViewById(IdRes.tl_material_sub_categories);
      if (subCategories == null) {
        // Reported under the ID-based name tlMaterialSubCategories, while the field is
        // subCategories.
        missingId = "tlMaterialSubCategories";
        break missingId;
      }
      TextView search = rootView.findViewById(IdRes.tv_search);
      if (search == null) {
        missingId = "tvSearch";
        break missingId;
      }
      // Uses the same vp_material_list ID as MaterialSubCategoriesBinding.
      ViewPager materialList = rootView.findViewById(IdRes.vp_material_list);
      if (materialList == null) {
        missingId = "vpMaterialList";
        break missingId;
      }
      // The root passed in must be a CoordinatorLayout or the cast throws ClassCastException.
      return new MaterialSearchBinding((CoordinatorLayout) rootView, appBarLayout, subCategories,
          search, materialList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
