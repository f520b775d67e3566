/*
 * Binds six image and text views of the filter theme item layout. inflate places the layout inside
 * a non-null parent and binds through that parent. bind can be called on any root that holds these
 * IDs, and the root is neither cast nor required to be a particular type.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.edit.core.ViewIds;

public final class FilterThemeItemBinding {
    public final ImageView blurImage;
    public final ImageView downloadIcon;
    public final ImageView image;
    public final ImageView returnIcon;
    public final ImageView selectedIcon;
    public final TextView title;

    public FilterThemeItemBinding(View rootView, ImageView blurImage, ImageView downloadIcon, ImageView image, ImageView returnIcon, ImageView selectedIcon, TextView title) {
        this.blurImage = blurImage;
        this.downloadIcon = downloadIcon;
        this.image = image;
        this.returnIcon = returnIcon;
        this.selectedIcon = selectedIcon;
        this.title = title;
    }

    /**
     * Parent is mandatory because the inflated views are attached to it and later found through
     * it; a null parent ends with NullPointerException("parent").
     */
    public static FilterThemeItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(LayoutIds.layout_filter_theme_item, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    /**
     * Checks run in the order blurImage, download_ic, image, return_icon, selected_icon, title;
     * the first absent one stops the chain, so a layout that lacks both image and title reports
     * only "image".
     */
    public static FilterThemeItemBinding bind(View rootView) {
        String missingId;
        ImageView blurImage = rootView.findViewById(ViewIds.blurImage);
        if (blurImage != null) {
            ImageView downloadIcon = rootView.findViewById(ViewIds.download_ic);
            if (downloadIcon != null) {
                ImageView image = rootView.findViewById(ViewIds.image);
                if (image != null) {
                    ImageView returnIcon = rootView.findViewById(ViewIds.return_icon);
                    if (returnIcon != null) {
                        ImageView selectedIcon = rootView.findViewById(ViewIds.selected_icon);
                        if (selectedIcon != null) {
                            TextView title = rootView.findViewById(ViewIds.title);
                            if (title != null) {
                                // This line is reached only once all six lookups return non-null,
                                // so every field of the result is set.
                                return new FilterThemeItemBinding(rootView, blurImage, downloadIcon, image, returnIcon, selectedIcon, title);
                            }
                            missingId = "title";
                        } else {
                            missingId = "selectedIcon";
                        }
                    } else {
                        missingId = "returnIcon";
                    }
                } else {
                    missingId = "image";
                }
            } else {
                // The ID is download_ic and the field is downloadIcon, but the message says
                // "downloadIc".
                missingId = "downloadIc";
            }
        } else {
            missingId = "blurImage";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
