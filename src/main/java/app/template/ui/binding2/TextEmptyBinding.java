/*
 * Wraps a text list layout holding a LinearLayout, kept as textEmpty, and a RecyclerView, with the
 * ConstraintLayout root exposed through getRoot. bind checks the LinearLayout before the list. It
 * reports a missing view by the id-style names "llTextEmpty" or "rvTemplateText", not by the field
 * names.
 */
package app.template.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.edit.core.ViewIds;

public final class TextEmptyBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout textEmpty;

  @NonNull
  public final RecyclerView templateTextList;

  public TextEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout textEmpty,
      @NonNull RecyclerView templateTextList) {
    this.rootView = rootView;
    this.textEmpty = textEmpty;
    this.templateTextList = templateTextList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = ViewIds.ll_text_empty;
      missingId = "llTextEmpty";
      LinearLayout textEmpty = rootView.findViewById(id);
      if (textEmpty == null) {
        break missingId;
      }

      id = ViewIds.rv_template_text;
      missingId = "rvTemplateText";
      RecyclerView templateTextList = rootView.findViewById(id);
      if (templateTextList == null) {
        break missingId;
      }

      // Both children were found by this point. If the root is not a ConstraintLayout, the cast
      // throws ClassCastException instead.
      return new TextEmptyBinding((ConstraintLayout) rootView, textEmpty, templateTextList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
