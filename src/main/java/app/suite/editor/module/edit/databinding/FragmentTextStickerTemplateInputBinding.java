/*
 * Binds an already inflated text-sticker input view. It looks up the confirm button, the
 * multi-line input and a placeholder view under the given root in turn, and throws a
 * NullPointerException that names the first one missing. The root is kept as a plain View and
 * returned by getRoot.
 */
package app.suite.editor.module.edit.databinding;

import android.view.View;
import android.widget.ImageView;

import com.tencent.libui.widget.MultiEditText;
import com.tencent.vcut.R;

/**
 * View binding of fragment_text_sticker_template_input.xml.
 */
public final class FragmentTextStickerTemplateInputBinding {

    private final View rootView;

    public final ImageView ivConfirm;

    public final MultiEditText metTextStickerInput;

    public final View placeholderView;

    private FragmentTextStickerTemplateInputBinding(View rootView, ImageView ivConfirm,
            MultiEditText metTextStickerInput, View placeholderView) {
        this.rootView = rootView;
        this.ivConfirm = ivConfirm;
        this.metTextStickerInput = metTextStickerInput;
        this.placeholderView = placeholderView;
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * The root is not cast, so any View type is accepted; only the three children must be present.
     */
    public static FragmentTextStickerTemplateInputBinding bind(View rootView) {
        ImageView ivConfirm = rootView.findViewById(R.id.iv_confirm);
        if (ivConfirm == null) {
            throw new NullPointerException("Missing required view with ID: ivConfirm");
        }
        // Looked up only after ivConfirm is found, so a layout lacking both views reports
        // ivConfirm.
        MultiEditText metTextStickerInput = rootView.findViewById(R.id.met_text_sticker_input);
        if (metTextStickerInput == null) {
            throw new NullPointerException("Missing required view with ID: metTextStickerInput");
        }
        View placeholderView = rootView.findViewById(R.id.placeholder_view);
        if (placeholderView == null) {
            throw new NullPointerException("Missing required view with ID: placeholderView");
        }
        return new FragmentTextStickerTemplateInputBinding(rootView, ivConfirm, metTextStickerInput,
                placeholderView);
    }
}
