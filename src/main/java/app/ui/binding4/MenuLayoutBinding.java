/*
 * Binds a RelativeLayout root with a frame for menu content and a click view. There is no inflate
 * method, so callers pass an inflated tree to bind. bind casts the root only after both children
 * are found, and otherwise throws naming the missing one.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.edit.core.ViewIds;

public final class MenuLayoutBinding {
  public final RelativeLayout rootView;

  public final FrameLayout menuLayout;

  public final View viewClick;

  public MenuLayoutBinding(RelativeLayout rootView, FrameLayout menuLayout,
      View viewClick) {
    this.rootView = rootView;
    this.menuLayout = menuLayout;
    this.viewClick = viewClick;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static MenuLayoutBinding bind(View rootView) {
    // Each lookup first records the view's name, so a missing view can be reported by it.
    int id;
    String missingId;
    missingId: {
      id = ViewIds.menu_layout;
      missingId = "menuLayout";
      FrameLayout menuLayout = rootView.findViewById(id);
      if (menuLayout == null) {
        break missingId;
      }

      id = ViewIds.view_click;
      missingId = "viewClick";
      // viewClick is kept as a plain View, so a view of any type with this id passes.
      View viewClick = rootView.findViewById(id);
      if (viewClick == null) {
        break missingId;
      }

      return new MenuLayoutBinding((RelativeLayout) rootView, menuLayout, viewClick);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
