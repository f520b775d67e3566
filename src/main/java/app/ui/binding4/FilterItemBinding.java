/*
 * Inflates a filter item layout into a caller's parent and binds an image, a selection icon and a
 * title found under that parent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources.LayoutIds;
import app.edit.core.ViewIds;

public final class FilterItemBinding {
  public final ImageView image;

  public final ImageView selectedIcon;

  public final TextView title;

  public FilterItemBinding(@NonNull View rootView, @NonNull ImageView image,
      @NonNull ImageView selectedIcon, @NonNull TextView title) {
    this.image = image;
    this.selectedIcon = selectedIcon;
    this.title = title;
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the item to parent. Its return value is ignored and bind
    // searches parent, so parent should hold no earlier view with these ids.
    inflater.inflate(LayoutIds.layout_filter_item, parent);
    return bind(parent);
  }

  @NonNull
  public static FilterItemBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String name;
    // The lookups run in the order image, selected icon and title, and the first null stops
    // binding.
    missingId: {
      id = ViewIds.image;
      name = "image";
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.selected_icon;
      name = "selectedIcon";
      ImageView selectedIcon = rootView.findViewById(id);
      if (selectedIcon == null) {
        break missingId;
      }

      // The same ViewIds.title constant is checked by AddMediaPanelBinding, and here it must
      // resolve to a TextView.
      id = ViewIds.title;
      name = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView is the parent when called from inflate and is not stored.
      return new FilterItemBinding(rootView, image, selectedIcon, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
