/*
 * Binds the activity_home layout, rooted in a ConstraintLayout, to a holder of its tab bar, delete
 * bar, content pager, masks, fragment containers and the background and icon view of each of three
 * tabs. Both inflate overloads end in bind, which resolves eighteen children in a fixed order and
 * throws a NullPointerException naming the first that is absent. Three of those children,
 * homeCreation, homeMy and homeVideo, must be present for binding to succeed but are passed to the
 * constructor without being kept in a field, so callers reach only the other fifteen views and the
 * root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.tencent.libui.pag.TavPAGView;
import com.tencent.libui.viewpager.ControllableViewPager;
import com.tencent.libui.widget.view.HighlightMaskView;
import com.tencent.vcut.R;

public final class HomeBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Filled from the view with id cl_bottom_tab_container; the field name drops the cl prefix,
     * but a missing view is still reported as clBottomTabContainer.
     */
    @NonNull
    public final ConstraintLayout bottomTabContainer;

    @NonNull
    public final ConstraintLayout clDeleteContainer;

    @NonNull
    public final FrameLayout flRenameFragmentContainer;

    @NonNull
    public final ImageView fragmentMask;

    @NonNull
    public final ControllableViewPager homeContent;

    @NonNull
    public final FrameLayout homeCreationBg;

    @NonNull
    public final TavPAGView homeCreationIcon;

    @NonNull
    public final FrameLayout homeMyBg;

    @NonNull
    public final TavPAGView homeMyIcon;

    @NonNull
    public final FrameLayout homeVideoBg;

    @NonNull
    public final TavPAGView homeVideoIcon;

    @NonNull
    public final ImageView ivDeleteIcon;

    @NonNull
    public final HighlightMaskView mvEditMask;

    @NonNull
    public final FragmentContainerView templateDraftContainer;

    @NonNull
    public final TextView tvDeleteText;

    /**
     * Takes the root plus all eighteen views bind looks up, in the order bind passes them;
     * homeCreation, homeMy and homeVideo are accepted but not assigned, so changing this signature
     * means changing the call in bind to match.
     */
    public HomeBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout bottomTabContainer,
            @NonNull ConstraintLayout clDeleteContainer,
            @NonNull FrameLayout flRenameFragmentContainer, @NonNull ImageView fragmentMask,
            @NonNull ControllableViewPager homeContent, @NonNull LinearLayout homeCreation,
            @NonNull FrameLayout homeCreationBg, @NonNull TavPAGView homeCreationIcon,
            @NonNull LinearLayout homeMy, @NonNull FrameLayout homeMyBg,
            @NonNull TavPAGView homeMyIcon, @NonNull LinearLayout homeVideo,
            @NonNull FrameLayout homeVideoBg, @NonNull TavPAGView homeVideoIcon,
            @NonNull ImageView ivDeleteIcon, @NonNull HighlightMaskView mvEditMask,
            @NonNull FragmentContainerView templateDraftContainer,
            @NonNull TextView tvDeleteText) {
        // Only the root and the fifteen stored children are assigned; each field is final and set
        // once here.
        this.root = root;
        this.bottomTabContainer = bottomTabContainer;
        this.clDeleteContainer = clDeleteContainer;
        this.flRenameFragmentContainer = flRenameFragmentContainer;
        this.fragmentMask = fragmentMask;
        this.homeContent = homeContent;
        this.homeCreationBg = homeCreationBg;
        this.homeCreationIcon = homeCreationIcon;
        this.homeMyBg = homeMyBg;
        this.homeMyIcon = homeMyIcon;
        this.homeVideoBg = homeVideoBg;
        this.homeVideoIcon = homeVideoIcon;
        this.ivDeleteIcon = ivDeleteIcon;
        this.mvEditMask = mvEditMask;
        this.templateDraftContainer = templateDraftContainer;
        this.tvDeleteText = tvDeleteText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Form for callers with no container: no parent supplies layout params and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout root itself rather than
        // parent; when attachToParent is true the root is added to parent afterwards, which
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a layout missing a required child has already been
        // added to parent by the time the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static HomeBinding bind(@NonNull View rootView) {
        // Holds the binding name of the first required view that is missing.
        String missingId;
        // The labelled block lets every failed lookup jump to the single throw below with
        // missingId already set; with homeMyBg and tvDeleteText both missing, the message names
        // homeMyBg, as it is looked up tenth and tvDeleteText eighteenth.
        missingId: {
            missingId = "clBottomTabContainer";
            ConstraintLayout bottomTabContainer = (ConstraintLayout) rootView.findViewById(R.id.cl_bottom_tab_container);
            if (bottomTabContainer == null) {
                break missingId;
            }

            missingId = "clDeleteContainer";
            ConstraintLayout clDeleteContainer = (ConstraintLayout) rootView.findViewById(R.id.cl_delete_container);
            if (clDeleteContainer == null) {
                break missingId;
            }

            missingId = "flRenameFragmentContainer";
            FrameLayout flRenameFragmentContainer = (FrameLayout) rootView.findViewById(R.id.fl_rename_fragment_container);
            if (flRenameFragmentContainer == null) {
                break missingId;
            }

            missingId = "fragmentMask";
            ImageView fragmentMask = (ImageView) rootView.findViewById(R.id.fragment_mask);
            if (fragmentMask == null) {
                break missingId;
            }

            missingId = "homeContent";
            ControllableViewPager homeContent = (ControllableViewPager) rootView.findViewById(R.id.home_content);
            if (homeContent == null) {
                break missingId;
            }

            // homeCreation, homeMy and homeVideo are checked like the others, so their absence
            // fails binding even though the holder does not keep them.
            missingId = "homeCreation";
            LinearLayout homeCreation = (LinearLayout) rootView.findViewById(R.id.home_creation);
            if (homeCreation == null) {
                break missingId;
            }

            missingId = "homeCreationBg";
            FrameLayout homeCreationBg = (FrameLayout) rootView.findViewById(R.id.home_creation_bg);
            if (homeCreationBg == null) {
                break missingId;
            }

            missingId = "homeCreationIcon";
            TavPAGView homeCreationIcon = (TavPAGView) rootView.findViewById(R.id.home_creation_icon);
            if (homeCreationIcon == null) {
                break missingId;
            }

            missingId = "homeMy";
            LinearLayout homeMy = (LinearLayout) rootView.findViewById(R.id.home_my);
            if (homeMy == null) {
                break missingId;
            }

            missingId = "homeMyBg";
            FrameLayout homeMyBg = (FrameLayout) rootView.findViewById(R.id.home_my_bg);
            if (homeMyBg == null) {
                break missingId;
            }

            missingId = "homeMyIcon";
            TavPAGView homeMyIcon = (TavPAGView) rootView.findViewById(R.id.home_my_icon);
            if (homeMyIcon == null) {
                break missingId;
            }

            missingId = "homeVideo";
            LinearLayout homeVideo = (LinearLayout) rootView.findViewById(R.id.home_video);
            if (homeVideo == null) {
                break missingId;
            }

            missingId = "homeVideoBg";
            FrameLayout homeVideoBg = (FrameLayout) rootView.findViewById(R.id.home_video_bg);
            if (homeVideoBg == null) {
                break missingId;
            }

            missingId = "homeVideoIcon";
            TavPAGView homeVideoIcon = (TavPAGView) rootView.findViewById(R.id.home_video_icon);
            if (homeVideoIcon == null) {
                break missingId;
            }

            missingId = "ivDeleteIcon";
            ImageView ivDeleteIcon = (ImageView) rootView.findViewById(R.id.iv_delete_icon);
            if (ivDeleteIcon == null) {
                break missingId;
            }

            missingId = "mvEditMask";
            HighlightMaskView mvEditMask = (HighlightMaskView) rootView.findViewById(R.id.mv_edit_mask);
            if (mvEditMask == null) {
                break missingId;
            }

            missingId = "templateDraftContainer";
            FragmentContainerView templateDraftContainer = (FragmentContainerView) rootView.findViewById(R.id.template_draft_container);
            if (templateDraftContainer == null) {
                break missingId;
            }

            missingId = "tvDeleteText";
            TextView tvDeleteText = (TextView) rootView.findViewById(R.id.tv_delete_text);
            if (tvDeleteText == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly; since many share a type
            // (several FrameLayouts, three LinearLayouts, three icon views of one type), swapping
            // two of the same type would still compile but put the wrong view in a field.
            return new HomeBinding((ConstraintLayout) rootView, bottomTabContainer,
                    clDeleteContainer, flRenameFragmentContainer, fragmentMask, homeContent,
                    homeCreation, homeCreationBg, homeCreationIcon, homeMy, homeMyBg, homeMyIcon,
                    homeVideo, homeVideoBg, homeVideoIcon, ivDeleteIcon, mvEditMask,
                    templateDraftContainer, tvDeleteText);
        }
        // Reached only through a break, never after the return above; the message is the fixed
        // prefix followed by the recorded name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
