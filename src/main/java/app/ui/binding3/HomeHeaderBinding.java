/*
 * Binds an already inflated header view, rooted in a CoordinatorLayout, to a holder of its three
 * action rows, banner and draft fragment containers and creation icon; unlike most holders here it
 * offers no inflate, so callers supply the view tree. bind resolves twenty-one children in a fixed
 * order and throws a NullPointerException naming the first absent one. All twenty-one are required
 * for binding, but only six of them, plus the root, are kept in fields; the rest, such as the app
 * bar, spaces and text labels, serve only as presence checks.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.tencent.libui.pag.TavPAGView;
import com.tencent.vcut.R;

public final class HomeHeaderBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final ConstraintLayout actionPicker;

    @NonNull
    public final ConstraintLayout actionTeleprompter;

    @NonNull
    public final ConstraintLayout actionTts;

    /**
     * Its id is bannerContainer in camel case, unlike the snake_case ids of its siblings, so
     * renaming it in the layout means changing the lookup in bind.
     */
    @NonNull
    public final FragmentContainerView bannerContainer;

    @NonNull
    public final TavPAGView creationIconPag;

    @NonNull
    public final FragmentContainerView draftFragment;

    /**
     * Accepts the root and all twenty-one looked-up views in bind's order but stores six; the
     * other parameters exist so bind can pass every resolved view, and dropping one here means
     * dropping it from the call in bind too.
     */
    public HomeHeaderBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout ablHeader,
            @NonNull ConstraintLayout actionPicker, @NonNull ConstraintLayout actionTeleprompter,
            @NonNull ConstraintLayout actionTts,
            @NonNull FragmentContainerView bannerContainer,
            @NonNull FrameLayout creationBtnContain, @NonNull TavPAGView creationIconPag,
            @NonNull FragmentContainerView draftFragment, @NonNull ImageView ivCreationIcon,
            @NonNull AppCompatImageView ivTeleprompterIcon,
            @NonNull AppCompatImageView ivTtsIcon,
            @NonNull ConstraintLayout operationContainer, @NonNull Space pickerEndSpace,
            @NonNull Space pickerStartSpace, @NonNull Space teleprompterEndSpace,
            @NonNull Space teleprompterStartSpace, @NonNull Space ttsEndSpace,
            @NonNull Space ttsStartSpace, @NonNull TextView tvCreationText,
            @NonNull TextView tvTeleprompterText, @NonNull TextView tvTtsText) {
        // Fields are final and assigned once, so a holder keeps referring to the views it was
        // built with even if the hierarchy is later changed.
        this.root = root;
        this.actionPicker = actionPicker;
        this.actionTeleprompter = actionTeleprompter;
        this.actionTts = actionTts;
        this.bannerContainer = bannerContainer;
        this.creationIconPag = creationIconPag;
        this.draftFragment = draftFragment;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Takes any view whose subtree holds the required ids; the cast at the end requires that view
     * itself to be a CoordinatorLayout.
     */
    @NonNull
    public static HomeHeaderBinding bind(@NonNull View rootView) {
        // Holds the binding name of the first required view that is missing.
        String missingId;
        // Each name is set just before its lookup so a break leaves it pointing at the failed
        // view; if ablHeader and tvTtsText are both missing, the message names ablHeader, because
        // it is checked first and the block is left at once.
        missingId: {
            missingId = "ablHeader";
            AppBarLayout ablHeader = (AppBarLayout) rootView.findViewById(R.id.abl_header);
            if (ablHeader == null) {
                break missingId;
            }

            missingId = "actionPicker";
            ConstraintLayout actionPicker = (ConstraintLayout) rootView.findViewById(R.id.action_picker);
            if (actionPicker == null) {
                break missingId;
            }

            missingId = "actionTeleprompter";
            ConstraintLayout actionTeleprompter = (ConstraintLayout) rootView.findViewById(R.id.action_teleprompter);
            if (actionTeleprompter == null) {
                break missingId;
            }

            missingId = "actionTts";
            ConstraintLayout actionTts = (ConstraintLayout) rootView.findViewById(R.id.action_tts);
            if (actionTts == null) {
                break missingId;
            }

            missingId = "bannerContainer";
            FragmentContainerView bannerContainer = (FragmentContainerView) rootView.findViewById(R.id.bannerContainer);
            if (bannerContainer == null) {
                break missingId;
            }

            // creationBtnContain, like ablHeader and every view looked up after draftFragment, is
            // only a presence check; none of them ends up in a field.
            missingId = "creationBtnContain";
            FrameLayout creationBtnContain = (FrameLayout) rootView.findViewById(R.id.creation_btn_contain);
            if (creationBtnContain == null) {
                break missingId;
            }

            missingId = "creationIconPag";
            TavPAGView creationIconPag = (TavPAGView) rootView.findViewById(R.id.creation_icon_pag);
            if (creationIconPag == null) {
                break missingId;
            }

            missingId = "draftFragment";
            FragmentContainerView draftFragment = (FragmentContainerView) rootView.findViewById(R.id.draft_fragment);
            if (draftFragment == null) {
                break missingId;
            }

            missingId = "ivCreationIcon";
            ImageView ivCreationIcon = (ImageView) rootView.findViewById(R.id.iv_creation_icon);
            if (ivCreationIcon == null) {
                break missingId;
            }

            missingId = "ivTeleprompterIcon";
            AppCompatImageView ivTeleprompterIcon = (AppCompatImageView) rootView.findViewById(R.id.iv_teleprompter_icon);
            if (ivTeleprompterIcon == null) {
                break missingId;
            }

            missingId = "ivTtsIcon";
            AppCompatImageView ivTtsIcon = (AppCompatImageView) rootView.findViewById(R.id.iv_tts_icon);
            if (ivTtsIcon == null) {
                break missingId;
            }

            missingId = "operationContainer";
            ConstraintLayout operationContainer = (ConstraintLayout) rootView.findViewById(R.id.operation_container);
            if (operationContainer == null) {
                break missingId;
            }

            // Six Space lookups follow, a start and an end one for each of picker, teleprompter
            // and tts; each is checked for presence only.
            missingId = "pickerEndSpace";
            Space pickerEndSpace = (Space) rootView.findViewById(R.id.picker_end_space);
            if (pickerEndSpace == null) {
                break missingId;
            }

            missingId = "pickerStartSpace";
            Space pickerStartSpace = (Space) rootView.findViewById(R.id.picker_start_space);
            if (pickerStartSpace == null) {
                break missingId;
            }

            missingId = "teleprompterEndSpace";
            Space teleprompterEndSpace = (Space) rootView.findViewById(R.id.teleprompter_end_space);
            if (teleprompterEndSpace == null) {
                break missingId;
            }

            missingId = "teleprompterStartSpace";
            Space teleprompterStartSpace = (Space) rootView.findViewById(R.id.teleprompter_start_space);
            if (teleprompterStartSpace == null) {
                break missingId;
            }

            missingId = "ttsEndSpace";
            Space ttsEndSpace = (Space) rootView.findViewById(R.id.tts_end_space);
            if (ttsEndSpace == null) {
                break missingId;
            }

            missingId = "ttsStartSpace";
            Space ttsStartSpace = (Space) rootView.findViewById(R.id.tts_start_space);
            if (ttsStartSpace == null) {
                break missingId;
            }

            missingId = "tvCreationText";
            TextView tvCreationText = (TextView) rootView.findViewById(R.id.tv_creation_text);
            if (tvCreationText == null) {
                break missingId;
            }

            missingId = "tvTeleprompterText";
            TextView tvTeleprompterText = (TextView) rootView.findViewById(R.id.tv_teleprompter_text);
            if (tvTeleprompterText == null) {
                break missingId;
            }

            missingId = "tvTtsText";
            TextView tvTtsText = (TextView) rootView.findViewById(R.id.tv_tts_text);
            if (tvTtsText == null) {
                break missingId;
            }

            // Arguments follow the constructor's order; many share a type (six Spaces, four
            // ConstraintLayouts, three TextViews), so a swap would compile yet shift which view
            // lands in a field.
            return new HomeHeaderBinding((CoordinatorLayout) rootView, ablHeader, actionPicker,
                    actionTeleprompter, actionTts, bannerContainer, creationBtnContain,
                    creationIconPag, draftFragment, ivCreationIcon, ivTeleprompterIcon,
                    ivTtsIcon, operationContainer, pickerEndSpace, pickerStartSpace,
                    teleprompterEndSpace, teleprompterStartSpace, ttsEndSpace, ttsStartSpace,
                    tvCreationText, tvTeleprompterText, tvTtsText);
        }
        // Reached only via a break; the thrown message is the fixed prefix plus the name recorded
        // before the failing lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
