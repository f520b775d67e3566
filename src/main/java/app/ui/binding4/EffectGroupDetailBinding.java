/*
 * Holds typed references to the views of an effect-group detail screen whose root is a
 * ConstraintLayout. The static bind method looks up each required child by id in a fixed order and
 * stops at the first one that findViewById cannot find, throwing a NullPointerException that names
 * it. When every lookup succeeds, bind turns the nested progress_layout view into a
 * SeekbarTextBinding, casts the root and passes the results to the constructor. The root given to
 * bind must be a ConstraintLayout, because the cast is unconditional.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.edit.core.ViewIds;
import app.ui.binding.SeekbarTextBinding;
import com.tencent.libui.pag.TavPAGView;
import com.tencent.libui.widget.CommonTitleBar;
import com.tencent.player.view.WsVideoView;

/**
 * 特效分组详情
 */
public final class EffectGroupDetailBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView effectGroupDesc;

    @NonNull
    public final TextView effectGroupTitle;

    @NonNull
    public final TextView effectGroupUse;

    @NonNull
    public final AppCompatImageView placeholderView;

    @NonNull
    public final AppCompatImageView playBtn;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final TavPAGView videoLoadingView;

    @NonNull
    public final WsVideoView videoView;

    public EffectGroupDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView effectGroupDesc, @NonNull TextView effectGroupTitle,
            @NonNull TextView effectGroupUse, @NonNull AppCompatImageView placeholderView,
            @NonNull AppCompatImageView playBtn, @NonNull SeekbarTextBinding progressLayout,
            @NonNull CommonTitleBar titleBar, @NonNull TavPAGView videoLoadingView,
            @NonNull WsVideoView videoView) {
        this.rootView = rootView;
        this.effectGroupDesc = effectGroupDesc;
        this.effectGroupTitle = effectGroupTitle;
        this.effectGroupUse = effectGroupUse;
        this.placeholderView = placeholderView;
        this.playBtn = playBtn;
        this.titleBar = titleBar;
        this.videoLoadingView = videoLoadingView;
        this.videoView = videoView;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static EffectGroupDetailBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        missingId: {
            id = ViewIds.effect_group_desc;
            TextView effectGroupDesc = rootView.findViewById(id);
            if (effectGroupDesc == null) {
                missingId = "effectGroupDesc";
                break missingId;
            }

            id = ViewIds.effect_group_title;
            TextView effectGroupTitle = rootView.findViewById(id);
            if (effectGroupTitle == null) {
                missingId = "effectGroupTitle";
                break missingId;
            }

            id = ViewIds.effect_group_use;
            TextView effectGroupUse = rootView.findViewById(id);
            if (effectGroupUse == null) {
                missingId = "effectGroupUse";
                break missingId;
            }

            id = ViewIds.placeholder_view;
            AppCompatImageView placeholderView = rootView.findViewById(id);
            if (placeholderView == null) {
                missingId = "placeholderView";
                break missingId;
            }

            id = ViewIds.play_btn;
            AppCompatImageView playBtn = rootView.findViewById(id);
            if (playBtn == null) {
                missingId = "playBtn";
                break missingId;
            }

            id = ViewIds.progress_layout;
            View progressLayout = rootView.findViewById(id);
            if (progressLayout == null) {
                missingId = "progressLayout";
                break missingId;
            }
            // Runs only after the null check above, so SeekbarTextBinding.bind always gets a
            // non-null view; any exception it throws is not caught here.
            SeekbarTextBinding binding_progressLayout = SeekbarTextBinding.bind(progressLayout);

            id = ViewIds.title_bar;
            CommonTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                missingId = "titleBar";
                break missingId;
            }

            id = ViewIds.video_loading_view;
            TavPAGView videoLoadingView = rootView.findViewById(id);
            if (videoLoadingView == null) {
                missingId = "videoLoadingView";
                break missingId;
            }

            id = ViewIds.video_view;
            WsVideoView videoView = rootView.findViewById(id);
            if (videoView == null) {
                missingId = "videoView";
                break missingId;
            }

            // The cast happens only once every lookup has succeeded, so a root that is not a
            // ConstraintLayout fails here with ClassCastException rather than with the
            // NullPointerException below.
            return new EffectGroupDetailBinding((ConstraintLayout) rootView, effectGroupDesc,
                effectGroupTitle, effectGroupUse, placeholderView, playBtn, binding_progressLayout,
                titleBar, videoLoadingView, videoView);
        }
        // Reached only through a break, so missingId is always set; the text is the camel-case
        // name written in the block, not the numeric id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
