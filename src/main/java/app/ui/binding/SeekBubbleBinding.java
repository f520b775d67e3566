/*
 * Inflates or wraps the seek bubble layout: a ConstraintLayout root holding one text view. Both
 * inflate overloads end in bind, which checks the text id and casts the root. getRoot returns the
 * root the binding was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res4.IdRes;
import app.res4.LayoutRes;

public final class SeekBubbleBinding {
    public final ConstraintLayout rootView;

    public final TextView seekBubbleText;

    public SeekBubbleBinding(ConstraintLayout rootView, TextView seekBubbleText) {
        this.rootView = rootView;
        this.seekBubbleText = seekBubbleText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attaching, so the caller must add getRoot() to a
     * container itself.
     */
    public static SeekBubbleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true calls parent.addView, which requires a non-null parent.
     */
    public static SeekBubbleBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.layout_seek_bubble, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SeekBubbleBinding bind(View rootView) {
        // missingId names the view being looked up, for the error below
        String missingId;
        missingId: {
            // The error name "tvSeekBubble" follows the id, while the field is seekBubbleText.
            missingId = "tvSeekBubble";
            TextView seekBubbleText = rootView.findViewById(IdRes.tv_seek_bubble);
            if (seekBubbleText == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException.
            return new SeekBubbleBinding((ConstraintLayout) rootView, seekBubbleText);
        }
        // Reached only when the text view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
