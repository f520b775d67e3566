/*
 * Puts a layout's views straight into a parent supplied by the caller and returns typed references
 * to four of its children. inflate attaches the layout to the parent and then binds against that
 * parent, so the parent is the tree searched for the five required IDs. The binding stores no root
 * and has no getRootView.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.edit.core.ViewIds;

import com.tencent.libui.widget.NetWorkStateView;
import com.tencent.libui.widget.tabs.TavTabLayout;

public final class ImageTabPanelBinding {
    @NonNull
    public final TavTabLayout categoryList;

    @NonNull
    public final NetWorkStateView noNetLayout;

    @NonNull
    public final ImageView noneBtn;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * rootView and title are required parameters, but only the four child views below are kept in
     * fields.
     */
    public ImageTabPanelBinding(@NonNull View rootView, @NonNull TavTabLayout categoryList,
            @NonNull NetWorkStateView noNetLayout, @NonNull ImageView noneBtn,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout title) {
        this.categoryList = categoryList;
        this.noNetLayout = noNetLayout;
        this.noneBtn = noneBtn;
        this.recyclerView = recyclerView;
    }


    @NonNull
    public static ImageTabPanelBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // An explicit check is needed because @NonNull is not enforced at runtime; the exception
        // message names the parameter.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, the two-argument inflate attaches the new views to parent; its
        // return value is ignored because bind searches parent directly.
        inflater.inflate(LayoutIds.layout_image_tab_panel, parent);
        // If parent already holds views with these IDs, findViewById returns the first match it
        // finds, which may come from an earlier inflation rather than this one.
        return bind(parent);
    }

    @NonNull
    public static ImageTabPanelBinding bind(@NonNull View rootView) {
        // Stops at the first child view that is missing and reports its name.
        int id;
        String missingId;
        missingId: {
            id = ViewIds.categoryList;
            TavTabLayout categoryList = rootView.findViewById(id);
            if (categoryList == null) {
                missingId = "categoryList";
                break missingId;
            }

            id = ViewIds.no_net_layout;
            NetWorkStateView noNetLayout = rootView.findViewById(id);
            if (noNetLayout == null) {
                missingId = "noNetLayout";
                break missingId;
            }

            id = ViewIds.noneBtn;
            ImageView noneBtn = rootView.findViewById(id);
            if (noneBtn == null) {
                missingId = "noneBtn";
                break missingId;
            }

            id = ViewIds.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                missingId = "recyclerView";
                break missingId;
            }

            id = ViewIds.title;
            LinearLayout title = rootView.findViewById(id);
            if (title == null) {
                missingId = "title";
                break missingId;
            }

            // rootView is passed without a cast, so any View type is accepted as the root.
            return new ImageTabPanelBinding(rootView, categoryList, noNetLayout, noneBtn,
                    recyclerView, title);
        }
        // Example: if recyclerView is found but no view has ID title, this throws "Missing
        // required view with ID: title".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
