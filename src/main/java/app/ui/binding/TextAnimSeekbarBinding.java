/*
 * Inflates the text-animation seek bar into a required parent and binds its AppCompatSeekBar,
 * default seek text and seek bubble text. bind needs all three ids and reports the first missing
 * one by its id-based name. It does no cast on the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.res4.IdRes;
import app.res4.LayoutRes;

public final class TextAnimSeekbarBinding {
    public final AppCompatSeekBar seekBar;

    public final TextView defaultSeekText;

    public final TextView seekBubble;

    public TextAnimSeekbarBinding(View rootView, AppCompatSeekBar seekBar, TextView defaultSeekText,
            TextView seekBubble) {
        this.seekBar = seekBar;
        this.defaultSeekText = defaultSeekText;
        this.seekBubble = seekBubble;
    }

    /**
     * A null parent throws NullPointerException("parent"), since the views are added into it.
     */
    public static TextAnimSeekbarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutRes.layout_text_anim_seekbar, parent);
        // The lookups run on parent, where the layout's views were placed by the two-argument
        // inflate.
        return bind(parent);
    }

    public static TextAnimSeekbarBinding bind(View rootView) {
        // missingId names the view being looked up, for the error below
        String missingId;
        missingId: {
            // The error names follow the ids, not the fields; a missing seek bar is reported as
            // "tavLibSeekbar", not "seekBar".
            missingId = "tavLibSeekbar";
            AppCompatSeekBar seekBar = rootView.findViewById(IdRes.tav_lib_seekbar);
            if (seekBar == null) {
                break missingId;
            }

            missingId = "tvDefaultSeekText";
            TextView defaultSeekText = rootView.findViewById(IdRes.tv_default_seek_text);
            if (defaultSeekText == null) {
                break missingId;
            }

            // tv_seek_bubble is the same id SeekBubbleBinding looks up, so a parent holding both
            // layouts may return the first match found.
            missingId = "tvSeekBubble";
            TextView seekBubble = rootView.findViewById(IdRes.tv_seek_bubble);
            if (seekBubble == null) {
                break missingId;
            }

            return new TextAnimSeekbarBinding(rootView, seekBar, defaultSeekText, seekBubble);
        }
        // For a layout lacking only the bubble text, the message ends with "tvSeekBubble".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
