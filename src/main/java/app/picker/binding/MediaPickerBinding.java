/*
 * Binds an existing media picker tree with a RelativeLayout root; bind requires the picker
 * container, the media list holder and the extract TextView, and the binding keeps the root and
 * the TextView.
 */
package app.picker.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res4.IdRes;

public final class MediaPickerBinding {
  public final RelativeLayout rootView;

  public final TextView tvExtract;

  public MediaPickerBinding(RelativeLayout rootView, RelativeLayout mediaPickerContainer,
      FrameLayout rvMediaList, TextView tvExtract) {
    this.rootView = rootView;
    this.tvExtract = tvExtract;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaPickerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String missingId;
    missingId: {
      // Checked first, so its absence is reported before the other two.
      RelativeLayout mediaPickerContainer = rootView.findViewById(IdRes.media_picker_container);
      if (mediaPickerContainer == null) {
        missingId = "mediaPickerContainer";
        break missingId;
      }
      // Looked up as a FrameLayout; a view of another type at rv_media_list throws
      // ClassCastException at this assignment.
      FrameLayout rvMediaList = rootView.findViewById(IdRes.rv_media_list);
      if (rvMediaList == null) {
        missingId = "rvMediaList";
        break missingId;
      }
      TextView tvExtract = rootView.findViewById(IdRes.tv_extract);
      if (tvExtract == null) {
        missingId = "tvExtract";
        break missingId;
      }
      // rootView must itself be a RelativeLayout or the cast throws ClassCastException.
      return new MediaPickerBinding((RelativeLayout) rootView, mediaPickerContainer, rvMediaList,
          tvExtract);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
