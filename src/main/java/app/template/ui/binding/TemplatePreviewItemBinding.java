/*
 * Wraps a template preview item layout. inflate builds it, and bind looks up eleven child views by
 * id in the order the fields are declared, then builds a holder containing every one of them.
 * Binding either returns a holder with all fields non-null or throws a NullPointerException naming
 * the first view missing. The root must be a ConstraintLayout because bind casts it.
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

public final class TemplatePreviewItemBinding {
  public final ConstraintLayout root;

  public final ImageView btnCtrl;

  public final TextView btnUse;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
   * call shows or hides that set of views together.
   */
  public final Group groupBaseInfo;

  /**
   * Another Group. The views it references are set by the layout, not by this class.
   */
  public final Group groupTagUsage;

  public final Group groupVideoPreview;

  public final ImageView imageCover;

  public final TavPAGView loadingView;

  public final TextView tvTag;

  public final TextView tvTitle;

  public final TextView tvUsage;

  /**
   * A TextureView, which draws content from a SurfaceTexture inside the normal view hierarchy and
   * can be moved and clipped like other views.
   */
  public final TextureView videoView;

  public TemplatePreviewItemBinding(ConstraintLayout root, ImageView btnCtrl, TextView btnUse,
      Group groupBaseInfo, Group groupTagUsage, Group groupVideoPreview, ImageView imageCover,
      TavPAGView loadingView, TextView tvTag, TextView tvTitle, TextView tvUsage,
      TextureView videoView) {
    this.root = root;
    this.btnCtrl = btnCtrl;
    this.btnUse = btnUse;
    this.groupBaseInfo = groupBaseInfo;
    this.groupTagUsage = groupTagUsage;
    this.groupVideoPreview = groupVideoPreview;
    this.imageCover = imageCover;
    this.loadingView = loadingView;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvUsage = tvUsage;
    this.videoView = videoView;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static TemplatePreviewItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true. There is
    // no overload without a parent, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tavcut_template_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplatePreviewItemBinding bind(View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    // Lookups run in declaration order. If groupTagUsage and videoView are both missing, the
    // message is "Missing required view with ID: groupTagUsage", because the break happens at the
    // first miss and later views are never looked up.
    missingId: {
      ImageView btnCtrl = rootView.findViewById(R.id.btn_ctrl);
      if (btnCtrl == null) {
        missingId = "btnCtrl";
        break missingId;
      }

      TextView btnUse = rootView.findViewById(R.id.btn_use);
      if (btnUse == null) {
        missingId = "btnUse";
        break missingId;
      }

      Group groupBaseInfo = rootView.findViewById(R.id.group_base_info);
      if (groupBaseInfo == null) {
        missingId = "groupBaseInfo";
        break missingId;
      }

      Group groupTagUsage = rootView.findViewById(R.id.group_tag_usage);
      if (groupTagUsage == null) {
        missingId = "groupTagUsage";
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

      TextView tvUsage = rootView.findViewById(R.id.tv_usage);
      if (tvUsage == null) {
        missingId = "tvUsage";
        break missingId;
      }

      TextureView videoView = rootView.findViewById(R.id.video_view);
      if (videoView == null) {
        missingId = "videoView";
        break missingId;
      }

      return new TemplatePreviewItemBinding((ConstraintLayout) rootView, btnCtrl, btnUse,
          groupBaseInfo, groupTagUsage, groupVideoPreview, imageCover, loadingView, tvTag, tvTitle,
          tvUsage, videoView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
