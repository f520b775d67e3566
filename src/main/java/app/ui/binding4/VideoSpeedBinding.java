/*
 * Binds the video-speed layout: a ConstraintLayout root holding a clip-duration TextView, a
 * confirm ImageView and a ScaleBar. inflate creates the layout detached, adds it to the parent
 * only on request, and hands the root to bind. bind looks up the three views in order, keeps each
 * as a field, and throws, naming the first one absent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.widget.ScaleBar;

import app.resources.LayoutIds;
import app.edit.core.ViewIds;

public final class VideoSpeedBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView clipDuration;

  @NonNull
  public final ImageView ivSpeedConfirm;

  @NonNull
  public final ScaleBar scaleSpeed;

  public VideoSpeedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clipDuration,
      @NonNull ImageView ivSpeedConfirm, @NonNull ScaleBar scaleSpeed) {
    this.rootView = rootView;
    this.clipDuration = clipDuration;
    this.ivSpeedConfirm = ivSpeedConfirm;
    this.scaleSpeed = scaleSpeed;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(LayoutIds.fragment_video_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSpeedBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view looked up last; it is reported if that view is absent.
    String missingId;
    missingId: {
      missingId = "clipDuration";
      // Each cast throws ClassCastException if the view under that ID has another type, instead of
      // giving the missing-ID message.
      TextView clipDuration = (TextView) rootView.findViewById(ViewIds.clip_duration);
      if (clipDuration == null) {
        break missingId;
      }

      missingId = "ivSpeedConfirm";
      ImageView ivSpeedConfirm = (ImageView) rootView.findViewById(ViewIds.iv_speed_confirm);
      if (ivSpeedConfirm == null) {
        break missingId;
      }

      missingId = "scaleSpeed";
      ScaleBar scaleSpeed = (ScaleBar) rootView.findViewById(ViewIds.scale_speed);
      if (scaleSpeed == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException, even when all
      // three views exist.
      return new VideoSpeedBinding((ConstraintLayout) rootView, clipDuration, ivSpeedConfirm,
          scaleSpeed);
    }
    // Example: if only the ScaleBar is missing, the message reads "Missing required view with ID:
    // scaleSpeed".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
