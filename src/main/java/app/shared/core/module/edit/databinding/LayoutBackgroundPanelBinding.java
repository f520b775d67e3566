package app.shared.core.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.tencent.libui.widget.tabs.TavTabLayout;
import com.tencent.vcut.R;

/**
 * View binding of layout layout_background_panel (a merge layout): only the views that
 * BackgroundPanelLayout reads.
 */
public final class LayoutBackgroundPanelBinding {
  private final View rootView;
  public final View okBtn;
  public final TavTabLayout tabLayout;

  private LayoutBackgroundPanelBinding(View root, View okBtn, TavTabLayout tabLayout) {
    this.rootView = root;
    this.okBtn = okBtn;
    this.tabLayout = tabLayout;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the merge layout into parent, then looks the views up from parent.
   */
  public static LayoutBackgroundPanelBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_background_panel, parent);
    return bind(parent);
  }

  /**
   * Throws NullPointerException naming the first view that the layout lacks.
   */
  public static LayoutBackgroundPanelBinding bind(View rootView) {
    String missing;
    missingId: {
      missing = "okBtn";
      View okBtn = rootView.findViewById(R.id.okBtn);
      if (okBtn == null) {
        break missingId;
      }
      missing = "tabLayout";
      TavTabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }
      return new LayoutBackgroundPanelBinding(rootView, okBtn, tabLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
