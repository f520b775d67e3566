/*
 * Gives typed access to the template preview layout through the same inflate-then-bind path.
 * inflate builds the layout, and bind finds panelFragment, playerContainer and tvDuration by id
 * before building the holder. A missing view stops binding with a NullPointerException naming it,
 * so a returned holder always has playerContainer and tvDuration set.
 */
package app.template.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.tencent.videocut.template.R;

public final class TemplatePreviewBinding {
  public final ConstraintLayout root;

  public final FrameLayout playerContainer;

  public final TextView tvDuration;

  public TemplatePreviewBinding(ConstraintLayout root, FragmentContainerView panelFragment,
      FrameLayout playerContainer, TextView tvDuration) {
    this.root = root;
    this.playerContainer = playerContainer;
    this.tvDuration = tvDuration;
  }

  public ConstraintLayout getRootView() {
    return root;
  }

  public static TemplatePreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemplatePreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so that attaching is decided by attachToParent alone. A
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_template_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplatePreviewBinding bind(View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    // panelFragment is checked first, so a layout missing both it and tvDuration reports "Missing
    // required view with ID: panelFragment".
    missingId: {
      FragmentContainerView panelFragment = rootView.findViewById(R.id.panel_fragment);
      if (panelFragment == null) {
        missingId = "panelFragment";
        break missingId;
      }

      FrameLayout playerContainer = rootView.findViewById(R.id.player_container);
      if (playerContainer == null) {
        missingId = "playerContainer";
        break missingId;
      }

      TextView tvDuration = rootView.findViewById(R.id.tv_duration);
      if (tvDuration == null) {
        missingId = "tvDuration";
        break missingId;
      }

      return new TemplatePreviewBinding((ConstraintLayout) rootView, panelFragment, playerContainer,
          tvDuration);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
