/*
 * Builds the template footer view by inflating it or from an existing root and exposes its tips
 * text view; both inflate methods end in bind.
 */
package com.tencent.videocut.module.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.tencent.vcut.R;

/**
 * View binding of layout template_footer_layout: only the views that its fragment reads.
 */
public final class FooterLayoutBinding {
  private final View rootView;
  public final TextView tipsText;

  private FooterLayoutBinding(View root, TextView tipsText) {
    this.rootView = root;
    this.tipsText = tipsText;
  }

  public View getRoot() {
    return rootView;
  }

  public static FooterLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FooterLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_footer_layout, parent, false);
    // Added before bind runs, so if bind throws the root already sits in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view that the layout lacks.
   */
  public static FooterLayoutBinding bind(View rootView) {
    String missing;
    missingId: {
      missing = "tipsText";
      // tipsText is looked up by id title, and a failed lookup reports the field name tipsText.
      TextView tipsText = rootView.findViewById(R.id.title);
      if (tipsText == null) {
        break missingId;
      }
      return new FooterLayoutBinding(rootView, tipsText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
