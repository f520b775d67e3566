/*
 * Binds an online media list item whose views sit directly inside a given parent rather than under
 * a single item root. inflate inflates the layout into the parent and then binds the parent
 * itself, so the stored root is that parent. bind looks up nine image and text views in order and
 * throws a NullPointerException naming the first absent one. Because the root is kept as a plain
 * View, bind performs no cast and accepts any container holding these ids.
 */
package app.picker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.res4.IdRes;
import app.res4.LayoutRes;

public final class MediaItemBinding2 {
    public final ImageView ivDisableMask;

    public final ImageView ivMediaGoPreview;

    public final ImageView ivMediaThumbnail;

    public final ImageView ivSelectedMask;

    public final ImageView ivUndownload;

    public final TextView tvMediaAdded;

    public final TextView tvMediaDuration;

    public final TextView tvSelectedMediaIndex;

    public final TextView tvTitle;

    /**
     * Stores all nine views and the root unchecked; bind is what makes sure each one is non-null.
     */
    public MediaItemBinding2(View root, ImageView ivDisableMask,
        ImageView ivMediaGoPreview, ImageView ivMediaThumbnail,
        ImageView ivSelectedMask, ImageView ivUndownload,
        TextView tvMediaAdded, TextView tvMediaDuration,
        TextView tvSelectedMediaIndex, TextView tvTitle) {
        this.root = root;
        this.ivDisableMask = ivDisableMask;
        this.ivMediaGoPreview = ivMediaGoPreview;
        this.ivMediaThumbnail = ivMediaThumbnail;
        this.ivSelectedMask = ivSelectedMask;
        this.ivUndownload = ivUndownload;
        this.tvMediaAdded = tvMediaAdded;
        this.tvMediaDuration = tvMediaDuration;
        this.tvSelectedMediaIndex = tvSelectedMediaIndex;
        this.tvTitle = tvTitle;
    }

    /**
     * Typed as View rather than a layout class, since the root is whatever container the views
     * were inflated into.
     */
    public final View root;

    public View getRoot() {
        return root;
    }

    /**
     * The two-argument inflate adds the inflated content to parent, and parent is then bound and
     * returned as root. A null parent is rejected up front with NullPointerException("parent").
     */
    public static MediaItemBinding2 inflate(LayoutInflater inflater,
        ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutRes.online_media_list_item_view, parent);
        return bind(parent);
    }

    /**
     * Each check throws at once, so lookups after the first missing id never run. The messages use
     * field names, for example tvSelectedMediaIndex for tv_selected_media_index.
     */
    public static MediaItemBinding2 bind(View rootView) {
        int id = IdRes.iv_disable_mask;
        ImageView ivDisableMask = rootView.findViewById(id);
        if (ivDisableMask == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("ivDisableMask"));
        }

        id = IdRes.iv_media_go_preview;
        ImageView ivMediaGoPreview = rootView.findViewById(id);
        if (ivMediaGoPreview == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("ivMediaGoPreview"));
        }

        id = IdRes.iv_media_thumbnail;
        ImageView ivMediaThumbnail = rootView.findViewById(id);
        if (ivMediaThumbnail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("ivMediaThumbnail"));
        }

        id = IdRes.iv_selected_mask;
        ImageView ivSelectedMask = rootView.findViewById(id);
        if (ivSelectedMask == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("ivSelectedMask"));
        }

        id = IdRes.iv_undownload;
        ImageView ivUndownload = rootView.findViewById(id);
        if (ivUndownload == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("ivUndownload"));
        }

        id = IdRes.tv_media_added;
        TextView tvMediaAdded = rootView.findViewById(id);
        if (tvMediaAdded == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvMediaAdded"));
        }

        id = IdRes.tv_media_duration;
        TextView tvMediaDuration = rootView.findViewById(id);
        if (tvMediaDuration == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvMediaDuration"));
        }

        id = IdRes.tv_selected_media_index;
        TextView tvSelectedMediaIndex = rootView.findViewById(id);
        if (tvSelectedMediaIndex == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvSelectedMediaIndex"));
        }

        id = IdRes.tv_title;
        TextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvTitle"));
        }

        // rootView is passed through uncast as root. Argument order must match the constructor,
        // where five ImageViews and four TextViews sit side by side and could be swapped without a
        // compile error.
        return new MediaItemBinding2(rootView, ivDisableMask, ivMediaGoPreview,
            ivMediaThumbnail, ivSelectedMask, ivUndownload, tvMediaAdded, tvMediaDuration,
            tvSelectedMediaIndex, tvTitle);
    }
}
