/*
 * Puts a layout into a parent supplied by the caller and binds typed references to its child
 * views. inflate attaches the layout to the parent and then calls bind on that parent. bind looks
 * up nine IDs in a fixed order and throws a NullPointerException naming the first one missing.
 * Otherwise it builds a binding that keeps eight of the views in final fields. No root is stored,
 * and any View type is accepted as the root.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.Group;

import com.tencent.libui.iconlist.IconListWidget;

import app.resources.LayoutIds;
import app.edit.core.ViewIds;

public final class MaskPanelBinding {
    @NonNull
    public final LinearLayout invertBtn;

    @NonNull
    public final ImageView invertImg;

    @NonNull
    public final TextView invertText;

    @NonNull
    public final IconListWidget maskList;

    @NonNull
    public final ImageView okBtn;

    @NonNull
    public final AppCompatSeekBar seekbar;

    /**
     * A ConstraintLayout Group changes the visibility of all the views it references at once.
     */
    @NonNull
    public final Group seekbarGroup;

    @NonNull
    public final TextView seekbarValue;

    /**
     * seekbarName is required as an argument, but only the other eight child views are kept in
     * fields.
     */
    public MaskPanelBinding(@NonNull View rootView, @NonNull LinearLayout invertBtn,
            @NonNull ImageView invertImg, @NonNull TextView invertText,
            @NonNull IconListWidget maskList, @NonNull ImageView okBtn,
            @NonNull AppCompatSeekBar seekbar, @NonNull Group seekbarGroup,
            @NonNull TextView seekbarName, @NonNull TextView seekbarValue) {
        this.invertBtn = invertBtn;
        this.invertImg = invertImg;
        this.invertText = invertText;
        this.maskList = maskList;
        this.okBtn = okBtn;
        this.seekbar = seekbar;
        this.seekbarGroup = seekbarGroup;
        this.seekbarValue = seekbarValue;
    }


    @NonNull
    public static MaskPanelBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull does not reject null at runtime, so this check fails early with the parameter
        // name, before the inflater is called.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the views to parent, so the later lookups search
        // inside parent.
        inflater.inflate(LayoutIds.layout_mask_panel, parent);
        // Calling inflate again on the same parent adds a second copy; findViewById then returns
        // the first match it meets, which can be the older view.
        return bind(parent);
    }

    @NonNull
    public static MaskPanelBinding bind(@NonNull View rootView) {
        // Stops at the first child view that is missing and reports its name.
        int id;
        String missingId;
        // Nine lookups run in constructor order, and the first absent view stops the method.
        missingId: {
            id = ViewIds.invertBtn;
            LinearLayout invertBtn = rootView.findViewById(id);
            if (invertBtn == null) {
                missingId = "invertBtn";
                break missingId;
            }

            id = ViewIds.invertImg;
            ImageView invertImg = rootView.findViewById(id);
            if (invertImg == null) {
                missingId = "invertImg";
                break missingId;
            }

            id = ViewIds.invertText;
            TextView invertText = rootView.findViewById(id);
            if (invertText == null) {
                missingId = "invertText";
                break missingId;
            }

            id = ViewIds.maskList;
            IconListWidget maskList = rootView.findViewById(id);
            if (maskList == null) {
                missingId = "maskList";
                break missingId;
            }

            id = ViewIds.okBtn;
            ImageView okBtn = rootView.findViewById(id);
            if (okBtn == null) {
                missingId = "okBtn";
                break missingId;
            }

            id = ViewIds.seekbar;
            AppCompatSeekBar seekbar = rootView.findViewById(id);
            if (seekbar == null) {
                missingId = "seekbar";
                break missingId;
            }

            id = ViewIds.seekbarGroup;
            Group seekbarGroup = rootView.findViewById(id);
            if (seekbarGroup == null) {
                missingId = "seekbarGroup";
                break missingId;
            }

            // bind fails if this view is absent, even though no field keeps it.
            id = ViewIds.seekbarName;
            TextView seekbarName = rootView.findViewById(id);
            if (seekbarName == null) {
                missingId = "seekbarName";
                break missingId;
            }

            id = ViewIds.seekbarValue;
            TextView seekbarValue = rootView.findViewById(id);
            if (seekbarValue == null) {
                missingId = "seekbarValue";
                break missingId;
            }

            // No cast is applied, so the root may be the parent passed to inflate, whatever its
            // type.
            return new MaskPanelBinding(rootView, invertBtn, invertImg, invertText, maskList, okBtn,
                    seekbar, seekbarGroup, seekbarName, seekbarValue);
        }
        // Example: a tree with all views but seekbarValue throws "Missing required view with ID:
        // seekbarValue", and only after the other eight lookups succeed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
