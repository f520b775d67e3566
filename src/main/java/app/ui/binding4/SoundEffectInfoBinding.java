/*
 * Gives typed access to a sound-effect info item. It has a ConstraintLayout root with a PAG
 * animation view, an apply button, a play icon, song and time text views, and an info container.
 * inflate builds the layout detached (the one-argument form with no parent), adds it to the parent
 * only on request, then calls bind. bind checks seven views in a fixed order and throws, naming
 * the first one absent. songLayout must exist but is not kept.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.pag.TavPAGView;

import app.resources.LayoutIds;
import app.edit.core.ViewIds;

public final class SoundEffectInfoBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TavPAGView downloadPag;

  @NonNull
  public final AppCompatButton musicApply;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final AppCompatTextView songTv;

  @NonNull
  public final View soundInfoLayout;

  @NonNull
  public final AppCompatTextView timeTv;

  /**
   * Parameters mirror the lookup order in bind; songLayout is accepted for that check but not
   * stored.
   */
  public SoundEffectInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TavPAGView downloadPag, @NonNull AppCompatButton musicApply,
      @NonNull AppCompatImageView playIcon, @NonNull ConstraintLayout songLayout,
      @NonNull AppCompatTextView songTv, @NonNull View soundInfoLayout,
      @NonNull AppCompatTextView timeTv) {
    this.rootView = rootView;
    this.downloadPag = downloadPag;
    this.musicApply = musicApply;
    this.playIcon = playIcon;
    this.songTv = songTv;
    this.soundInfoLayout = soundInfoLayout;
    this.timeTv = timeTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoundEffectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoundEffectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(LayoutIds.sound_effect_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoundEffectInfoBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view looked up last; it is reported if that view is absent.
    String missingId;
    missingId: {
      missingId = "downloadPag";
      // Each cast throws ClassCastException if the view under that ID has another type, instead of
      // giving the missing-ID message.
      TavPAGView downloadPag = (TavPAGView) rootView.findViewById(ViewIds.download_pag);
      if (downloadPag == null) {
        break missingId;
      }

      missingId = "musicApply";
      AppCompatButton musicApply = (AppCompatButton) rootView.findViewById(ViewIds.music_apply);
      if (musicApply == null) {
        break missingId;
      }

      missingId = "playIcon";
      AppCompatImageView playIcon = (AppCompatImageView) rootView.findViewById(ViewIds.play_icon);
      if (playIcon == null) {
        break missingId;
      }

      missingId = "songLayout";
      ConstraintLayout songLayout = (ConstraintLayout) rootView.findViewById(ViewIds.song_layout);
      if (songLayout == null) {
        break missingId;
      }

      missingId = "songTv";
      AppCompatTextView songTv = (AppCompatTextView) rootView.findViewById(ViewIds.song_tv);
      if (songTv == null) {
        break missingId;
      }

      missingId = "soundInfoLayout";
      // soundInfoLayout is kept as a plain View, so any view type under this ID passes.
      View soundInfoLayout = rootView.findViewById(ViewIds.sound_info_layout);
      if (soundInfoLayout == null) {
        break missingId;
      }

      missingId = "timeTv";
      AppCompatTextView timeTv = (AppCompatTextView) rootView.findViewById(ViewIds.time_tv);
      if (timeTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so another root type throws ClassCastException even
      // when all seven views exist.
      return new SoundEffectInfoBinding((ConstraintLayout) rootView, downloadPag, musicApply,
          playIcon, songLayout, songTv, soundInfoLayout, timeTv);
    }
    // Example: a missing songLayout fails binding with "songLayout", even though that view would
    // not be stored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
