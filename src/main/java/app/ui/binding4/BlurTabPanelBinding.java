/*
 * Inflates the blur tab panel layout into a parent and binds its single seek bar, searching from
 * that parent. If the seek bar is missing, the result is a NullPointerException naming it.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import app.resources.LayoutIds;
import app.edit.core.ViewIds;

public final class BlurTabPanelBinding {
  @NonNull
  public final AppCompatSeekBar seekbar;

  public BlurTabPanelBinding(@NonNull View rootView, @NonNull AppCompatSeekBar seekbar) {
    this.seekbar = seekbar;
  }

  @NonNull
  public static BlurTabPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the inflated views to it, which is
    // why bind searches the parent and not a separate root.
    inflater.inflate(LayoutIds.layout_blur_tab_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static BlurTabPanelBinding bind(@NonNull View parent) {
    View root = parent;

    // Name of the first required view that is missing.
    String missingName;
    int id;
    missingId: {
      id = ViewIds.seekbar;
      AppCompatSeekBar seekbar = root.findViewById(id);
      if (seekbar == null) {
        missingName = "seekbar";
        break missingId;
      }

      return new BlurTabPanelBinding(parent, seekbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
