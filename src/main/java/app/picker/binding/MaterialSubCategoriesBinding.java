/*
 * Binds an existing ConstraintLayout tree with a sub-category tab strip and a ViewPager of
 * material lists, using the same two IDs as MaterialSearchBinding; bind checks the tabs first,
 * then the pager.
 */
package app.picker.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.tencent.libui.widget.tabs.TavTabLayout;

import app.res4.IdRes;

public final class MaterialSubCategoriesBinding {
  public final TavTabLayout subCategories;

  public final ViewPager materialList;

  public MaterialSubCategoriesBinding(ConstraintLayout rootView, TavTabLayout subCategories,
      ViewPager materialList) {
    this.subCategories = subCategories;
    this.materialList = materialList;
  }

  @NonNull
  public static MaterialSubCategoriesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String missingId;
    missingId: {
      TavTabLayout subCategories = rootView.findViewById(IdRes.tl_material_sub_categories);
      if (subCategories == null) {
        // A missing tab strip is reported as tlMaterialSubCategories, the ID-based name rather
        // than the field name.
        missingId = "tlMaterialSubCategories";
        break missingId;
      }
      ViewPager materialList = rootView.findViewById(IdRes.vp_material_list);
      if (materialList == null) {
        missingId = "vpMaterialList";
        break missingId;
      }
      // The view passed in must be a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new MaterialSubCategoriesBinding((ConstraintLayout) rootView, subCategories,
          materialList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
