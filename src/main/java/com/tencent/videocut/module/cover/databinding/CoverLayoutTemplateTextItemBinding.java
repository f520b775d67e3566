/*
 * Builds one template text item view by inflating it or from an existing root and exposes its text
 * view; both inflate methods end in bind.
 */
package com.tencent.videocut.module.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.tencent.vcut.R;

/**
 * View binding of layout template_text_item: only the views that its fragment reads.
 */
public final class CoverLayoutTemplateTextItemBinding {
  private final View rootView;
  public final TextView textName;

  private CoverLayoutTemplateTextItemBinding(View root, TextView textName) {
    this.rootView = root;
    this.textName = textName;
  }

  public View getRoot() {
    return rootView;
  }

  public static CoverLayoutTemplateTextItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CoverLayoutTemplateTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attaching waits for the flag; a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.template_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view that the layout lacks.
   */
  public static CoverLayoutTemplateTextItemBinding bind(View rootView) {
    String missing;
    missingId: {
      missing = "textName";
      // The field textName is bound to id tv_content, so a failed lookup reports textName, not the
      // id.
      TextView textName = rootView.findViewById(R.id.tv_content);
      if (textName == null) {
        break missingId;
      }
      return new CoverLayoutTemplateTextItemBinding(rootView, textName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
