/*
 * Binding starts in bind, which looks up each child view by its id and throws NullPointerException
 * naming the first one that is missing. The two nested item layouts are handed to
 * ItemPsg2VideoBinding.bind. The result holds direct references, so callers read the fields
 * instead of calling findViewById again. getRoot returns the view that was bound.
 */
package common.core.app.res.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.pag.TavPAGView;
import com.tencent.libui.widget.CommonTitleBar;
import com.tencent.vcut.R;

/**
 * View binding of fragment_psg_2_video.xml.
 */
public final class FragmentPsg2VideoBinding {

    /**
     * Kept private and exposed through getRoot, typed as the layout's root ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final View statusBarPlaceholder;

    public final CommonTitleBar titleBar;

    public final ConstraintLayout videoContainer;

    public final TextureView tvVideoView;

    public final ImageView ivPlayStateIcon;

    public final TavPAGView pagLoading;

    public final TextView tvRetryDownload;

    /**
     * Both item fields bind the same item layout on two different included views, so each has its
     * own child views.
     */
    public final ItemPsg2VideoBinding itemEttmPsg2Video;

    public final ItemPsg2VideoBinding itemCmmtScript2Video;

    /**
     * Private, so instances come only from bind once every view has been found.
     */
    private FragmentPsg2VideoBinding(ConstraintLayout rootView, View statusBarPlaceholder, CommonTitleBar titleBar, ConstraintLayout videoContainer, TextureView tvVideoView, ImageView ivPlayStateIcon, TavPAGView pagLoading, TextView tvRetryDownload, ItemPsg2VideoBinding itemEttmPsg2Video, ItemPsg2VideoBinding itemCmmtScript2Video) {
        this.rootView = rootView;
        this.statusBarPlaceholder = statusBarPlaceholder;
        this.titleBar = titleBar;
        this.videoContainer = videoContainer;
        this.tvVideoView = tvVideoView;
        this.ivPlayStateIcon = ivPlayStateIcon;
        this.pagLoading = pagLoading;
        this.tvRetryDownload = tvRetryDownload;
        this.itemEttmPsg2Video = itemEttmPsg2Video;
        this.itemCmmtScript2Video = itemCmmtScript2Video;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be the layout's root ConstraintLayout. Otherwise the cast at the end throws
     * ClassCastException, and only after all lookups have succeeded.
     */
    public static FragmentPsg2VideoBinding bind(View rootView) {
        View statusBarPlaceholder = rootView.findViewById(R.id.status_bar_placeholder);
        if (statusBarPlaceholder == null) {
            throw new NullPointerException("Missing required view with ID: statusBarPlaceholder");
        }
        CommonTitleBar titleBar = rootView.findViewById(R.id.title_bar);
        if (titleBar == null) {
            throw new NullPointerException("Missing required view with ID: titleBar");
        }
        ConstraintLayout videoContainer = rootView.findViewById(R.id.video_container);
        if (videoContainer == null) {
            throw new NullPointerException("Missing required view with ID: videoContainer");
        }
        TextureView tvVideoView = rootView.findViewById(R.id.tv_video_view);
        if (tvVideoView == null) {
            throw new NullPointerException("Missing required view with ID: tvVideoView");
        }
        ImageView ivPlayStateIcon = rootView.findViewById(R.id.iv_play_state_icon);
        if (ivPlayStateIcon == null) {
            throw new NullPointerException("Missing required view with ID: ivPlayStateIcon");
        }
        TavPAGView pagLoading = rootView.findViewById(R.id.pag_loading);
        if (pagLoading == null) {
            throw new NullPointerException("Missing required view with ID: pagLoading");
        }
        TextView tvRetryDownload = rootView.findViewById(R.id.tv_retry_download);
        if (tvRetryDownload == null) {
            throw new NullPointerException("Missing required view with ID: tvRetryDownload");
        }
        // The included view is first looked up by its include id and must exist. Only then are its
        // own children bound by ItemPsg2VideoBinding.bind, so a missing include is reported here
        // under this field's name.
        View itemEttmPsg2VideoView = rootView.findViewById(R.id.item_ettm_psg_2_video);
        if (itemEttmPsg2VideoView == null) {
            throw new NullPointerException("Missing required view with ID: itemEttmPsg2Video");
        }
        ItemPsg2VideoBinding itemEttmPsg2Video = ItemPsg2VideoBinding.bind(itemEttmPsg2VideoView);
        View itemCmmtScript2VideoView = rootView.findViewById(R.id.item_cmmt_script_2_video);
        if (itemCmmtScript2VideoView == null) {
            throw new NullPointerException("Missing required view with ID: itemCmmtScript2Video");
        }
        ItemPsg2VideoBinding itemCmmtScript2Video = ItemPsg2VideoBinding.bind(itemCmmtScript2VideoView);
        // The views are passed in the same order as the constructor's parameters, so each one
        // lands in the field of its name.
        return new FragmentPsg2VideoBinding((ConstraintLayout) rootView, statusBarPlaceholder, titleBar, videoContainer, tvVideoView, ivPlayStateIcon, pagLoading, tvRetryDownload, itemEttmPsg2Video, itemCmmtScript2Video);
    }
}
