/*
 * Gives typed access to the template picker layout: inflate builds it, and bind checks it before
 * building the holder. bind requires fragmentTemplateTab, icNavClose and templateNavTop to exist,
 * in that order, and throws a NullPointerException naming the first one missing. The holder itself
 * exposes the root and icNavClose.
 */
package app.template.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.tencent.videocut.template.R;

public final class TemplatePickerBinding {
  public final ConstraintLayout root;

  public final ImageView icNavClose;

  public TemplatePickerBinding(ConstraintLayout root, FragmentContainerView fragmentTemplateTab,
      ImageView icNavClose, LinearLayout templateNavTop) {
    this.root = root;
    this.icNavClose = icNavClose;
  }

  public ConstraintLayout getRootView() {
    return root;
  }

  public static TemplatePickerBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and never attaches, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  public static TemplatePickerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached, and with attachToParent true, parent must be non-null because
    // addView is called on it. The cast in bind also requires the layout's root to be a
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_template_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplatePickerBinding bind(View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    missingId: {
      FragmentContainerView fragmentTemplateTab = rootView.findViewById(R.id.fragment_template_tab);
      if (fragmentTemplateTab == null) {
        missingId = "fragmentTemplateTab";
        break missingId;
      }

      ImageView icNavClose = rootView.findViewById(R.id.ic_nav_close);
      if (icNavClose == null) {
        missingId = "icNavClose";
        break missingId;
      }

      LinearLayout templateNavTop = rootView.findViewById(R.id.template_nav_top);
      if (templateNavTop == null) {
        missingId = "templateNavTop";
        break missingId;
      }

      return new TemplatePickerBinding((ConstraintLayout) rootView, fragmentTemplateTab, icNavClose,
          templateNavTop);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
