/*
 * Wraps the single IconListWidget found under a given root view. bind needs that widget to exist
 * and the root to be a ConstraintLayout. It throws NullPointerException or ClassCastException when
 * either is not the case.
 */
package app.template.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.iconlist.IconListWidget;

import app.edit.core.ViewIds;

public final class MenuListBinding {
    @NonNull
    public final IconListWidget menuList;

    public MenuListBinding(@NonNull ConstraintLayout rootView,
                           @NonNull IconListWidget menuList) {
        this.menuList = menuList;
    }

    @NonNull
    public static MenuListBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the required view that is missing.
        int id;
        String missingId;
        missingId: {
            id = ViewIds.menu_list;
            missingId = "menuList";
            IconListWidget menuList = rootView.findViewById(id);
            if (menuList == null) {
                break missingId;
            }

            return new MenuListBinding((ConstraintLayout) rootView, menuList);
        }
        // Only one lookup comes before this line, so missingId is always "menuList" when the throw
        // runs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
