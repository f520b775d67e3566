/*
 * Inflates or wraps the horizontal color selector layout and exposes its ConstraintLayout root and
 * ViewPager2. Both inflate overloads end in bind. bind fails with a named error if the pager id is
 * missing and casts the root, so getRoot always returns the bound ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.res4.IdRes;
import app.res4.LayoutRes;

public final class HorizontalColorSelectorBinding {
    public final ConstraintLayout rootView;

    public final ViewPager2 viewPager;

    public HorizontalColorSelectorBinding(ConstraintLayout rootView, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is built detached. The caller attaches getRoot()
     * itself.
     */
    public static HorizontalColorSelectorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches. addView runs only for attachToParent true, which then needs a
     * non-null parent.
     */
    public static HorizontalColorSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                         boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.layout_horizontal_color_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HorizontalColorSelectorBinding bind(View rootView) {
        // missingId names the view being looked up, for the error below
        String missingId;
        missingId: {
            // The name reported on failure is "colorSelectorViewpager", matching the id, while the
            // field is called viewPager.
            missingId = "colorSelectorViewpager";
            ViewPager2 viewPager = rootView.findViewById(IdRes.color_selector_viewpager);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or ClassCastException is thrown instead of the
            // missing-view error.
            return new HorizontalColorSelectorBinding((ConstraintLayout) rootView, viewPager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
