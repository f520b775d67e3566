/*
 * Holds the template picker page's root and its close icon. inflate creates the layout with no
 * parent and wraps its root.
 */
package app.core.video.template.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.vcut.R;

/**
 * Holds the views of the template picker page (activity_template_picker).
 */
public final class ActivityTemplatePickerBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final ImageView icNavClose;

  private ActivityTemplatePickerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    icNavClose = rootView.findViewById(R.id.ic_nav_close);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not applied until it is added to a
    // container. The root must be a ConstraintLayout or the cast throws.
    return new ActivityTemplatePickerBinding(
        (ConstraintLayout) inflater.inflate(R.layout.activity_template_picker, null, false));
  }
}
