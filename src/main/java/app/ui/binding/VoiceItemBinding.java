/*
 * Binds an already inflated voice item. It requires ten children: shadow and download images, a
 * ConstraintLayout container, loading and playing TavPAGView animations with their FrameLayout
 * groups, the voice image, a selected-state view and the voice text. bind checks them in a fixed
 * order and throws naming the first id not found, so a returned binding holds all ten non-null. No
 * inflate is offered and the root is not cast, so the caller supplies any root view containing
 * these ids.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.pag.TavPAGView;

import app.res4.IdRes;

public final class VoiceItemBinding {
    public final ImageView animShadow;

    public final ImageView downloadIcon;

    public final ConstraintLayout frameContainer;

    public final TavPAGView loadingAnimView;

    public final FrameLayout loadingGroup;

    public final TavPAGView playingAnimView;

    public final FrameLayout playingGroup;

    public final ImageView voiceImage;

    public final View voiceSelectedView;

    public final TextView voiceText;

    /**
     * Each argument is stored in the field of the same role; rootView is accepted but no field
     * keeps it.
     */
    public VoiceItemBinding(View rootView, ImageView animShadow, ImageView downloadIcon,
            ConstraintLayout frameContainer, TavPAGView loadingAnimView, FrameLayout loadingGroup,
            TavPAGView playingAnimView, FrameLayout playingGroup, ImageView voiceImage,
            View voiceSelectedView, TextView voiceText) {
        this.animShadow = animShadow;
        this.downloadIcon = downloadIcon;
        this.frameContainer = frameContainer;
        this.loadingAnimView = loadingAnimView;
        this.loadingGroup = loadingGroup;
        this.playingAnimView = playingAnimView;
        this.playingGroup = playingGroup;
        this.voiceImage = voiceImage;
        this.voiceSelectedView = voiceSelectedView;
        this.voiceText = voiceText;
    }

    /**
     * With ten sequential checks, the error shows only the earliest missing view. To find every
     * missing id, fix one and run again.
     */
    public static VoiceItemBinding bind(View rootView) {
        // missingId names the view being looked up, for the error below
        String missingId;
        missingId: {
            missingId = "animShadow";
            ImageView animShadow = rootView.findViewById(IdRes.anim_shadow);
            if (animShadow == null) {
                break missingId;
            }

            // The reported name is "downloadIc", though the field is downloadIcon.
            missingId = "downloadIc";
            ImageView downloadIcon = rootView.findViewById(IdRes.download_ic);
            if (downloadIcon == null) {
                break missingId;
            }

            // The name reported for this container is "fr", the id, while the field is
            // frameContainer.
            missingId = "fr";
            // The id fr must belong to a ConstraintLayout; another type makes the generic
            // findViewById throw ClassCastException, not the missing-view error.
            ConstraintLayout frameContainer = rootView.findViewById(IdRes.fr);
            if (frameContainer == null) {
                break missingId;
            }

            // Reported as "loadingAnimPag", while the field is loadingAnimView. Each TavPAGView is
            // paired with a FrameLayout group looked up right after it.
            missingId = "loadingAnimPag";
            TavPAGView loadingAnimView = rootView.findViewById(IdRes.loading_anim_pag);
            if (loadingAnimView == null) {
                break missingId;
            }

            missingId = "loadingGroup";
            FrameLayout loadingGroup = rootView.findViewById(IdRes.loading_group);
            if (loadingGroup == null) {
                break missingId;
            }

            // Likewise reported as "playingAnimPag", while the field is playingAnimView.
            missingId = "playingAnimPag";
            TavPAGView playingAnimView = rootView.findViewById(IdRes.playing_anim_pag);
            if (playingAnimView == null) {
                break missingId;
            }

            missingId = "playingGroup";
            FrameLayout playingGroup = rootView.findViewById(IdRes.playing_group);
            if (playingGroup == null) {
                break missingId;
            }

            missingId = "voiceImage";
            ImageView voiceImage = rootView.findViewById(IdRes.voice_image);
            if (voiceImage == null) {
                break missingId;
            }

            // voiceSelectedView is a plain View, so any view type with this id passes.
            missingId = "voiceSelectedView";
            View voiceSelectedView = rootView.findViewById(IdRes.voice_selected_view);
            if (voiceSelectedView == null) {
                break missingId;
            }

            missingId = "voiceText";
            TextView voiceText = rootView.findViewById(IdRes.voice_text);
            if (voiceText == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; the arguments follow the field order
            // declared above.
            return new VoiceItemBinding(rootView, animShadow, downloadIcon, frameContainer,
                    loadingAnimView, loadingGroup, playingAnimView, playingGroup, voiceImage,
                    voiceSelectedView, voiceText);
        }
        // For example, a layout without voice_image but with all the earlier ids fails with
        // "Missing required view with ID: voiceImage".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
