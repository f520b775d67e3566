/*
 * Binds a page whose root is a CoordinatorLayout and which holds an AppBarLayout, a search text, a
 * RecyclerView, a page LoadingView, and an error ConstraintLayout along with a guideline, an icon
 * and two message texts. bind checks nine children by ID in a fixed order. It builds the holder
 * only when every one is found and otherwise throws with the first absent ID.
 */
package app.picker.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.tencent.videocut.picker.txvideo.view.LoadingView;

import app.res4.IdRes;

public final class ErrorPageBinding {
    @NonNull public final AppBarLayout appBarLayout;
    @NonNull public final ConstraintLayout clError;
    @NonNull public final LoadingView lvPageLoading;
    @NonNull public final RecyclerView rvClip;
    @NonNull public final TextView tvSearch;
    @NonNull public final TextView tvSecondErrorMsg;

    public ErrorPageBinding(
            @NonNull CoordinatorLayout root,
            @NonNull AppBarLayout appBarLayout,
            @NonNull ConstraintLayout clError,
            @NonNull Guideline glError,
            @NonNull ImageView ivError,
            @NonNull LoadingView lvPageLoading,
            @NonNull RecyclerView rvClip,
            @NonNull TextView tvErrorMsg,
            @NonNull TextView tvSearch,
            @NonNull TextView tvSecondErrorMsg) {
        this.appBarLayout = appBarLayout;
        this.clError = clError;
        this.lvPageLoading = lvPageLoading;
        this.rvClip = rvClip;
        this.tvSearch = tvSearch;
        this.tvSecondErrorMsg = tvSecondErrorMsg;
    }

    /**
     * This root must be a CoordinatorLayout, unlike the other layouts here. The cast at the end
     * throws ClassCastException for anything else, including a ConstraintLayout.
     */
    @NonNull public static ErrorPageBinding bind(@NonNull View rootView) {
        AppBarLayout appBarLayout;
        ConstraintLayout clError;
        Guideline glError;
        ImageView ivError;
        LoadingView lvPageLoading;
        RecyclerView rvClip;
        TextView tvErrorMsg;
        TextView tvSearch;
        TextView tvSecondErrorMsg;
        // Holds the ID name of the view currently being looked up
        String missingId;

        // Nine lookups share one exit. For example, if everything is present except tv_error_msg,
        // the block breaks after the seventh lookup with missingId set to "tvErrorMsg". tvSearch
        // and tvSecondErrorMsg are then never resolved, and the message names tvErrorMsg.
        error: {
            missingId = "appBarLayout";
            appBarLayout = rootView.findViewById(IdRes.app_bar_layout);
            if (appBarLayout == null) break error;
            missingId = "clError";
            clError = rootView.findViewById(IdRes.cl_error);
            if (clError == null) break error;
            missingId = "glError";
            // The guideline and the error icon are required views just like the rest, so a layout
            // that lacks either one fails here.
            glError = rootView.findViewById(IdRes.gl_error);
            if (glError == null) break error;
            missingId = "ivError";
            ivError = rootView.findViewById(IdRes.iv_error);
            if (ivError == null) break error;
            missingId = "lvPageLoading";
            lvPageLoading = rootView.findViewById(IdRes.lv_page_loading);
            if (lvPageLoading == null) break error;
            missingId = "rvClip";
            rvClip = rootView.findViewById(IdRes.rv_clip);
            if (rvClip == null) break error;
            missingId = "tvErrorMsg";
            tvErrorMsg = rootView.findViewById(IdRes.tv_error_msg);
            if (tvErrorMsg == null) break error;
            missingId = "tvSearch";
            tvSearch = rootView.findViewById(IdRes.tv_search);
            if (tvSearch == null) break error;
            missingId = "tvSecondErrorMsg";
            tvSecondErrorMsg = rootView.findViewById(IdRes.tv_second_error_msg);
            if (tvSecondErrorMsg == null) break error;
            return new ErrorPageBinding((CoordinatorLayout) rootView, appBarLayout, clError, glError, ivError, lvPageLoading, rvClip, tvErrorMsg, tvSearch, tvSecondErrorMsg);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
