/*
 * Wraps the vertical template preview item layout. inflate builds it, and bind looks up twelve
 * child views by id, then builds the holder. Beside the views that share names with
 * TemplatePreviewItemBinding, this layout adds footView, noMoreText, tvUsageTitle and a required
 * bottomBackgroundView. Binding either returns a holder with every field non-null or throws a
 * NullPointerException naming the first view missing. The root must be a ConstraintLayout because
 * bind casts it.
 */
package app.template.ui.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.tencent.libui.pag.TavPAGView;
import com.tencent.videocut.template.R;

public final class VerticalPreviewItemBinding {
  public final ConstraintLayout root;

  public final ImageView btnCtrl;

  public final TextView btnUse;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  public final View footView;

  /**
   * A ConstraintLayout Group. Setting its visibility applies to all views it references.
   */
  public final Group groupVideoPreview;

  public final ImageView imageCover;

  public final TavPAGView loadingView;

  public final TextView noMoreText;

  public final TextView tvTag;

  public final TextView tvTitle;

  public final TextView tvUsageTitle;

  public final TextureView videoView;

  public VerticalPreviewItemBinding(ConstraintLayout root, View bottomBackgroundView,
      ImageView btnCtrl, TextView btnUse, View footView, Group groupVideoPreview,
      ImageView imageCover, TavPAGView loadingView, TextView noMoreText, TextView tvTag,
      TextView tvTitle, TextView tvUsageTitle, TextureView videoView) {
    this.root = root;
    this.btnCtrl = btnCtrl;
    this.btnUse = btnUse;
    this.footView = footView;
    this.groupVideoPreview = groupVideoPreview;
    this.imageCover = imageCover;
    this.loadingView = loadingView;
    this.noMoreText = noMoreText;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvUsageTitle = tvUsageTitle;
    this.videoView = videoView;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static VerticalPreviewItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_tavuct_template_preview_item_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VerticalPreviewItemBinding bind(View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    missingId: {
      // bottomBackgroundView is checked first, so a layout lacking it fails before any other
      // lookup runs, with the message "Missing required view with ID: bottomBackgroundView".
      View bottomBackgroundView = rootView.findViewById(R.id.bottom_background_view);
      if (bottomBackgroundView == null) {
        missingId = "bottomBackgroundView";
        break missingId;
      }

      ImageView btnCtrl = rootView.findViewById(R.id.btn_ctrl);
      if (btnCtrl == null) {
        missingId = "btnCtrl";
        break missingId;
      }

      // This id is spelled btnUse, not in the underscore form used for the other ids here or the
      // btn_use id in TemplatePreviewItemBinding, so the layout must declare exactly that id.
      TextView btnUse = rootView.findViewById(R.id.btnUse);
      if (btnUse == null) {
        missingId = "btnUse";
        break missingId;
      }

      View footView = rootView.findViewById(R.id.foot_view);
      if (footView == null) {
        missingId = "footView";
        break missingId;
      }

      Group groupVideoPreview = rootView.findViewById(R.id.group_video_preview);
      if (groupVideoPreview == null) {
        missingId = "groupVideoPreview";
        break missingId;
      }

      ImageView imageCover = rootView.findViewById(R.id.image_cover);
      if (imageCover == null) {
        missingId = "imageCover";
        break missingId;
      }

      TavPAGView loadingView = rootView.findViewById(R.id.loading_view);
      if (loadingView == null) {
        missingId = "loadingView";
        break missingId;
      }

      TextView noMoreText = rootView.findViewById(R.id.no_more_text);
      if (noMoreText == null) {
        missingId = "noMoreText";
        break missingId;
      }

      TextView tvTag = rootView.findViewById(R.id.tv_tag);
      if (tvTag == null) {
        missingId = "tvTag";
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      TextView tvUsageTitle = rootView.findViewById(R.id.tv_usage_title);
      if (tvUsageTitle == null) {
        missingId = "tvUsageTitle";
        break missingId;
      }

      // videoView is looked up last, so it is reported missing only when all eleven earlier views
      // were found.
      TextureView videoView = rootView.findViewById(R.id.video_view);
      if (videoView == null) {
        missingId = "videoView";
        break missingId;
      }

      return new VerticalPreviewItemBinding((ConstraintLayout) rootView, bottomBackgroundView,
          btnCtrl, btnUse, footView, groupVideoPreview, imageCover, loadingView, noMoreText, tvTag,
          tvTitle, tvUsageTitle, videoView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
