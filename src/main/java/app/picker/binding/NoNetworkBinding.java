/*
 * Checks that a no-network layout contains its icon and its text, and wraps its ConstraintLayout
 * root, which getRoot returns. bind throws, naming the first of the two ids that is missing.
 */
package app.picker.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res4.IdRes;

public final class NoNetworkBinding {
  public final ConstraintLayout rootView;

  public NoNetworkBinding(ConstraintLayout rootView, ImageView noNetworkIcon,
      TextView noNetworkText) {
    this.rootView = rootView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NoNetworkBinding bind(View rootView) {
    String missingId;
    missingId: {
      ImageView noNetworkIcon = rootView.findViewById(IdRes.iv_no_network);
      if (noNetworkIcon == null) {
        missingId = "ivNoNetwork";
        break missingId;
      }
      TextView noNetworkText = rootView.findViewById(IdRes.tv_no_network);
      if (noNetworkText == null) {
        missingId = "tvNoNetwork";
        break missingId;
      }
      // Both children were found; the cast requires the root to be a ConstraintLayout.
      return new NoNetworkBinding((ConstraintLayout) rootView, noNetworkIcon, noNetworkText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
