/*
 * Gives typed access to a text-entry layout: a constraint root, an input field, a clear icon and a
 * count label. The inflate overloads create the layout and route it through bind, which resolves
 * each child by ID in a fixed order. Uses the same three IDs as TextStickerEditTextBinding but
 * inflates a different layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res4.IdRes;
import app.res4.LayoutRes;

public final class MultiEditTextBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText userInput;

    @NonNull
    public final ImageView clearAllIcon;

    @NonNull
    public final TextView descCount;

    public MultiEditTextBinding(@NonNull ConstraintLayout rootView, @NonNull EditText userInput, @NonNull ImageView clearAllIcon,
                                @NonNull TextView descCount) {
        this.rootView = rootView;
        this.userInput = userInput;
        this.clearAllIcon = clearAllIcon;
        this.descCount = descCount;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MultiEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent, so the root is left detached and without
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultiEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // The parent supplies layout params even though the inflater does not attach the view.
        // Attaching happens afterwards, and only if the flag asks for it.
        View root = inflater.inflate(LayoutRes.multi_edit_text_layout, parent, false);
        // A true flag with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultiEditTextBinding bind(@NonNull View rootView) {
        // Checks the input, the icon, then the count. The first null stops the chain, and its
        // camel-case label is named in the thrown message.
        EditText userInput = rootView.findViewById(IdRes.et_user_input);
        String missingId;
        if (userInput != null) {
            ImageView clearAllIcon = rootView.findViewById(IdRes.iv_clear_all);
            if (clearAllIcon != null) {
                TextView descCount = rootView.findViewById(IdRes.tv_desc_cnt);
                if (descCount != null) {
                    // Succeeds only if the root is a ConstraintLayout; any other root type throws
                    // a ClassCastException here.
                    return new MultiEditTextBinding((ConstraintLayout) rootView, userInput, clearAllIcon, descCount);
                }
                missingId = "tvDescCnt";
            } else {
                missingId = "ivClearAll";
            }
        } else {
            missingId = "etUserInput";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
