/*
 * Wraps an already inflated publish-status view. bind looks up five children in a fixed order and
 * casts each. It then either builds the binding with them or throws NullPointerException naming
 * the first one absent.
 */
package videocut.contribute.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import videocut.contribute.DraftIdRes;

public final class PublishStatusBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * btnStartPublish and ivCover use the same ids as in the publish-edit binding. Lookups are
   * confined to the given root, so each binding reads only views under its own root.
   */
  @NonNull
  public final TextView btnStartPublish;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPublishStatus;

  @NonNull
  public final LinearLayout llPublishStatus;

  @NonNull
  public final TextView tvPublishStatus;

  public PublishStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnStartPublish, @NonNull ImageView ivCover,
      @NonNull ImageView ivPublishStatus, @NonNull LinearLayout llPublishStatus,
      @NonNull TextView tvPublishStatus) {
    this.rootView = rootView;
    this.btnStartPublish = btnStartPublish;
    this.ivCover = ivCover;
    this.ivPublishStatus = ivPublishStatus;
    this.llPublishStatus = llPublishStatus;
    this.tvPublishStatus = tvPublishStatus;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout; a view of another class throws ClassCastException at the
   * final cast, after the five lookups have passed.
   */
  @NonNull
  public static PublishStatusBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      TextView btnStartPublish = (TextView) rootView.findViewById(DraftIdRes.btn_start_publish);
      if (btnStartPublish == null) {
        missingId = "btnStartPublish";
        break missingId;
      }
      ImageView ivCover = (ImageView) rootView.findViewById(DraftIdRes.iv_cover);
      if (ivCover == null) {
        missingId = "ivCover";
        break missingId;
      }
      // A view at this id that is not an ImageView throws ClassCastException rather than the
      // missing-view error.
      ImageView ivPublishStatus = (ImageView) rootView.findViewById(DraftIdRes.iv_publish_status);
      if (ivPublishStatus == null) {
        missingId = "ivPublishStatus";
        break missingId;
      }
      LinearLayout llPublishStatus = (LinearLayout) rootView.findViewById(DraftIdRes.ll_publish_status);
      if (llPublishStatus == null) {
        missingId = "llPublishStatus";
        break missingId;
      }
      TextView tvPublishStatus = (TextView) rootView.findViewById(DraftIdRes.tv_publish_status);
      if (tvPublishStatus == null) {
        missingId = "tvPublishStatus";
        break missingId;
      }
      return new PublishStatusBinding((ConstraintLayout) rootView, btnStartPublish, ivCover,
          ivPublishStatus, llPublishStatus, tvPublishStatus);
    }
    // Example: with ll_publish_status absent, the first three lookups pass and the message reads
    // "Missing required view with ID: llPublishStatus".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
