/*
 * Resolves the five parts of a progress bar layout from an existing view: the current and total
 * text views, the text row, an inner progress layout and the seek bar. Only bind creates
 * instances, and it fails fast with the name of the first view it cannot find.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.res4.IdRes;

import com.tencent.libui.widget.JustSlideSeekBar;
import com.tencent.libui.widget.SeekbarTextLayout;

public final class SeekbarTextBinding {
    @NonNull
    public final AppCompatTextView progressCurrentText;

    @NonNull
    public final SeekbarTextLayout progressLayout;

    @NonNull
    public final LinearLayoutCompat progressTextLayout;

    @NonNull
    public final AppCompatTextView progressTotalText;

    @NonNull
    public final JustSlideSeekBar seekbar;

    /**
     * Each public field is set from the matching argument once, and the fields are final after
     * that.
     */
    public SeekbarTextBinding(@NonNull SeekbarTextLayout rootView, @NonNull AppCompatTextView currentText,
                               @NonNull SeekbarTextLayout progressLayout, @NonNull LinearLayoutCompat textLayout,
                               @NonNull AppCompatTextView totalText, @NonNull JustSlideSeekBar seekBar) {
        this.progressCurrentText = currentText;
        this.progressLayout = progressLayout;
        this.progressTextLayout = textLayout;
        this.progressTotalText = totalText;
        this.seekbar = seekBar;
    }

    @NonNull
    public static SeekbarTextBinding bind(@NonNull View rootView) {
        // Lookups go current text, progress layout, text row, total text, seek bar. The chain
        // stops at the first null.
        AppCompatTextView currentText = rootView.findViewById(IdRes.progress_current_text);
        String missingId;
        if (currentText != null) {
            // Android's findViewById also tests the view it is called on, so this lookup may
            // return the root itself if the root carries this ID.
            SeekbarTextLayout progressLayout = rootView.findViewById(IdRes.progress_layout);
            if (progressLayout != null) {
                LinearLayoutCompat textLayout = rootView.findViewById(IdRes.progress_text_layout);
                if (textLayout != null) {
                    AppCompatTextView totalText = rootView.findViewById(IdRes.progress_total_text);
                    if (totalText != null) {
                        JustSlideSeekBar seekBar = rootView.findViewById(IdRes.seekbar);
                        if (seekBar != null) {
                            // Passes the root cast to SeekbarTextLayout, so a root of any other
                            // type throws a ClassCastException even when all five children were
                            // found.
                            return new SeekbarTextBinding((SeekbarTextLayout) rootView, currentText, progressLayout, textLayout,
                                    totalText, seekBar);
                        }
                        missingId = "seekbar";
                    } else {
                        missingId = "progressTotalText";
                    }
                } else {
                    missingId = "progressTextLayout";
                }
            } else {
                missingId = "progressLayout";
            }
        } else {
            missingId = "progressCurrentText";
        }
        // Reached only through one of the missing-view branches. The message carries the label of
        // the first view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
