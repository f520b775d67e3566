/*
 * Binds a list layout with an empty-state icon and title, a LoadingView, a SmartRefreshLayout and
 * a RecyclerView. bind finds the five children of a ConstraintLayout root by ID in a fixed order
 * and throws a NullPointerException naming the first one that is absent. Otherwise the constructor
 * stores all five in final fields.
 */
package app.picker.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.videocut.picker.txvideo.view.LoadingView;

import app.res4.IdRes;

public final class EmptyListBinding {
    @NonNull public final ImageView ivEmptyListIcon;
    @NonNull public final LoadingView loading;
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final RecyclerView rvMaterialGroupClip;
    @NonNull public final TextView tvEmptyListTitle;

    public EmptyListBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView ivEmptyListIcon,
            @NonNull LoadingView loading,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView rvMaterialGroupClip,
            @NonNull TextView tvEmptyListTitle) {
        this.ivEmptyListIcon = ivEmptyListIcon;
        this.loading = loading;
        this.refreshLayout = refreshLayout;
        this.rvMaterialGroupClip = rvMaterialGroupClip;
        this.tvEmptyListTitle = tvEmptyListTitle;
    }

    /**
     * Lookups run against rootView and all its descendants, and findViewById takes the first match
     * it finds in the tree.
     */
    @NonNull public static EmptyListBinding bind(@NonNull View rootView) {
        ImageView ivEmptyListIcon;
        LoadingView loading;
        SmartRefreshLayout refreshLayout;
        RecyclerView rvMaterialGroupClip;
        TextView tvEmptyListTitle;
        // Holds the ID name of the view currently being looked up
        String missingId;

        // Reaching the return means all five views were found. If refresh_layout is missing,
        // missingId is "refreshLayout" at the break, the list and title are never looked up, and
        // the throw reports that name.
        error: {
            missingId = "ivEmptyListIcon";
            ivEmptyListIcon = rootView.findViewById(IdRes.iv_empty_list_icon);
            if (ivEmptyListIcon == null) break error;
            missingId = "loading";
            loading = rootView.findViewById(IdRes.loading);
            if (loading == null) break error;
            missingId = "refreshLayout";
            refreshLayout = rootView.findViewById(IdRes.refresh_layout);
            if (refreshLayout == null) break error;
            missingId = "rvMaterialGroupClip";
            rvMaterialGroupClip = rootView.findViewById(IdRes.rv_material_group_clip);
            if (rvMaterialGroupClip == null) break error;
            missingId = "tvEmptyListTitle";
            tvEmptyListTitle = rootView.findViewById(IdRes.tv_empty_list_title);
            if (tvEmptyListTitle == null) break error;
            // The cast requires the root to be a ConstraintLayout. Any other type raises
            // ClassCastException, even after all lookups have passed.
            return new EmptyListBinding((ConstraintLayout) rootView, ivEmptyListIcon, loading, refreshLayout, rvMaterialGroupClip, tvEmptyListTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
