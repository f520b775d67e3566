/*
 * Gives typed access to the effect-list layout: a ConstraintLayout root holding a
 * ControllableRecyclerView and a NetWorkStateView. inflate builds the layout detached, adds it to
 * the parent only when asked, and passes the root to bind. bind looks up both views in order and
 * throws, naming the first one missing.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.recylcerview.ControllableRecyclerView;
import com.tencent.libui.widget.NetWorkStateView;

import app.resources.LayoutIds;
import app.edit.core.ViewIds;

public final class EffectListBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ControllableRecyclerView effectListView;

  @NonNull
  public final NetWorkStateView noNetLayout;

  public EffectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ControllableRecyclerView effectListView, @NonNull NetWorkStateView noNetLayout) {
    this.rootView = rootView;
    this.effectListView = effectListView;
    this.noNetLayout = noNetLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true with a null parent,
    // the call throws at addView.
    View root = inflater.inflate(LayoutIds.fragment_effect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EffectListBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view looked up last; it is reported if that view is absent.
    String missingId;
    missingId: {
      missingId = "effectListView";
      // The cast throws ClassCastException if a view of another type carries this ID, instead of
      // giving the missing-ID message.
      ControllableRecyclerView effectListView = (ControllableRecyclerView) rootView.findViewById(ViewIds.effect_list_view);
      if (effectListView == null) {
        break missingId;
      }

      missingId = "noNetLayout";
      NetWorkStateView noNetLayout = (NetWorkStateView) rootView.findViewById(ViewIds.no_net_layout);
      if (noNetLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // after both lookups succeeded.
      return new EffectListBinding((ConstraintLayout) rootView, effectListView, noNetLayout);
    }
    // Example: a root lacking only the list view yields "Missing required view with ID:
    // effectListView", and noNetLayout is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
