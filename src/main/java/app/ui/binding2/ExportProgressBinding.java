/*
 * Inflates or wraps an export progress layout and keeps six of its views as fields: a group, a
 * cover image, an indicator image, a progress text and two plain views. inflate always inflates
 * the layout detached, optionally adds it to the parent, then hands it to bind. bind checks the
 * six IDs in order and throws naming the first one that is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.edit.common.CutLayoutIds;
import app.res4.IdRes;

public final class ExportProgressBinding {
  public final Group progressGroup;
  public final ImageView exportCover;
  public final ImageView indicatorIcon;
  public final TextView progressText;
  public final View shaderView;
  public final View trackView;
  /**
   * rootView is required by bind and cast there, yet it is not stored, so this binding has no
   * getRoot.
   */
  public ExportProgressBinding(ConstraintLayout rootView, Group progressGroup, ImageView exportCover,
      ImageView indicatorIcon, TextView progressText, View shaderView, View trackView) {
    this.progressGroup = progressGroup;
    this.exportCover = exportCover;
    this.indicatorIcon = indicatorIcon;
    this.progressText = progressText;
    this.shaderView = shaderView;
    this.trackView = trackView;
  }

  public static ExportProgressBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout params without attaching the
    // view. As a result, bind runs on the inflated layout root rather than on the parent.
    View root = inflater.inflate(CutLayoutIds.export_progress_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExportProgressBinding bind(View rootView) {
    // Leaves the block at the first view that is missing.
    int id;
    String idName;
    missingId: {
      id = IdRes.group_export_progress;
      idName = "groupExportProgress";
      Group progressGroup = rootView.findViewById(id);
      if (progressGroup == null) {
        break missingId;
      }

      id = IdRes.iv_export_cover;
      idName = "ivExportCover";
      ImageView exportCover = rootView.findViewById(id);
      if (exportCover == null) {
        break missingId;
      }

      id = IdRes.iv_indicator;
      idName = "ivIndicator";
      ImageView indicatorIcon = rootView.findViewById(id);
      if (indicatorIcon == null) {
        break missingId;
      }

      id = IdRes.tv_export_progress;
      idName = "tvExportProgress";
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = IdRes.view_shader;
      idName = "viewShader";
      View shaderView = rootView.findViewById(id);
      if (shaderView == null) {
        break missingId;
      }

      id = IdRes.view_track;
      idName = "viewTrack";
      View trackView = rootView.findViewById(id);
      if (trackView == null) {
        break missingId;
      }

      return new ExportProgressBinding((ConstraintLayout) rootView, progressGroup, exportCover,
          indicatorIcon, progressText, shaderView, trackView);
    }
    // For example, a missing view_track after five successful lookups gives "Missing required view
    // with ID: viewTrack".
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
