/*
 * Holds typed references to the views of the draft screen and builds them from a view tree.
 * inflate creates the layout, attaches it to a parent if asked, and passes the root to bind. bind
 * looks up every required view by ID and throws a NullPointerException naming the first one it
 * can't find. Callers reach the top-level view through getRoot.
 */
package app.draft.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.tencent.libui.widget.view.HighlightMaskView;

import app.draft.switchmap2.LayoutResIds;
import app.draft.switchmap2.ViewResIds;

/**
 * When created through bind, every field is non-null, because bind throws before constructing if
 * any lookup fails.
 */
public final class ActivityDraftBinding {
    public final ConstraintLayout rootView;

    public final ImageView backBtn;

    public final ConstraintLayout clDeleteContainer;

    public final TextView editDraft;

    public final FrameLayout flRenameFragmentContainer;

    public final ImageView ivDeleteIcon;

    public final HighlightMaskView mvEditMask;

    public final TextView title;

    public final TextView tvDeleteText;

    /**
     * Stores its arguments without checking them. The draftList and titleBar arguments are
     * accepted but not kept in any field.
     */
    public ActivityDraftBinding(ConstraintLayout rootView, ImageView backBtn,
                                ConstraintLayout clDeleteContainer, FragmentContainerView draftList, TextView editDraft,
                                FrameLayout flRenameFragmentContainer, ImageView ivDeleteIcon, HighlightMaskView mvEditMask,
                                TextView title, ConstraintLayout titleBar, TextView tvDeleteText) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.clDeleteContainer = clDeleteContainer;

        this.editDraft = editDraft;
        this.flRenameFragmentContainer = flRenameFragmentContainer;
        this.ivDeleteIcon = ivDeleteIcon;
        this.mvEditMask = mvEditMask;
        this.title = title;

        this.tvDeleteText = tvDeleteText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityDraftBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is returned unattached.
        return inflate(inflater, null, false);
    }

    public static ActivityDraftBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout root itself rather
        // than the parent. Attaching is left to addView below.
        View root = inflater.inflate(LayoutResIds.activity_draft, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The checks run in a fixed order, and the first failure decides the message. If both back_btn
     * and title are missing, only backBtn is reported.
     */
    public static ActivityDraftBinding bind(View rootView) {
        // Looks up each required view in turn; the first one missing is reported by name.
        String missingId;
        // Each break leaves this labeled block and skips the return, landing on the throw with
        // missingId still holding the last assigned name.
        missingId: {
            missingId = "backBtn";
            ImageView backBtn = rootView.findViewById(ViewResIds.back_btn);
            if (backBtn == null) {
                break missingId;
            }

            missingId = "clDeleteContainer";
            ConstraintLayout clDeleteContainer = rootView.findViewById(ViewResIds.cl_delete_container);
            if (clDeleteContainer == null) {
                break missingId;
            }

            // draftList and titleBar must also exist, or bind fails, even though the binding keeps
            // no field for either.
            missingId = "draftList";
            FragmentContainerView draftList = rootView.findViewById(ViewResIds.draft_list);
            if (draftList == null) {
                break missingId;
            }

            missingId = "editDraft";
            TextView editDraft = rootView.findViewById(ViewResIds.edit_draft);
            if (editDraft == null) {
                break missingId;
            }

            missingId = "flRenameFragmentContainer";
            FrameLayout flRenameFragmentContainer = rootView.findViewById(ViewResIds.fl_rename_fragment_container);
            if (flRenameFragmentContainer == null) {
                break missingId;
            }

            missingId = "ivDeleteIcon";
            ImageView ivDeleteIcon = rootView.findViewById(ViewResIds.iv_delete_icon);
            if (ivDeleteIcon == null) {
                break missingId;
            }

            missingId = "mvEditMask";
            HighlightMaskView mvEditMask = rootView.findViewById(ViewResIds.mv_edit_mask);
            if (mvEditMask == null) {
                break missingId;
            }

            missingId = "title";
            TextView title = rootView.findViewById(ViewResIds.title);
            if (title == null) {
                break missingId;
            }

            missingId = "titleBar";
            ConstraintLayout titleBar = rootView.findViewById(ViewResIds.title_bar);
            if (titleBar == null) {
                break missingId;
            }

            missingId = "tvDeleteText";
            TextView tvDeleteText = rootView.findViewById(ViewResIds.tv_delete_text);
            if (tvDeleteText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout whose top-level view is some other
            // type fails here with a ClassCastException.
            return new ActivityDraftBinding((ConstraintLayout) rootView, backBtn, clDeleteContainer,
                    draftList, editDraft, flRenameFragmentContainer, ivDeleteIcon, mvEditMask, title,
                    titleBar, tvDeleteText);
        }
        // missingId is always set before a break, so the message names a view, for example
        // "Missing required view with ID: title".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
