/*
 * Inflates the color group selector layout straight into a required parent and binds its
 * ColorGroupView and title text. bind also works on any root that already contains these ids and
 * does no cast, so rootView may be any View.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.libui.widget.colorselector.ColorGroupView;

import app.res4.IdRes;
import app.res4.LayoutRes;

public final class ColorGroupSelectorBinding {
    public final ColorGroupView colorContainer;

    public final TextView title;

    public ColorGroupSelectorBinding(View rootView, ColorGroupView colorContainer,
            TextView title) {
        this.colorContainer = colorContainer;
        this.title = title;
    }

    /**
     * parent is mandatory because the layout is inflated into it; a null parent throws
     * NullPointerException with message "parent" before anything is inflated.
     */
    public static ColorGroupSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutRes.layout_color_group_selector, parent);
        // The lookups run on parent, because inflate(int, ViewGroup) with a non-null root adds the
        // inflated views to that root.
        return bind(parent);
    }

    public static ColorGroupSelectorBinding bind(View rootView) {
        // missingId names the view being looked up, for the error below
        String missingId;
        missingId: {
            missingId = "colorContainer";
            ColorGroupView colorContainer = rootView.findViewById(IdRes.color_container);
            if (colorContainer == null) {
                break missingId;
            }

            missingId = "title";
            TextView title = rootView.findViewById(IdRes.title);
            if (title == null) {
                break missingId;
            }

            return new ColorGroupSelectorBinding(rootView, colorContainer, title);
        }
        // missingId holds the name of the first lookup that returned null, "colorContainer" or
        // "title".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
