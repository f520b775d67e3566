/*
 * Inflates or wraps the large online icon item, whose root is a CardView, and exposes download
 * icon, image, select mask and title. inflate builds the layout detached and adds it only if
 * asked, then bind checks four ids in order. The first missing id raises an error, and a
 * non-CardView root fails the cast. getRoot returns the same CardView passed to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.res4.IdRes;
import app.res4.LayoutRes;

public final class OnlineLargeIconItemBinding {
    public final CardView rootView;

    public final ImageView downloadIc;

    public final ImageView image;

    public final View selectMask;

    public final TextView title;

    public OnlineLargeIconItemBinding(CardView rootView, ImageView downloadIcon,
            ImageView image, View selectMask, TextView title) {
        this.rootView = rootView;
        this.downloadIc = downloadIcon;
        this.image = image;
        this.selectMask = selectMask;
        this.title = title;
    }

    public CardView getRoot() {
        return rootView;
    }

    /**
     * The inflater never attaches. attachToParent true adds the root by addView and needs a
     * non-null parent.
     */
    public static OnlineLargeIconItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.layout_iconlist_online_large_icon_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnlineLargeIconItemBinding bind(View rootView) {
        // missingId names the view being looked up, for the error below
        String missingId;
        missingId: {
            // The reported name is "downloadIc", while the local variable is named downloadIcon.
            missingId = "downloadIc";
            ImageView downloadIcon = rootView.findViewById(IdRes.download_ic);
            if (downloadIcon == null) {
                break missingId;
            }

            missingId = "image";
            // Here image is looked up as a plain ImageView, not the RoundImageView used in the
            // smaller item bindings.
            ImageView image = rootView.findViewById(IdRes.image);
            if (image == null) {
                break missingId;
            }

            // selectMask is a plain View, so any view type with id select_mask satisfies it.
            missingId = "selectMask";
            View selectMask = rootView.findViewById(IdRes.select_mask);
            if (selectMask == null) {
                break missingId;
            }

            missingId = "title";
            TextView title = rootView.findViewById(IdRes.title);
            if (title == null) {
                break missingId;
            }

            // All four lookups succeed before the cast, so a wrong root type shows as
            // ClassCastException, not as a missing-view error.
            return new OnlineLargeIconItemBinding((CardView) rootView, downloadIcon, image,
                    selectMask, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
