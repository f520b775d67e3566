/*
 * Gives typed access to the views of an inflated layout whose root must be a ConstraintLayout.
 * inflate builds the tree, attaches it to a parent only when asked, and passes the root to bind.
 * bind checks thirteen child IDs in a fixed order and throws a NullPointerException naming the
 * first one missing. Otherwise it casts the root and builds the binding. Ten of the children are
 * kept in final fields; the three Guideline views must exist but are not stored. getRootView
 * returns the root passed to bind.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.libui.widget.NetWorkStateView;
import com.tencent.libui.widget.tabs.TavTabLayout;

import app.resources.LayoutIds;
import app.edit.core.ViewIds;

public final class TransitionPanelBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView applyAllBtn;

    @NonNull
    public final TavTabLayout categoryList;

    @NonNull
    public final TextView globalApplyBtn;

    @NonNull
    public final NetWorkStateView noNetLayout;

    @NonNull
    public final ImageView noneBtn;

    @NonNull
    public final LinearLayout noneLayout;

    @NonNull
    public final ImageView okBtn;

    @NonNull
    public final AppCompatSeekBar seekbar;

    @NonNull
    public final TextView seekbarValue;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The three Guideline arguments are required so that bind fails when they are absent, but they
     * are not assigned to fields.
     */
    public TransitionPanelBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView applyAllBtn, @NonNull TavTabLayout categoryList,
            @NonNull Guideline closeGuide, @NonNull TextView globalApplyBtn,
            @NonNull Guideline iconGuide, @NonNull NetWorkStateView noNetLayout,
            @NonNull ImageView noneBtn, @NonNull LinearLayout noneLayout, @NonNull ImageView okBtn,
            @NonNull Guideline seekGuide, @NonNull AppCompatSeekBar seekbar,
            @NonNull TextView seekbarValue, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.applyAllBtn = applyAllBtn;
        this.categoryList = categoryList;
        this.globalApplyBtn = globalApplyBtn;
        this.noNetLayout = noNetLayout;
        this.noneBtn = noneBtn;
        this.noneLayout = noneLayout;
        this.okBtn = okBtn;
        this.seekbar = seekbar;
        this.seekbarValue = seekbarValue;
        this.viewPager = viewPager;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static TransitionPanelBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater can take layout params from parent without adding
        // the view; adding the view is left to the branch below.
        View root = inflater.inflate(LayoutIds.fragment_transition_panel, parent, false);
        // parent may be null only when attachToParent is false; passing true with a null parent
        // makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransitionPanelBinding bind(@NonNull View rootView) {
        // Stops at the first child view that is missing and reports its name.
        int id;
        String missingId;
        // The first failed lookup sets missingId and breaks out of this block to the throw; the
        // return is reached only after all thirteen lookups succeed.
        missingId: {
            id = ViewIds.applyAllBtn;
            ImageView applyAllBtn = rootView.findViewById(id);
            if (applyAllBtn == null) {
                missingId = "applyAllBtn";
                break missingId;
            }

            id = ViewIds.categoryList;
            TavTabLayout categoryList = rootView.findViewById(id);
            if (categoryList == null) {
                missingId = "categoryList";
                break missingId;
            }

            // A ConstraintLayout Guideline is a positioning helper that other views are
            // constrained to; it is required here even though the binding drops it.
            id = ViewIds.close_guide;
            Guideline closeGuide = rootView.findViewById(id);
            if (closeGuide == null) {
                missingId = "closeGuide";
                break missingId;
            }

            id = ViewIds.globalApplyBtn;
            TextView globalApplyBtn = rootView.findViewById(id);
            if (globalApplyBtn == null) {
                missingId = "globalApplyBtn";
                break missingId;
            }

            id = ViewIds.icon_guide;
            Guideline iconGuide = rootView.findViewById(id);
            if (iconGuide == null) {
                missingId = "iconGuide";
                break missingId;
            }

            id = ViewIds.no_net_layout;
            NetWorkStateView noNetLayout = rootView.findViewById(id);
            if (noNetLayout == null) {
                missingId = "noNetLayout";
                break missingId;
            }

            id = ViewIds.noneBtn;
            ImageView noneBtn = rootView.findViewById(id);
            if (noneBtn == null) {
                missingId = "noneBtn";
                break missingId;
            }

            id = ViewIds.noneLayout;
            LinearLayout noneLayout = rootView.findViewById(id);
            if (noneLayout == null) {
                missingId = "noneLayout";
                break missingId;
            }

            id = ViewIds.okBtn;
            ImageView okBtn = rootView.findViewById(id);
            if (okBtn == null) {
                missingId = "okBtn";
                break missingId;
            }

            id = ViewIds.seek_guide;
            Guideline seekGuide = rootView.findViewById(id);
            if (seekGuide == null) {
                missingId = "seekGuide";
                break missingId;
            }

            // The seekbar and seekbarValue IDs are looked up here too; the reported names match
            // the field names exactly.
            id = ViewIds.seekbar;
            AppCompatSeekBar seekbar = rootView.findViewById(id);
            if (seekbar == null) {
                missingId = "seekbar";
                break missingId;
            }

            id = ViewIds.seekbarValue;
            TextView seekbarValue = rootView.findViewById(id);
            if (seekbarValue == null) {
                missingId = "seekbarValue";
                break missingId;
            }

            id = ViewIds.viewPager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                missingId = "viewPager";
                break missingId;
            }

            // The cast happens after every lookup; a root that is not a ConstraintLayout fails
            // with a ClassCastException rather than the missing-view error.
            return new TransitionPanelBinding((ConstraintLayout) rootView, applyAllBtn, categoryList,
                    closeGuide, globalApplyBtn, iconGuide, noNetLayout, noneBtn, noneLayout, okBtn,
                    seekGuide, seekbar, seekbarValue, viewPager);
        }
        // Example: if the layout lacks icon_guide, the message is "Missing required view with ID:
        // iconGuide" and no_net_layout and the later IDs are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
