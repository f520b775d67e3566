/*
 * Binds a media picker tab layout. bind requires a container, a title TabLayout and a
 * ControllableViewPager under the root, throwing a NullPointerException naming the first absent
 * one, and then casts the root to RelativeLayout. The tab layout, pager and root are kept as
 * fields.
 */
package app.picker.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.tabs.TabLayout;
import com.tencent.libui.viewpager.ControllableViewPager;

import app.res4.IdRes;

public final class MediaPickerTabBinding {
    public final TabLayout tlMediaTitle;

    public final RelativeLayout root;

    public final ControllableViewPager vpMediaList;

    public MediaPickerTabBinding(RelativeLayout root,
        RelativeLayout mediaPickerContainer, TabLayout tlMediaTitle,
        ControllableViewPager vpMediaList) {
        this.root = root;
        this.tlMediaTitle = tlMediaTitle;
        this.vpMediaList = vpMediaList;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Lookups run in order and stop at the first missing id, so the message names the earliest
     * absent view.
     */
    public static MediaPickerTabBinding bind(View rootView) {
        int id = IdRes.media_picker_container;
        RelativeLayout mediaPickerContainer = rootView.findViewById(id);
        if (mediaPickerContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("mediaPickerContainer"));
        }

        id = IdRes.tl_media_title;
        TabLayout tlMediaTitle = rootView.findViewById(id);
        if (tlMediaTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tlMediaTitle"));
        }

        id = IdRes.vp_media_list;
        ControllableViewPager vpMediaList = rootView.findViewById(id);
        if (vpMediaList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("vpMediaList"));
        }

        // The RelativeLayout cast runs only after all three children are found.
        return new MediaPickerTabBinding((RelativeLayout) rootView, mediaPickerContainer,
            tlMediaTitle, vpMediaList);
    }
}
