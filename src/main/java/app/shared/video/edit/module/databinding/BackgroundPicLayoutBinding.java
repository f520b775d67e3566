/*
 * Inflates a merge layout into the caller's parent and exposes five required child views as final
 * fields. In bind, lookups run in a fixed order inside a labelled block. The first miss breaks out
 * with its name recorded, so later views are never searched.
 */
package app.shared.video.edit.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.Group;
import com.tencent.vcut.R;

/**
 * View binding of layout background_pic_layout (a merge layout): only the views that PicTabLayout
 * reads.
 */
public final class BackgroundPicLayoutBinding {
  /**
   * When built through inflate, this is the parent that was passed in, because a merge layout has
   * no root view of its own.
   */
  private final View rootView;
  public final Group groupSelect;
  public final ImageView ivSelected;
  public final View picBtn;
  public final View viewClear;
  public final View viewSelected;

  private BackgroundPicLayoutBinding(View root, Group groupSelect, ImageView ivSelected,
      View picBtn, View viewClear, View viewSelected) {
    this.rootView = root;
    this.groupSelect = groupSelect;
    this.ivSelected = ivSelected;
    this.picBtn = picBtn;
    this.viewClear = viewClear;
    this.viewSelected = viewSelected;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the merge layout into parent, then looks the views up from parent.
   */
  public static BackgroundPicLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A merge layout can only be inflated into an existing parent, so a null parent is rejected
    // here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.background_pic_layout, parent);
    return bind(parent);
  }

  /**
   * Throws NullPointerException naming the first view that the layout lacks.
   */
  public static BackgroundPicLayoutBinding bind(View rootView) {
    String missing;
    // Each step sets missing before searching, so a break leaves the absent view's name; e.g.
    // without iv_selected, missing is "ivSelected" and picBtn is never looked up.
    missingId: {
      missing = "groupSelect";
      Group groupSelect = rootView.findViewById(R.id.group_select);
      if (groupSelect == null) {
        break missingId;
      }
      missing = "ivSelected";
      ImageView ivSelected = rootView.findViewById(R.id.iv_selected);
      if (ivSelected == null) {
        break missingId;
      }
      missing = "picBtn";
      View picBtn = rootView.findViewById(R.id.pic_Btn);
      if (picBtn == null) {
        break missingId;
      }
      missing = "viewClear";
      View viewClear = rootView.findViewById(R.id.view_clear);
      if (viewClear == null) {
        break missingId;
      }
      missing = "viewSelected";
      View viewSelected = rootView.findViewById(R.id.view_selected);
      if (viewSelected == null) {
        break missingId;
      }
      // Reached only when all five lookups found their view.
      return new BackgroundPicLayoutBinding(rootView, groupSelect, ivSelected, picBtn, viewClear,
          viewSelected);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
