/*
 * Inflates an icon list item into a required parent and binds its RoundImageView and title text.
 * bind takes any root containing both ids. It returns only when both are found and throws with the
 * first missing name otherwise.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.libui.iconlist.RoundImageView;

import app.res4.IdRes;
import app.res4.LayoutRes;

public final class IconListItemBinding {
    public final RoundImageView image;

    public final TextView title;

    public IconListItemBinding(View rootView, RoundImageView image, TextView title) {
        this.image = image;
        this.title = title;
    }

    /**
     * Null parent throws NullPointerException("parent"), because the layout must be added to an
     * existing ViewGroup.
     */
    public static IconListItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutRes.layout_iconlist_item, parent);
        // bind searches parent, since the two-argument inflate adds the inflated views under it.
        return bind(parent);
    }

    public static IconListItemBinding bind(View rootView) {
        // missingId names the view being looked up, for the error below
        String missingId;
        missingId: {
            missingId = "image";
            RoundImageView image = rootView.findViewById(IdRes.image);
            if (image == null) {
                break missingId;
            }

            missingId = "title";
            TextView title = rootView.findViewById(IdRes.title);
            if (title == null) {
                break missingId;
            }

            // No cast is made, so rootView may be any View type.
            return new IconListItemBinding(rootView, image, title);
        }
        // missingId is "image" or "title", whichever lookup failed first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
