/*
 * Wraps the preview area of an inflated layout: a FrameLayout, a TextView and an
 * EditContainerView, with the root exposed through getRoot. bind finds each child in turn and
 * throws a NullPointerException naming the first one that is absent. A root that is not a
 * ConstraintLayout instead fails with ClassCastException when the binding is constructed.
 */
package app.template.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.videocut.base.edit.border.EditContainerView;

import app.edit.core.ViewIds;

public final class PreviewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPlayer;

  @NonNull
  public final TextView previewDegree;

  @NonNull
  public final EditContainerView previewRoot;

  public PreviewBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flPlayer,
      @NonNull TextView previewDegree, @NonNull EditContainerView previewRoot) {
    this.rootView = rootView;
    this.flPlayer = flPlayer;
    this.previewDegree = previewDegree;
    this.previewRoot = previewRoot;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      // For example, if fl_player exists but preview_degree does not, the block ends after the
      // second lookup and the message ends with "previewDegree". preview_root is never searched in
      // that case.
      id = ViewIds.fl_player;
      missingId = "flPlayer";
      FrameLayout flPlayer = rootView.findViewById(id);
      if (flPlayer == null) {
        break missingId;
      }

      id = ViewIds.preview_degree;
      missingId = "previewDegree";
      TextView previewDegree = rootView.findViewById(id);
      if (previewDegree == null) {
        break missingId;
      }

      id = ViewIds.preview_root;
      missingId = "previewRoot";
      EditContainerView previewRoot = rootView.findViewById(id);
      if (previewRoot == null) {
        break missingId;
      }

      return new PreviewBinding((ConstraintLayout) rootView, flPlayer, previewDegree, previewRoot);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
