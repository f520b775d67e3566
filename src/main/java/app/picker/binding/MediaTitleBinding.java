/*
 * Binds a media title layout by requiring a container, a TabLayout and a ViewPager under the root,
 * then keeps the tab layout and pager as fields; a missing child raises a NullPointerException
 * naming it.
 */
package app.picker.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.res4.IdRes;

public final class MediaTitleBinding {
    public final TabLayout tlMediaTitle;

    public final ViewPager vpMediaList;

    public MediaTitleBinding(ConstraintLayout root, ConstraintLayout mediaPickerContainer,
        TabLayout tlMediaTitle, ViewPager vpMediaList) {
        this.tlMediaTitle = tlMediaTitle;
        this.vpMediaList = vpMediaList;
    }

    /**
     * Uses the same container id as MediaPickerTabBinding but assigns it to ConstraintLayout. A
     * root whose container is a RelativeLayout therefore fails at the first lookup with
     * ClassCastException.
     */
    public static MediaTitleBinding bind(View rootView) {
        int id = IdRes.media_picker_container;
        ConstraintLayout mediaPickerContainer = rootView.findViewById(id);
        if (mediaPickerContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("mediaPickerContainer"));
        }

        id = IdRes.tl_media_title;
        TabLayout tlMediaTitle = rootView.findViewById(id);
        if (tlMediaTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tlMediaTitle"));
        }

        id = IdRes.vp_media_list;
        ViewPager vpMediaList = rootView.findViewById(id);
        if (vpMediaList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("vpMediaList"));
        }

        return new MediaTitleBinding((ConstraintLayout) rootView, mediaPickerContainer,
            tlMediaTitle, vpMediaList);
    }
}
