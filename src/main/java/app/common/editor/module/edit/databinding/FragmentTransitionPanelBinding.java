/*
 * Holds ten views of the transition panel layout, found by id under its root. inflate inflates the
 * layout without attaching it, adds it to the parent only on request, and hands the root to bind.
 * bind looks the views up one by one inside a labelled block, recording each field name before its
 * lookup; it returns the binding only when all ten are found and otherwise throws with the
 * recorded name.
 */
package app.common.editor.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.tencent.libui.widget.NetWorkStateView;
import com.tencent.libui.widget.tabs.TavTabLayout;
import com.tencent.vcut.R;

/**
 * View binding of layout fragment_transition_panel: only the views that TransitionPanelFragment reads.
 */
public final class FragmentTransitionPanelBinding {
  /**
   * Typed as a plain View, so getRoot makes no claim about the root layout's class.
   */
  private final View rootView;
  public final View applyAllBtn;
  public final TavTabLayout categoryList;
  public final View globalApplyBtn;
  public final NetWorkStateView noNetLayout;
  public final View noneBtn;
  public final View noneLayout;
  public final View okBtn;
  public final SeekBar seekbar;
  public final TextView seekbarValue;
  public final ViewPager2 viewPager;

  /**
   * The parameter order must match the constructor call in bind, since several parameters share
   * the type View.
   */
  private FragmentTransitionPanelBinding(View root, View applyAllBtn, TavTabLayout categoryList,
      View globalApplyBtn, NetWorkStateView noNetLayout, View noneBtn, View noneLayout, View okBtn,
      SeekBar seekbar, TextView seekbarValue, ViewPager2 viewPager) {
    this.rootView = root;
    this.applyAllBtn = applyAllBtn;
    this.categoryList = categoryList;
    this.globalApplyBtn = globalApplyBtn;
    this.noNetLayout = noNetLayout;
    this.noneBtn = noneBtn;
    this.noneLayout = noneLayout;
    this.okBtn = okBtn;
    this.seekbar = seekbar;
    this.seekbarValue = seekbarValue;
    this.viewPager = viewPager;
  }

  public View getRoot() {
    return rootView;
  }

  public static FragmentTransitionPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attach set to false and added by hand, so inflate returns the
    // layout's own root rather than the parent. Passing true therefore needs a non-null parent, or
    // addView fails.
    View root = inflater.inflate(R.layout.fragment_transition_panel, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so a missing view still throws after the root has
      // joined the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view that the layout lacks.
   */
  public static FragmentTransitionPanelBinding bind(View rootView) {
    // missing is set just before each lookup, so when a break leaves the block it names the view
    // that was not found.
    String missing;
    missingId: {
      missing = "applyAllBtn";
      View applyAllBtn = rootView.findViewById(R.id.applyAllBtn);
      if (applyAllBtn == null) {
        break missingId;
      }
      missing = "categoryList";
      TavTabLayout categoryList = rootView.findViewById(R.id.categoryList);
      if (categoryList == null) {
        break missingId;
      }
      missing = "globalApplyBtn";
      View globalApplyBtn = rootView.findViewById(R.id.globalApplyBtn);
      if (globalApplyBtn == null) {
        break missingId;
      }
      missing = "noNetLayout";
      // The resource id is no_net_layout, but the error message gives the field name noNetLayout.
      NetWorkStateView noNetLayout = rootView.findViewById(R.id.no_net_layout);
      if (noNetLayout == null) {
        break missingId;
      }
      missing = "noneBtn";
      View noneBtn = rootView.findViewById(R.id.noneBtn);
      if (noneBtn == null) {
        break missingId;
      }
      missing = "noneLayout";
      View noneLayout = rootView.findViewById(R.id.noneLayout);
      if (noneLayout == null) {
        break missingId;
      }
      missing = "okBtn";
      View okBtn = rootView.findViewById(R.id.okBtn);
      if (okBtn == null) {
        break missingId;
      }
      missing = "seekbar";
      SeekBar seekbar = rootView.findViewById(R.id.seekbar);
      if (seekbar == null) {
        break missingId;
      }
      missing = "seekbarValue";
      TextView seekbarValue = rootView.findViewById(R.id.seekbarValue);
      if (seekbarValue == null) {
        break missingId;
      }
      missing = "viewPager";
      ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }
      // Reached only when all ten lookups have found a view.
      return new FragmentTransitionPanelBinding(rootView, applyAllBtn, categoryList, globalApplyBtn,
          noNetLayout, noneBtn, noneLayout, okBtn, seekbar, seekbarValue, viewPager);
    }
    // Reached only through a break, with missing holding the name of the first view that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
