/*
 * Binds an already-inflated font list layout with a ConstraintLayout root, exposing a
 * network-state view and the RecyclerView for the list.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.edit.core.ViewIds;
import com.tencent.libui.widget.NetWorkStateView;

public final class FontListBinding {
  public final NetWorkStateView noNetLayout;

  public final RecyclerView rvFontList;

  public FontListBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetWorkStateView noNetLayout, @NonNull RecyclerView rvFontList) {
    this.noNetLayout = noNetLayout;
    this.rvFontList = rvFontList;
  }

  @NonNull
  public static FontListBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String name;
    missingId: {
      // ViewIds.no_net_layout is also required by StickerTemplateBinding, so both layouts must
      // contain a NetWorkStateView under that id.
      id = ViewIds.no_net_layout;
      name = "noNetLayout";
      NetWorkStateView noNetLayout = rootView.findViewById(id);
      if (noNetLayout == null) {
        break missingId;
      }

      id = ViewIds.rv_font_list;
      name = "rvFontList";
      RecyclerView rvFontList = rootView.findViewById(id);
      if (rvFontList == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, and a root of another type throws
      // ClassCastException.
      return new FontListBinding((ConstraintLayout) rootView, noNetLayout, rvFontList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
