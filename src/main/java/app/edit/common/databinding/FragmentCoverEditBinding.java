/*
 * Wraps an inflated cover-edit layout. bind looks up the pager by its id once and keeps both
 * views, so callers reach them as fields without repeated lookups.
 */
package app.edit.common.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.tencent.vcut.R;

/**
 * View binding of fragment_cover_edit.xml: the pager of the cover pages.
 */
public final class FragmentCoverEditBinding {

    private final View rootView;

    public final ViewPager2 viewPager;

    private FragmentCoverEditBinding(View rootView, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * When the layout lacks R.id.view_pager, this fails at once with a NullPointerException naming
     * the view, instead of returning a binding with a null field.
     */
    public static FragmentCoverEditBinding bind(View rootView) {
        ViewPager2 viewPager = rootView.findViewById(R.id.view_pager);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: viewPager");
        }
        return new FragmentCoverEditBinding(rootView, viewPager);
    }
}
