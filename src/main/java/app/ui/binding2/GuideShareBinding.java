/*
 * Wraps a guide layout's icon and text views. Callers can inflate the layout through either of two
 * inflate overloads, both of which end in bind, or they can bind an existing root. bind throws
 * naming the first of the two IDs that is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.edit.common.CutLayoutIds;
import app.res4.IdRes;

public final class GuideShareBinding {
  public final ConstraintLayout rootView;

  public final ImageView guideIcon;

  public final TextView guideText;

  public GuideShareBinding(ConstraintLayout rootView, ImageView guideIcon, TextView guideText) {
    this.rootView = rootView;
    this.guideIcon = guideIcon;
    this.guideText = guideText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  public static GuideShareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GuideShareBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here. Attaching is done just below, so bind always receives the
    // layout root.
    View root = inflater.inflate(CutLayoutIds.guide_share_to_ws, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GuideShareBinding bind(View rootView) {
    // Leaves the block at the first view that is missing.
    int id;
    String idName;
    missingId: {
      id = IdRes.iv_guide;
      idName = "ivGuide";
      ImageView guideIcon = rootView.findViewById(id);
      if (guideIcon == null) {
        break missingId;
      }

      id = IdRes.tv_guide_text;
      idName = "tvGuideText";
      TextView guideText = rootView.findViewById(id);
      if (guideText == null) {
        break missingId;
      }

      return new GuideShareBinding((ConstraintLayout) rootView, guideIcon, guideText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
