/*
 * Binds a font-style screen whose ConstraintLayout root holds a TavTabLayout and a ViewPager2.
 * inflate creates the view from the layout, optionally adds it to a parent and calls bind on the
 * new view. getRoot gives back that view so callers can return it as their content.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.LayoutIds;
import app.edit.core.ViewIds;
import com.tencent.libui.widget.tabs.TavTabLayout;

public final class FontStyleBinding {
  /**
   * The inflated layout's own root is kept so getRoot can return it after the view has been
   * attached anywhere.
   */
  @NonNull
public final ConstraintLayout root;

  public final TavTabLayout fontStyleTab;

  public final ViewPager2 fontStyleViewpager;

  public FontStyleBinding(@NonNull ConstraintLayout root, @NonNull TavTabLayout fontStyleTab,
      @NonNull ViewPager2 fontStyleViewpager) {
    this.root = root;
    this.fontStyleTab = fontStyleTab;
    this.fontStyleViewpager = fontStyleViewpager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FontStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, and bind and the cast apply
    // to it and not to parent.
    View root = inflater.inflate(LayoutIds.fragment_text_sticker_font_style, parent, false);

    // Attaching needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  /**
   * The single-argument form inflates with no parent and never attaches.
   */
  @NonNull
  public static FontStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontStyleBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String name;
    missingId: {
      // The tab layout is checked before the pager, so when both are missing the message names
      // fontStyleTab.
      id = ViewIds.font_style_tab;
      name = "fontStyleTab";
      TavTabLayout fontStyleTab = rootView.findViewById(id);
      if (fontStyleTab == null) {
        break missingId;
      }

      id = ViewIds.font_style_viewpager;
      name = "fontStyleViewpager";
      ViewPager2 fontStyleViewpager = rootView.findViewById(id);
      if (fontStyleViewpager == null) {
        break missingId;
      }

      // The cast needs the fragment layout's root to be a ConstraintLayout.
      return new FontStyleBinding((ConstraintLayout) rootView, fontStyleTab, fontStyleViewpager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
