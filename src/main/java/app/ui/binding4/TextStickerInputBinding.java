/*
 * Binds the confirm icon, text input and placeholder of a view tree that is already inflated.
 * There is no inflate method here, so the caller must inflate the layout first and pass its root
 * to bind.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.widget.MultiEditText;

import app.edit.core.ViewIds;

public final class TextStickerInputBinding {
    public final ImageView ivConfirm;
    public final MultiEditText textStickerInput;
    public final View placeholderView;

    public TextStickerInputBinding(ConstraintLayout rootView, ImageView ivConfirm, MultiEditText textStickerInput, View placeholderView) {
        this.ivConfirm = ivConfirm;
        this.textStickerInput = textStickerInput;
        this.placeholderView = placeholderView;
    }

    public static TextStickerInputBinding bind(View rootView) {
        String missingId;
        ImageView ivConfirm = rootView.findViewById(ViewIds.iv_confirm);
        if (ivConfirm != null) {
            MultiEditText textStickerInput = rootView.findViewById(ViewIds.met_text_sticker_input);
            if (textStickerInput != null) {
                View placeholderView = rootView.findViewById(ViewIds.placeholder_view);
                if (placeholderView != null) {
                    // The root is cast to ConstraintLayout only after all three views are found,
                    // so a root of another type fails with ClassCastException rather than with a
                    // missing-view message.
                    return new TextStickerInputBinding((ConstraintLayout) rootView, ivConfirm, textStickerInput, placeholderView);
                }
                missingId = "placeholderView";
            } else {
                // The ID met_text_sticker_input is reported as "metTextStickerInput", unlike the
                // field name textStickerInput.
                missingId = "metTextStickerInput";
            }
        } else {
            missingId = "ivConfirm";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
