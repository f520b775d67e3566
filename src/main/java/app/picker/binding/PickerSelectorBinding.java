/*
 * Checks that a root contains the picker selector TabLayout, throwing a NullPointerException if it
 * does not, and keeps that tab layout; the root must be a RelativeLayout for the final cast.
 */
package app.picker.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.tabs.TabLayout;

import app.res4.IdRes;

public final class PickerSelectorBinding {
    public final TabLayout tlPickerSelector;

    public PickerSelectorBinding(RelativeLayout root,
        TabLayout tlPickerSelector) {
        this.tlPickerSelector = tlPickerSelector;
    }

    public static PickerSelectorBinding bind(View rootView) {
        int id = IdRes.tl_picker_selector;
        TabLayout tlPickerSelector = rootView.findViewById(id);
        if (tlPickerSelector == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tlPickerSelector"));
        }

        return new PickerSelectorBinding((RelativeLayout) rootView, tlPickerSelector);
    }
}
