/*
 * Wraps the views of one music item layout in typed final fields, so callers avoid repeated
 * findViewById calls. Callers either inflate the layout through inflate, which passes the new root
 * to bind, or pass an already inflated root straight to bind. bind looks up each child by ID in a
 * fixed order and stops at the first absent one by throwing, so a binding exists only when every
 * required view was found. The root must be a ConstraintLayout, because bind casts it when it
 * builds the result.
 */
package app.music.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.iconlist.RoundImageView;
import com.tencent.libui.pag.TavPAGView;
import com.tencent.videocut.module.music.view.MusicPlayTrackView;

import app.resources.LayoutIds;
import app.music.ViewIds;

public final class MusicInfoItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView albumIcon;

  @NonNull
  public final TavPAGView downloadPag;

  @NonNull
  public final AppCompatButton musicApply;

  @NonNull
  public final View musicInfoLayout;

  @NonNull
  public final FrameLayout musicOperationLayout;

  @NonNull
  public final MusicPlayTrackView musicTrackView;

  @NonNull
  public final View noPlayView;

  @NonNull
  public final ConstraintLayout playLayout;

  @NonNull
  public final AppCompatImageView playStatus;

  @NonNull
  public final AppCompatTextView playTimeTv;

  @NonNull
  public final AppCompatTextView singerTv;

  @NonNull
  public final AppCompatTextView songDuration;

  @NonNull
  public final AppCompatTextView songTv;

  /**
   * Takes seventeen views but stores fourteen: playTimeLay, playTipTv and songLayout are passed in
   * and checked by bind, but no field holds them.
   */
  public MusicInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView albumIcon, @NonNull TavPAGView downloadPag,
      @NonNull AppCompatButton musicApply, @NonNull View musicInfoLayout,
      @NonNull FrameLayout musicOperationLayout, @NonNull MusicPlayTrackView musicTrackView,
      @NonNull View noPlayView, @NonNull ConstraintLayout playLayout,
      @NonNull AppCompatImageView playStatus, @NonNull FrameLayout playTimeLay,
      @NonNull AppCompatTextView playTimeTv, @NonNull AppCompatTextView playTipTv,
      @NonNull AppCompatTextView singerTv, @NonNull AppCompatTextView songDuration,
      @NonNull LinearLayout songLayout, @NonNull AppCompatTextView songTv) {
    this.rootView = rootView;
    this.albumIcon = albumIcon;
    this.downloadPag = downloadPag;
    this.musicApply = musicApply;
    this.musicInfoLayout = musicInfoLayout;
    this.musicOperationLayout = musicOperationLayout;
    this.musicTrackView = musicTrackView;
    this.noPlayView = noPlayView;
    this.playLayout = playLayout;
    this.playStatus = playStatus;
    this.playTimeTv = playTimeTv;
    this.singerTv = singerTv;
    this.songDuration = songDuration;
    this.songTv = songTv;
  }

  /**
   * Returns the same view that bind received, so a caller that needs the whole item, for example
   * to add it to a parent, uses this rather than any child field.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no ViewGroup to build layout parameters from, so the
   * root's layout attributes from XML are not applied as parameters until something adds it to a
   * parent.
   */
  @NonNull
  public static MusicInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attachToParent is true lets the inflater use parent only to build
    // layout parameters. It also makes inflate return the new root rather than parent, and bind
    // needs that root.
    View root = inflater.inflate(LayoutIds.music_info_item, parent, false);
    // If attachToParent is true and parent is null, the addView call throws NullPointerException,
    // so callers must supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so when a required view is missing the root is already inside
    // parent at the moment the exception is thrown.
    return bind(root);
  }

  /**
   * findViewById checks rootView itself and all its descendants. When several share one ID, the
   * one its traversal reaches first is used.
   */
  @NonNull
  public static MusicInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the exception reports the first missing view.
    String missingId;
    // The label reuses the variable's name, which Java allows because labels have their own
    // namespace. Each break missingId leaves the block and skips the return.
    missingId: {
      missingId = "albumIcon";
      RoundImageView albumIcon = rootView.findViewById(ViewIds.album_icon);
      if (albumIcon == null) {
        break missingId;
      }

      missingId = "downloadPag";
      TavPAGView downloadPag = rootView.findViewById(ViewIds.download_pag);
      // For example, if album_icon is found but download_pag is not, missingId is "downloadPag"
      // when the break runs. The message then ends in downloadPag, and no later lookup is tried.
      if (downloadPag == null) {
        break missingId;
      }

      missingId = "musicApply";
      AppCompatButton musicApply = rootView.findViewById(ViewIds.music_apply);
      if (musicApply == null) {
        break missingId;
      }

      missingId = "musicInfoLayout";
      View musicInfoLayout = rootView.findViewById(ViewIds.music_info_layout);
      if (musicInfoLayout == null) {
        break missingId;
      }

      missingId = "musicOperationLayout";
      FrameLayout musicOperationLayout = rootView.findViewById(ViewIds.music_operation_layout);
      if (musicOperationLayout == null) {
        break missingId;
      }

      missingId = "musicTrackView";
      MusicPlayTrackView musicTrackView = rootView.findViewById(ViewIds.music_track_view);
      if (musicTrackView == null) {
        break missingId;
      }

      missingId = "noPlayView";
      View noPlayView = rootView.findViewById(ViewIds.no_play_view);
      if (noPlayView == null) {
        break missingId;
      }

      missingId = "playLayout";
      ConstraintLayout playLayout = rootView.findViewById(ViewIds.play_layout);
      if (playLayout == null) {
        break missingId;
      }

      missingId = "playStatus";
      AppCompatImageView playStatus = rootView.findViewById(ViewIds.play_status);
      if (playStatus == null) {
        break missingId;
      }

      missingId = "playTimeLay";
      FrameLayout playTimeLay = rootView.findViewById(ViewIds.play_time_lay);
      if (playTimeLay == null) {
        break missingId;
      }

      missingId = "playTimeTv";
      AppCompatTextView playTimeTv = rootView.findViewById(ViewIds.play_time_tv);
      if (playTimeTv == null) {
        break missingId;
      }

      missingId = "playTipTv";
      AppCompatTextView playTipTv = rootView.findViewById(ViewIds.play_tip_tv);
      if (playTipTv == null) {
        break missingId;
      }

      missingId = "singerTv";
      AppCompatTextView singerTv = rootView.findViewById(ViewIds.singer_tv);
      if (singerTv == null) {
        break missingId;
      }

      missingId = "songDuration";
      AppCompatTextView songDuration = rootView.findViewById(ViewIds.song_duration);
      if (songDuration == null) {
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

      // The cast runs only after all seventeen lookups succeed. A missing child therefore always
      // shows up first as the NullPointerException below, and a root of the wrong type throws
      // ClassCastException here.
      return new MusicInfoItemBinding((ConstraintLayout) rootView, albumIcon, downloadPag,
          musicApply, musicInfoLayout, musicOperationLayout, musicTrackView, noPlayView, playLayout,
          playStatus, playTimeLay, playTimeTv, playTipTv, singerTv, songDuration, songLayout,
          songTv);
    }
    // This line is reached only through a break, so missingId holds the name of the lookup that
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
