/*
 * Binds the preview item layout to typed fields. inflate builds the layout and passes its root to
 * bind. bind resolves twenty child views by resource ID in a fixed order and hands them, with the
 * root, to the constructor. Every lookup must succeed, so one instance always carries a complete
 * set of views for code that shows the cover, the picture or the video, loading state, download
 * failure and detail bars. If any ID is missing, construction stops with a NullPointerException
 * naming that view's label.
 */
package app.picker.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.tencent.libui.pag.TavPAGView;
import com.tencent.libui.widget.WatermarkView;

import app.res4.IdRes;
import app.res4.LayoutRes;

public final class PreviewVideoItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * A ConstraintLayout Group shows or hides the views it references together, so toggling this one
   * view's visibility covers the whole failure overlay.
   */
  @NonNull
  public final Group downloadFailGroup;

  @NonNull
  public final ImageView downloadFailMask;

  @NonNull
  public final TextView downloadFailTips;

  @NonNull
  public final Group groupLoading;

  @NonNull
  public final Group groupVideoDetailContainer;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLoadingMask;

  @NonNull
  public final ImageView ivPic;

  /**
   * A Guideline is a zero-size positioning reference inside ConstraintLayout; it is held here so
   * code can move it, not draw it.
   */
  @NonNull
  public final Guideline middleGuide;

  @NonNull
  public final TavPAGView pagLoading;

  @NonNull
  public final ImageView playerStatus;

  @NonNull
  public final TextView retryDownload;

  @NonNull
  public final TextView tvVideoDetailPartTimeDurationTitle;

  @NonNull
  public final TextView tvVideoDetailTitle;

  @NonNull
  public final View vVideoDetailFullBar;

  @NonNull
  public final View vVideoDetailPartBar;

  /**
   * TextureView supplies a SurfaceTexture as a render target, so video frames drawn into it move
   * and transform like ordinary views.
   */
  @NonNull
  public final TextureView videoContainer;

  @NonNull
  public final WatermarkView watermarkViewVideoMask;

  public PreviewVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull Group downloadFailGroup,
      @NonNull ImageView downloadFailMask, @NonNull TextView downloadFailTips,
      @NonNull Group groupLoading, @NonNull Group groupVideoDetailContainer,
      @NonNull ImageView ivCover, @NonNull ImageView ivLoadingMask, @NonNull ImageView ivPic,
      @NonNull Guideline middleGuide, @NonNull TavPAGView pagLoading,
      @NonNull ImageView playerStatus, @NonNull TextView retryDownload,
      @NonNull TextView tvVideoDetailPartDes, @NonNull TextView tvVideoDetailPartTimeDurationTitle,
      @NonNull TextView tvVideoDetailTitle, @NonNull View vVideoDetailFullBar,
      @NonNull View vVideoDetailPartBar, @NonNull TextureView videoContainer,
      @NonNull WatermarkView watermarkViewVideoMask) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.downloadFailGroup = downloadFailGroup;
    this.downloadFailMask = downloadFailMask;
    this.downloadFailTips = downloadFailTips;
    this.groupLoading = groupLoading;
    this.groupVideoDetailContainer = groupVideoDetailContainer;
    this.ivCover = ivCover;
    this.ivLoadingMask = ivLoadingMask;
    this.ivPic = ivPic;
    this.middleGuide = middleGuide;
    this.pagLoading = pagLoading;
    this.playerStatus = playerStatus;
    this.retryDownload = retryDownload;
    this.tvVideoDetailPartTimeDurationTitle = tvVideoDetailPartTimeDurationTitle;
    this.tvVideoDetailTitle = tvVideoDetailTitle;
    this.vVideoDetailFullBar = vVideoDetailFullBar;
    this.vVideoDetailPartBar = vVideoDetailPartBar;
    this.videoContainer = videoContainer;
    this.watermarkViewVideoMask = watermarkViewVideoMask;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false yields layout params suited to parent
    // without adding the view; attachToParent alone controls the addView below.
    View root = inflater.inflate(LayoutRes.item_preview_video_or_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewVideoItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each failed lookup stores its label and breaks out of this block, bypassing the return
    // below. Lookups after the first missing view are never made.
    missingId: {
      id = IdRes.cl_container;
      ConstraintLayout clContainer = rootView.findViewById(id);
      if (clContainer == null) {
        missingId = "clContainer";
        break missingId;
      }

      id = IdRes.download_fail_group;
      Group downloadFailGroup = rootView.findViewById(id);
      if (downloadFailGroup == null) {
        missingId = "downloadFailGroup";
        break missingId;
      }

      id = IdRes.download_fail_mask;
      ImageView downloadFailMask = rootView.findViewById(id);
      if (downloadFailMask == null) {
        missingId = "downloadFailMask";
        break missingId;
      }

      id = IdRes.download_fail_tips;
      TextView downloadFailTips = rootView.findViewById(id);
      if (downloadFailTips == null) {
        missingId = "downloadFailTips";
        break missingId;
      }

      id = IdRes.group_loading;
      Group groupLoading = rootView.findViewById(id);
      if (groupLoading == null) {
        missingId = "groupLoading";
        break missingId;
      }

      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth, including inside clContainer.
      id = IdRes.group_video_detail_container;
      Group groupVideoDetailContainer = rootView.findViewById(id);
      if (groupVideoDetailContainer == null) {
        missingId = "groupVideoDetailContainer";
        break missingId;
      }

      id = IdRes.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        missingId = "ivCover";
        break missingId;
      }

      id = IdRes.iv_loading_mask;
      ImageView ivLoadingMask = rootView.findViewById(id);
      if (ivLoadingMask == null) {
        missingId = "ivLoadingMask";
        break missingId;
      }

      id = IdRes.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        missingId = "ivPic";
        break missingId;
      }

      id = IdRes.middle_guide;
      Guideline middleGuide = rootView.findViewById(id);
      if (middleGuide == null) {
        missingId = "middleGuide";
        break missingId;
      }

      id = IdRes.pag_loading;
      TavPAGView pagLoading = rootView.findViewById(id);
      if (pagLoading == null) {
        missingId = "pagLoading";
        break missingId;
      }

      id = IdRes.player_status;
      ImageView playerStatus = rootView.findViewById(id);
      if (playerStatus == null) {
        missingId = "playerStatus";
        break missingId;
      }

      id = IdRes.retry_download;
      TextView retryDownload = rootView.findViewById(id);
      if (retryDownload == null) {
        missingId = "retryDownload";
        break missingId;
      }

      // This ID must be present too; its absence ends bind with "tvVideoDetailPartDes" even though
      // no field of that name appears above.
      id = IdRes.tv_video_detail_part_des;
      TextView tvVideoDetailPartDes = rootView.findViewById(id);
      if (tvVideoDetailPartDes == null) {
        missingId = "tvVideoDetailPartDes";
        break missingId;
      }

      id = IdRes.tv_video_detail_part_time_duration_title;
      TextView tvVideoDetailPartTimeDurationTitle = rootView.findViewById(id);
      if (tvVideoDetailPartTimeDurationTitle == null) {
        missingId = "tvVideoDetailPartTimeDurationTitle";
        break missingId;
      }

      id = IdRes.tv_video_detail_title;
      TextView tvVideoDetailTitle = rootView.findViewById(id);
      if (tvVideoDetailTitle == null) {
        missingId = "tvVideoDetailTitle";
        break missingId;
      }

      id = IdRes.v_video_detail_full_bar;
      View vVideoDetailFullBar = rootView.findViewById(id);
      if (vVideoDetailFullBar == null) {
        missingId = "vVideoDetailFullBar";
        break missingId;
      }

      id = IdRes.v_video_detail_part_bar;
      View vVideoDetailPartBar = rootView.findViewById(id);
      if (vVideoDetailPartBar == null) {
        missingId = "vVideoDetailPartBar";
        break missingId;
      }

      // A view found under this ID but of another class fails the implicit cast with
      // ClassCastException, not the null check.
      id = IdRes.video_container;
      TextureView videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        missingId = "videoContainer";
        break missingId;
      }

      id = IdRes.watermark_view_video_mask;
      WatermarkView watermarkViewVideoMask = rootView.findViewById(id);
      if (watermarkViewVideoMask == null) {
        missingId = "watermarkViewVideoMask";
        break missingId;
      }

      // The root itself must be a ConstraintLayout; otherwise this cast throws ClassCastException
      // after all lookups have succeeded.
      return new PreviewVideoItemBinding((ConstraintLayout) rootView, clContainer, downloadFailGroup,
          downloadFailMask, downloadFailTips, groupLoading, groupVideoDetailContainer, ivCover,
          ivLoadingMask, ivPic, middleGuide, pagLoading, playerStatus, retryDownload,
          tvVideoDetailPartDes, tvVideoDetailPartTimeDurationTitle, tvVideoDetailTitle,
          vVideoDetailFullBar, vVideoDetailPartBar, videoContainer, watermarkViewVideoMask);
    }
    // Reached only through a break. For example, a layout without iv_pic yields the message
    // "Missing required view with ID: ivPic".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
