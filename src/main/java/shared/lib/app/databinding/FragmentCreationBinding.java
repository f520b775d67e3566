/*
 * Holds typed handles to six views of the creation tab's layout. Only bind creates an instance,
 * and it looks up each view by id inside a labelled block. Before each lookup, bind records the
 * name of the view, and the first lookup that returns null breaks out of the block to a throw that
 * uses that name. When all six are found, bind casts the root to CoordinatorLayout and builds the
 * binding.
 */
package shared.lib.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.tencent.libui.pag.TavPAGView;
import com.tencent.vcut.R;

/**
 * Typed handles to the views of fragment_creation that the creation tab uses.
 */
public final class FragmentCreationBinding {
  /**
   * The root stays private, and callers reach it only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout actionPicker;

  @NonNull
  public final ConstraintLayout actionTeleprompter;

  @NonNull
  public final ConstraintLayout actionTts;

  @NonNull
  public final FragmentContainerView bannerContainer;

  @NonNull
  public final TavPAGView creationIcon;

  @NonNull
  public final FragmentContainerView draftFragment;

  /**
   * The constructor is private, so an instance exists only after bind has found all six views.
   */
  private FragmentCreationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout actionPicker, @NonNull ConstraintLayout actionTeleprompter,
      @NonNull ConstraintLayout actionTts, @NonNull FragmentContainerView bannerContainer,
      @NonNull TavPAGView creationIcon, @NonNull FragmentContainerView draftFragment) {
    this.rootView = rootView;
    this.actionPicker = actionPicker;
    this.actionTeleprompter = actionTeleprompter;
    this.actionTts = actionTts;
    this.bannerContainer = bannerContainer;
    this.creationIcon = creationIcon;
    this.draftFragment = draftFragment;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first view that the tree lacks.
   */
  @NonNull
  public static FragmentCreationBinding bind(@NonNull View rootView) {
    // This holds the name of the view being looked up, so after a break it names the view that is
    // missing.
    String missingId;
    // A break jumps past the return to the throw below: if action_tts is missing, the message ends
    // with "actionTts".
    missingId: {
      missingId = "actionPicker";
      ConstraintLayout actionPicker = rootView.findViewById(R.id.action_picker);
      if (actionPicker == null) {
        break missingId;
      }

      missingId = "actionTeleprompter";
      ConstraintLayout actionTeleprompter = rootView.findViewById(R.id.action_teleprompter);
      if (actionTeleprompter == null) {
        break missingId;
      }

      missingId = "actionTts";
      ConstraintLayout actionTts = rootView.findViewById(R.id.action_tts);
      if (actionTts == null) {
        break missingId;
      }

      missingId = "bannerContainer";
      FragmentContainerView bannerContainer = rootView.findViewById(R.id.bannerContainer);
      if (bannerContainer == null) {
        break missingId;
      }

      missingId = "creationIcon";
      TavPAGView creationIcon = rootView.findViewById(R.id.creation_icon);
      if (creationIcon == null) {
        break missingId;
      }

      missingId = "draftFragment";
      FragmentContainerView draftFragment = rootView.findViewById(R.id.draft_fragment);
      if (draftFragment == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeeded, and the cast throws
      // ClassCastException if the root is not a CoordinatorLayout.
      return new FragmentCreationBinding((CoordinatorLayout) rootView, actionPicker,
          actionTeleprompter, actionTts, bannerContainer, creationIcon, draftFragment);
    }
    // This line is reached only through a break, with missingId set just before the lookup that
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
