/*
 * Binds the script-to-video page: the status bar spacer, the title bar, the search retry text and
 * two FrameLayout containers, one for IP recommendations and one for search. bind checks the five
 * views in order, throws naming the first one missing, and casts the root to LinearLayout. getRoot
 * returns that LinearLayout.
 */
package app.core.feature.picker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tencent.libui.widget.CommonTitleBar;

import com.tencent.vcut.R;

/**
 * View binding of fragment_cmt_script_2_video.xml.
 */
public final class FragmentCmtScript2VideoBinding {

    private final LinearLayout rootView;

    /**
     * Kept as a plain View, so a view of any type under status_bar_view is accepted.
     */
    public final View statusBarView;

    public final CommonTitleBar titleBar;

    public final TextView searchErrorRetry;

    /**
     * The recommendation and search content sit in separate FrameLayouts, so each can be shown,
     * hidden or filled apart from the other.
     */
    public final FrameLayout flCmtIpRecommendContainer;

    public final FrameLayout flSearchContainer;

    /**
     * Private, so the null checks in bind cannot be bypassed.
     */
    private FragmentCmtScript2VideoBinding(LinearLayout rootView, View statusBarView, CommonTitleBar titleBar, TextView searchErrorRetry, FrameLayout flCmtIpRecommendContainer, FrameLayout flSearchContainer) {
        this.rootView = rootView;
        this.statusBarView = statusBarView;
        this.titleBar = titleBar;
        this.searchErrorRetry = searchErrorRetry;
        this.flCmtIpRecommendContainer = flCmtIpRecommendContainer;
        this.flSearchContainer = flSearchContainer;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups search the whole tree under rootView. The LinearLayout cast comes last, so a wrong
     * root type fails only after all five views are found.
     */
    public static FragmentCmtScript2VideoBinding bind(View rootView) {
        View statusBarView = rootView.findViewById(R.id.status_bar_view);
        if (statusBarView == null) {
            throw new NullPointerException("Missing required view with ID: statusBarView");
        }
        CommonTitleBar titleBar = rootView.findViewById(R.id.title_bar);
        if (titleBar == null) {
            throw new NullPointerException("Missing required view with ID: titleBar");
        }
        TextView searchErrorRetry = rootView.findViewById(R.id.search_error_retry);
        if (searchErrorRetry == null) {
            throw new NullPointerException("Missing required view with ID: searchErrorRetry");
        }
        FrameLayout flCmtIpRecommendContainer = rootView.findViewById(R.id.fl_cmt_ip_recommend_container);
        if (flCmtIpRecommendContainer == null) {
            throw new NullPointerException("Missing required view with ID: flCmtIpRecommendContainer");
        }
        FrameLayout flSearchContainer = rootView.findViewById(R.id.fl_search_container);
        if (flSearchContainer == null) {
            throw new NullPointerException("Missing required view with ID: flSearchContainer");
        }
        return new FragmentCmtScript2VideoBinding((LinearLayout) rootView, statusBarView, titleBar, searchErrorRetry, flCmtIpRecommendContainer, flSearchContainer);
    }
}
