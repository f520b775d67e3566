/*
 * Inflates the filter panel layout into a caller's parent, then binds a global-apply button and
 * its label, an ok button and a TavTabLayout. bind searches everything under the root it is given
 * and throws NullPointerException naming the first view it cannot find.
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
import com.tencent.libui.widget.tabs.TavTabLayout;

public final class FilterPanelBinding {
  /**
   * globalApplyBtn, okBtn, globalApplyText and tabLayout are each found by an id constant of the
   * same name.
   */
  public final ImageView globalApplyBtn;

  public final TextView globalApplyText;

  public final ImageView okBtn;

  public final TavTabLayout tabLayout;

  /**
   * The constructor takes rootView but keeps only the four looked-up views.
   */
  public FilterPanelBinding(@NonNull View rootView, @NonNull ImageView globalApplyBtn,
      @NonNull TextView globalApplyText, @NonNull ImageView okBtn,
      @NonNull TavTabLayout tabLayout) {
    this.globalApplyBtn = globalApplyBtn;
    this.globalApplyText = globalApplyText;
    this.okBtn = okBtn;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static FilterPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is merged into parent, and bind(parent) then finds the views among parent's
    // descendants rather than in a separate inflated root.
    inflater.inflate(LayoutIds.layout_filter_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static FilterPanelBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String name;
    missingId: {
      // The lookup order is globalApplyBtn, globalApplyText, okBtn and tabLayout. If both buttons
      // are missing, the message names globalApplyBtn.
      id = ViewIds.globalApplyBtn;
      name = "globalApplyBtn";
      ImageView globalApplyBtn = rootView.findViewById(id);
      if (globalApplyBtn == null) {
        break missingId;
      }

      id = ViewIds.globalApplyText;
      name = "globalApplyText";
      TextView globalApplyText = rootView.findViewById(id);
      if (globalApplyText == null) {
        break missingId;
      }

      id = ViewIds.okBtn;
      name = "okBtn";
      ImageView okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = ViewIds.tabLayout;
      name = "tabLayout";
      TavTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The binding holds the views only, so rebinding the same parent returns new wrappers over
      // the same view objects.
      return new FilterPanelBinding(rootView, globalApplyBtn, globalApplyText, okBtn, tabLayout);
    }
    // The concatenated name identifies the first lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
