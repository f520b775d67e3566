/*
 * Inflates the online icon-with-text item into a required parent and binds four views: download
 * icon, RoundImageView, SelectableStyleItem border and title text. Unlike the icon-only item, the
 * border is kept as a field. bind returns only when all four are found, and a failed lookup ends
 * in an error naming that view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.libui.iconlist.RoundImageView;
import com.tencent.libui.iconlist.SelectableStyleItem;

import app.res4.IdRes;
import app.res4.LayoutRes;

public final class OnlineIconTextItemBinding {
    public final ImageView downloadIc;

    public final RoundImageView image;

    public final SelectableStyleItem imageBorder;

    public final TextView title;

    /**
     * The constructor stores the four found views; rootView is accepted as given, with no cast and
     * no null check.
     */
    public OnlineIconTextItemBinding(View rootView, ImageView downloadIcon, RoundImageView image,
            SelectableStyleItem imageBorder, TextView title) {
        this.downloadIc = downloadIcon;
        this.image = image;
        this.imageBorder = imageBorder;
        this.title = title;
    }

    /**
     * A null parent throws NullPointerException("parent"), as the two-argument inflate needs a
     * container to add the views to.
     */
    public static OnlineIconTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutRes.layout_iconlist_online_icon_text_item, parent);
        // bind runs on parent, so a parent that already holds views with these ids must be avoided
        // for the lookups to find this item's views.
        return bind(parent);
    }

    /**
     * Four lookups run in order, and a null result breaks to the throw with the current missingId.
     * The message names the view "downloadIc", as the field is named.
     */
    public static OnlineIconTextItemBinding bind(View rootView) {
        // missingId names the view being looked up, for the error below
        String missingId;
        missingId: {
            missingId = "downloadIc";
            ImageView downloadIcon = rootView.findViewById(IdRes.download_ic);
            if (downloadIcon == null) {
                break missingId;
            }

            missingId = "image";
            RoundImageView image = rootView.findViewById(IdRes.image);
            if (image == null) {
                break missingId;
            }

            // imageBorder must be a SelectableStyleItem; the generic findViewById would throw
            // ClassCastException if the id belongs to another type.
            missingId = "imageBorder";
            SelectableStyleItem imageBorder = rootView.findViewById(IdRes.imageBorder);
            if (imageBorder == null) {
                break missingId;
            }

            // title is checked last, so a layout missing both imageBorder and title reports
            // "imageBorder".
            missingId = "title";
            TextView title = rootView.findViewById(IdRes.title);
            if (title == null) {
                break missingId;
            }

            // No cast is made on rootView here.
            return new OnlineIconTextItemBinding(rootView, downloadIcon, image, imageBorder, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
