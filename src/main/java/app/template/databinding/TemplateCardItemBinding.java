/*
 * Binds the template card item layout. inflate builds R.layout.template_card_item and hands its
 * root to bind, which finds the eleven required children by ID in a fixed order and then builds
 * the binding, or throws naming the first absent one. The ConstraintLayout root and seven of those
 * children are kept as public final fields: the tag RecyclerView, the card image, the name and
 * number texts, the audio image, and the audio and duration texts.
 */
package app.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ui.lib.template.R;

public final class TemplateCardItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final AppCompatImageView templateCardImage;

  @NonNull
  public final AppCompatTextView templateCardName;

  @NonNull
  public final AppCompatTextView templateCardNumber;

  @NonNull
  public final AppCompatImageView templateImageAudio;

  @NonNull
  public final AppCompatTextView templateTextAudio;

  @NonNull
  public final AppCompatTextView templateTextDuration;

  public TemplateCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout botDescContainer, @NonNull RecyclerView tagList,
      @NonNull AppCompatImageView templateCardImage, @NonNull FrameLayout templateCardImageHolder,
      @NonNull AppCompatTextView templateCardName, @NonNull AppCompatTextView templateCardNumber,
      @NonNull AppCompatImageView templateImageAudio,
      @NonNull AppCompatImageView templateImageDuration,
      @NonNull AppCompatImageView templateImageSnippet,
      @NonNull AppCompatTextView templateTextAudio, @NonNull AppCompatTextView templateTextDuration) {
    this.rootView = rootView;
    this.tagList = tagList;
    this.templateCardImage = templateCardImage;
    this.templateCardName = templateCardName;
    this.templateCardNumber = templateCardNumber;
    this.templateImageAudio = templateImageAudio;
    this.templateTextAudio = templateTextAudio;
    this.templateTextDuration = templateTextDuration;
  }

  /**
   * Returns the ConstraintLayout that bind cast from the inflated or supplied root. This is the
   * view a caller adds to a parent when inflate was called without attaching.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the root's XML layout parameters and the
   * view is left detached.
   */
  @NonNull
  public static TemplateCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false so that LayoutInflater returns the layout root rather
   * than the parent, which is the view bind needs. When attachToParent is true the root is then
   * added with addView, so parent must be non-null in that case or a NullPointerException follows.
   * A non-null parent with attachToParent false only supplies layout parameters.
   */
  @NonNull
  public static TemplateCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. missingId always holds the name of the
   * lookup last attempted, so breaking out of the labelled block leaves it naming the view that
   * was null. Example: if template_card_name is absent while the four earlier lookups succeed,
   * missingId is "templateCardName" and the message reads "Missing required view with ID:
   * templateCardName".
   */
  @NonNull
  public static TemplateCardItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "botDescContainer";
      ConstraintLayout botDescContainer = rootView.findViewById(R.id.bot_desc_container);
      if (botDescContainer == null) {
        break missingId;
      }

      missingId = "tagList";
      RecyclerView tagList = rootView.findViewById(R.id.tag_list);
      if (tagList == null) {
        break missingId;
      }

      missingId = "templateCardImage";
      AppCompatImageView templateCardImage = rootView.findViewById(R.id.template_card_image);
      if (templateCardImage == null) {
        break missingId;
      }

      missingId = "templateCardImageHolder";
      FrameLayout templateCardImageHolder = rootView.findViewById(R.id.template_card_image_holder);
      if (templateCardImageHolder == null) {
        break missingId;
      }

      missingId = "templateCardName";
      AppCompatTextView templateCardName = rootView.findViewById(R.id.template_card_name);
      if (templateCardName == null) {
        break missingId;
      }

      missingId = "templateCardNumber";
      AppCompatTextView templateCardNumber = rootView.findViewById(R.id.template_card_number);
      if (templateCardNumber == null) {
        break missingId;
      }

      missingId = "templateImageAudio";
      AppCompatImageView templateImageAudio = rootView.findViewById(R.id.template_image_audio);
      if (templateImageAudio == null) {
        break missingId;
      }

      missingId = "templateImageDuration";
      AppCompatImageView templateImageDuration = rootView.findViewById(R.id.template_image_duration);
      if (templateImageDuration == null) {
        break missingId;
      }

      missingId = "templateImageSnippet";
      AppCompatImageView templateImageSnippet = rootView.findViewById(R.id.template_image_snippet);
      if (templateImageSnippet == null) {
        break missingId;
      }

      missingId = "templateTextAudio";
      AppCompatTextView templateTextAudio = rootView.findViewById(R.id.template_text_audio);
      if (templateTextAudio == null) {
        break missingId;
      }

      missingId = "templateTextDuration";
      AppCompatTextView templateTextDuration = rootView.findViewById(R.id.template_text_duration);
      if (templateTextDuration == null) {
        break missingId;
      }

      // Only reached when all eleven lookups succeeded. The cast requires the root to be a
      // ConstraintLayout; any other type throws ClassCastException rather than the missing-view
      // exception.
      return new TemplateCardItemBinding((ConstraintLayout) rootView, botDescContainer, tagList,
          templateCardImage, templateCardImageHolder, templateCardName, templateCardNumber,
          templateImageAudio, templateImageDuration, templateImageSnippet, templateTextAudio,
          templateTextDuration);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
