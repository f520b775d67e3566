/*
 * Inflates or binds the guide layout that holds a middle ball animation view, its containing
 * layout and a bubble, and exposes the root as a ConstraintLayout. Both inflate overloads inflate
 * the view detached and then add the root to the parent only if asked. Every path ends in bind,
 * which looks up the ids in order and throws on the first missing one.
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

public final class GuideMidBallBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout guideBalls;

  @NonNull
  public final TavPAGView guideBallMid;

  @NonNull
  public final BubbleView guideBubble;

  public GuideMidBallBinding(@NonNull ConstraintLayout rootView,
      @NonNull TavPAGView guideBallMid, @NonNull ConstraintLayout guideBalls,
      @NonNull BubbleView guideBubble) {
    this.rootView = rootView;
    this.guideBalls = guideBalls;
    this.guideBallMid = guideBallMid;
    this.guideBubble = guideBubble;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideMidBallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideMidBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still uses the parent to build layout params. Attaching separately
    // keeps the returned root as the inflated view rather than the parent. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(LayoutIds.layout_beginner_guide_mid_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideMidBallBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing.
    String missingName;
    int id;
    missingId: {
      id = ViewIds.guide_ball_mid;
      TavPAGView guideBallMid = rootView.findViewById(id);
      if (guideBallMid == null) {
        missingName = "guideBallMid";
        break missingId;
      }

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

      return new GuideMidBallBinding((ConstraintLayout) rootView, guideBallMid, guideBalls,
          guideBubble);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
