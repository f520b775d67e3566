/*
 * Inflates or wraps a main tab layout and exposes its title text together with the
 * ConstraintLayout root.
 */
package app.picker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res4.IdRes;
import app.res4.LayoutRes;

public final class MaterialMainTabBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final TextView tvTitle;

    public MaterialMainTabBinding(@NonNull ConstraintLayout root, @NonNull TextView tvTitle) {
        this.root = root;
        this.tvTitle = tvTitle;
    }

    @NonNull public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * This is the convenience form with no parent, so the inflater drops the root's layout_
     * attributes.
     */
    @NonNull public static MaterialMainTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches through the inflater. The parent, when given, only shapes
     * LayoutParams, and addView attaches the view afterwards if attach is true.
     */
    @NonNull public static MaterialMainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View view = inflater.inflate(LayoutRes.material_main_tab_layout, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * A single lookup needs no labeled block. A missing tv_title throws immediately with "tvTitle"
     * in the message.
     */
    @NonNull public static MaterialMainTabBinding bind(@NonNull View rootView) {
        TextView tvTitle = rootView.findViewById(IdRes.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvTitle"));
        }
        return new MaterialMainTabBinding((ConstraintLayout) rootView, tvTitle);
    }
}
