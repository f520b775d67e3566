/*
 * Binds the auth page layout. bind looks up five required children of a root by id, throws a
 * NullPointerException naming the first missing one, then casts the root to ConstraintLayout and
 * builds the binding, which keeps the loading view, tab layout and pager as fields.
 */
package app.picker.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tencent.videocut.picker.txvideo.view.LoadingView;

import app.res4.IdRes;

public final class AuthPageBinding {
    public final LoadingView lvPageLoading;

    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    /**
     * Stores the loading view, tab layout and pager; the root and both containers are accepted
     * without being stored.
     */
    public AuthPageBinding(ConstraintLayout root,
        FrameLayout flAuthPageContainer, LoadingView loadingView,
        ConstraintLayout mediaPickerContainer, TabLayout tabLayout,
        ViewPager viewPager) {
        this.lvPageLoading = loadingView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Each check throws at once, so later ids are never looked up when an earlier one is absent.
     * Error names use the field names, for example lvPageLoading for the view under
     * lv_page_loading.
     */
    public static AuthPageBinding bind(View rootView) {
        int id = IdRes.fl_auth_page_container;
        FrameLayout flAuthPageContainer = rootView.findViewById(id);
        if (flAuthPageContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("flAuthPageContainer"));
        }

        id = IdRes.lv_page_loading;
        LoadingView loadingView = rootView.findViewById(id);
        if (loadingView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("lvPageLoading"));
        }

        id = IdRes.media_picker_container;
        ConstraintLayout mediaPickerContainer = rootView.findViewById(id);
        if (mediaPickerContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("mediaPickerContainer"));
        }

        id = IdRes.tab_layout;
        TabLayout tabLayout = rootView.findViewById(id);
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tabLayout"));
        }

        id = IdRes.view_pager;
        ViewPager viewPager = rootView.findViewById(id);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("viewPager"));
        }

        // The cast happens after all lookups, so a root of another class fails with
        // ClassCastException only once every child has been found.
        return new AuthPageBinding((ConstraintLayout) rootView, flAuthPageContainer, loadingView,
            mediaPickerContainer, tabLayout, viewPager);
    }
}
