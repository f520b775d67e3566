/*
 * Puts a layout into a parent supplied by the caller and exposes three of its child views as typed
 * fields. inflate attaches the layout to the parent and calls bind on that same parent. bind looks
 * up four IDs in order and throws a NullPointerException naming the first one missing.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.iconlist.IconListWidget;

import app.resources.LayoutIds;
import app.edit.core.ViewIds;

public final class MenuBinding {
    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final IconListWidget menuList;

    /**
     * Typed as plain View, so any view class with ID split_line satisfies bind.
     */
    @NonNull
    public final View splitLine;

    public MenuBinding(@NonNull View rootView, @NonNull ImageView backBtn,
            @NonNull ConstraintLayout clBtnContainer, @NonNull IconListWidget menuList,
            @NonNull View splitLine) {
        this.backBtn = backBtn;
        this.menuList = menuList;
        this.splitLine = splitLine;
    }


    @NonNull
    public static MenuBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Checked by hand because @NonNull is not enforced at runtime.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches to parent, so bind below searches the parent's tree.
        inflater.inflate(LayoutIds.layout_menu, parent);
        return bind(parent);
    }

    @NonNull
    public static MenuBinding bind(@NonNull View rootView) {
        // Stops at the first child view that is missing and reports its name.
        int id;
        String missingId;
        missingId: {
            id = ViewIds.backBtn;
            ImageView backBtn = rootView.findViewById(id);
            if (backBtn == null) {
                missingId = "backBtn";
                break missingId;
            }

            // Required for bind to succeed, although the constructor does not keep it.
            id = ViewIds.cl_btn_container;
            ConstraintLayout clBtnContainer = rootView.findViewById(id);
            if (clBtnContainer == null) {
                missingId = "clBtnContainer";
                break missingId;
            }

            id = ViewIds.menu_list;
            IconListWidget menuList = rootView.findViewById(id);
            if (menuList == null) {
                missingId = "menuList";
                break missingId;
            }

            id = ViewIds.split_line;
            View splitLine = rootView.findViewById(id);
            if (splitLine == null) {
                missingId = "splitLine";
                break missingId;
            }

            // The root is not cast, so its type is not restricted.
            return new MenuBinding(rootView, backBtn, clBtnContainer, menuList, splitLine);
        }
        // Example: without a view with ID menu_list, this throws "Missing required view with ID:
        // menuList", and split_line is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
