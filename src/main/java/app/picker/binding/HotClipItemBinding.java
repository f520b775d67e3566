/*
 * Inflates and binds one hot clip list item. inflate builds the item layout against a parent,
 * optionally attaches it, and passes it to bind. bind requires a thumbnail and two text views,
 * then casts the root to ConstraintLayout.
 */
package app.picker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.iconlist.RoundImageView;

import app.res4.IdRes;
import app.res4.LayoutRes;

public final class HotClipItemBinding {
    public final RoundImageView ivThumbnail;

    public final ConstraintLayout root;

    public final TextView tvClipNum;

    public final TextView tvTitle;

    public HotClipItemBinding(ConstraintLayout root,
        RoundImageView ivThumbnail, TextView tvClipNum,
        TextView tvTitle) {
        this.root = root;
        this.ivThumbnail = ivThumbnail;
        this.tvClipNum = tvClipNum;
        this.tvTitle = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflating with the parent but with attach set to false lets the parent supply layout params,
     * while attachment is left to the explicit addView. When attachToParent is true, parent must
     * be non-null.
     */
    public static HotClipItemBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        final View view;
        view = inflater.inflate(LayoutRes.item_hot_clip_collection, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static HotClipItemBinding bind(View rootView) {
        int id;
        // Name of the view looked up last, reported if it is missing
        String missingId;
        // Any missing view breaks out of this block with missingId set to its name, skipping the
        // return and reaching the throw.
        missingId: {
            id = IdRes.iv_thumbnail;
            missingId = "ivThumbnail";
            RoundImageView ivThumbnail = rootView.findViewById(id);
            if (ivThumbnail == null) {
                break missingId;
            }

            id = IdRes.tv_clip_num;
            missingId = "tvClipNum";
            TextView tvClipNum = rootView.findViewById(id);
            if (tvClipNum == null) {
                break missingId;
            }

            id = IdRes.tv_title;
            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all three lookups found a view.
            return new HotClipItemBinding((ConstraintLayout) rootView, ivThumbnail, tvClipNum,
                tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
