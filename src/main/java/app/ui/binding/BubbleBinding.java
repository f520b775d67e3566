/*
 * Holds the triangle image and content text of the bubble layout. inflate builds the layout
 * detached, optionally adds it to parent, then hands the root to bind. bind looks up each required
 * child and throws at the first one that is absent, so a returned binding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res4.IdRes;
import app.res4.LayoutRes;

public final class BubbleBinding {
    public final ImageView ivTriangle;

    public final TextView tvContent;

    public BubbleBinding(ConstraintLayout rootView, ImageView ivTriangle, TextView tvContent) {
        this.ivTriangle = ivTriangle;
        this.tvContent = tvContent;
    }

    /**
     * The inflater is always told not to attach, and the root is added with addView only when
     * attachToParent is true. That case needs a non-null parent; with false the caller places the
     * root.
     */
    public static BubbleBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                        boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.layout_bubble, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BubbleBinding bind(View rootView) {
        // missingId names the view being looked up, for the error below
        String missingId;
        missingId: {
            missingId = "ivTriangle";
            ImageView ivTriangle = rootView.findViewById(IdRes.iv_triangle);
            if (ivTriangle == null) {
                break missingId;
            }

            missingId = "tvContent";
            TextView tvContent = rootView.findViewById(IdRes.tv_content);
            if (tvContent == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new BubbleBinding((ConstraintLayout) rootView, ivTriangle, tvContent);
        }
        // Reached only through a break, so missingId is the first absent view, for example
        // "Missing required view with ID: tvContent".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
