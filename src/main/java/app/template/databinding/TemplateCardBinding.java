/*
 * Wraps a default template card: a ConstraintLayout root with name and number views and a
 * FlashLoadingView image placeholder. inflate builds the card from
 * Layout.template_card_default_item and passes the result to bind, which checks three IDs in
 * order. Only the root and the placeholder are assigned to fields.
 */
package app.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.widget.view.FlashLoadingView;

import app.progress.Id;
import app.template.Layout;

public final class TemplateCardBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FlashLoadingView templateImagePlace;

  public TemplateCardBinding(@NonNull ConstraintLayout rootView, @NonNull View templateCardName,
      @NonNull View templateCardNumber, @NonNull FlashLoadingView templateImagePlace) {
    this.rootView = rootView;
    this.templateImagePlace = templateImagePlace;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. With attachToParent true, a null parent makes
    // addView throw NullPointerException, so the no-parent overload always passes false.
    View root = inflater.inflate(Layout.template_card_default_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCardBinding bind(@NonNull View rootView) {
    String missingId;
    // Breaks out with the name of the first required view that is missing.
    missingId: {
      // Name and number are typed as plain View, so they can be any widget, but they must still be
      // present. For example, a layout lacking template_card_number fails with
      // "templateCardNumber" before the placeholder is checked.
      View templateCardName = rootView.findViewById(Id.template_card_name);
      if (templateCardName == null) {
        missingId = "templateCardName";
        break missingId;
      }

      View templateCardNumber = rootView.findViewById(Id.template_card_number);
      if (templateCardNumber == null) {
        missingId = "templateCardNumber";
        break missingId;
      }

      FlashLoadingView templateImagePlace = rootView.findViewById(Id.template_image_place);
      if (templateImagePlace == null) {
        missingId = "templateImagePlace";
        break missingId;
      }

      return new TemplateCardBinding((ConstraintLayout) rootView, templateCardName,
          templateCardNumber, templateImagePlace);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
