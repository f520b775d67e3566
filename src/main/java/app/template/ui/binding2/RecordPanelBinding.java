/*
 * Collects the children of an inflated record panel: six TextViews, two ImageViews, a
 * LinearLayout, a PAGView, a plain View and a TimelinePanel. bind searches for all thirteen one by
 * one in the order written and leaves the labelled block at the first null result. Even when
 * several views are missing, the NullPointerException names exactly one. After every lookup
 * succeeds, the root is cast to ConstraintLayout and passed with the children to the constructor,
 * which fills the public fields that getRoot and callers read.
 */
package app.template.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.tavcut.timeline.widget.panel.TimelinePanel;

import org.libpag.PAGView;

import app.edit.core.ViewIds;

public final class RecordPanelBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView currentProgress;

  @NonNull
  public final ImageView recordClose;

  @NonNull
  public final ImageView recordConfirm;

  @NonNull
  public final TextView recordEditDel;

  @NonNull
  public final LinearLayout recordEditLayout;

  @NonNull
  public final TextView recordEditRe;

  @NonNull
  public final TextView recordEditVoice;

  @NonNull
  public final TextView recordEditVolume;

  @NonNull
  public final PAGView recordIcon;

  @NonNull
  public final View recordMask;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TimelinePanel viewScaleLayout;

  public RecordPanelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView currentProgress,
      @NonNull TextView divider, @NonNull ImageView recordClose, @NonNull ImageView recordConfirm,
      @NonNull TextView recordEditDel, @NonNull LinearLayout recordEditLayout,
      @NonNull TextView recordEditRe, @NonNull TextView recordEditVoice,
      @NonNull TextView recordEditVolume, @NonNull PAGView recordIcon,
      @NonNull View recordMask, @NonNull TextView totalTime,
      @NonNull TimelinePanel viewScaleLayout) {
    this.rootView = rootView;
    this.currentProgress = currentProgress;
    this.recordClose = recordClose;
    this.recordConfirm = recordConfirm;
    this.recordEditDel = recordEditDel;
    this.recordEditLayout = recordEditLayout;
    this.recordEditRe = recordEditRe;
    this.recordEditVoice = recordEditVoice;
    this.recordEditVolume = recordEditVolume;
    this.recordIcon = recordIcon;
    this.recordMask = recordMask;
    this.totalTime = totalTime;
    this.viewScaleLayout = viewScaleLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = ViewIds.currentProgress;
      missingId = "currentProgress";
      // findViewById searches the root's whole subtree, including the root itself. If an id is
      // used more than once, the first match the platform finds is the one bound.
      TextView currentProgress = rootView.findViewById(id);
      if (currentProgress == null) {
        break missingId;
      }

      id = ViewIds.divider;
      missingId = "divider";
      TextView divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.record_close;
      missingId = "recordClose";
      ImageView recordClose = rootView.findViewById(id);
      if (recordClose == null) {
        break missingId;
      }

      id = ViewIds.record_confirm;
      missingId = "recordConfirm";
      ImageView recordConfirm = rootView.findViewById(id);
      if (recordConfirm == null) {
        break missingId;
      }

      id = ViewIds.record_edit_del;
      missingId = "recordEditDel";
      TextView recordEditDel = rootView.findViewById(id);
      if (recordEditDel == null) {
        break missingId;
      }

      id = ViewIds.record_edit_layout;
      missingId = "recordEditLayout";
      LinearLayout recordEditLayout = rootView.findViewById(id);
      if (recordEditLayout == null) {
        break missingId;
      }

      id = ViewIds.record_edit_re;
      missingId = "recordEditRe";
      TextView recordEditRe = rootView.findViewById(id);
      if (recordEditRe == null) {
        break missingId;
      }

      id = ViewIds.record_edit_voice;
      missingId = "recordEditVoice";
      TextView recordEditVoice = rootView.findViewById(id);
      if (recordEditVoice == null) {
        break missingId;
      }

      id = ViewIds.record_edit_volume;
      missingId = "recordEditVolume";
      TextView recordEditVolume = rootView.findViewById(id);
      if (recordEditVolume == null) {
        break missingId;
      }

      id = ViewIds.record_icon;
      missingId = "recordIcon";
      PAGView recordIcon = rootView.findViewById(id);
      if (recordIcon == null) {
        break missingId;
      }

      id = ViewIds.record_mask;
      missingId = "recordMask";
      // recordMask is assigned to a plain View, so a view of any class with this id passes. The
      // other lookups assign to narrower types, and a view of the wrong class there fails with
      // ClassCastException at the assignment.
      View recordMask = rootView.findViewById(id);
      if (recordMask == null) {
        break missingId;
      }

      id = ViewIds.totalTime;
      missingId = "totalTime";
      TextView totalTime = rootView.findViewById(id);
      if (totalTime == null) {
        break missingId;
      }

      id = ViewIds.view_scale_layout;
      missingId = "viewScaleLayout";
      // This is the last lookup. When it succeeds, every local is non-null, which matches the
      // @NonNull constructor parameters.
      TimelinePanel viewScaleLayout = rootView.findViewById(id);
      if (viewScaleLayout == null) {
        break missingId;
      }

      return new RecordPanelBinding((ConstraintLayout) rootView, currentProgress, divider,
          recordClose, recordConfirm, recordEditDel, recordEditLayout, recordEditRe,
          recordEditVoice, recordEditVolume, recordIcon, recordMask, totalTime, viewScaleLayout);
    }
    // For example, if record_icon is absent but every earlier view exists, the message is "Missing
    // required view with ID: recordIcon". recordMask, totalTime and viewScaleLayout are then never
    // searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
