/*
 * Binds the activity_policy_request layout to a holder of its ConstraintLayout root only; inflate
 * builds the tree and bind wraps it without looking up any child views.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.vcut.R;

public final class PolicyRequestBinding {
    @NonNull
    public final ConstraintLayout root;

    public PolicyRequestBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PolicyRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PolicyRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_policy_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PolicyRequestBinding bind(@NonNull View rootView) {
        // A null rootView fails with a NullPointerException whose message is just "rootView",
        // before the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // With no children to resolve, the only failure left is a ClassCastException if the root
        // is not a ConstraintLayout.
        return new PolicyRequestBinding((ConstraintLayout) rootView);
    }
}
