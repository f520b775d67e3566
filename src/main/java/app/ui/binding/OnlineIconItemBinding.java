/*
 * Inflates an online icon item into a required parent and binds its download icon and
 * RoundImageView. bind also insists on a SelectableStyleItem with id imageBorder. The three
 * lookups run in a fixed order and stop at the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tencent.libui.iconlist.RoundImageView;
import com.tencent.libui.iconlist.SelectableStyleItem;

import app.res4.IdRes;
import app.res4.LayoutRes;

public final class OnlineIconItemBinding {
    public final ImageView downloadIc;

    public final RoundImageView image;

    public OnlineIconItemBinding(View rootView, ImageView downloadIcon, RoundImageView image,
            SelectableStyleItem imageBorder) {
        this.downloadIc = downloadIcon;
        this.image = image;
    }

    /**
     * parent must be non-null, or NullPointerException("parent") is thrown; the layout is inflated
     * into it and bind then searches parent.
     */
    public static OnlineIconItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutRes.layout_iconlist_online_item, parent);
        return bind(parent);
    }

    public static OnlineIconItemBinding bind(View rootView) {
        // missingId names the view being looked up, for the error below
        String missingId;
        missingId: {
            // The reported name is "downloadIc", matching the field, while the local variable is
            // downloadIcon.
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

            // The image border lookup must succeed for bind to return, even though no field keeps
            // it; a missing border fails with "imageBorder".
            missingId = "imageBorder";
            SelectableStyleItem imageBorder = rootView.findViewById(IdRes.imageBorder);
            if (imageBorder == null) {
                break missingId;
            }

            return new OnlineIconItemBinding(rootView, downloadIcon, image, imageBorder);
        }
        // The message names the first failed lookup in the order downloadIc, image, imageBorder.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
