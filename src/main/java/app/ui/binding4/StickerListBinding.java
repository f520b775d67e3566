/*
 * Inflates or binds the sticker list layout: a ConstraintLayout root holding a no-network view and
 * a controllable recycler view. inflate always builds the view detached, adds it to the parent
 * only when attachToParent is true, and then binds it. bind looks up the no-network view first and
 * then the list, throwing a NullPointerException that names the first one absent.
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
import com.tencent.libui.recylcerview.ControllableRecyclerView;
import com.tencent.libui.widget.NetWorkStateView;

public final class StickerListBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NetWorkStateView noNetLayout;

  @NonNull
  public final ControllableRecyclerView stickerRv;

  public StickerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetWorkStateView noNetLayout, @NonNull ControllableRecyclerView stickerRv) {
    this.rootView = rootView;
    this.noNetLayout = noNetLayout;
    this.stickerRv = stickerRv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists, so callers must choose attachment explicitly. A true flag
   * needs a non-null parent.
   */
  @NonNull
  public static StickerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_sticker_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerListBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing.
    String missingName;
    int id;
    missingId: {
      id = ViewIds.no_net_layout;
      NetWorkStateView noNetLayout = rootView.findViewById(id);
      if (noNetLayout == null) {
        missingName = "noNetLayout";
        break missingId;
      }

      id = ViewIds.sticker_rv;
      ControllableRecyclerView stickerRv = rootView.findViewById(id);
      if (stickerRv == null) {
        missingName = "stickerRv";
        break missingId;
      }

      // The layout's top-level view must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new StickerListBinding((ConstraintLayout) rootView, noNetLayout, stickerRv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
