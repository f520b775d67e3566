/*
 * Binds the config_item layout to a holder of its root, a CheckBox and a name TextView. inflate
 * builds the tree and passes it to bind, which resolves both children under the root in order and
 * throws a NullPointerException naming the first absent one; the fields are final, so a holder
 * always refers to the views it was built with.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.vcut.R;

public final class ConfigItemBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CheckBox cbConfigItemState;

    @NonNull
    public final TextView tvConfigItemName;

    public ConfigItemBinding(@NonNull ConstraintLayout root,
            @NonNull CheckBox cbConfigItemState, @NonNull TextView tvConfigItemName) {
        this.root = root;
        this.cbConfigItemState = cbConfigItemState;
        this.tvConfigItemName = tvConfigItemName;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConfigItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params; the view is added to parent below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.config_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfigItemBinding bind(@NonNull View rootView) {
        // Holds the binding name of the first required view that is missing.
        String missingId;
        missingId: {
            missingId = "cbConfigItemState";
            // The cast assumes this id refers to a CheckBox; a view of another type under it
            // throws ClassCastException before the null check is reached.
            CheckBox cbConfigItemState = (CheckBox) rootView.findViewById(R.id.cb_config_item_state);
            if (cbConfigItemState == null) {
                break missingId;
            }

            missingId = "tvConfigItemName";
            TextView tvConfigItemName = (TextView) rootView.findViewById(R.id.tv_config_item_name);
            if (tvConfigItemName == null) {
                break missingId;
            }

            return new ConfigItemBinding((ConstraintLayout) rootView, cbConfigItemState,
                    tvConfigItemName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
