/*
 * Binds a seek bar layout: bind finds a JustSlideSeekBar and three TextViews by id and hands them,
 * with the root, to the constructor. A missing view ends the lookup with a NullPointerException
 * naming it.
 */
package videocut.contribute.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.editor.videocut.module.contribute.R;

import com.tencent.libui.widget.JustSlideSeekBar;

public final class PlayerSeekBarBinding {
  @NonNull
  public final JustSlideSeekBar seekBarIndicator;

  @NonNull
  public final TextView tvPlayerTime;

  @NonNull
  public final TextView tvTimeSeparator;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Only the four child views become fields, and the class has no getRoot, so callers need their
   * own reference to the root view.
   */
  public PlayerSeekBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull JustSlideSeekBar seekBarIndicator, @NonNull TextView tvPlayerTime,
      @NonNull TextView tvTimeSeparator, @NonNull TextView tvTotalTime) {
    this.seekBarIndicator = seekBarIndicator;
    this.tvPlayerTime = tvPlayerTime;
    this.tvTimeSeparator = tvTimeSeparator;
    this.tvTotalTime = tvTotalTime;
  }

  /**
   * Lookups run seekBarIndicator, tvPlayerTime, tvTimeSeparator, tvTotalTime. For example, with
   * both time text views absent, the message names tvPlayerTime, because it is reached first.
   */
  @NonNull
  public static PlayerSeekBarBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up; reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "seekBarIndicator";
      JustSlideSeekBar seekBarIndicator = rootView.findViewById(R.id.seekBar_indicator);
      if (seekBarIndicator == null) {
        break missingId;
      }

      missingId = "tvPlayerTime";
      TextView tvPlayerTime = rootView.findViewById(R.id.tv_player_time);
      if (tvPlayerTime == null) {
        break missingId;
      }

      missingId = "tvTimeSeparator";
      TextView tvTimeSeparator = rootView.findViewById(R.id.tv_time_separator);
      if (tvTimeSeparator == null) {
        break missingId;
      }

      missingId = "tvTotalTime";
      TextView tvTotalTime = rootView.findViewById(R.id.tv_total_time);
      if (tvTotalTime == null) {
        break missingId;
      }

      // rootView is cast here, so a root that is not a ConstraintLayout fails with
      // ClassCastException.
      return new PlayerSeekBarBinding((ConstraintLayout) rootView, seekBarIndicator, tvPlayerTime,
          tvTimeSeparator, tvTotalTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
