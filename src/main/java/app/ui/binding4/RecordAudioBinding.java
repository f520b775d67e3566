/*
 * Binds a ConstraintLayout root holding audio recording controls, a text entry area with a clear
 * button and teleprompter check box, and a nested timeline panel bound through RecordPanelBinding.
 * inflateWithAttach creates the root unattached, adds it to parent on request and hands it to
 * bind. bind fills the fields in order, stops at the first missing view and casts the root last,
 * so getRoot returns the view that was passed in. The ids et_user_input and iv_clear_all are also
 * looked up by TtsMultiEditTextBinding.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.resources.LayoutIds;
import app.edit.core.ViewIds;

import com.tencent.videocut.module.edit.main.audio.record.SingleRingView;

public final class RecordAudioBinding {
  /**
   * Returned by getRoot. It is the same view that was given to bind.
   */
  public final ConstraintLayout rootView;

  public final ImageView animateBtn;

  public final CheckBox cbTeleprompter;

  public final ImageView confirm;

  public final ImageView confirmButton;

  public final FrameLayout editContainer;

  public final EditText etUserInput;

  public final Group audioRecordGroup;

  public final ImageView ivClearAll;

  /**
   * Holds a nested binding for the timeline panel, not a view. The panel's own views are reached
   * through it.
   */
  public final RecordPanelBinding timeline;

  public final SingleRingView playBtn;

  public final View recordingAnimation;

  public final ScrollView slEditContainer;

  public final TextView tip;

  public final AppCompatTextView tvTipsTeleprompter;

  public RecordAudioBinding(ConstraintLayout rootView, ImageView animateBtn,
      CheckBox cbTeleprompter, ImageView confirm, ImageView confirmButton,
      FrameLayout editContainer, EditText etUserInput,
      Group audioRecordGroup, ImageView ivClearAll,
      RecordPanelBinding timeline, SingleRingView playBtn,
      View recordingAnimation, ScrollView slEditContainer, TextView tip,
      AppCompatTextView tvTipsTeleprompter) {
    this.rootView = rootView;
    this.animateBtn = animateBtn;
    this.cbTeleprompter = cbTeleprompter;
    this.confirm = confirm;
    this.confirmButton = confirmButton;
    this.editContainer = editContainer;
    this.etUserInput = etUserInput;
    this.audioRecordGroup = audioRecordGroup;
    this.ivClearAll = ivClearAll;
    this.timeline = timeline;
    this.playBtn = playBtn;
    this.recordingAnimation = recordingAnimation;
    this.slEditContainer = slEditContainer;
    this.tip = tip;
    this.tvTipsTeleprompter = tvTipsTeleprompter;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RecordAudioBinding inflateWithAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params from parent
    // without attaching it. addView then attaches it only when asked, and for that parent must be
    // non-null.
    View root = inflater.inflate(LayoutIds.fragment_record_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fourteen lookups run in field order and stop at the first null, whose name goes into the
   * exception. Two names differ from the fields: audioRecordGroup is "groupAudioRecord" and
   * timeline is "layoutTimeline".
   */
  public static RecordAudioBinding bind(View rootView) {
    // Each lookup first records the view's name, so a missing view can be reported by it.
    int id;
    String missingId;
    missingId: {
      id = ViewIds.animateBtn;
      missingId = "animateBtn";
      ImageView animateBtn = rootView.findViewById(id);
      if (animateBtn == null) {
        break missingId;
      }

      id = ViewIds.cb_teleprompter;
      missingId = "cbTeleprompter";
      // cbTeleprompter is a CheckBox. A view with this id but another type throws
      // ClassCastException at this assignment instead of reaching the null check.
      CheckBox cbTeleprompter = rootView.findViewById(id);
      if (cbTeleprompter == null) {
        break missingId;
      }

      id = ViewIds.confirm;
      missingId = "confirm";
      ImageView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = ViewIds.confirm_button;
      missingId = "confirmButton";
      ImageView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ViewIds.edit_container;
      missingId = "editContainer";
      FrameLayout editContainer = rootView.findViewById(id);
      if (editContainer == null) {
        break missingId;
      }

      // et_user_input is also bound, as userInput, by TtsMultiEditTextBinding. Here it fills the
      // etUserInput field.
      id = ViewIds.et_user_input;
      missingId = "etUserInput";
      EditText etUserInput = rootView.findViewById(id);
      if (etUserInput == null) {
        break missingId;
      }

      id = ViewIds.group_audio_record;
      missingId = "groupAudioRecord";
      Group audioRecordGroup = rootView.findViewById(id);
      if (audioRecordGroup == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_all;
      missingId = "ivClearAll";
      ImageView ivClearAll = rootView.findViewById(id);
      if (ivClearAll == null) {
        break missingId;
      }

      // This lookup only finds the timeline's root view. Its children are found by
      // RecordPanelBinding.bind, which runs before playBtn and the later lookups.
      id = ViewIds.layout_timeline;
      missingId = "layoutTimeline";
      View layoutTimeline = rootView.findViewById(id);
      if (layoutTimeline == null) {
        break missingId;
      }
      // Anything RecordPanelBinding.bind throws propagates out of this method, so the missing-view
      // message below covers only this method's own lookups.
      RecordPanelBinding binding_timeline = RecordPanelBinding.bind(layoutTimeline);

      id = ViewIds.playBtn;
      missingId = "playBtn";
      SingleRingView playBtn = rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      // recordingAnimation is held as a plain View, so a view of any type with this id is
      // accepted.
      id = ViewIds.recording_animation;
      missingId = "recordingAnimation";
      View recordingAnimation = rootView.findViewById(id);
      if (recordingAnimation == null) {
        break missingId;
      }

      id = ViewIds.sl_edit_container;
      missingId = "slEditContainer";
      ScrollView slEditContainer = rootView.findViewById(id);
      if (slEditContainer == null) {
        break missingId;
      }

      id = ViewIds.tip;
      missingId = "tip";
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = ViewIds.tv_tips_teleprompter;
      missingId = "tvTipsTeleprompter";
      AppCompatTextView tvTipsTeleprompter = rootView.findViewById(id);
      if (tvTipsTeleprompter == null) {
        break missingId;
      }

      // The root cast happens only after every lookup and the nested bind have succeeded. A root
      // of another type therefore surfaces as ClassCastException only for otherwise complete
      // layouts.
      return new RecordAudioBinding((ConstraintLayout) rootView, animateBtn, cbTeleprompter,
          confirm, confirmButton, editContainer, etUserInput, audioRecordGroup, ivClearAll,
          binding_timeline, playBtn, recordingAnimation, slEditContainer, tip, tvTipsTeleprompter);
    }
    // For example, if the first eight lookups succeed and layout_timeline is absent, the message
    // ends with layoutTimeline and RecordPanelBinding.bind is never called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
