/*
 * Binds the selected media panel. bind requires a RecyclerView, a Guideline and three text views,
 * throwing a NullPointerException named after the first one missing, then casts the root to
 * ConstraintLayout. The guideline is checked but not kept as a field.
 */
package app.picker.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.res4.IdRes;

public final class SelectedMediaBinding {
    public final RecyclerView rvSelectedMediaList;

    public final ConstraintLayout root;

    public final TextView tvGoNext;

    public final TextView tvSelectTips;

    public final TextView tvTotalTime;

    public SelectedMediaBinding(ConstraintLayout root,
        RecyclerView rvSelectedMediaList, Guideline tipsGuide,
        TextView tvGoNext, TextView tvSelectTips,
        TextView tvTotalTime) {
        this.root = root;
        this.rvSelectedMediaList = rvSelectedMediaList;
        this.tvGoNext = tvGoNext;
        this.tvSelectTips = tvSelectTips;
        this.tvTotalTime = tvTotalTime;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Lookups stop at the first absent id. For example, a layout without the guideline reports
     * tipsGuide and never searches for tv_go_next or the ids after it.
     */
    public static SelectedMediaBinding bind(View rootView) {
        int id = IdRes.rv_selected_media_list;
        RecyclerView rvSelectedMediaList = rootView.findViewById(id);
        if (rvSelectedMediaList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("rvSelectedMediaList"));
        }

        id = IdRes.tips_guide;
        Guideline tipsGuide = rootView.findViewById(id);
        if (tipsGuide == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tipsGuide"));
        }

        id = IdRes.tv_go_next;
        TextView tvGoNext = rootView.findViewById(id);
        if (tvGoNext == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvGoNext"));
        }

        id = IdRes.tv_select_tips;
        TextView tvSelectTips = rootView.findViewById(id);
        if (tvSelectTips == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvSelectTips"));
        }

        id = IdRes.tv_total_time;
        TextView tvTotalTime = rootView.findViewById(id);
        if (tvTotalTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvTotalTime"));
        }

        // The cast runs last, so a root of another class fails with ClassCastException only after
        // all five children have been found.
        return new SelectedMediaBinding((ConstraintLayout) rootView, rvSelectedMediaList,
            tipsGuide, tvGoNext, tvSelectTips, tvTotalTime);
    }
}
