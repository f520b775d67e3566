/*
 * Binds a lock item layout: inflate builds R.layout.video_lock_item, and bind finds two ImageViews
 * and a plain View by id, in order, storing them with the ConstraintLayout root. The first missing
 * view ends the lookup with a NullPointerException naming it.
 */
package videocut.contribute.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.editor.videocut.module.contribute.R;

public final class VideoLockItemBinding {
  public final ImageView ivLock;

  public final ImageView ivVideoThumbnail;

  public final ConstraintLayout rootView;

  public final View viewVideoThumbnailMask;

  /**
   * Assigns the arguments without checks, so direct callers must pass the non-null views bind
   * would find.
   */
  public VideoLockItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLock,
      @NonNull ImageView ivVideoThumbnail, @NonNull View viewVideoThumbnailMask) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.ivVideoThumbnail = ivVideoThumbnail;
    this.viewVideoThumbnailMask = viewVideoThumbnailMask;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root only when attachToParent is set, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.video_lock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if only R.id.view_video_thumbnail_mask is missing, ivLock and ivVideoThumbnail
   * resolve, and the message ends with viewVideoThumbnailMask.
   */
  @NonNull
  public static VideoLockItemBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up; reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "ivLock";
      ImageView ivLock = rootView.findViewById(R.id.iv_lock);
      if (ivLock == null) {
        break missingId;
      }

      missingId = "ivVideoThumbnail";
      ImageView ivVideoThumbnail = rootView.findViewById(R.id.iv_video_thumbnail);
      if (ivVideoThumbnail == null) {
        break missingId;
      }

      missingId = "viewVideoThumbnailMask";
      View viewVideoThumbnailMask = rootView.findViewById(R.id.view_video_thumbnail_mask);
      if (viewVideoThumbnailMask == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new VideoLockItemBinding((ConstraintLayout) rootView, ivLock, ivVideoThumbnail,
          viewVideoThumbnailMask);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
