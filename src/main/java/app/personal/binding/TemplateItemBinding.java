/*
 * Binds one template list item whose ConstraintLayout root holds a check-state container, image
 * views including a RoundImageView picture, and texts for name, snippet, duration, check state and
 * recording. inflate creates the item from its layout and passes the new root to bind. bind looks
 * up eleven ids in alphabetical order of the names it reports and throws a NullPointerException
 * naming the first absent one. The constructor keeps nine of those views plus the root as public
 * final fields, and getRoot returns the root.
 */
package app.personal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res4.IdRes;
import app.resources.LayoutIds;

import com.tencent.libui.iconlist.RoundImageView;

public final class TemplateItemBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout checkStateContainer;

  @NonNull
  public final ImageView checkRejectIcon;

  @NonNull
  public final ImageView recordAudioIcon;

  @NonNull
  public final RoundImageView templatePicture;

  @NonNull
  public final TextView checkState;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView recordAudio;

  @NonNull
  public final TextView templateName;

  @NonNull
  public final TextView templateSnippet;

  public TemplateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCheckStateContainer, @NonNull ImageView ivCheckRejectIcon,
      @NonNull ImageView ivDurationIcon, @NonNull ImageView ivRecordAudio,
      @NonNull ImageView ivSnippet, @NonNull RoundImageView ivTemplatePicture,
      @NonNull TextView tvCheckState, @NonNull TextView tvDuration,
      @NonNull TextView tvRecordAudio, @NonNull TextView tvTemplateName,
      @NonNull TextView tvTemplateSnippet) {
    this.rootView = rootView;
    this.checkStateContainer = clCheckStateContainer;
    this.checkRejectIcon = ivCheckRejectIcon;
    this.recordAudioIcon = ivRecordAudio;
    this.templatePicture = ivTemplatePicture;
    this.checkState = tvCheckState;
    this.duration = tvDuration;
    this.recordAudio = tvRecordAudio;
    this.templateName = tvTemplateName;
    this.templateSnippet = tvTemplateSnippet;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false so parent only supplies layout params, then adds the root
   * itself when attachToParent is true; in that case parent must be non-null because addView is
   * called on it. Returns the binding of the newly inflated root.
   */
  @NonNull
  public static TemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.personal_template_item, parent, false);
    // The view is added before bind runs, so if bind throws the new item is already a child of
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateItemBinding bind(@NonNull View view) {
    // Stop at the first required view that is missing and report its name.
    String missingId;
    // A break jumps past the return to the throw, reporting the name assigned just before the
    // lookup that came back null.
    missingId:
    {
      missingId = "clCheckStateContainer";
      ConstraintLayout clCheckStateContainer = view.findViewById(IdRes.cl_check_state_container);
      if (clCheckStateContainer == null) {
        break missingId;
      }

      missingId = "ivCheckRejectIcon";
      ImageView ivCheckRejectIcon = view.findViewById(IdRes.iv_check_reject_icon);
      if (ivCheckRejectIcon == null) {
        break missingId;
      }

      // The id iv_duration is reported as ivDuration but passed on as ivDurationIcon; search the
      // layout by the reported name.
      missingId = "ivDuration";
      ImageView ivDurationIcon = view.findViewById(IdRes.iv_duration);
      if (ivDurationIcon == null) {
        break missingId;
      }

      missingId = "ivRecordAudio";
      ImageView ivRecordAudio = view.findViewById(IdRes.iv_record_audio);
      if (ivRecordAudio == null) {
        break missingId;
      }

      missingId = "ivSnippet";
      ImageView ivSnippet = view.findViewById(IdRes.iv_snippet);
      if (ivSnippet == null) {
        break missingId;
      }

      missingId = "ivTemplatePicture";
      // findViewById is generic, so a view of another class under this id raises
      // ClassCastException at this assignment instead of the missing-id error.
      RoundImageView ivTemplatePicture = view.findViewById(IdRes.iv_template_picture);
      if (ivTemplatePicture == null) {
        break missingId;
      }

      missingId = "tvCheckState";
      TextView tvCheckState = view.findViewById(IdRes.tv_check_state);
      if (tvCheckState == null) {
        break missingId;
      }

      missingId = "tvDuration";
      TextView tvDuration = view.findViewById(IdRes.tv_duration);
      if (tvDuration == null) {
        break missingId;
      }

      missingId = "tvRecordAudio";
      TextView tvRecordAudio = view.findViewById(IdRes.tv_record_audio);
      if (tvRecordAudio == null) {
        break missingId;
      }

      missingId = "tvTemplateName";
      TextView tvTemplateName = view.findViewById(IdRes.tv_template_name);
      if (tvTemplateName == null) {
        break missingId;
      }

      missingId = "tvTemplateSnippet";
      TextView tvTemplateSnippet = view.findViewById(IdRes.tv_template_snippet);
      if (tvTemplateSnippet == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is also the lookup order;
      // swapping two adjacent TextView arguments would still compile but wire the wrong views to
      // the fields.
      return new TemplateItemBinding((ConstraintLayout) view, clCheckStateContainer,
          ivCheckRejectIcon, ivDurationIcon, ivRecordAudio, ivSnippet, ivTemplatePicture,
          tvCheckState, tvDuration, tvRecordAudio, tvTemplateName, tvTemplateSnippet);
    }
    // Example: with both tv_duration and tv_template_name absent, the block breaks at tvDuration
    // first, so the message reads Missing required view with ID: tvDuration.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
