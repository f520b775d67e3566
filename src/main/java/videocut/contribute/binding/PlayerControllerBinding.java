/*
 * Binds a player controller layout: bind finds a FrameLayout, an ImageView, a TextView and a plain
 * View by id, then stores them with the ConstraintLayout root in final fields. The first missing
 * view ends the lookup with a NullPointerException that names it.
 */
package videocut.contribute.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.editor.videocut.module.contribute.R;

public final class PlayerControllerBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPlayer;

  @NonNull
  public final ImageView playerController;

  @NonNull
  public final TextView tvRadioChangeTip;

  @NonNull
  public final View viewClick;

  public PlayerControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPlayer, @NonNull ImageView playerController,
      @NonNull TextView tvRadioChangeTip, @NonNull View viewClick) {
    this.rootView = rootView;
    this.flPlayer = flPlayer;
    this.playerController = playerController;
    this.tvRadioChangeTip = tvRadioChangeTip;
    this.viewClick = viewClick;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order flPlayer, the player image, tvRadioChangeTip, viewClick. The name
   * recorded for the image is imageViewPlayerController, which follows its resource id rather than
   * the field name playerController, so error messages use that spelling.
   */
  @NonNull
  public static PlayerControllerBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up; reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "flPlayer";
      FrameLayout flPlayer = rootView.findViewById(R.id.fl_player);
      if (flPlayer == null) {
        break missingId;
      }

      missingId = "imageViewPlayerController";
      ImageView playerController = rootView.findViewById(R.id.imageView_player_controller);
      if (playerController == null) {
        break missingId;
      }

      missingId = "tvRadioChangeTip";
      TextView tvRadioChangeTip = rootView.findViewById(R.id.tv_radio_change_tip);
      if (tvRadioChangeTip == null) {
        break missingId;
      }

      missingId = "viewClick";
      View viewClick = rootView.findViewById(R.id.view_click);
      if (viewClick == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new PlayerControllerBinding((ConstraintLayout) rootView, flPlayer, playerController,
          tvRadioChangeTip, viewClick);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
