/*
 * Finds the title and request button of the no-permission layout, a merge layout whose views go
 * straight into a host ViewGroup. inflate adds those views into the given parent and then binds
 * against that parent. The binding's root is therefore the parent itself, not a view of its own.
 */
package common.modules.app.picker.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.vcut.R;

/**
 * View binding of no_permission_layout.xml (a merge layout: its views join the parent).
 */
public final class NoPermissionLayoutBinding {

    private final ViewGroup rootView;

    public final TextView primaryTitle;

    public final TextView requestBtn;

    private NoPermissionLayoutBinding(ViewGroup rootView, TextView primaryTitle, TextView requestBtn) {
        this.rootView = rootView;
        this.primaryTitle = primaryTitle;
        this.requestBtn = requestBtn;
    }

    public ViewGroup getRoot() {
        return rootView;
    }

    /**
     * A merge layout has no root of its own, so a parent is required; a null one throws before
     * anything is inflated.
     */
    public static NoPermissionLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.no_permission_layout, parent);
        return bind(parent);
    }

    /**
     * Throws NullPointerException naming the first of the two views not found under rootView.
     */
    public static NoPermissionLayoutBinding bind(ViewGroup rootView) {
        TextView primaryTitle = rootView.findViewById(R.id.primary_title);
        if (primaryTitle == null) {
            throw new NullPointerException("Missing required view with ID: primaryTitle");
        }
        TextView requestBtn = rootView.findViewById(R.id.request_btn);
        if (requestBtn == null) {
            throw new NullPointerException("Missing required view with ID: requestBtn");
        }
        return new NoPermissionLayoutBinding(rootView, primaryTitle, requestBtn);
    }
}
