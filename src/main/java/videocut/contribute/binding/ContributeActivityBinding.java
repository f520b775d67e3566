/*
 * Gives typed access to the contribute screen's layout, whose one checked child is its fragment
 * container. Both inflate overloads end in bind, so inflating and wrapping an existing view share
 * one check, which throws NullPointerException when the container is absent.
 */
package videocut.contribute.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import videocut.contribute.DraftIdRes;
import app.res.anim2.TemplateLayouts;

public final class ContributeActivityBinding {
  @NonNull
  public final FrameLayout rootView;

  public ContributeActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView contributeFragmentContainer) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContributeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContributeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from it
    // without adding the view yet.
    View root = inflater.inflate(TemplateLayouts.activtiy_contribute, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContributeActivityBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      FragmentContainerView contributeFragmentContainer = (FragmentContainerView) rootView.findViewById(DraftIdRes.contribute_fragment_container);
      if (contributeFragmentContainer == null) {
        missingId = "contributeFragmentContainer";
        break missingId;
      }
      // The root must itself be a FrameLayout, or this cast throws ClassCastException.
      return new ContributeActivityBinding((FrameLayout) rootView, contributeFragmentContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
