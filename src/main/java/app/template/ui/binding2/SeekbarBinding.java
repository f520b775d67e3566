/*
 * Wraps a seek bar panel made of an AppCompatImageView, an AppCompatSeekBar and two
 * AppCompatTextViews, the pressed and unpressed value labels. bind finds them in that order and
 * throws NullPointerException with the name of the first one missing. The reported names
 * ("confirm", "seekbar", "seekbarPressedValue", "seekbarUnpressedValue") follow the id spelling,
 * not the field names.
 */
package app.template.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.edit.core.ViewIds;

public final class SeekbarBinding {
  @NonNull
  public final AppCompatImageView confirmButton;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatTextView seekBarPressedValue;

  @NonNull
  public final AppCompatTextView seekBarUnpressedValue;

  public SeekbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView confirmButton,
      @NonNull AppCompatSeekBar seekBar, @NonNull AppCompatTextView seekBarPressedValue,
      @NonNull AppCompatTextView seekBarUnpressedValue) {
    this.confirmButton = confirmButton;
    this.seekBar = seekBar;
    this.seekBarPressedValue = seekBarPressedValue;
    this.seekBarUnpressedValue = seekBarUnpressedValue;
  }

  @NonNull
  public static SeekbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      // VolumeBarBinding uses this same confirm id too. Each bind searches only under the root it
      // is given, so every layout needs its own view with this id.
      id = ViewIds.confirm;
      missingId = "confirm";
      AppCompatImageView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ViewIds.seekbar;
      missingId = "seekbar";
      AppCompatSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = ViewIds.seekbar_pressed_value;
      missingId = "seekbarPressedValue";
      AppCompatTextView seekBarPressedValue = rootView.findViewById(id);
      if (seekBarPressedValue == null) {
        break missingId;
      }

      id = ViewIds.seekbar_unpressed_value;
      missingId = "seekbarUnpressedValue";
      AppCompatTextView seekBarUnpressedValue = rootView.findViewById(id);
      if (seekBarUnpressedValue == null) {
        break missingId;
      }

      // The root is cast only after all four views are found. A root of the wrong type therefore
      // shows up as ClassCastException, not as a missing-view message.
      return new SeekbarBinding((ConstraintLayout) rootView, confirmButton, seekBar,
          seekBarPressedValue, seekBarUnpressedValue);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
