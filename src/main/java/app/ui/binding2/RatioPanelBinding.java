/*
 * Gives typed access to the single list widget of the ratio panel. inflate attaches the layout to
 * a non-null parent and then binds that parent. bind throws NullPointerException naming ratioList
 * when that view is missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.edit.common.CutLayoutIds;
import app.res4.IdRes;

import com.tencent.libui.iconlist.IconListWidget;

public final class RatioPanelBinding {

    @NonNull
    public final IconListWidget ratioList;

    public RatioPanelBinding(
            @NonNull View rootView,
            @NonNull IconListWidget ratioList) {
        this.ratioList = ratioList;
    }

    @NonNull
    public static RatioPanelBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The views are attached to parent, and parent, not the inflated layout root, is what bind
        // receives.
        inflater.inflate(CutLayoutIds.layout_ratio_panel, parent);
        return bind(parent);
    }

    @NonNull
    public static RatioPanelBinding bind(@NonNull View rootView) {
        // With only one view there is no labelled block, and the name in the message is fixed.
        IconListWidget ratioList = rootView.findViewById(IdRes.ratioList);
        if (ratioList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("ratioList"));
        }
        return new RatioPanelBinding(rootView, ratioList);
    }
}
