/*
 * Holds the background, image, selectable item and title views of one ratio option. inflate adds
 * the layout's views into the given parent and then binds against that parent. bind can also be
 * called on any view that contains all four IDs.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.edit.common.CutLayoutIds;
import app.res4.IdRes;

import com.tencent.libui.iconlist.SelectableStyleItem;

/**
 * 比例item
 */
public final class RatioItemBinding {

    @NonNull
    public final View background;

    @NonNull
    public final ImageView image;

    @NonNull
    public final SelectableStyleItem item;

    @NonNull
    public final TextView title;

    public RatioItemBinding(
            @NonNull View rootView,
            @NonNull View background,
            @NonNull ImageView image,
            @NonNull SelectableStyleItem item,
            @NonNull TextView title) {
        this.background = background;
        this.image = image;
        this.item = item;
        this.title = title;
    }

    @NonNull
    public static RatioItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here with the message "parent", before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The two-argument inflate attaches the new views to parent, so bind searches all of
        // parent and will meet any views parent already holds as well.
        inflater.inflate(CutLayoutIds.layout_ratio_item, parent);
        return bind(parent);
    }

    @NonNull
    public static RatioItemBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            // The label is "bg", matching the resource name, while the field is called background.
            missingId = "bg";
            View background = rootView.findViewById(IdRes.bg);
            if (background == null) {
                break missingId;
            }

            missingId = "image";
            ImageView image = rootView.findViewById(IdRes.image);
            if (image == null) {
                break missingId;
            }

            missingId = "item";
            SelectableStyleItem item = rootView.findViewById(IdRes.item);
            if (item == null) {
                break missingId;
            }

            missingId = "title";
            TextView title = rootView.findViewById(IdRes.title);
            if (title == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; rootView is not kept, so the binding
            // exposes just these four views.
            return new RatioItemBinding(rootView, background, image, item, title);
        }
        // For example, a view missing only the title produces "Missing required view with ID:
        // title".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
