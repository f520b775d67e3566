/*
 * Holds the LinearLayout root of a no-network layout once bind has confirmed it contains the
 * music_no_network image; the image is checked but not stored.
 */
package app.music.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import app.edit.core.ViewIds;

public final class MusicNoNetworkBinding {
  @NonNull
  public final LinearLayout rootView;

  public MusicNoNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView musicNoNetwork) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicNoNetworkBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the exception reports the first missing view.
    String missingId;
    missingId: {
      missingId = "musicNoNetwork";
      AppCompatImageView musicNoNetwork = rootView.findViewById(ViewIds.music_no_network);
      if (musicNoNetwork == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException after the
      // image lookup has passed.
      return new MusicNoNetworkBinding((LinearLayout) rootView, musicNoNetwork);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
