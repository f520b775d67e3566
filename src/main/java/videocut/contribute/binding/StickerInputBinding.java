/*
 * Wraps an already inflated text-sticker input view. bind looks up four children in a fixed order
 * and casts each. It then builds the binding or throws NullPointerException naming the first one
 * absent.
 */
package videocut.contribute.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.widget.MultiEditText;

import videocut.contribute.DraftIdRes;

public final class StickerInputBinding {
    /**
     * The fields are set once in the constructor and exposed directly; this class attaches no
     * listeners to them.
     */
    @NonNull
    public final ConstraintLayout clBlank;
    @NonNull
    public final ConstraintLayout clInputBoxContainer;
    @NonNull
    public final ImageView ivConfirm;
    /**
     * Typed as MultiEditText, so the layout must declare that class or a subclass at this id.
     */
    @NonNull
    public final MultiEditText metTextStickerInput;

    /**
     * Assigns the four children as given, without checks; bind is the path that ensures they are
     * non-null.
     */
    public StickerInputBinding(@NonNull ConstraintLayout rootView
            , @NonNull ConstraintLayout clBlank
            , @NonNull ConstraintLayout clInputBoxContainer
            , @NonNull ImageView ivConfirm
            , @NonNull MultiEditText metTextStickerInput) {
        this.clBlank = clBlank;
        this.clInputBoxContainer = clInputBoxContainer;
        this.ivConfirm = ivConfirm;
        this.metTextStickerInput = metTextStickerInput;
    }

    @NonNull
    public static StickerInputBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            // clBlank is looked up first, so its absence is reported even if later views are also
            // missing.
            ConstraintLayout clBlank = (ConstraintLayout) rootView.findViewById(DraftIdRes.cl_blank);
            if (clBlank == null) {
                missingId = "clBlank";
                break missingId;
            }
            ConstraintLayout clInputBoxContainer
                    = (ConstraintLayout) rootView.findViewById(DraftIdRes.cl_input_box_container);
            if (clInputBoxContainer == null) {
                missingId = "clInputBoxContainer";
                break missingId;
            }
            ImageView ivConfirm = (ImageView) rootView.findViewById(DraftIdRes.iv_confirm);
            if (ivConfirm == null) {
                missingId = "ivConfirm";
                break missingId;
            }
            // A plain EditText at this id fails this cast with ClassCastException rather than the
            // missing-view error.
            MultiEditText metTextStickerInput
                    = (MultiEditText) rootView.findViewById(DraftIdRes.met_text_sticker_input);
            if (metTextStickerInput == null) {
                missingId = "metTextStickerInput";
                break missingId;
            }
            // rootView must be a ConstraintLayout for this cast to pass, even after all four
            // lookups have succeeded.
            return new StickerInputBinding((ConstraintLayout) rootView
                    , clBlank
                    , clInputBoxContainer
                    , ivConfirm
                    , metTextStickerInput);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
