/*
 * Inflates or wraps one description-setting item layout. inflate always inflates the view detached
 * and hands the result to bind. bind looks up four children in order, casts them, and throws
 * NullPointerException naming the first one that is absent.
 */
package videocut.contribute.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import videocut.contribute.DraftIdRes;
import app.res.anim2.TemplateLayouts;

public final class DescriptionSettingItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVideoThumbnail;

  @NonNull
  public final LinearLayout llDescriptionContainer;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final View viewVideoThumbnailMask;

  public DescriptionSettingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVideoThumbnail, @NonNull LinearLayout llDescriptionContainer,
      @NonNull TextView tvDescription, @NonNull View viewVideoThumbnailMask) {
    this.rootView = rootView;
    this.ivVideoThumbnail = ivVideoThumbnail;
    this.llDescriptionContainer = llDescriptionContainer;
    this.tvDescription = tvDescription;
    this.viewVideoThumbnailMask = viewVideoThumbnailMask;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Callers give the parent and the attach flag themselves. attachToParent set to true needs a
   * non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static DescriptionSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater take layout params from it.
    // Adding the view happens below, so bind always receives the item root rather than the parent.
    View root = inflater.inflate(TemplateLayouts.description_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DescriptionSettingItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      ImageView ivVideoThumbnail = (ImageView) rootView.findViewById(DraftIdRes.iv_video_thumbnail);
      if (ivVideoThumbnail == null) {
        missingId = "ivVideoThumbnail";
        break missingId;
      }
      LinearLayout llDescriptionContainer = (LinearLayout) rootView.findViewById(DraftIdRes.ll_description_container);
      if (llDescriptionContainer == null) {
        missingId = "llDescriptionContainer";
        break missingId;
      }
      TextView tvDescription = (TextView) rootView.findViewById(DraftIdRes.tv_description);
      if (tvDescription == null) {
        missingId = "tvDescription";
        break missingId;
      }
      // Fetched as a plain View with no cast, so any widget type with this id satisfies the check;
      // only its absence fails.
      View viewVideoThumbnailMask = rootView.findViewById(DraftIdRes.view_video_thumbnail_mask);
      if (viewVideoThumbnailMask == null) {
        missingId = "viewVideoThumbnailMask";
        break missingId;
      }
      // Throws ClassCastException if the item root is not a ConstraintLayout.
      return new DescriptionSettingItemBinding((ConstraintLayout) rootView, ivVideoThumbnail,
          llDescriptionContainer, tvDescription, viewVideoThumbnailMask);
    }
    // Example: a layout without tv_description throws with a message ending in "tvDescription".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
