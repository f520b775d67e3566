/*
 * Checks that a root view holds the media picker container and media list frame, then wraps the
 * root cast to RelativeLayout; only the root is stored.
 */
package app.picker.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.res4.IdRes;

public final class MediaListBinding2 {
    public final RelativeLayout root;

    public MediaListBinding2(RelativeLayout root,
        RelativeLayout mediaPickerContainer, FrameLayout rvMediaList) {
        this.root = root;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Throws NullPointerException naming the first missing child. A root that is not a
     * RelativeLayout fails the final cast with ClassCastException.
     */
    public static MediaListBinding2 bind(View rootView) {
        int id = IdRes.media_picker_container;
        RelativeLayout mediaPickerContainer = rootView.findViewById(id);
        if (mediaPickerContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("mediaPickerContainer"));
        }

        id = IdRes.rv_media_list;
        FrameLayout rvMediaList = rootView.findViewById(id);
        if (rvMediaList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("rvMediaList"));
        }

        return new MediaListBinding2((RelativeLayout) rootView, mediaPickerContainer, rvMediaList);
    }
}
