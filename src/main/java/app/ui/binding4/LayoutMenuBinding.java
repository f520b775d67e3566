package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.resources.LayoutIds;
import app.edit.core.ViewIds;
import com.tencent.libui.iconlist.IconListWidget;

/**
 * View binding of layout layout_menu (a merge layout): the back button, the item list and the
 * split line that MenuLayout reads.
 */
public final class LayoutMenuBinding {
  public final ImageView backBtn;
  public final IconListWidget menuList;
  public final View splitLine;
  public LayoutMenuBinding(ImageView backBtn, IconListWidget menuList, View splitLine) {
    this.backBtn = backBtn;
    this.menuList = menuList;
    this.splitLine = splitLine;
  }
  /**
   * Inflates the merge layout into parent and binds against parent, which must be non-null.
   */
  public static LayoutMenuBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.layout_menu, parent);
    return LayoutMenuBinding.bind(parent);
  }
  public static LayoutMenuBinding bind(View rootView) {
    String missingId;
    missingId: {
      missingId = "backBtn";
      ImageView backBtn = rootView.findViewById(ViewIds.backBtn);
      if (backBtn == null) {
        break missingId;
      }
      missingId = "menuList";
      IconListWidget menuList = rootView.findViewById(ViewIds.menu_list);
      if (menuList == null) {
        break missingId;
      }
      missingId = "splitLine";
      View splitLine = rootView.findViewById(ViewIds.split_line);
      if (splitLine == null) {
        break missingId;
      }
      return new LayoutMenuBinding(backBtn, menuList, splitLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
