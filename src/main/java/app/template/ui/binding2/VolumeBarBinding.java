/*
 * Wraps a volume panel under a ConstraintLayout root, exposed by getRoot: two
 * TextAnimWindowSeekBarLayout bars, each followed in lookup order by a TextView, plus an
 * AppCompatImageView. bind searches for the five views in order and stops at the first missing
 * one, throwing NullPointerException with its name. The root cast runs only after all five are
 * found. The first label is reported as "bgVolumeTv", while its local is bgVolumeTextView and its
 * field is bgVolumeText.
 */
package app.template.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.widget.TextAnimWindowSeekBarLayout;

import app.edit.core.ViewIds;

public final class VolumeBarBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextAnimWindowSeekBarLayout bgVolumeBar;

    @NonNull
    public final TextView bgVolumeText;

    @NonNull
    public final AppCompatImageView confirmButton;

    @NonNull
    public final TextAnimWindowSeekBarLayout recordVolumeBar;

    /**
     * The bgVolumeTv argument is stored as bgVolumeText. Both bars share a type, so only parameter
     * position decides which bar lands in which field.
     */
    public VolumeBarBinding(@NonNull ConstraintLayout rootView,
                            @NonNull TextAnimWindowSeekBarLayout bgVolumeBar,
                            @NonNull TextView bgVolumeTv, @NonNull AppCompatImageView confirmButton,
                            @NonNull TextAnimWindowSeekBarLayout recordVolumeBar,
                            @NonNull TextView recordVolumeTv) {
        this.rootView = rootView;
        this.bgVolumeBar = bgVolumeBar;
        this.bgVolumeText = bgVolumeTv;
        this.confirmButton = confirmButton;
        this.recordVolumeBar = recordVolumeBar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VolumeBarBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first required view that is missing.
        int id;
        String missingId;
        missingId: {
            id = ViewIds.bg_volume_bar;
            missingId = "bgVolumeBar";
            TextAnimWindowSeekBarLayout bgVolumeBar = rootView.findViewById(id);
            if (bgVolumeBar == null) {
                break missingId;
            }

            id = ViewIds.bg_volume_tv;
            missingId = "bgVolumeTv";
            TextView bgVolumeTextView = rootView.findViewById(id);
            if (bgVolumeTextView == null) {
                break missingId;
            }

            // SeekbarBinding uses this same confirm id. Each bind searches only under its own
            // root, so this layout needs its own view with that id.
            id = ViewIds.confirm;
            missingId = "confirm";
            AppCompatImageView confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            id = ViewIds.record_volume_bar;
            missingId = "recordVolumeBar";
            TextAnimWindowSeekBarLayout recordVolumeBar = rootView.findViewById(id);
            if (recordVolumeBar == null) {
                break missingId;
            }

            id = ViewIds.record_volume_tv;
            missingId = "recordVolumeTv";
            TextView recordVolumeTv = rootView.findViewById(id);
            if (recordVolumeTv == null) {
                break missingId;
            }

            // The bars must be passed bgVolumeBar first and recordVolumeBar second, with each
            // label after its bar. Swapping same-typed views compiles but binds the wrong
            // controls.
            return new VolumeBarBinding((ConstraintLayout) rootView, bgVolumeBar, bgVolumeTextView,
                    confirmButton, recordVolumeBar, recordVolumeTv);
        }
        // For example, if only record_volume_tv is missing, the first four lookups succeed and the
        // message ends with "recordVolumeTv".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
