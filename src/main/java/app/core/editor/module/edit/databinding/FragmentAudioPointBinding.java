/*
 * Binds the already inflated beat point panel. bind looks up the five child views by id, throws if
 * any is missing, and hands them with the root to the private constructor, so every instance holds
 * non-null views. Panel code reads the public fields directly, and getRoot returns the same view
 * that was given to bind.
 */
package app.core.editor.module.edit.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;

import com.tencent.tavcut.timeline.widget.panel.TimelinePanel;
import com.tencent.vcut.R;

/**
 * View binding of fragment_audio_point.xml: the beat point panel's buttons, the auto point switch
 * and the timeline panel.
 */
public final class FragmentAudioPointBinding {

    /**
     * The view passed to bind, kept as a plain View, so any root layout type is accepted.
     */
    private final View rootView;

    public final CheckBox cbUseAutoPoint;

    /**
     * A ConstraintLayout Group, so setting its visibility shows or hides all the views it
     * references at once.
     */
    public final Group groupAutoPoint;

    public final AppCompatImageView ivMusicPointChange;

    public final AppCompatImageView ivMusicPointConfirm;

    public final TimelinePanel viewScaleLayout;

    /**
     * Private, so bind is the only way to build an instance and its null check cannot be skipped.
     */
    private FragmentAudioPointBinding(View rootView, CheckBox cbUseAutoPoint, Group groupAutoPoint,
            AppCompatImageView ivMusicPointChange, AppCompatImageView ivMusicPointConfirm,
            TimelinePanel viewScaleLayout) {
        this.rootView = rootView;
        this.cbUseAutoPoint = cbUseAutoPoint;
        this.groupAutoPoint = groupAutoPoint;
        this.ivMusicPointChange = ivMusicPointChange;
        this.ivMusicPointConfirm = ivMusicPointConfirm;
        this.viewScaleLayout = viewScaleLayout;
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * Needs a view inflated from fragment_audio_point. All five lookups run before the single
     * check, so a missing view fails with one message that does not say which view it was.
     */
    public static FragmentAudioPointBinding bind(View rootView) {
        CheckBox cbUseAutoPoint = rootView.findViewById(R.id.cb_use_auto_point);
        Group groupAutoPoint = rootView.findViewById(R.id.group_auto_point);
        AppCompatImageView ivMusicPointChange = rootView.findViewById(R.id.iv_music_point_change);
        AppCompatImageView ivMusicPointConfirm = rootView.findViewById(R.id.iv_music_point_confirm);
        TimelinePanel viewScaleLayout = rootView.findViewById(R.id.view_scale_layout);
        if (cbUseAutoPoint == null || groupAutoPoint == null || ivMusicPointChange == null
                || ivMusicPointConfirm == null || viewScaleLayout == null) {
            throw new NullPointerException("Missing a required view of fragment_audio_point");
        }
        return new FragmentAudioPointBinding(rootView, cbUseAutoPoint, groupAutoPoint,
                ivMusicPointChange, ivMusicPointConfirm, viewScaleLayout);
    }
}
