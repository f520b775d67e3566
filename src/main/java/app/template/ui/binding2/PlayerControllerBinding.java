/*
 * Collects the player controls of an inflated layout: an ImageView, a LinearLayout, a
 * JustSlideSeekBar and three TextViews. bind finds the six views in the order written below and
 * leaves the labelled block at the first null. Views after a missing one are not searched, and the
 * NullPointerException names only that first one. Once all six are found, the root is cast to
 * ConstraintLayout and passed with them to the constructor.
 */
package app.template.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.widget.JustSlideSeekBar;

import app.edit.core.ViewIds;

public final class PlayerControllerBinding {
  @NonNull
  public final ImageView playerController;

  @NonNull
  public final LinearLayout playerTimeLayout;

  @NonNull
  public final JustSlideSeekBar seekBarIndicator;

  @NonNull
  public final TextView playerTime;

  @NonNull
  public final TextView totalTime;

  public PlayerControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView playerController,
      @NonNull LinearLayout playerTimeLayout, @NonNull JustSlideSeekBar seekBarIndicator,
      @NonNull TextView playerTime, @NonNull TextView timeSeparator,
      @NonNull TextView totalTime) {
    this.playerController = playerController;
    this.playerTimeLayout = playerTimeLayout;
    this.seekBarIndicator = seekBarIndicator;
    this.playerTime = playerTime;
    this.totalTime = totalTime;
  }

  @NonNull
  public static PlayerControllerBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = ViewIds.player_controller;
      missingId = "playerController";
      ImageView playerController = rootView.findViewById(id);
      if (playerController == null) {
        break missingId;
      }

      id = ViewIds.player_time_layout;
      missingId = "playerTimeLayout";
      LinearLayout playerTimeLayout = rootView.findViewById(id);
      if (playerTimeLayout == null) {
        break missingId;
      }

      id = ViewIds.seekBar_indicator;
      missingId = "seekBarIndicator";
      JustSlideSeekBar seekBarIndicator = rootView.findViewById(id);
      if (seekBarIndicator == null) {
        break missingId;
      }

      id = ViewIds.tv_player_time;
      // The reported name is "tvPlayerTime", not the field name playerTime. Error messages carry
      // these strings, not the field names.
      missingId = "tvPlayerTime";
      TextView tvPlayerTime = rootView.findViewById(id);
      if (tvPlayerTime == null) {
        break missingId;
      }

      id = ViewIds.tv_time_separator;
      missingId = "tvTimeSeparator";
      TextView tvTimeSeparator = rootView.findViewById(id);
      if (tvTimeSeparator == null) {
        break missingId;
      }

      id = ViewIds.tv_total_time;
      missingId = "tvTotalTime";
      TextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // The three TextViews share a type, so only their position decides which field each fills.
      // tvTimeSeparator sits between tvPlayerTime and tvTotalTime. Reordering these arguments
      // would still compile but would put views in the wrong fields.
      return new PlayerControllerBinding((ConstraintLayout) rootView, playerController,
          playerTimeLayout, seekBarIndicator, tvPlayerTime, tvTimeSeparator, tvTotalTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
