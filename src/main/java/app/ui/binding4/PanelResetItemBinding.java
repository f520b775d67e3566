/*
 * Inflates and binds the panel reset item, a FrameLayout root that contains one ImageView reached
 * as resetView. Both inflate overloads end in bind, which throws naming resetView if it is absent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.LayoutIds;
import app.edit.core.ViewIds;

public final class PanelResetItemBinding {
  @NonNull
  public final ImageView resetView;

  /**
   * The FrameLayout root is accepted but not stored, and there is no getRoot.
   */
  public PanelResetItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView resetView) {
    this.resetView = resetView;
  }

  @NonNull
  public static PanelResetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, no parent layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelResetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(LayoutIds.panel_reset_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelResetItemBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view looked up last; it is reported if that view is absent.
    String missingId;
    missingId: {
      missingId = "resetView";
      ImageView resetView = (ImageView) rootView.findViewById(ViewIds.reset_view);
      if (resetView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast even though it is discarded; any other type
      // throws ClassCastException.
      return new PanelResetItemBinding((FrameLayout) rootView, resetView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
