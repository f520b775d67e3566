/*
 * Binds the template detail screen: a ConstraintLayout with three fragment containers, a
 * placeholder image, a play button, a progress seek bar layout, a spacer, a loading animation
 * view, a title bar, a video mask and a video view. inflate creates it from
 * Layout.activity_template_detail and hands it to bind, which resolves eleven IDs in order and
 * throws naming the first absent one. During bind the progress_layout child is turned into its own
 * ProgressSeekbarBinding, and progressLayout holds that nested binding, not the raw view.
 */
package app.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.tencent.libui.pag.TavPAGView;
import com.tencent.libui.widget.CommonTitleBar;
import com.tencent.player.view.WsVideoView;
import com.tencent.videocut.module.community.view.RatioAnimationImageView;

import app.progress.Id;
import app.template.Layout;

public final class TemplateDetailBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView contentContainerView;

  @NonNull
  public final FragmentContainerView emptyContainerView;

  @NonNull
  public final RatioAnimationImageView placeholderImage;

  @NonNull
  public final AppCompatImageView play;

  /**
   * Holds the binding built from the progress_layout child, so access to that subtree goes through
   * the ProgressSeekbarBinding type.
   */
  @NonNull
  public final ProgressSeekbarBinding progressLayout;

  @NonNull
  public final TavPAGView templateLoading;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final View videoMask;

  @NonNull
  public final WsVideoView videoView;

  public TemplateDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView contentContainerView,
      @NonNull FragmentContainerView emptyContainerView,
      @NonNull FragmentContainerView operationContainerView,
      @NonNull RatioAnimationImageView placeholderImage, @NonNull AppCompatImageView play,
      @NonNull ProgressSeekbarBinding progressLayout, @NonNull Space progressSpace,
      @NonNull TavPAGView templateLoading, @NonNull CommonTitleBar titleBar,
      @NonNull View videoMask, @NonNull WsVideoView videoView) {
    this.rootView = rootView;
    this.contentContainerView = contentContainerView;
    this.emptyContainerView = emptyContainerView;
    this.placeholderImage = placeholderImage;
    this.play = play;
    this.progressLayout = progressLayout;
    this.templateLoading = templateLoading;
    this.titleBar = titleBar;
    this.videoMask = videoMask;
    this.videoView = videoView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent so the root gets the parent's layout params, but it is
    // attached only below. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(Layout.activity_template_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateDetailBinding bind(@NonNull View rootView) {
    String missingId;
    // Breaks out with the name of the first required view that is missing.
    missingId: {
      FragmentContainerView contentContainerView = rootView.findViewById(Id.content_container_view);
      if (contentContainerView == null) {
        missingId = "contentContainerView";
        break missingId;
      }

      FragmentContainerView emptyContainerView = rootView.findViewById(Id.empty_container_view);
      if (emptyContainerView == null) {
        missingId = "emptyContainerView";
        break missingId;
      }

      FragmentContainerView operationContainerView = rootView.findViewById(Id.operation_container_view);
      if (operationContainerView == null) {
        missingId = "operationContainerView";
        break missingId;
      }

      RatioAnimationImageView placeholderImage = rootView.findViewById(Id.placeholder_image);
      if (placeholderImage == null) {
        missingId = "placeholderImage";
        break missingId;
      }

      AppCompatImageView play = rootView.findViewById(Id.play);
      if (play == null) {
        missingId = "play";
        break missingId;
      }

      // progressLayout is checked for null before it reaches ProgressSeekbarBinding.bind, so the
      // nested bind always receives a non-null view.
      View progressLayout = rootView.findViewById(Id.progress_layout);
      if (progressLayout == null) {
        missingId = "progressLayout";
        break missingId;
      }
      ProgressSeekbarBinding progressBinding;
      // The nested bind runs at once, before progressSpace and the later views are looked up.
      // Anything it throws therefore surfaces ahead of a missing-view error for those later IDs.
      progressBinding = ProgressSeekbarBinding.bind(progressLayout);

      Space progressSpace = rootView.findViewById(Id.progress_space);
      if (progressSpace == null) {
        missingId = "progressSpace";
        break missingId;
      }

      TavPAGView templateLoading = rootView.findViewById(Id.template_loading);
      if (templateLoading == null) {
        missingId = "templateLoading";
        break missingId;
      }

      CommonTitleBar titleBar = rootView.findViewById(Id.title_bar);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      View videoMask = rootView.findViewById(Id.video_mask);
      if (videoMask == null) {
        missingId = "videoMask";
        break missingId;
      }

      // LoadingBinding reads video_view as a plain View. Here it must be a WsVideoView, or the
      // assignment throws ClassCastException.
      WsVideoView videoView = rootView.findViewById(Id.video_view);
      if (videoView == null) {
        missingId = "videoView";
        break missingId;
      }

      // progressBinding goes in the progressLayout position, so the constructor receives a
      // binding, not a View. The root must be a ConstraintLayout for the cast to succeed.
      return new TemplateDetailBinding((ConstraintLayout) rootView, contentContainerView,
          emptyContainerView, operationContainerView, placeholderImage, play, progressBinding,
          progressSpace, templateLoading, titleBar, videoMask, videoView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
