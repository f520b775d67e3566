/*
 * Inflates the template preview layout and keeps its root, the player container and the duration
 * text, each looked up once in the constructor. Callers use inflate and then hand getRoot() to the
 * screen.
 */
package app.common.editor.template.binding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.vcut.R;

/**
 * Holds the views of the template preview page (activity_template_preview).
 */
public final class ActivityTemplatePreviewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final FrameLayout playerContainer;
  @NonNull
  public final TextView tvDuration;

  private ActivityTemplatePreviewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    playerContainer = rootView.findViewById(R.id.player_container);
    tvDuration = rootView.findViewById(R.id.tv_duration);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached, so the caller places getRoot()
    // itself. The cast needs the layout's root to be a ConstraintLayout.
    return new ActivityTemplatePreviewBinding(
        (ConstraintLayout) inflater.inflate(R.layout.activity_template_preview, null, false));
  }
}
