/*
 * Binds the bold and italic style toggles of the text sticker panel. bind finds each
 * SelectableStyleItem by id, throws naming the first one missing, and casts the root to
 * ConstraintLayout before building the instance.
 */
package app.core.feature.edit.main.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.iconlist.SelectableStyleItem;
import com.tencent.vcut.R;

/**
 * View binding of fragment_text_sticker_bold_italic.xml.
 */
public final class FragmentTextStickerBoldItalicBinding {

    private final ConstraintLayout rootView;

    public final SelectableStyleItem bold;

    public final SelectableStyleItem italic;

    /**
     * Private, so bind is the only route to an instance, and both fields are never null.
     */
    private FragmentTextStickerBoldItalicBinding(ConstraintLayout rootView, SelectableStyleItem bold,
            SelectableStyleItem italic) {
        this.rootView = rootView;
        this.bold = bold;
        this.italic = italic;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A root that is not a ConstraintLayout fails the cast only after both views are found.
     */
    public static FragmentTextStickerBoldItalicBinding bind(View rootView) {
        SelectableStyleItem bold = rootView.findViewById(R.id.bold);
        if (bold == null) {
            throw new NullPointerException("Missing required view with ID: bold");
        }
        SelectableStyleItem italic = rootView.findViewById(R.id.italic);
        if (italic == null) {
            throw new NullPointerException("Missing required view with ID: italic");
        }
        return new FragmentTextStickerBoldItalicBinding((ConstraintLayout) rootView, bold, italic);
    }
}
