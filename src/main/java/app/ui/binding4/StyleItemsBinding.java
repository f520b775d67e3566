/*
 * Binds the text-style toggles of an already inflated layout, exposing the bold and italic
 * selectable items. bind checks four ids in order (bold, its image, italic, its image) and throws
 * a NullPointerException naming the first one absent. The image views must therefore exist as well
 * for binding to succeed.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.edit.core.ViewIds;
import com.tencent.libui.iconlist.RoundImageView;
import com.tencent.libui.iconlist.SelectableStyleItem;

public final class StyleItemsBinding {
  @NonNull
  public final SelectableStyleItem bold;

  @NonNull
  public final SelectableStyleItem italic;

  public StyleItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectableStyleItem bold, @NonNull RoundImageView boldImage,
      @NonNull SelectableStyleItem italic, @NonNull RoundImageView italicImage) {
    this.bold = bold;
    this.italic = italic;
  }

  @NonNull
  public static StyleItemsBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing.
    String missingName;
    int id;
    missingId: {
      id = ViewIds.bold;
      SelectableStyleItem bold = rootView.findViewById(id);
      if (bold == null) {
        missingName = "bold";
        break missingId;
      }

      id = ViewIds.bold_image;
      RoundImageView boldImage = rootView.findViewById(id);
      if (boldImage == null) {
        missingName = "boldImage";
        break missingId;
      }

      id = ViewIds.italic;
      SelectableStyleItem italic = rootView.findViewById(id);
      if (italic == null) {
        missingName = "italic";
        break missingId;
      }

      id = ViewIds.italic_image;
      RoundImageView italicImage = rootView.findViewById(id);
      if (italicImage == null) {
        missingName = "italicImage";
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException, and
      // only after all four lookups pass.
      return new StyleItemsBinding((ConstraintLayout) rootView, bold, boldImage, italic, italicImage);
    }
    // For example, a layout with bold and its image but no italic item yields a message ending in
    // italic.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
