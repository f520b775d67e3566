/*
 * Wraps a text input box made of an inner ConstraintLayout container, a confirm ImageView and a
 * MultiEditText, all found under a ConstraintLayout root. bind finds the three in that order and
 * throws NullPointerException naming the first one that is missing.
 */
package app.template.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.widget.MultiEditText;

import app.edit.core.ViewIds;

public final class TextInputBoxBinding {
  @NonNull
  public final ConstraintLayout clInputBoxContainer;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final MultiEditText metTemplateTextInput;

  public TextInputBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInputBoxContainer, @NonNull ImageView ivConfirm,
      @NonNull MultiEditText metTemplateTextInput) {
    this.clInputBoxContainer = clInputBoxContainer;
    this.ivConfirm = ivConfirm;
    this.metTemplateTextInput = metTemplateTextInput;
  }

  @NonNull
  public static TextInputBoxBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = ViewIds.cl_input_box_container;
      missingId = "clInputBoxContainer";
      // findViewById also checks the view it is called on. So this container is a different
      // ConstraintLayout from the root, unless the root itself carries this id.
      ConstraintLayout clInputBoxContainer = rootView.findViewById(id);
      if (clInputBoxContainer == null) {
        break missingId;
      }

      id = ViewIds.iv_confirm;
      missingId = "ivConfirm";
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = ViewIds.met_template_text_input;
      missingId = "metTemplateTextInput";
      MultiEditText metTemplateTextInput = rootView.findViewById(id);
      if (metTemplateTextInput == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout separately from clInputBoxContainer. Both must be
      // ConstraintLayouts, or ClassCastException is thrown.
      return new TextInputBoxBinding((ConstraintLayout) rootView, clInputBoxContainer, ivConfirm,
          metTemplateTextInput);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
