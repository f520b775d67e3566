/*
 * Binds a sound item layout the same way MusicInfoItemBinding binds a music item: inflate creates
 * the layout, and bind checks seven children in a fixed order. The result holds six of those
 * children plus the ConstraintLayout root. The first absent child stops the lookups and is named
 * in the thrown NullPointerException.
 */
package app.music.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.pag.TavPAGView;

import app.resources.LayoutIds;
import app.music.ViewIds;

public final class SoundInfoItemBinding {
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
   * songLayout is passed in and checked by bind, but no field stores it, so only six of the seven
   * children can be reached through the binding.
   */
  public SoundInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TavPAGView downloadPag, @NonNull AppCompatButton musicApply,
      @NonNull AppCompatImageView playIcon, @NonNull LinearLayout songLayout,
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
  public static SoundInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoundInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the new root rather than parent, which bind needs. parent only
    // supplies layout parameters here.
    View root = inflater.inflate(LayoutIds.sound_info_item, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView, so
    // callers must provide a parent to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView and its descendants. For example, a root holding every ID except
   * time_tv passes six lookups, then missingId becomes "timeTv" and the exception message ends in
   * timeTv.
   */
  @NonNull
  public static SoundInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the exception reports the first missing view.
    String missingId;
    missingId: {
      missingId = "downloadPag";
      TavPAGView downloadPag = rootView.findViewById(ViewIds.download_pag);
      if (downloadPag == null) {
        break missingId;
      }

      missingId = "musicApply";
      AppCompatButton musicApply = rootView.findViewById(ViewIds.music_apply);
      if (musicApply == null) {
        break missingId;
      }

      missingId = "playIcon";
      AppCompatImageView playIcon = rootView.findViewById(ViewIds.play_icon);
      if (playIcon == null) {
        break missingId;
      }

      missingId = "songLayout";
      LinearLayout songLayout = rootView.findViewById(ViewIds.song_layout);
      if (songLayout == null) {
        break missingId;
      }

      missingId = "songTv";
      AppCompatTextView songTv = rootView.findViewById(ViewIds.song_tv);
      if (songTv == null) {
        break missingId;
      }

      missingId = "soundInfoLayout";
      View soundInfoLayout = rootView.findViewById(ViewIds.sound_info_layout);
      if (soundInfoLayout == null) {
        break missingId;
      }

      missingId = "timeTv";
      AppCompatTextView timeTv = rootView.findViewById(ViewIds.time_tv);
      if (timeTv == null) {
        break missingId;
      }

      // The cast runs last, so a root that is not a ConstraintLayout fails with ClassCastException
      // only after every child was found.
      return new SoundInfoItemBinding((ConstraintLayout) rootView, downloadPag, musicApply,
          playIcon, songLayout, songTv, soundInfoLayout, timeTv);
    }
    // Reached only through a break, so missingId always names the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
