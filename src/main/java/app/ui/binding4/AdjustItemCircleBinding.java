/*
 * Finds an image view and a value text view in a view tree and keeps them in final fields. inflate
 * attaches the layout's views to a parent and then searches that parent through bind, which does
 * the lookups and throws on the first missing view.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.edit.core.ViewIds;

public final class AdjustItemCircleBinding {
  public final ImageView image;
  public final TextView value;
  public AdjustItemCircleBinding(View rootView, ImageView image, TextView value) {
    this.image = image;
    this.value = value;
  }
  /**
   * A null parent is rejected up front because the inflated views are attached to it and bind then
   * searches it.
   */
  public static AdjustItemCircleBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.layout_adjust_item_circle, parent);
    return AdjustItemCircleBinding.bind(parent);
  }
  public static AdjustItemCircleBinding bind(View rootView) {
    // Each lookup first records the view's name, so a missing view can be reported by it.
    int id;
    String missingId;
    missingId: {
      id = ViewIds.image;
      missingId = "image";
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }
      id = ViewIds.value;
      missingId = "value";
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }
      return new AdjustItemCircleBinding(rootView, image, value);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
