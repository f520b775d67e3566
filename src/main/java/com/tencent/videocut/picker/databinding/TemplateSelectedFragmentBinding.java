/*
 * Holds typed references to the views of one inflated layout, each looked up once by id. bind()
 * finds each of the four child views under the given root and throws NullPointerException naming
 * the first one that is missing. It then casts the root itself to LinearLayout. The constructor is
 * private, so bind() is the only way to get a binding, and a binding always holds all four views.
 */
package com.tencent.videocut.picker.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.vcut.R;

/**
 * View binding of template_selected_fragment.xml.
 */
public final class TemplateSelectedFragmentBinding {

    private final LinearLayout rootView;

    public final LinearLayout llPullContainer;

    public final RecyclerView rvSelectedMediaList;

    public final TextView selectedTitle;

    public final TextView tvGoNext;

    private TemplateSelectedFragmentBinding(LinearLayout rootView, LinearLayout llPullContainer,
            RecyclerView rvSelectedMediaList, TextView selectedTitle, TextView tvGoNext) {
        this.rootView = rootView;
        this.llPullContainer = llPullContainer;
        this.rvSelectedMediaList = rvSelectedMediaList;
        this.selectedTitle = selectedTitle;
        this.tvGoNext = tvGoNext;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be the layout's LinearLayout root: the cast at the end throws
     * ClassCastException for any other view type, and only after all four lookups have passed.
     */
    public static TemplateSelectedFragmentBinding bind(View rootView) {
        // findViewById searches the root and all its descendants; because the checks run in field
        // order, the error message names the first view that was not found.
        LinearLayout llPullContainer = rootView.findViewById(R.id.ll_pull_container);
        if (llPullContainer == null) {
            throw new NullPointerException("Missing required view with ID: llPullContainer");
        }
        RecyclerView rvSelectedMediaList = rootView.findViewById(R.id.rv_selected_media_list);
        if (rvSelectedMediaList == null) {
            throw new NullPointerException("Missing required view with ID: rvSelectedMediaList");
        }
        TextView selectedTitle = rootView.findViewById(R.id.selected_title);
        if (selectedTitle == null) {
            throw new NullPointerException("Missing required view with ID: selectedTitle");
        }
        TextView tvGoNext = rootView.findViewById(R.id.tv_go_next);
        if (tvGoNext == null) {
            throw new NullPointerException("Missing required view with ID: tvGoNext");
        }
        return new TemplateSelectedFragmentBinding((LinearLayout) rootView, llPullContainer,
                rvSelectedMediaList, selectedTitle, tvGoNext);
    }
}
