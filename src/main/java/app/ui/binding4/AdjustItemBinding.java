/*
 * Binds an inflated adjust-item layout to typed references for its CircleItem and its title
 * TextView. inflate puts the layout's views straight into the given parent and then runs bind on
 * that parent, so both lookups search the parent's whole subtree. A view with the same ID that is
 * already in the parent may be found first. bind looks up each required view by ID in a fixed
 * order and throws on the first one absent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.videocut.module.edit.main.filter.view.CircleItem;

import app.resources.LayoutIds;
import app.edit.core.ViewIds;

public final class AdjustItemBinding {
  @NonNull
  public final CircleItem circle;

  @NonNull
  public final TextView title;

  /**
   * rootView is accepted but not kept, and there is no getRoot, so the parent passed to inflate is
   * the only handle on the root.
   */
  public AdjustItemBinding(@NonNull View rootView, @NonNull CircleItem circle,
      @NonNull TextView title) {
    this.circle = circle;
    this.title = title;
  }

  @NonNull
  public static AdjustItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with the message "parent" before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns parent itself, so the result is
    // ignored and bind runs on parent.
    inflater.inflate(LayoutIds.layout_adjust_item, parent);
    return bind(parent);
  }

  @NonNull
  public static AdjustItemBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view looked up last; it is reported if that view is absent.
    String missingId;
    missingId: {
      missingId = "circle";
      // The cast throws ClassCastException if the view under this ID has another type; only a null
      // result reaches the missing-ID message.
      CircleItem circle = (CircleItem) rootView.findViewById(ViewIds.circle);
      if (circle == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = (TextView) rootView.findViewById(ViewIds.title);
      if (title == null) {
        break missingId;
      }

      return new AdjustItemBinding(rootView, circle, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
