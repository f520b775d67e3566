/*
 * Wraps an already-inflated progress layout whose root is a SeekbarTextLayout. bind looks up
 * progressCurrentText, progressLayout, progressTextLayout, progressTotalText and the
 * JustSlideSeekBar under that root, and only then builds the binding. Of those children, only
 * progressLayout is kept as a public field.
 */
package app.template.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.tencent.libui.widget.JustSlideSeekBar;
import com.tencent.libui.widget.SeekbarTextLayout;

import app.core.ui.lib.template.R;

public final class ProgressSeekbarBinding {
  /**
   * Set from the progress_layout lookup. View.findViewById also matches the view it is called on,
   * so this can be the root itself when the root carries that ID.
   */
  @NonNull
  public final SeekbarTextLayout progressLayout;

  public ProgressSeekbarBinding(@NonNull SeekbarTextLayout rootView,
      @NonNull AppCompatTextView progressCurrentText,
      @NonNull SeekbarTextLayout progressLayout,
      @NonNull LinearLayoutCompat progressTextLayout,
      @NonNull AppCompatTextView progressTotalText, @NonNull JustSlideSeekBar seekbar) {
    this.progressLayout = progressLayout;
  }

  @NonNull
  public static ProgressSeekbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "progressCurrentText";
      AppCompatTextView progressCurrentText = rootView.findViewById(R.id.progress_current_text);
      if (progressCurrentText == null) {
        break missingId;
      }

      missingId = "progressLayout";
      SeekbarTextLayout progressLayout = rootView.findViewById(R.id.progress_layout);
      if (progressLayout == null) {
        break missingId;
      }

      missingId = "progressTextLayout";
      LinearLayoutCompat progressTextLayout = rootView.findViewById(R.id.progress_text_layout);
      if (progressTextLayout == null) {
        break missingId;
      }

      missingId = "progressTotalText";
      AppCompatTextView progressTotalText = rootView.findViewById(R.id.progress_total_text);
      if (progressTotalText == null) {
        break missingId;
      }

      missingId = "seekbar";
      JustSlideSeekBar seekbar = rootView.findViewById(R.id.seekbar);
      if (seekbar == null) {
        break missingId;
      }

      // The cast requires the root to be a SeekbarTextLayout. Any other root type throws
      // ClassCastException, and only after all five lookups have succeeded.
      return new ProgressSeekbarBinding((SeekbarTextLayout) rootView, progressCurrentText,
          progressLayout, progressTextLayout, progressTotalText, seekbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
