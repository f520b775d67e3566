/*
 * Inflates a color-tab panel straight into a caller's parent and binds the single
 * HorizontalColorSelectorView found beneath that parent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.resources.LayoutIds;
import app.edit.core.ViewIds;
import com.tencent.libui.widget.HorizontalColorSelectorView;

public final class ColorTabPanelBinding {
  public final HorizontalColorSelectorView colorSelector;

  public ColorTabPanelBinding(@NonNull View rootView,
      @NonNull HorizontalColorSelectorView colorSelector) {
    this.colorSelector = colorSelector;
  }

  @NonNull
  public static ColorTabPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, and its return value is unused.
    // bind then searches parent, so the selector must be the first view with that id anywhere
    // under parent.
    inflater.inflate(LayoutIds.layout_color_tab_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static ColorTabPanelBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String name;
    missingId: {
      id = ViewIds.colorSelector;
      name = "colorSelector";
      HorizontalColorSelectorView colorSelector = rootView.findViewById(id);
      if (colorSelector == null) {
        break missingId;
      }

      // The root passed here is whatever view was searched, which is the parent itself when called
      // from inflate.
      return new ColorTabPanelBinding(rootView, colorSelector);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
