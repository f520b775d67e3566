/*
 * Builds or wraps the guide text layout, whose root must be a ConstraintLayout that holds a bubble
 * view. inflate creates the view tree detached and adds it to the parent only when asked. It then
 * hands the root to bind, which finds the bubble and throws a NullPointerException naming
 * "guideBubble" when it is absent.
 */
package app.template.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.widget.bubble.BubbleView;

import app.res.anim.GuideResources;
import app.edit.core.ViewIds;

public final class GuideTextBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BubbleView guideBubble;

  public GuideTextBinding(@NonNull ConstraintLayout rootView, @NonNull BubbleView guideBubble) {
    this.rootView = rootView;
    this.guideBubble = guideBubble;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent, which
    // bind needs for its lookup and its cast. When parent is given, it still supplies the layout
    // params.
    View root = inflater.inflate(GuideResources.guide_template_edit_text, parent, false);
    if (attachToParent) {
      // parent must not be null on this path. The one-argument inflate passes null together with
      // false, so it never reaches this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = ViewIds.guide_bubble;
      missingId = "guideBubble";
      BubbleView guideBubble = rootView.findViewById(id);
      if (guideBubble == null) {
        break missingId;
      }

      return new GuideTextBinding((ConstraintLayout) rootView, guideBubble);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
