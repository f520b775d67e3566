/*
 * Holds typed references to the twelve views of the crop adjustment panel, from close and confirm
 * to the ruler, seek bar and two time labels. inflate builds the panel layout and hands its root
 * to bind. bind looks up each child by ID in a fixed order and returns a binding only when all of
 * them are found. Otherwise it throws NullPointerException naming the first view that is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.edit.common.CutLayoutIds;
import app.res4.IdRes;

import com.tencent.libui.widget.JustSlideSeekBar;
import com.tencent.libui.widget.RulerWidget;
import com.tencent.videocut.base.edit.ratio.view.RatioPanelLayout;

/**
 * 剪裁调节页面
 */
public final class CutOperatePanelBinding {

    /**
     * Root of the panel, cast from the view passed to bind; getRoot returns this same object.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView confirm;

    @NonNull
    public final TextView degree;

    @NonNull
    public final RatioPanelLayout ratios;

    @NonNull
    public final LinearLayout resetBtn;

    @NonNull
    public final ImageView resetImg;

    @NonNull
    public final TextView resetText;

    @NonNull
    public final RulerWidget ruler;

    @NonNull
    public final JustSlideSeekBar seekBar;

    @NonNull
    public final TextView tvPlayTime;

    @NonNull
    public final TextView tvTotalTime;

    /**
     * Stores the given views without checking them; bind is the path that guarantees each one is
     * non-null.
     */
    public CutOperatePanelBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout root,
            @NonNull ImageView close,
            @NonNull ImageView confirm,
            @NonNull TextView degree,
            @NonNull RatioPanelLayout ratios,
            @NonNull LinearLayout resetBtn,
            @NonNull ImageView resetImg,
            @NonNull TextView resetText,
            @NonNull RulerWidget ruler,
            @NonNull JustSlideSeekBar seekBar,
            @NonNull TextView tvPlayTime,
            @NonNull TextView tvTotalTime) {
        this.root = root;
        this.close = close;
        this.confirm = confirm;
        this.degree = degree;
        this.ratios = ratios;
        this.resetBtn = resetBtn;
        this.resetImg = resetImg;
        this.resetText = resetText;
        this.ruler = ruler;
        this.seekBar = seekBar;
        this.tvPlayTime = tvPlayTime;
        this.tvTotalTime = tvTotalTime;
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Uses a null parent, so the panel is left detached and the layout params on its root tag have
     * no parent to be resolved against.
     */
    @NonNull
    public static CutOperatePanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CutOperatePanelBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view afterwards, because inflating
        // with attach set to true returns the parent, and bind needs the panel's own root.
        View root = inflater.inflate(CutLayoutIds.layout_cut_operate_panel, parent, false);
        // A true attachToParent needs a non-null parent; with a null parent this call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CutOperatePanelBinding bind(@NonNull View rootView) {
        String missingId;
        // Each step writes its name into missingId before its lookup, so a break leaves the name
        // of the view just searched for; close is checked first and tvTotalTime last.
        missingId: {
            missingId = "close";
            ImageView close = rootView.findViewById(IdRes.close);
            if (close == null) {
                break missingId;
            }

            missingId = "confirm";
            ImageView confirm = rootView.findViewById(IdRes.confirm);
            if (confirm == null) {
                break missingId;
            }

            missingId = "degree";
            TextView degree = rootView.findViewById(IdRes.degree);
            if (degree == null) {
                break missingId;
            }

            missingId = "ratios";
            RatioPanelLayout ratios = rootView.findViewById(IdRes.ratios);
            if (ratios == null) {
                break missingId;
            }

            missingId = "resetBtn";
            LinearLayout resetBtn = rootView.findViewById(IdRes.resetBtn);
            if (resetBtn == null) {
                break missingId;
            }

            missingId = "resetImg";
            ImageView resetImg = rootView.findViewById(IdRes.resetImg);
            if (resetImg == null) {
                break missingId;
            }

            missingId = "resetText";
            TextView resetText = rootView.findViewById(IdRes.resetText);
            if (resetText == null) {
                break missingId;
            }

            missingId = "ruler";
            RulerWidget ruler = rootView.findViewById(IdRes.ruler);
            if (ruler == null) {
                break missingId;
            }

            missingId = "seekBar";
            JustSlideSeekBar seekBar = rootView.findViewById(IdRes.seekBar);
            if (seekBar == null) {
                break missingId;
            }

            missingId = "tvPlayTime";
            // The field is named tvPlayTime while the resource is tv_play_time, and the error
            // message uses the field name.
            TextView tvPlayTime = rootView.findViewById(IdRes.tv_play_time);
            if (tvPlayTime == null) {
                break missingId;
            }

            missingId = "tvTotalTime";
            TextView tvTotalTime = rootView.findViewById(IdRes.tv_total_time);
            if (tvTotalTime == null) {
                break missingId;
            }

            // Reached only when all eleven child lookups succeed; rootView must be a
            // ConstraintLayout, or the cast throws ClassCastException.
            return new CutOperatePanelBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, close,
                    confirm, degree, ratios, resetBtn, resetImg, resetText, ruler, seekBar, tvPlayTime, tvTotalTime);
        }
        // Reached only through a break, so the message names exactly one view, for example
        // "Missing required view with ID: ruler" when close through resetText were found but ruler
        // was not.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
