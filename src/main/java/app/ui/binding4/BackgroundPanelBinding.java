/*
 * Inflates the background panel layout straight into a required parent, then binds its OK button
 * and tab layout by searching that parent, so the parent itself acts as the root of the binding.
 * The lookup stops at the first missing id and throws a NullPointerException with that view's
 * name.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.LayoutIds;
import app.edit.core.ViewIds;
import com.tencent.libui.widget.tabs.TavTabLayout;

public final class BackgroundPanelBinding {
  @NonNull
  public final ImageView okBtn;

  @NonNull
  public final TavTabLayout tabLayout;

  public BackgroundPanelBinding(@NonNull View rootView, @NonNull ImageView okBtn,
      @NonNull TavTabLayout tabLayout) {
    this.okBtn = okBtn;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static BackgroundPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The layout is merged into the parent rather than returned as its own root, so a null parent
    // is rejected up front with an exception whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.layout_background_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static BackgroundPanelBinding bind(@NonNull View parent) {
    View root = parent;

    // Name of the first required view that is missing.
    String missingName;
    int id;
    missingId: {
      id = ViewIds.okBtn;
      ImageView okBtn = root.findViewById(id);
      if (okBtn == null) {
        missingName = "okBtn";
        break missingId;
      }

      id = ViewIds.tabLayout;
      TavTabLayout tabLayout = root.findViewById(id);
      if (tabLayout == null) {
        missingName = "tabLayout";
        break missingId;
      }

      return new BackgroundPanelBinding((View) parent, okBtn, tabLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
