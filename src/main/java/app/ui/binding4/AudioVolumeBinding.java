/*
 * Gives typed access to the child views of an inflated layout. inflate builds the view tree from a
 * layout resource, adds it to a parent only when asked, and passes the root to bind. bind looks up
 * each required child by resource ID in a fixed order and throws a NullPointerException naming the
 * first one it cannot find; otherwise it builds the binding. The fields are final, so an instance
 * always refers to the same views, and getRootView returns the root passed to bind.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.widget.TextAnimSeekBarLayout;

import app.resources.LayoutIds;
import app.edit.core.ViewIds;

public final class AudioVolumeBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout applyVolumeAll;

    @NonNull
    public final ImageView audioApplyVolume;

    @NonNull
    public final TextAnimSeekBarLayout audioVolumeBar;

    public AudioVolumeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout applyVolumeAll, @NonNull ImageView audioApplyVolume,
            @NonNull TextAnimSeekBarLayout audioVolumeBar, @NonNull TextView globalApplyBtn,
            @NonNull ImageView ivApplyVolumeAll,
            @NonNull ConstraintLayout rootAudioVolume) {
        this.rootView = rootView;
        this.applyVolumeAll = applyVolumeAll;
        this.audioApplyVolume = audioApplyVolume;
        this.audioVolumeBar = audioVolumeBar;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static AudioVolumeBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot set to false lets the inflater build layout params from
        // the parent without adding the view to it; the addView below attaches the view only when
        // requested.
        View root = inflater.inflate(LayoutIds.fragment_audio_volume, parent, false);
        // parent has no @NonNull, so null is accepted when attachToParent is false; if it is true
        // and parent is null, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AudioVolumeBinding bind(@NonNull View rootView) {
        // Stops at the first child view that is missing and reports its name.
        int id;
        // Assigned only just before a break, so it always holds a value when control reaches the
        // throw after the block.
        String missingId;
        // Every break leaves this labelled block and lands on the throw; only the return at its
        // end avoids the exception.
        missingId: {
            id = ViewIds.apply_volume_all;
            // findViewById checks rootView itself and all its descendants, returning the first
            // match or null.
            ConstraintLayout applyVolumeAll = rootView.findViewById(id);
            if (applyVolumeAll == null) {
                missingId = "applyVolumeAll";
                break missingId;
            }

            id = ViewIds.audio_apply_volume;
            ImageView audioApplyVolume = rootView.findViewById(id);
            if (audioApplyVolume == null) {
                missingId = "audioApplyVolume";
                break missingId;
            }

            id = ViewIds.audio_volume_bar;
            TextAnimSeekBarLayout audioVolumeBar = rootView.findViewById(id);
            if (audioVolumeBar == null) {
                missingId = "audioVolumeBar";
                break missingId;
            }

            id = ViewIds.globalApplyBtn;
            TextView globalApplyBtn = rootView.findViewById(id);
            if (globalApplyBtn == null) {
                missingId = "globalApplyBtn";
                break missingId;
            }

            id = ViewIds.iv_apply_volume_all;
            ImageView ivApplyVolumeAll = rootView.findViewById(id);
            if (ivApplyVolumeAll == null) {
                missingId = "ivApplyVolumeAll";
                break missingId;
            }

            id = ViewIds.root_audio_volume;
            ConstraintLayout rootAudioVolume = rootView.findViewById(id);
            if (rootAudioVolume == null) {
                missingId = "rootAudioVolume";
                break missingId;
            }

            // The cast runs only after all six lookups succeed; a root that is not a
            // ConstraintLayout fails here with a ClassCastException rather than the missing-view
            // error.
            return new AudioVolumeBinding((ConstraintLayout) rootView, applyVolumeAll,
                    audioApplyVolume, audioVolumeBar, globalApplyBtn, ivApplyVolumeAll,
                    rootAudioVolume);
        }
        // Example: if no view has ID audio_volume_bar, this throws "Missing required view with ID:
        // audioVolumeBar", and globalApplyBtn and the later views are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
