/*
 * Binds a media preview screen made up of a title bar, a ViewPager2 of previews, a bottom player
 * control with a seek bar and time labels, and select, confirm and index views. bind looks up
 * eleven children by id in a fixed order and throws a NullPointerException naming the first absent
 * one. Only then does it cast the root to ConstraintLayout and build the binding. The constructor
 * stores the root and every found view except rlPreviewTop.
 */
package app.picker.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.libui.widget.CommonTitleBar;
import com.tencent.libui.widget.JustSlideSeekBar;

import app.res4.IdRes;

public final class PreviewBinding {
    public final CommonTitleBar titleBar;

    public final ConstraintLayout root;

    public final FrameLayout flIndexContainer;

    /**
     * bind assigns the view under ll_bottom_player_control to this type, so that view must be a
     * ConstraintLayout or the lookup throws ClassCastException.
     */
    public final ConstraintLayout llBottomPlayerControl;

    /**
     * Typed ViewPager2, so adapters and page callbacks are set through the ViewPager2 API.
     */
    public final ViewPager2 rvPreviewList;

    public final JustSlideSeekBar seekBarIndicator;

    public final TextView tvConfirm;

    public final TextView tvPlayerTime;

    public final TextView tvSelect;

    public final TextView tvTotalTime;

    /**
     * A plain View; bind requires only that it be present, with no type constraint.
     */
    public final View vIndexBg;

    /**
     * Stores each view unchecked; the non-null values come from bind's checks.
     */
    public PreviewBinding(ConstraintLayout root,
        FrameLayout flIndexContainer,
        ConstraintLayout llBottomPlayerControl, RelativeLayout rlPreviewTop,
        ViewPager2 rvPreviewList, JustSlideSeekBar seekBarIndicator,
        CommonTitleBar titleBar, TextView tvConfirm,
        TextView tvPlayerTime, TextView tvSelect, TextView tvTotalTime,
        View vIndexBg) {
        this.root = root;
        this.flIndexContainer = flIndexContainer;
        this.llBottomPlayerControl = llBottomPlayerControl;
        this.rvPreviewList = rvPreviewList;
        this.seekBarIndicator = seekBarIndicator;
        this.titleBar = titleBar;
        this.tvConfirm = tvConfirm;
        this.tvPlayerTime = tvPlayerTime;
        this.tvSelect = tvSelect;
        this.tvTotalTime = tvTotalTime;
        this.vIndexBg = vIndexBg;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Each check throws immediately, so once an id is missing none of the later ids is searched.
     * Messages use field names, for example seekBarIndicator for seekBar_indicator.
     */
    public static PreviewBinding bind(View rootView) {
        int id = IdRes.fl_index_container;
        FrameLayout flIndexContainer = rootView.findViewById(id);
        if (flIndexContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("flIndexContainer"));
        }

        id = IdRes.ll_bottom_player_control;
        ConstraintLayout llBottomPlayerControl = rootView.findViewById(id);
        if (llBottomPlayerControl == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("llBottomPlayerControl"));
        }

        id = IdRes.rl_preview_top;
        RelativeLayout rlPreviewTop = rootView.findViewById(id);
        if (rlPreviewTop == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("rlPreviewTop"));
        }

        id = IdRes.rv_preview_list;
        ViewPager2 rvPreviewList = rootView.findViewById(id);
        if (rvPreviewList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("rvPreviewList"));
        }

        id = IdRes.seekBar_indicator;
        JustSlideSeekBar seekBarIndicator = rootView.findViewById(id);
        if (seekBarIndicator == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("seekBarIndicator"));
        }

        id = IdRes.title_bar;
        CommonTitleBar titleBar = rootView.findViewById(id);
        if (titleBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("titleBar"));
        }

        id = IdRes.tv_confirm;
        TextView tvConfirm = rootView.findViewById(id);
        if (tvConfirm == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvConfirm"));
        }

        id = IdRes.tv_player_time;
        TextView tvPlayerTime = rootView.findViewById(id);
        if (tvPlayerTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvPlayerTime"));
        }

        // tv_select and tv_total_time also appear in other bindings here. Each lookup searches
        // only within rootView, so reusing these ids across layouts does not clash.
        id = IdRes.tv_select;
        TextView tvSelect = rootView.findViewById(id);
        if (tvSelect == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvSelect"));
        }

        id = IdRes.tv_total_time;
        TextView tvTotalTime = rootView.findViewById(id);
        if (tvTotalTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvTotalTime"));
        }

        id = IdRes.v_index_bg;
        View vIndexBg = rootView.findViewById(id);
        if (vIndexBg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("vIndexBg"));
        }

        // Arguments must follow the constructor's order. With four TextViews in a row, a swap
        // would compile and show text in the wrong view.
        return new PreviewBinding((ConstraintLayout) rootView, flIndexContainer,
            llBottomPlayerControl, rlPreviewTop, rvPreviewList, seekBarIndicator, titleBar,
            tvConfirm, tvPlayerTime, tvSelect, tvTotalTime, vIndexBg);
    }
}
