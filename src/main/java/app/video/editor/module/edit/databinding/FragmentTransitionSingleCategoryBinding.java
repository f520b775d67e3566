/*
 * Keeps the root and two child views found once by bind, so the fragment reads fields instead of
 * searching the tree.
 */
package app.video.editor.module.edit.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.libui.widget.NetWorkStateView;
import com.tencent.vcut.R;

/**
 * View binding of layout fragment_transition_single_category: only the views that
 * TransitionSingleCategoryFragment reads.
 */
public final class FragmentTransitionSingleCategoryBinding {
  private final View rootView;
  public final NetWorkStateView noNetLayout;
  public final RecyclerView transitionList;

  /**
   * Only bind calls this, after both lookups succeed.
   */
  private FragmentTransitionSingleCategoryBinding(View root, NetWorkStateView noNetLayout,
      RecyclerView transitionList) {
    this.rootView = root;
    this.noNetLayout = noNetLayout;
    this.transitionList = transitionList;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first view that the layout lacks.
   */
  public static FragmentTransitionSingleCategoryBinding bind(View rootView) {
    String missing;
    // Each failed lookup breaks out of this labelled block to the one throw below, with missing
    // already set to the name of the view just searched.
    missingId: {
      missing = "noNetLayout";
      // A view with this id but of another type fails with ClassCastException here, not with the
      // message below.
      NetWorkStateView noNetLayout = rootView.findViewById(R.id.no_net_layout);
      if (noNetLayout == null) {
        break missingId;
      }
      missing = "transitionList";
      RecyclerView transitionList = rootView.findViewById(R.id.transitionList);
      if (transitionList == null) {
        break missingId;
      }
      return new FragmentTransitionSingleCategoryBinding(rootView, noNetLayout, transitionList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
