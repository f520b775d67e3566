/*
 * Inflates the window variant of the text-animation seek bar into a required parent and binds its
 * AppCompatSeekBar and default seek text. Unlike TextAnimSeekbarBinding, it has no bubble lookup,
 * so its layout needs only these two ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.res4.IdRes;
import app.res4.LayoutRes;

public final class TextAnimWindowSeekbarBinding {
    public final AppCompatSeekBar seekBar;

    public final TextView defaultSeekText;

    public TextAnimWindowSeekbarBinding(View rootView, AppCompatSeekBar seekBar,
            TextView defaultSeekText) {
        this.seekBar = seekBar;
        this.defaultSeekText = defaultSeekText;
    }

    /**
     * A null parent throws NullPointerException("parent"); otherwise the layout is inflated into
     * parent and bind searches parent.
     */
    public static TextAnimWindowSeekbarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutRes.layout_text_anim_window_seekbar, parent);
        return bind(parent);
    }

    public static TextAnimWindowSeekbarBinding bind(View rootView) {
        // missingId names the view being looked up, for the error below
        String missingId;
        missingId: {
            // Missing ids are reported by their id-based names "tavLibSeekbar" and
            // "tvDefaultSeekText", checked in that order.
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

            // No cast is made, so the root may be any View.
            return new TextAnimWindowSeekbarBinding(rootView, seekBar, defaultSeekText);
        }
        // If both views are absent, only "tavLibSeekbar" is reported, because the seek bar is
        // checked first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
