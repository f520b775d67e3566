/*
 * Binds the preview control views to typed fields: exit and play-controller images, a
 * JustSlideSeekBar, and text views for the current and total time. inflate adds the layout's views
 * directly into the required parent and then binds against that parent. The five lookups therefore
 * search the parent's whole subtree, and a same-ID view already there may be found first. bind
 * throws, naming the first view absent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.libui.widget.JustSlideSeekBar;

import app.resources.LayoutIds;
import app.edit.core.ViewIds;

public final class PreviewCtrlViewBinding {
  @NonNull
  public final ImageView imageViewExit;

  @NonNull
  public final ImageView imageViewPlayerController;

  @NonNull
  public final JustSlideSeekBar seekBarIndicator;

  @NonNull
  public final TextView textViewPlayerTime;

  @NonNull
  public final TextView textViewTotalTime;

  /**
   * rootView only passes through; it is not stored, and there is no getRoot.
   */
  public PreviewCtrlViewBinding(@NonNull View rootView, @NonNull ImageView imageViewExit,
      @NonNull ImageView imageViewPlayerController, @NonNull JustSlideSeekBar seekBarIndicator,
      @NonNull TextView textViewPlayerTime, @NonNull TextView textViewTotalTime) {
    this.imageViewExit = imageViewExit;
    this.imageViewPlayerController = imageViewPlayerController;
    this.seekBarIndicator = seekBarIndicator;
    this.textViewPlayerTime = textViewPlayerTime;
    this.textViewTotalTime = textViewTotalTime;
  }

  @NonNull
  public static PreviewCtrlViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with the message "parent" before inflation, not
    // later inside bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns parent, so the result is ignored and
    // bind searches parent.
    inflater.inflate(LayoutIds.preview_ctrl_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static PreviewCtrlViewBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view looked up last; it is reported if that view is absent.
    String missingId;
    missingId: {
      missingId = "imageViewExit";
      // Each cast throws ClassCastException if the view under that ID has another type; only a
      // null result reaches the missing-ID message.
      ImageView imageViewExit = (ImageView) rootView.findViewById(ViewIds.imageView_exit);
      if (imageViewExit == null) {
        break missingId;
      }

      missingId = "imageViewPlayerController";
      ImageView imageViewPlayerController = (ImageView) rootView.findViewById(ViewIds.imageView_player_controller);
      if (imageViewPlayerController == null) {
        break missingId;
      }

      missingId = "seekBarIndicator";
      JustSlideSeekBar seekBarIndicator = (JustSlideSeekBar) rootView.findViewById(ViewIds.seekBar_indicator);
      if (seekBarIndicator == null) {
        break missingId;
      }

      missingId = "textViewPlayerTime";
      TextView textViewPlayerTime = (TextView) rootView.findViewById(ViewIds.textView_player_time);
      if (textViewPlayerTime == null) {
        break missingId;
      }

      missingId = "textViewTotalTime";
      TextView textViewTotalTime = (TextView) rootView.findViewById(ViewIds.textView_total_time);
      if (textViewTotalTime == null) {
        break missingId;
      }

      // rootView here is the parent given to inflate, or whatever view the caller passed to bind
      // directly.
      return new PreviewCtrlViewBinding(rootView, imageViewExit, imageViewPlayerController,
          seekBarIndicator, textViewPlayerTime, textViewTotalTime);
    }
    // Example: if the seek bar is absent, the message ends with "seekBarIndicator" and neither
    // time text view is looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
