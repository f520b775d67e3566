/*
 * Binds an already-inflated color-selector layout with a ConstraintLayout root, exposing a
 * description label, a horizontal color selector, a seek bar and a text view for the seek bar's
 * value. bind finds the four views in a fixed order and fails on the first one that is absent.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.edit.core.ViewIds;
import com.tencent.libui.widget.HorizontalColorSelectorView;

public final class ColorSelectorBinding {
  public final TextView colorDescription;

  public final HorizontalColorSelectorView colorSelector;

  public final AppCompatSeekBar seekBar;

  public final TextView seekbarValue;

  /**
   * The rootView parameter is accepted but not kept. The four remaining views are assigned as they
   * are passed.
   */
  public ColorSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView colorDescription,
      @NonNull HorizontalColorSelectorView colorSelector, @NonNull AppCompatSeekBar seekBar,
      @NonNull TextView seekbarValue) {
    this.colorDescription = colorDescription;
    this.colorSelector = colorSelector;
    this.seekBar = seekBar;
    this.seekbarValue = seekbarValue;
  }

  /**
   * The lookups run in the order description, selector, seek bar and value. That order decides
   * which name the exception reports when several are missing.
   */
  @NonNull
  public static ColorSelectorBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String name;
    missingId: {
      id = ViewIds.color_description;
      name = "colorDescription";
      TextView colorDescription = rootView.findViewById(id);
      if (colorDescription == null) {
        break missingId;
      }

      id = ViewIds.color_selector;
      name = "colorSelector";
      HorizontalColorSelectorView colorSelector = rootView.findViewById(id);
      if (colorSelector == null) {
        break missingId;
      }

      id = ViewIds.seek_bar;
      name = "seekBar";
      AppCompatSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = ViewIds.seekbarValue;
      name = "seekbarValue";
      TextView seekbarValue = rootView.findViewById(id);
      if (seekbarValue == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens after all four lookups, so a root of another type
      // throws ClassCastException.
      return new ColorSelectorBinding((ConstraintLayout) rootView, colorDescription, colorSelector,
          seekBar, seekbarValue);
    }
    // For example, a layout lacking the seek bar yields "Missing required view with ID: seekBar".
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
