/*
 * Binds the recommended IP list fragment's view. bind finds the list, the illegal-state container,
 * the illegal-state icon and the loading view one by one, throwing at the first one missing with a
 * message that names its field. It then casts the root to FrameLayout, which getRoot returns.
 */
package app.core.editor.picker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.videocut.picker.txvideo.view.LoadingView;

import com.tencent.vcut.R;

/**
 * View binding of fragment_cmt_recommend_ip.xml.
 */
public final class FragmentCmtRecommendIpBinding {

    private final FrameLayout rootView;

    public final RecyclerView rvThemeRecommendGroupClip;

    public final LinearLayout llIllegalStateContainer;

    public final ImageView ivIllegalState;

    public final LoadingView loading;

    /**
     * Private, so instances come only from bind, after each view has been checked.
     */
    private FragmentCmtRecommendIpBinding(FrameLayout rootView, RecyclerView rvThemeRecommendGroupClip, LinearLayout llIllegalStateContainer, ImageView ivIllegalState, LoadingView loading) {
        this.rootView = rootView;
        this.rvThemeRecommendGroupClip = rvThemeRecommendGroupClip;
        this.llIllegalStateContainer = llIllegalStateContainer;
        this.ivIllegalState = ivIllegalState;
        this.loading = loading;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be the FrameLayout root of fragment_cmt_recommend_ip. Any other root type
     * fails the cast with ClassCastException, and only after all four lookups have succeeded.
     */
    public static FragmentCmtRecommendIpBinding bind(View rootView) {
        RecyclerView rvThemeRecommendGroupClip = rootView.findViewById(R.id.rv_theme_recommend_group_clip);
        if (rvThemeRecommendGroupClip == null) {
            throw new NullPointerException("Missing required view with ID: rvThemeRecommendGroupClip");
        }
        LinearLayout llIllegalStateContainer = rootView.findViewById(R.id.ll_illegal_state_container);
        if (llIllegalStateContainer == null) {
            throw new NullPointerException("Missing required view with ID: llIllegalStateContainer");
        }
        ImageView ivIllegalState = rootView.findViewById(R.id.iv_illegal_state);
        if (ivIllegalState == null) {
            throw new NullPointerException("Missing required view with ID: ivIllegalState");
        }
        LoadingView loading = rootView.findViewById(R.id.loading);
        if (loading == null) {
            throw new NullPointerException("Missing required view with ID: loading");
        }
        return new FragmentCmtRecommendIpBinding((FrameLayout) rootView, rvThemeRecommendGroupClip, llIllegalStateContainer, ivIllegalState, loading);
    }
}
