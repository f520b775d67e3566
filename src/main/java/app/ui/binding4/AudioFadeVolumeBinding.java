/*
 * Holds typed references to the views of the audio fade volume layout. A caller either inflates
 * the layout through inflateWithAttach or passes an existing root to bind. Both paths end in bind,
 * which looks up each child by ID and builds the binding only if all six are found. The root must
 * be a ConstraintLayout, because bind casts it.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.widget.TextAnimWindowSeekBarLayout;

import app.resources.LayoutIds;
import app.edit.core.ViewIds;

public final class AudioFadeVolumeBinding {
    public final ConstraintLayout root;
    public final ImageView audioApplyVolume;
    public final TextAnimWindowSeekBarLayout fadeInVolumeBar;
    public final TextAnimWindowSeekBarLayout fadeOutVolumeBar;

    public AudioFadeVolumeBinding(ConstraintLayout root, ImageView audioApplyVolume, TextView audioFadeInTv, TextAnimWindowSeekBarLayout fadeInVolumeBar, TextView audioFadeOutTv, TextAnimWindowSeekBarLayout fadeOutVolumeBar, ConstraintLayout rootAudioFadeVolume) {
        this.root = root;
        this.audioApplyVolume = audioApplyVolume;
        this.fadeInVolumeBar = fadeInVolumeBar;
        this.fadeOutVolumeBar = fadeOutVolumeBar;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static AudioFadeVolumeBinding inflateWithAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params for the new
        // view, but leaves adding it to parent to the next step; a null parent with attachToParent
        // true fails at addView.
        View view = inflater.inflate(LayoutIds.fragment_audio_fade_volume, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookups run in a fixed order and stop at the first null, so only the first absent view is
     * reported even when several are missing.
     */
    public static AudioFadeVolumeBinding bind(View rootView) {
        String missingId;
        ImageView audioApplyVolume = rootView.findViewById(ViewIds.audio_apply_volume);
        if (audioApplyVolume != null) {
            TextView audioFadeInTv = rootView.findViewById(ViewIds.audio_fade_in_tv);
            if (audioFadeInTv != null) {
                TextAnimWindowSeekBarLayout fadeInVolumeBar = rootView.findViewById(ViewIds.audio_fade_in_volume_bar);
                if (fadeInVolumeBar != null) {
                    TextView audioFadeOutTv = rootView.findViewById(ViewIds.audio_fade_out_tv);
                    if (audioFadeOutTv != null) {
                        TextAnimWindowSeekBarLayout fadeOutVolumeBar = rootView.findViewById(ViewIds.audio_fade_out_volume_bar);
                        if (fadeOutVolumeBar != null) {
                            ConstraintLayout rootAudioFadeVolume = rootView.findViewById(ViewIds.root_audio_fade_volume);
                            if (rootAudioFadeVolume != null) {
                                // The cast runs only after every lookup succeeds, so a missing
                                // child is reported before a root of the wrong type can raise
                                // ClassCastException.
                                return new AudioFadeVolumeBinding((ConstraintLayout) rootView, audioApplyVolume, audioFadeInTv, fadeInVolumeBar, audioFadeOutTv, fadeOutVolumeBar, rootAudioFadeVolume);
                            }
                            missingId = "rootAudioFadeVolume";
                        } else {
                            missingId = "audioFadeOutVolumeBar";
                        }
                    } else {
                        missingId = "audioFadeOutTv";
                    }
                } else {
                    missingId = "audioFadeInVolumeBar";
                }
            } else {
                missingId = "audioFadeInTv";
            }
        } else {
            missingId = "audioApplyVolume";
        }
        // The message uses the camel-case form of the resource ID, not the field name: a missing
        // audio_fade_in_volume_bar yields "Missing required view with ID: audioFadeInVolumeBar"
        // although the field is fadeInVolumeBar.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
