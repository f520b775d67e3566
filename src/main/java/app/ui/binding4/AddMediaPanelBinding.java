/*
 * Binds an already-inflated add-media panel whose root must be a ConstraintLayout, exposing its
 * buttons, icons and labels through final fields. bind looks up twenty-four ids under the root in
 * a fixed order and calls the constructor only when every one is found; at the first absent view
 * it throws NullPointerException carrying that view's name. Seventeen of those views are kept as
 * fields. The five background images, the middle guideline and the title label must also exist for
 * bind to succeed, but the binding exposes none of them.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.edit.core.ViewIds;
import com.tencent.libui.iconlist.RoundImageView;
import com.tencent.libui.iconlist.SelectableStyleItem;

public final class AddMediaPanelBinding {
  /**
   * One of five SelectableStyleItem entries, each found by its own ViewIds constant and assigned
   * once in the constructor.
   */
  public final SelectableStyleItem addAudio;

  public final SelectableStyleItem addMusic;

  public final SelectableStyleItem addRecord;

  public final SelectableStyleItem addTts;

  public final SelectableStyleItem addVideo;

  /**
   * Icon and title views come in pairs for each of the five entries, and each view is found by its
   * own id.
   */
  public final ImageView audioIcon;

  public final TextView audioTitle;

  /**
   * cancelRecognition and startRecognition are plain TextViews found by their own ids, separate
   * from the five entries.
   */
  public final TextView cancelRecognition;

  public final ImageView musicIcon;

  public final TextView musicTitle;

  public final ImageView recordIcon;

  public final TextView recordTitle;

  public final TextView startRecognition;

  public final ImageView ttsIcon;

  public final TextView ttsTitle;

  public final ImageView videoIcon;

  public final TextView videoTitle;

  /**
   * The parameters follow the same order as bind's lookups. The constructor does no lookups or
   * checks of its own, so a caller that bypasses bind must pass views taken from the same layout.
   */
  public AddMediaPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectableStyleItem addAudio, @NonNull SelectableStyleItem addMusic,
      @NonNull SelectableStyleItem addRecord, @NonNull SelectableStyleItem addTts,
      @NonNull SelectableStyleItem addVideo, @NonNull RoundImageView audioBackground,
      @NonNull ImageView audioIcon, @NonNull TextView audioTitle,
      @NonNull TextView cancelRecognition, @NonNull Guideline guidelineMiddle,
      @NonNull RoundImageView musicBackground, @NonNull ImageView musicIcon,
      @NonNull TextView musicTitle, @NonNull RoundImageView recordBackground,
      @NonNull ImageView recordIcon, @NonNull TextView recordTitle,
      @NonNull TextView startRecognition, @NonNull TextView title,
      @NonNull RoundImageView ttsBackground, @NonNull ImageView ttsIcon,
      @NonNull TextView ttsTitle, @NonNull RoundImageView videoBackground,
      @NonNull ImageView videoIcon, @NonNull TextView videoTitle) {
    this.addAudio = addAudio;
    this.addMusic = addMusic;
    this.addRecord = addRecord;
    this.addTts = addTts;
    this.addVideo = addVideo;
    this.audioIcon = audioIcon;
    this.audioTitle = audioTitle;
    this.cancelRecognition = cancelRecognition;
    this.musicIcon = musicIcon;
    this.musicTitle = musicTitle;
    this.recordIcon = recordIcon;
    this.recordTitle = recordTitle;
    this.startRecognition = startRecognition;
    this.ttsIcon = ttsIcon;
    this.ttsTitle = ttsTitle;
    this.videoIcon = videoIcon;
    this.videoTitle = videoTitle;
  }

  /**
   * The precondition is that rootView is already inflated; findViewById searches rootView and its
   * descendants. No new views are created, and a binding is returned only if every lookup finds a
   * view.
   */
  @NonNull
  public static AddMediaPanelBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String name;
    // Each step sets name before its lookup, so when a lookup returns null the name still
    // describes that view. Order decides the message: if both addMusic and videoTitle are absent,
    // only addMusic is reported.
    missingId: {
      id = ViewIds.add_audio;
      name = "addAudio";
      SelectableStyleItem addAudio = rootView.findViewById(id);
      if (addAudio == null) {
        break missingId;
      }

      id = ViewIds.add_music;
      name = "addMusic";
      SelectableStyleItem addMusic = rootView.findViewById(id);
      if (addMusic == null) {
        break missingId;
      }

      id = ViewIds.add_record;
      name = "addRecord";
      SelectableStyleItem addRecord = rootView.findViewById(id);
      if (addRecord == null) {
        break missingId;
      }

      id = ViewIds.add_tts;
      name = "addTts";
      SelectableStyleItem addTts = rootView.findViewById(id);
      if (addTts == null) {
        break missingId;
      }

      id = ViewIds.add_video;
      name = "addVideo";
      SelectableStyleItem addVideo = rootView.findViewById(id);
      if (addVideo == null) {
        break missingId;
      }

      // This background view must exist, though the constructor keeps only the icon and title that
      // follow.
      id = ViewIds.audio_background;
      name = "audioBackground";
      RoundImageView audioBackground = rootView.findViewById(id);
      if (audioBackground == null) {
        break missingId;
      }

      id = ViewIds.audio_icon;
      name = "audioIcon";
      ImageView audioIcon = rootView.findViewById(id);
      if (audioIcon == null) {
        break missingId;
      }

      id = ViewIds.audio_title;
      name = "audioTitle";
      TextView audioTitle = rootView.findViewById(id);
      if (audioTitle == null) {
        break missingId;
      }

      id = ViewIds.cancel_recognition;
      name = "cancelRecognition";
      TextView cancelRecognition = rootView.findViewById(id);
      if (cancelRecognition == null) {
        break missingId;
      }

      // The guideline is looked up only so that a layout without it fails here, and no field keeps
      // it.
      id = ViewIds.guideline_middle;
      name = "guidelineMiddle";
      Guideline guidelineMiddle = rootView.findViewById(id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      id = ViewIds.music_background;
      name = "musicBackground";
      RoundImageView musicBackground = rootView.findViewById(id);
      if (musicBackground == null) {
        break missingId;
      }

      id = ViewIds.music_icon;
      name = "musicIcon";
      ImageView musicIcon = rootView.findViewById(id);
      if (musicIcon == null) {
        break missingId;
      }

      id = ViewIds.music_title;
      name = "musicTitle";
      TextView musicTitle = rootView.findViewById(id);
      if (musicTitle == null) {
        break missingId;
      }

      id = ViewIds.record_background;
      name = "recordBackground";
      RoundImageView recordBackground = rootView.findViewById(id);
      if (recordBackground == null) {
        break missingId;
      }

      id = ViewIds.record_icon;
      name = "recordIcon";
      ImageView recordIcon = rootView.findViewById(id);
      if (recordIcon == null) {
        break missingId;
      }

      id = ViewIds.record_title;
      name = "recordTitle";
      TextView recordTitle = rootView.findViewById(id);
      if (recordTitle == null) {
        break missingId;
      }

      id = ViewIds.start_recognition;
      name = "startRecognition";
      TextView startRecognition = rootView.findViewById(id);
      if (startRecognition == null) {
        break missingId;
      }

      // ViewIds.title is the same constant FilterItemBinding looks up. findViewById returns the
      // first match in tree order, so any descendant with this id satisfies the check.
      id = ViewIds.title;
      name = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.tts_background;
      name = "ttsBackground";
      RoundImageView ttsBackground = rootView.findViewById(id);
      if (ttsBackground == null) {
        break missingId;
      }

      id = ViewIds.tts_icon;
      name = "ttsIcon";
      ImageView ttsIcon = rootView.findViewById(id);
      if (ttsIcon == null) {
        break missingId;
      }

      id = ViewIds.tts_title;
      name = "ttsTitle";
      TextView ttsTitle = rootView.findViewById(id);
      if (ttsTitle == null) {
        break missingId;
      }

      id = ViewIds.video_background;
      name = "videoBackground";
      RoundImageView videoBackground = rootView.findViewById(id);
      if (videoBackground == null) {
        break missingId;
      }

      id = ViewIds.video_icon;
      name = "videoIcon";
      ImageView videoIcon = rootView.findViewById(id);
      if (videoIcon == null) {
        break missingId;
      }

      id = ViewIds.video_title;
      name = "videoTitle";
      TextView videoTitle = rootView.findViewById(id);
      if (videoTitle == null) {
        break missingId;
      }

      // The cast runs only after all twenty-four lookups succeed. A root that is not a
      // ConstraintLayout then throws ClassCastException instead of the missing-view error.
      return new AddMediaPanelBinding((ConstraintLayout) rootView, addAudio, addMusic, addRecord,
          addTts, addVideo, audioBackground, audioIcon, audioTitle, cancelRecognition,
          guidelineMiddle, musicBackground, musicIcon, musicTitle, recordBackground, recordIcon,
          recordTitle, startRecognition, title, ttsBackground, ttsIcon, ttsTitle, videoBackground,
          videoIcon, videoTitle);
    }
    // This line is reached only through a break, for example "Missing required view with ID:
    // addTts" when that lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
