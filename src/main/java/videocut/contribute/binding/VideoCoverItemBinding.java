/*
 * Wraps a cover item layout whose root is a LinearLayout that contains one RandomRoundImageView.
 * inflate builds the tree from R.layout.video_cover_item and passes it to bind, which throws a
 * NullPointerException if the thumbnail is absent.
 */
package videocut.contribute.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.editor.videocut.module.contribute.R;

import com.tencent.libui.widget.RandomRoundImageView;

public final class VideoCoverItemBinding {
  public final RandomRoundImageView ivVideoThumbnail;

  public final LinearLayout root;

  public VideoCoverItemBinding(LinearLayout root, RandomRoundImageView ivVideoThumbnail) {
    this.root = root;
    this.ivVideoThumbnail = ivVideoThumbnail;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoCoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself while still letting parent
    // supply layout params; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.video_cover_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCoverItemBinding bind(@NonNull View rootView) {
    // Only one view is required, so the null check is inline instead of a labelled block.
    RandomRoundImageView ivVideoThumbnail = rootView.findViewById(R.id.iv_video_thumbnail);
    if (ivVideoThumbnail == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivVideoThumbnail"));
    }
    return new VideoCoverItemBinding((LinearLayout) rootView, ivVideoThumbnail);
  }
}
