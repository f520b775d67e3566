/*
 * Binds the text sticker input layout and exposes its constraint root, input field, clear icon and
 * count label. Inflation creates the layout, then bind looks up each child by ID and fails on the
 * first one missing. Shares its IDs and lookup order with MultiEditTextBinding but targets a
 * separate layout.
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

public final class TextStickerEditTextBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText userInput;

    @NonNull
    public final ImageView clearAllIcon;

    @NonNull
    public final TextView descCount;

    public TextStickerEditTextBinding(@NonNull ConstraintLayout rootView, @NonNull EditText userInput, @NonNull ImageView clearAllIcon,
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
    public static TextStickerEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, so the view is not attached and gets no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextStickerEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // Attach is always false here, so the inflater only reads layout params from the parent.
        // Adding the view to the parent is decided by the flag below.
        View root = inflater.inflate(LayoutRes.text_sticker_edit_text_layout, parent, false);
        // With the flag true, the parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextStickerEditTextBinding bind(@NonNull View rootView) {
        // Each lookup runs only if the previous one found its view. The first missing view's label
        // is the one reported.
        EditText userInput = rootView.findViewById(IdRes.et_user_input);
        String missingId;
        if (userInput != null) {
            ImageView clearAllIcon = rootView.findViewById(IdRes.iv_clear_all);
            if (clearAllIcon != null) {
                TextView descCount = rootView.findViewById(IdRes.tv_desc_cnt);
                if (descCount != null) {
                    // Requires the root to be a ConstraintLayout; any other root type throws at
                    // this cast.
                    return new TextStickerEditTextBinding((ConstraintLayout) rootView, userInput, clearAllIcon, descCount);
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
