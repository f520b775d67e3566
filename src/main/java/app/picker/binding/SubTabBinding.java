/*
 * Inflates a sub-tab view from material_sub_tab_layout and binds its text child. The text child is
 * found by the platform id android.R.id.text1, not by an app id, and the root must be a
 * FrameLayout.
 */
package app.picker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.res4.LayoutRes;

public final class SubTabBinding {
  public final FrameLayout rootView;

  public final TextView textView1;

  public SubTabBinding(FrameLayout rootView, TextView textView1) {
    this.rootView = rootView;
    this.textView1 = textView1;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static SubTabBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static SubTabBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.material_sub_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SubTabBinding bind(View rootView) {
    String missingId;
    missingId: {
      // This uses a framework id, so a missing child is reported as "text1".
      TextView textView1 = rootView.findViewById(android.R.id.text1);
      if (textView1 == null) {
        missingId = "text1";
        break missingId;
      }
      return new SubTabBinding((FrameLayout) rootView, textView1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
