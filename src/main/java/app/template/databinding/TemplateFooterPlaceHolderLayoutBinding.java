/*
 * Wraps the footer placeholder layout, whose FrameLayout root has no required children. bind only
 * null-checks and casts the root, and inflate builds R.layout.template_footer_place_holder_layout
 * and passes its root to bind.
 */
package app.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.ui.lib.template.R;

public final class TemplateFooterPlaceHolderLayoutBinding {
  @NonNull
  public final FrameLayout rootView;

  public TemplateFooterPlaceHolderLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateFooterPlaceHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateFooterPlaceHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_footer_place_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateFooterPlaceHolderLayoutBinding bind(@NonNull View rootView) {
    // No findViewById call follows that would fail on null, and a cast of null succeeds. Without
    // this check a null root would yield a binding whose rootView is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TemplateFooterPlaceHolderLayoutBinding((FrameLayout) rootView);
  }
}
