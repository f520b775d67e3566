/*
 * Binds the text-sticker color panel. bind finds a description label, a
 * HorizontalColorSelectorView, a seek bar and the seekbarValue text view, checks each one, and
 * stores them with the root ConstraintLayout as final fields. After that, callers read the views
 * directly and never look them up again.
 */
package app.edit.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.widget.HorizontalColorSelectorView;
import com.tencent.vcut.R;

/**
 * View binding of fragment_text_sticker_color.xml.
 */
public final class FragmentTextStickerColorBinding {

    private final ConstraintLayout rootView;

    public final TextView colorDescription;

    public final HorizontalColorSelectorView colorSelector;

    public final AppCompatSeekBar seekBar;

    public final TextView seekbarValue;

    private FragmentTextStickerColorBinding(ConstraintLayout rootView, TextView colorDescription,
            HorizontalColorSelectorView colorSelector, AppCompatSeekBar seekBar, TextView seekbarValue) {
        this.rootView = rootView;
        this.colorDescription = colorDescription;
        this.colorSelector = colorSelector;
        this.seekBar = seekBar;
        this.seekbarValue = seekbarValue;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The lookups run in field order, and the first missing view throws a NullPointerException
     * naming it. A layout that lacks any of the four ids therefore never yields a half-filled
     * binding.
     */
    public static FragmentTextStickerColorBinding bind(View rootView) {
        TextView colorDescription = rootView.findViewById(R.id.color_description);
        if (colorDescription == null) {
            throw new NullPointerException("Missing required view with ID: colorDescription");
        }
        HorizontalColorSelectorView colorSelector = rootView.findViewById(R.id.color_selector);
        if (colorSelector == null) {
            throw new NullPointerException("Missing required view with ID: colorSelector");
        }
        AppCompatSeekBar seekBar = rootView.findViewById(R.id.seek_bar);
        if (seekBar == null) {
            throw new NullPointerException("Missing required view with ID: seekBar");
        }
        // This id is camelCase in the XML (R.id.seekbarValue), unlike the other three, so a rename
        // there has to keep this exact spelling in step.
        TextView seekbarValue = rootView.findViewById(R.id.seekbarValue);
        if (seekbarValue == null) {
            throw new NullPointerException("Missing required view with ID: seekbarValue");
        }
        // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails here
        // with a ClassCastException.
        return new FragmentTextStickerColorBinding((ConstraintLayout) rootView, colorDescription,
                colorSelector, seekBar, seekbarValue);
    }
}
