/*
 * Wraps the web page layout. bind finds the share-link image, progress bar, title bar and web
 * container inside a FrameLayout root and fails on the first one that is absent, and inflate
 * creates that layout before binding.
 */
package app.share.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.libui.widget.CommonTitleBar;

import app.share.BaseFragment;
import app.edit.core.ViewIds;

public final class WebPageBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView shareLinkImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final FrameLayout webContainer;

    public WebPageBinding(@NonNull FrameLayout root, @NonNull ImageView shareLinkImage,
          @NonNull ProgressBar progressBar, @NonNull CommonTitleBar titleBar,
          @NonNull FrameLayout webContainer) {
      this.root = root;
      this.shareLinkImage = shareLinkImage;
      this.progressBar = progressBar;
      this.titleBar = titleBar;
      this.webContainer = webContainer;
    }

    @NonNull
    public FrameLayout getRoot() {
      return root;
    }

    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Always inflated unattached; attaching is a separate step, so the binding's root stays the
      // layout root even when a parent is given.
      View root = inflater.inflate(BaseFragment.activity_web_page, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static WebPageBinding bind(@NonNull View rootView) {
      // Each lookup first records the name reported if that view is missing.
      String missingId;
      missingId: {
        // Reported names follow the layout IDs, not the field names: a missing share image is
        // reported as ivShareLink and a missing container as webContain.
        missingId = "ivShareLink";
        ImageView shareLinkImage = rootView.findViewById(ViewIds.iv_share_link);
        if (shareLinkImage == null) {
          break missingId;
        }

        // Checked only after the share image is found, so when both are missing the message names
        // ivShareLink alone.
        missingId = "progressBar";
        ProgressBar progressBar = rootView.findViewById(ViewIds.progress_bar);
        if (progressBar == null) {
          break missingId;
        }

        missingId = "titleBar";
        CommonTitleBar titleBar = rootView.findViewById(ViewIds.title_bar);
        if (titleBar == null) {
          break missingId;
        }

        missingId = "webContain";
        FrameLayout webContainer = rootView.findViewById(ViewIds.web_contain);
        if (webContainer == null) {
          break missingId;
        }

        // All four views exist; the cast of the root to FrameLayout throws ClassCastException if
        // the layout root is another view type.
        return new WebPageBinding((FrameLayout) rootView, shareLinkImage, progressBar, titleBar,
            webContainer);
      }
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
