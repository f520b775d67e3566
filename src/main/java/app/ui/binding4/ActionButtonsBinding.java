/*
 * Looks up the views of an already inflated layout by id under a root view and holds typed
 * references to them, so callers need not call findViewById themselves. bind walks the ids in a
 * fixed order and stops at the first one it cannot find, then either builds the binding or throws
 * a NullPointerException naming that view. The root is cast to ConstraintLayout, so it must be
 * one.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.edit.core.ViewIds;

public final class ActionButtonsBinding {
  @NonNull
  public final RecyclerView actionRecyclerView;

  @NonNull
  public final TextView clean;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView show;

  @NonNull
  public final TextView start;

  @NonNull
  public final RecyclerView stateRecyclerView;

  public ActionButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView actionRecyclerView, @NonNull LinearLayout buttons,
      @NonNull TextView clean, @NonNull TextView save, @NonNull TextView show,
      @NonNull TextView start, @NonNull RecyclerView stateRecyclerView) {
    this.actionRecyclerView = actionRecyclerView;
    this.clean = clean;
    this.save = save;
    this.show = show;
    this.start = start;
    this.stateRecyclerView = stateRecyclerView;
  }

  @NonNull
  public static ActionButtonsBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing.
    String missingName;
    int id;
    // Labelled block: a missing view breaks out to the throw below, and success returns from
    // inside the block, so the throw runs only on failure.
    missingId: {
      id = ViewIds.action_recyclerView;
      RecyclerView actionRecyclerView = rootView.findViewById(id);
      if (actionRecyclerView == null) {
        missingName = "actionRecyclerView";
        break missingId;
      }

      id = ViewIds.buttons;
      LinearLayout buttons = rootView.findViewById(id);
      if (buttons == null) {
        missingName = "buttons";
        break missingId;
      }

      id = ViewIds.clean;
      TextView clean = rootView.findViewById(id);
      if (clean == null) {
        missingName = "clean";
        break missingId;
      }

      id = ViewIds.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        missingName = "save";
        break missingId;
      }

      id = ViewIds.show;
      TextView show = rootView.findViewById(id);
      if (show == null) {
        missingName = "show";
        break missingId;
      }

      id = ViewIds.start;
      TextView start = rootView.findViewById(id);
      if (start == null) {
        missingName = "start";
        break missingId;
      }

      id = ViewIds.state_recyclerView;
      RecyclerView stateRecyclerView = rootView.findViewById(id);
      if (stateRecyclerView == null) {
        missingName = "stateRecyclerView";
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, but a missing
      // view is reported before this cast is reached.
      return new ActionButtonsBinding((ConstraintLayout) rootView, actionRecyclerView, buttons,
          clean, save, show, start, stateRecyclerView);
    }
    // This line is reached only through a break, so missingName is always assigned here. For
    // example, if clean is absent the message ends with clean, and later ids such as save are
    // never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
