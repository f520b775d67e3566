/*
 * Inflates or wraps a category tab layout whose only required child is the category name text,
 * which is stored next to the ConstraintLayout root.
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

public final class MaterialGroupCategoryTabBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final TextView categoryName;

    public MaterialGroupCategoryTabBinding(@NonNull ConstraintLayout root, @NonNull TextView categoryName) {
        this.root = root;
        this.categoryName = categoryName;
    }

    @NonNull public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull public static MaterialGroupCategoryTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is never attached during inflation, so bind sees the inflated root. addView follows
     * only when attach is true.
     */
    @NonNull public static MaterialGroupCategoryTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View view = inflater.inflate(LayoutRes.material_group_category_tab_layout, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * With a single child, no labeled block or missingId is needed. A null lookup throws at once
     * with "categoryName" in the message. A root that is not a ConstraintLayout throws
     * ClassCastException at the constructor call.
     */
    @NonNull public static MaterialGroupCategoryTabBinding bind(@NonNull View rootView) {
        TextView categoryName = rootView.findViewById(IdRes.category_name);
        if (categoryName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("categoryName"));
        }
        return new MaterialGroupCategoryTabBinding((ConstraintLayout) rootView, categoryName);
    }
}
