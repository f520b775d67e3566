/*
 * Wires the views of the background picture layout into fields. inflate adds the layout's views
 * directly into the given parent and then calls bind on that parent, so the lookups search the
 * whole parent. bind can also be given any view that already holds these children.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.resources.LayoutIds;
import app.edit.core.ViewIds;

public final class BackgroundPicBinding {
    public final Group groupSelect;
    public final ImageView ivSelected;
    public final RelativeLayout picBtn;
    public final View viewClear;
    public final View viewSelected;

    public BackgroundPicBinding(View rootView, Group groupSelect, ImageView ivSelected, RelativeLayout picBtn, TextView tvPicTips, View viewClear, View viewSelected) {
        this.groupSelect = groupSelect;
        this.ivSelected = ivSelected;
        this.picBtn = picBtn;
        this.viewClear = viewClear;
        this.viewSelected = viewSelected;
    }

    /**
     * A null parent is rejected with NullPointerException("parent") before anything is inflated,
     * because the views are attached into parent and then found through it.
     */
    public static BackgroundPicBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(LayoutIds.background_pic_layout, parent);
            // If parent already held a view with one of these IDs, the search may return that view
            // rather than the newly inflated one.
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    /**
     * Six children are required and are checked in the order shown; the first absent one ends the
     * search and its name goes into the exception, so a missing view_clear gives "Missing required
     * view with ID: viewClear".
     */
    public static BackgroundPicBinding bind(View rootView) {
        String missingId;
        Group groupSelect = rootView.findViewById(ViewIds.group_select);
        if (groupSelect != null) {
            ImageView ivSelected = rootView.findViewById(ViewIds.iv_selected);
            if (ivSelected != null) {
                RelativeLayout picBtn = rootView.findViewById(ViewIds.pic_Btn);
                if (picBtn != null) {
                    TextView tvPicTips = rootView.findViewById(ViewIds.tv_pic_tips);
                    if (tvPicTips != null) {
                        View viewClear = rootView.findViewById(ViewIds.view_clear);
                        if (viewClear != null) {
                            View viewSelected = rootView.findViewById(ViewIds.view_selected);
                            if (viewSelected != null) {
                                return new BackgroundPicBinding(rootView, groupSelect, ivSelected, picBtn, tvPicTips, viewClear, viewSelected);
                            }
                            missingId = "viewSelected";
                        } else {
                            missingId = "viewClear";
                        }
                    } else {
                        missingId = "tvPicTips";
                    }
                } else {
                    // The lookup uses ViewIds.pic_Btn but the message reports "picBtn".
                    missingId = "picBtn";
                }
            } else {
                missingId = "ivSelected";
            }
        } else {
            missingId = "groupSelect";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
