/*
 * Binds a content information panel. Given an inflated ConstraintLayout, bind looks up ten views
 * by ID in a fixed order, stops at the first absent one and reports its name, and otherwise builds
 * the binding. The constructor receives every looked-up view. Only the record image and the six
 * text views (title, description, author, duration, record and snippet text) are assigned to
 * public fields.
 */
package app.template.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.progress.Id;

public final class ContentInfoBinding {
  @NonNull
  public final AppCompatImageView imageRecord;

  @NonNull
  public final AppCompatTextView templateDesc;

  @NonNull
  public final AppCompatTextView templateTitle;

  @NonNull
  public final AppCompatTextView textAuthor;

  @NonNull
  public final AppCompatTextView textDuration;

  @NonNull
  public final AppCompatTextView textRecord;

  @NonNull
  public final AppCompatTextView textSnippet;

  public ContentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView imageDuration,
      @NonNull AppCompatImageView imageRecord, @NonNull AppCompatImageView imageSnippet,
      @NonNull AppCompatTextView templateDesc, @NonNull AppCompatTextView templateTitle,
      @NonNull AppCompatTextView textAuthor, @NonNull AppCompatTextView textDuration,
      @NonNull AppCompatTextView textRecord, @NonNull AppCompatTextView textSnippet) {
    this.imageRecord = imageRecord;
    this.templateDesc = templateDesc;
    this.templateTitle = templateTitle;
    this.textAuthor = textAuthor;
    this.textDuration = textDuration;
    this.textRecord = textRecord;
    this.textSnippet = textSnippet;
  }

  /**
   * Every one of the ten IDs must resolve under rootView for bind to succeed. For example, a root
   * lacking only text_author passes six checks and throws with "textAuthor" on the seventh.
   */
  @NonNull
  public static ContentInfoBinding bind(@NonNull View rootView) {
    String missingId;
    // Breaks out with the name of the first required view that is missing.
    missingId: {
      // findViewById searches rootView and its descendants and also matches rootView itself if it
      // carries this ID, so either placement satisfies the check.
      ConstraintLayout contentLayout = rootView.findViewById(Id.content_layout);
      if (contentLayout == null) {
        missingId = "contentLayout";
        break missingId;
      }

      AppCompatImageView imageDuration = rootView.findViewById(Id.image_duration);
      if (imageDuration == null) {
        missingId = "imageDuration";
        break missingId;
      }

      AppCompatImageView imageRecord = rootView.findViewById(Id.image_record);
      if (imageRecord == null) {
        missingId = "imageRecord";
        break missingId;
      }

      AppCompatImageView imageSnippet = rootView.findViewById(Id.image_snippet);
      if (imageSnippet == null) {
        missingId = "imageSnippet";
        break missingId;
      }

      AppCompatTextView templateDesc = rootView.findViewById(Id.template_desc);
      if (templateDesc == null) {
        missingId = "templateDesc";
        break missingId;
      }

      AppCompatTextView templateTitle = rootView.findViewById(Id.template_title);
      if (templateTitle == null) {
        missingId = "templateTitle";
        break missingId;
      }

      AppCompatTextView textAuthor = rootView.findViewById(Id.text_author);
      if (textAuthor == null) {
        missingId = "textAuthor";
        break missingId;
      }

      AppCompatTextView textDuration = rootView.findViewById(Id.text_duration);
      if (textDuration == null) {
        missingId = "textDuration";
        break missingId;
      }

      AppCompatTextView textRecord = rootView.findViewById(Id.text_record);
      if (textRecord == null) {
        missingId = "textRecord";
        break missingId;
      }

      AppCompatTextView textSnippet = rootView.findViewById(Id.text_snippet);
      if (textSnippet == null) {
        missingId = "textSnippet";
        break missingId;
      }

      // The cast still needs the root to be a ConstraintLayout even though no field keeps it; a
      // different root type throws ClassCastException after all lookups pass.
      return new ContentInfoBinding((ConstraintLayout) rootView, contentLayout, imageDuration,
          imageRecord, imageSnippet, templateDesc, templateTitle, textAuthor, textDuration,
          textRecord, textSnippet);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
