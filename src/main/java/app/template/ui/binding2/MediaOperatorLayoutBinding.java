/*
 * Binds the media operator panel's views to typed fields: the arrow and the crop, recognize,
 * replace and volume entries. Inflating always passes through bind, which checks six views in
 * order and throws naming the first one absent. A binding that is returned holds non-null views,
 * which callers wire up and place through getRoot.
 */
package app.template.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.video.edit.template.ui.Layouts;
import app.edit.core.ViewIds;

public final class MediaOperatorLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final LinearLayoutCompat mediaCrop;

  @NonNull
  public final LinearLayoutCompat mediaRecognize;

  @NonNull
  public final LinearLayoutCompat mediaReplace;

  @NonNull
  public final LinearLayoutCompat mediaVolume;

  public MediaOperatorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull LinearLayoutCompat mediaCrop,
      @NonNull LinearLayoutCompat mediaRecognize, @NonNull LinearLayoutCompat mediaReplace,
      @NonNull LinearLayoutCompat mediaVolume,
      @NonNull LinearLayoutCompat operationContainer) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.mediaCrop = mediaCrop;
    this.mediaRecognize = mediaRecognize;
    this.mediaReplace = mediaReplace;
    this.mediaVolume = mediaVolume;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaOperatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaOperatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the returned view is the layout's root and not the
    // parent. Attaching is done by hand just below.
    View root = inflater.inflate(Layouts.media_operator_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaOperatorLayoutBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout.
    String missingId;
    // missingId is set before each lookup, so breaking out of this block reports the first view
    // not found, in the order written.
    missingId: {
      missingId = "arrow";
      AppCompatImageView arrow = rootView.findViewById(ViewIds.arrow);
      if (arrow == null) {
        break missingId;
      }

      missingId = "mediaCrop";
      LinearLayoutCompat mediaCrop = rootView.findViewById(ViewIds.media_crop);
      if (mediaCrop == null) {
        break missingId;
      }

      missingId = "mediaRecognize";
      LinearLayoutCompat mediaRecognize = rootView.findViewById(ViewIds.media_recognize);
      if (mediaRecognize == null) {
        break missingId;
      }

      missingId = "mediaReplace";
      LinearLayoutCompat mediaReplace = rootView.findViewById(ViewIds.media_replace);
      if (mediaReplace == null) {
        break missingId;
      }

      missingId = "mediaVolume";
      LinearLayoutCompat mediaVolume = rootView.findViewById(ViewIds.media_volume);
      if (mediaVolume == null) {
        break missingId;
      }

      missingId = "operationContainer";
      LinearLayoutCompat operationContainer = rootView.findViewById(ViewIds.operation_container);
      if (operationContainer == null) {
        break missingId;
      }

      // This is reached only when all six lookups succeed, and it requires the layout's root view
      // to be a ConstraintLayout for the cast.
      return new MediaOperatorLayoutBinding((ConstraintLayout) rootView, arrow, mediaCrop,
          mediaRecognize, mediaReplace, mediaVolume, operationContainer);
    }
    // This is reached only through a break. If media_volume is absent, for example, the message
    // ends with mediaVolume.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
