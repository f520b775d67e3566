/*
 * Binds a loading screen built on a ConstraintLayout. bind needs a content layout, four
 * placeholder views, a progress bar, a tip text and a video view under the root, and throws naming
 * the first one that is absent. Only the root and the tip text are assigned to fields, so getRoot
 * and tip are what callers get from a created binding.
 */
package app.template.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.progress.Id;

public final class LoadingBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tip;

  public LoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
      @NonNull View placeholder1, @NonNull View placeholder2, @NonNull View placeholder3,
      @NonNull View placeholder4, @NonNull ProgressBar progress, @NonNull AppCompatTextView tip,
      @NonNull View videoView) {
    this.rootView = rootView;
    this.tip = tip;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    String missingId;
    // Breaks out with the name of the first required view that is missing.
    missingId: {
      ConstraintLayout contentLayout = rootView.findViewById(Id.content_layout);
      if (contentLayout == null) {
        missingId = "contentLayout";
        break missingId;
      }

      // The placeholders and videoView are typed as plain View, so any widget class under those
      // IDs passes. Only contentLayout, progress and tip are assigned to specific classes and can
      // throw ClassCastException on a type mismatch.
      View placeholder1 = rootView.findViewById(Id.placeholder_1);
      if (placeholder1 == null) {
        missingId = "placeholder1";
        break missingId;
      }

      View placeholder2 = rootView.findViewById(Id.placeholder_2);
      if (placeholder2 == null) {
        missingId = "placeholder2";
        break missingId;
      }

      View placeholder3 = rootView.findViewById(Id.placeholder_3);
      if (placeholder3 == null) {
        missingId = "placeholder3";
        break missingId;
      }

      View placeholder4 = rootView.findViewById(Id.placeholder_4);
      if (placeholder4 == null) {
        missingId = "placeholder4";
        break missingId;
      }

      ProgressBar progress = rootView.findViewById(Id.progress);
      if (progress == null) {
        missingId = "progress";
        break missingId;
      }

      AppCompatTextView tip = rootView.findViewById(Id.tip);
      if (tip == null) {
        missingId = "tip";
        break missingId;
      }

      View videoView = rootView.findViewById(Id.video_view);
      if (videoView == null) {
        missingId = "videoView";
        break missingId;
      }

      // Eight lookups must succeed to reach this point. For example, a root missing only
      // video_view fails on the last check with "videoView".
      return new LoadingBinding((ConstraintLayout) rootView, contentLayout, placeholder1,
          placeholder2, placeholder3, placeholder4, progress, tip, videoView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
