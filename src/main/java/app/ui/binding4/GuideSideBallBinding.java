/*
 * Inflates or binds the guide layout that has left and right ball animation views and a bubble,
 * with the root exposed as a ConstraintLayout. inflate adds the inflated root to the parent only
 * when asked, then hands it to bind. bind checks the ids in a fixed order (left ball, right ball,
 * ball container, bubble) and throws a NullPointerException naming the first one absent.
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
import com.tencent.libui.pag.TavPAGView;
import com.tencent.libui.widget.bubble.BubbleView;

public final class GuideSideBallBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TavPAGView guideBallLeft;

  @NonNull
  public final TavPAGView guideBallRight;

  @NonNull
  public final BubbleView guideBubble;

  public GuideSideBallBinding(@NonNull ConstraintLayout rootView,
      @NonNull TavPAGView guideBallLeft, @NonNull TavPAGView guideBallRight,
      @NonNull ConstraintLayout guideBalls, @NonNull BubbleView guideBubble) {
    this.rootView = rootView;
    this.guideBallLeft = guideBallLeft;
    this.guideBallRight = guideBallRight;
    this.guideBubble = guideBubble;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideSideBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideSideBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; it matters only when attachToParent is true, because addView is
    // then called on it.
    View root = inflater.inflate(LayoutIds.layout_beginner_guide_with_side_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideSideBallBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing.
    String missingName;
    int id;
    missingId: {
      id = ViewIds.guide_ball_left;
      TavPAGView guideBallLeft = rootView.findViewById(id);
      if (guideBallLeft == null) {
        missingName = "guideBallLeft";
        break missingId;
      }

      id = ViewIds.guide_ball_right;
      TavPAGView guideBallRight = rootView.findViewById(id);
      if (guideBallRight == null) {
        missingName = "guideBallRight";
        break missingId;
      }

      // The ball container is required: if it is absent, bind throws with guideBalls as the name.
      id = ViewIds.guide_balls;
      ConstraintLayout guideBalls = rootView.findViewById(id);
      if (guideBalls == null) {
        missingName = "guideBalls";
        break missingId;
      }

      id = ViewIds.guide_bubble;
      BubbleView guideBubble = rootView.findViewById(id);
      if (guideBubble == null) {
        missingName = "guideBubble";
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a ConstraintLayout, and all four
      // lookups have passed by this point.
      return new GuideSideBallBinding((ConstraintLayout) rootView, guideBallLeft, guideBallRight, guideBalls, guideBubble);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
