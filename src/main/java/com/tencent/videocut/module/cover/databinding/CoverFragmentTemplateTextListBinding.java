/*
 * Builds the template text list view, either by inflating it or from an existing root, and exposes
 * its confirm icon and recycler view; both inflate paths end in bind.
 */
package com.tencent.videocut.module.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.vcut.R;

/**
 * View binding of layout cover_fragment_template_text_list: only the views that its fragment reads.
 */
public final class CoverFragmentTemplateTextListBinding {
  private final View rootView;
  public final ImageView ivConfirm;
  public final RecyclerView recyclerView;

  private CoverFragmentTemplateTextListBinding(View root, ImageView ivConfirm, RecyclerView recyclerView) {
    this.rootView = root;
    this.ivConfirm = ivConfirm;
    this.recyclerView = recyclerView;
  }

  public View getRoot() {
    return rootView;
  }

  public static CoverFragmentTemplateTextListBinding inflate(LayoutInflater inflater) {
    // With no parent the root gets no layout params from one and is attached nowhere.
    return inflate(inflater, null, false);
  }

  public static CoverFragmentTemplateTextListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the root's layout params be built for that parent while
    // attaching stays under the flag; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cover_fragment_template_text_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view that the layout lacks.
   */
  public static CoverFragmentTemplateTextListBinding bind(View rootView) {
    String missing;
    missingId: {
      missing = "ivConfirm";
      ImageView ivConfirm = rootView.findViewById(R.id.iv_confirm);
      if (ivConfirm == null) {
        break missingId;
      }
      missing = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }
      return new CoverFragmentTemplateTextListBinding(rootView, ivConfirm, recyclerView);
    }
    // A root with iv_confirm but without recycler_view gives a message ending in recyclerView.
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
