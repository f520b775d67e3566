/*
 * Wraps a view tree that is already inflated in typed references to its child views. It has no
 * inflate method, so the caller must obtain the root and pass it to bind. bind checks six child
 * IDs in a fixed order and throws a NullPointerException naming the first one missing. Otherwise
 * it casts the root to ConstraintLayout and builds the binding.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.tencent.tavcut.timeline.widget.panel.TimelinePanel;

import app.edit.core.ViewIds;

public final class AutoPointPanelBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbUseAutoPoint;

    /**
     * A ConstraintLayout Group sets the visibility of every view it references, so one call can
     * show or hide several views together.
     */
    @NonNull
    public final Group groupAutoPoint;

    @NonNull
    public final AppCompatImageView ivMusicPointChange;

    @NonNull
    public final AppCompatImageView ivMusicPointConfirm;

    @NonNull
    public final TimelinePanel viewScaleLayout;

    public AutoPointPanelBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox cbUseAutoPoint, @NonNull Group groupAutoPoint,
            @NonNull AppCompatImageView ivMusicPointChange,
            @NonNull AppCompatImageView ivMusicPointConfirm,
            @NonNull AppCompatTextView tvTipsMusicPoint, @NonNull TimelinePanel viewScaleLayout) {
        this.rootView = rootView;
        this.cbUseAutoPoint = cbUseAutoPoint;
        this.groupAutoPoint = groupAutoPoint;
        this.ivMusicPointChange = ivMusicPointChange;
        this.ivMusicPointConfirm = ivMusicPointConfirm;
        this.viewScaleLayout = viewScaleLayout;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static AutoPointPanelBinding bind(@NonNull View rootView) {
        // Stops at the first child view that is missing and reports its name.
        int id;
        String missingId;
        // Lookups run in the constructor's argument order, and the first null ends the search.
        missingId: {
            id = ViewIds.cb_use_auto_point;
            CheckBox cbUseAutoPoint = rootView.findViewById(id);
            if (cbUseAutoPoint == null) {
                missingId = "cbUseAutoPoint";
                break missingId;
            }

            id = ViewIds.group_auto_point;
            Group groupAutoPoint = rootView.findViewById(id);
            if (groupAutoPoint == null) {
                missingId = "groupAutoPoint";
                break missingId;
            }

            id = ViewIds.iv_music_point_change;
            AppCompatImageView ivMusicPointChange = rootView.findViewById(id);
            if (ivMusicPointChange == null) {
                missingId = "ivMusicPointChange";
                break missingId;
            }

            id = ViewIds.iv_music_point_confirm;
            AppCompatImageView ivMusicPointConfirm = rootView.findViewById(id);
            if (ivMusicPointConfirm == null) {
                missingId = "ivMusicPointConfirm";
                break missingId;
            }

            // bind fails if this text view is absent, even though no field of this class holds a
            // reference to it.
            id = ViewIds.tv_tips_music_point;
            AppCompatTextView tvTipsMusicPoint = rootView.findViewById(id);
            if (tvTipsMusicPoint == null) {
                missingId = "tvTipsMusicPoint";
                break missingId;
            }

            id = ViewIds.view_scale_layout;
            TimelinePanel viewScaleLayout = rootView.findViewById(id);
            if (viewScaleLayout == null) {
                missingId = "viewScaleLayout";
                break missingId;
            }

            // The cast comes after every lookup, so a root of the wrong type gives a
            // ClassCastException, not a missing-view message.
            return new AutoPointPanelBinding((ConstraintLayout) rootView, cbUseAutoPoint,
                    groupAutoPoint, ivMusicPointChange, ivMusicPointConfirm, tvTipsMusicPoint,
                    viewScaleLayout);
        }
        // Example: for a root without iv_music_point_confirm, this throws "Missing required view
        // with ID: ivMusicPointConfirm" after the first three lookups succeed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
