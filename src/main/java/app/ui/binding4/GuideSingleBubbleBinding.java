/*
 * Inflates or binds the single-bubble guide layout, exposing its ConstraintLayout root and its one
 * bubble view. inflate builds the view detached, adds it to the parent only when attachToParent is
 * true, and passes it to bind. bind throws a NullPointerException naming guideBubble if that id is
 * absent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.edit.core.ViewIds;
import com.tencent.libui.widget.bubble.BubbleView;

public final class GuideSingleBubbleBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BubbleView guideBubble;

  public GuideSingleBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleView guideBubble) {
    this.rootView = rootView;
    this.guideBubble = guideBubble;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideSingleBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideSingleBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params for the root. Passing false keeps inflate from
    // returning the parent instead of the inflated view.
    View root = inflater.inflate(LayoutIds.layout_beginner_guide_single_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideSingleBubbleBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing.
    String missingName;
    int id;
    missingId: {
      id = ViewIds.guide_bubble;
      BubbleView guideBubble = rootView.findViewById(id);
      if (guideBubble == null) {
        missingName = "guideBubble";
        break missingId;
      }

      return new GuideSingleBubbleBinding((ConstraintLayout) rootView, guideBubble);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
