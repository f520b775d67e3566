package app.base.cut.module.edit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import app.edit.core.ViewIds;

/**
 * View binding of layout fragment_menu: the frame that holds the menu layouts and the click view.
 */
public final class FragmentMenuBinding {
  private final View rootView;
  public final FrameLayout menuLayout;
  public final View viewClick;

  private FragmentMenuBinding(View rootView, FrameLayout menuLayout, View viewClick) {
    this.rootView = rootView;
    this.menuLayout = menuLayout;
    this.viewClick = viewClick;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first view that the layout lacks.
   */
  public static FragmentMenuBinding bind(View rootView) {
    String missingId;
    missingId: {
      missingId = "menuLayout";
      FrameLayout menuLayout = rootView.findViewById(ViewIds.menu_layout);
      if (menuLayout == null) {
        break missingId;
      }
      missingId = "viewClick";
      View viewClick = rootView.findViewById(ViewIds.view_click);
      if (viewClick == null) {
        break missingId;
      }
      return new FragmentMenuBinding(rootView, menuLayout, viewClick);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
