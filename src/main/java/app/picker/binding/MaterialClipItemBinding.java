/*
 * Inflates and binds one material clip item, exposing its thumbnail, masks, refresh icon,
 * selection row and text views as final fields. inflate builds the item layout, optionally adds it
 * to the parent, and delegates to bind. bind looks up ten children in a fixed order, stops at the
 * first absent one with a NullPointerException naming it, and otherwise casts the root to
 * ConstraintLayout. The progress bar is required by bind but is not kept as a field.
 */
package app.picker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.iconlist.RoundImageView;

import app.res4.IdRes;
import app.res4.LayoutRes;

public final class MaterialClipItemBinding {
    public final ImageView ivBottomMask;

    public final RoundImageView ivMask;

    public final ImageView ivRefresh;

    public final RoundImageView ivThumbnail;

    public final LinearLayout llSelect;

    public final TextView tvDuration;

    public final TextView tvSelect;

    public final TextView tvTips;

    public final TextView tvTitle;

    /**
     * Assigns every stored field, including root, which is declared below. Because root is final,
     * each constructor path must assign it exactly once, wherever the field is declared.
     */
    public MaterialClipItemBinding(ConstraintLayout root,
        ProgressBar composeProgressbar, ImageView ivBottomMask,
        RoundImageView ivMask, ImageView ivRefresh,
        RoundImageView ivThumbnail, LinearLayout llSelect,
        TextView tvDuration, TextView tvSelect, TextView tvTips,
        TextView tvTitle) {
        this.root = root;
        this.ivBottomMask = ivBottomMask;
        this.ivMask = ivMask;
        this.ivRefresh = ivRefresh;
        this.ivThumbnail = ivThumbnail;
        this.llSelect = llSelect;
        this.tvDuration = tvDuration;
        this.tvSelect = tvSelect;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    /**
     * Declared after the constructor but still a final field set there; getRoot returns it.
     */
    public final ConstraintLayout root;

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With attachToParent false, the view is returned unattached and the caller adds it. With
     * true, parent must be non-null for addView.
     */
    public static MaterialClipItemBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        final View view;
        view = inflater.inflate(LayoutRes.item_material_clip, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static MaterialClipItemBinding bind(View rootView) {
        int id;
        // Name of the view looked up last, reported if it is missing
        String missingId;
        // Each failed lookup breaks to the throw after this block with missingId naming the view.
        // For example, an item without the refresh icon reports ivRefresh and never searches for
        // the views after it.
        missingId: {
            id = IdRes.compose_progressbar;
            missingId = "composeProgressbar";
            ProgressBar composeProgressbar = rootView.findViewById(id);
            if (composeProgressbar == null) {
                break missingId;
            }

            id = IdRes.iv_bottom_mask;
            missingId = "ivBottomMask";
            ImageView ivBottomMask = rootView.findViewById(id);
            if (ivBottomMask == null) {
                break missingId;
            }

            id = IdRes.iv_mask;
            missingId = "ivMask";
            RoundImageView ivMask = rootView.findViewById(id);
            if (ivMask == null) {
                break missingId;
            }

            id = IdRes.iv_refresh;
            missingId = "ivRefresh";
            ImageView ivRefresh = rootView.findViewById(id);
            if (ivRefresh == null) {
                break missingId;
            }

            id = IdRes.iv_thumbnail;
            missingId = "ivThumbnail";
            RoundImageView ivThumbnail = rootView.findViewById(id);
            if (ivThumbnail == null) {
                break missingId;
            }

            id = IdRes.ll_select;
            missingId = "llSelect";
            LinearLayout llSelect = rootView.findViewById(id);
            if (llSelect == null) {
                break missingId;
            }

            id = IdRes.tv_duration;
            missingId = "tvDuration";
            TextView tvDuration = rootView.findViewById(id);
            if (tvDuration == null) {
                break missingId;
            }

            id = IdRes.tv_select;
            missingId = "tvSelect";
            TextView tvSelect = rootView.findViewById(id);
            if (tvSelect == null) {
                break missingId;
            }

            id = IdRes.tv_tips;
            missingId = "tvTips";
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            id = IdRes.tv_title;
            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. Several share a type (four
            // TextViews, two RoundImageViews), so a swap would compile yet bind the wrong view.
            return new MaterialClipItemBinding((ConstraintLayout) rootView, composeProgressbar,
                ivBottomMask, ivMask, ivRefresh, ivThumbnail, llSelect, tvDuration, tvSelect, tvTips,
                tvTitle);
        }
        // Only reached through a break, since the block returns on success.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
