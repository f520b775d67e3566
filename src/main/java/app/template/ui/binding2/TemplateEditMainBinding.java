/*
 * Builds and wraps the main template edit screen, whose ConstraintLayout root holds several
 * FragmentContainerViews, a Space and a touch mask View. inflate builds the tree detached, adds it
 * to the parent only when asked, and then calls bind. bind checks nine required views in order and
 * throws a NullPointerException naming the first one absent. Callers reach the root through
 * getRoot and the exposed containers through the public fields.
 */
package app.template.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.res.anim.GuideResources;
import app.edit.core.ViewIds;

public final class TemplateEditMainBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView bottomContainer;

  @NonNull
  public final FragmentContainerView menuContainer;

  @NonNull
  public final FragmentContainerView progressContainer;

  @NonNull
  public final View touchMask;

  public TemplateEditMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView bottomContainer,
      @NonNull FragmentContainerView inputTextContainer,
      @NonNull FragmentContainerView menuContainer,
      @NonNull FragmentContainerView operationContainer,
      @NonNull FragmentContainerView previewContainer,
      @NonNull FragmentContainerView progressContainer, @NonNull Space progressSp,
      @NonNull FragmentContainerView titleContainer, @NonNull View touchMask) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.menuContainer = menuContainer;
    this.progressContainer = progressContainer;
    this.touchMask = touchMask;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateEditMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the tree is returned detached. The caller must
    // add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateEditMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means root is always the layout's own top view and never the parent,
    // which bind needs for its cast. When a parent is given, it still supplies the layout params.
    View root = inflater.inflate(GuideResources.activity_template_edit_main, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true but parent is null. Callers
      // that ask for attachment must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateEditMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      // Each of the nine lookups below must succeed. The first one that returns null ends the
      // block, so the order here decides which name is reported when several views are missing.
      id = ViewIds.bottom_container;
      missingId = "bottomContainer";
      FragmentContainerView bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = ViewIds.input_text_container;
      missingId = "inputTextContainer";
      FragmentContainerView inputTextContainer = rootView.findViewById(id);
      if (inputTextContainer == null) {
        break missingId;
      }

      id = ViewIds.menu_container;
      missingId = "menuContainer";
      FragmentContainerView menuContainer = rootView.findViewById(id);
      if (menuContainer == null) {
        break missingId;
      }

      id = ViewIds.operation_container;
      missingId = "operationContainer";
      FragmentContainerView operationContainer = rootView.findViewById(id);
      if (operationContainer == null) {
        break missingId;
      }

      id = ViewIds.preview_container;
      missingId = "previewContainer";
      FragmentContainerView previewContainer = rootView.findViewById(id);
      if (previewContainer == null) {
        break missingId;
      }

      id = ViewIds.progress_container;
      missingId = "progressContainer";
      FragmentContainerView progressContainer = rootView.findViewById(id);
      if (progressContainer == null) {
        break missingId;
      }

      id = ViewIds.progress_sp;
      missingId = "progressSp";
      Space progressSp = rootView.findViewById(id);
      if (progressSp == null) {
        break missingId;
      }

      id = ViewIds.title_container;
      missingId = "titleContainer";
      FragmentContainerView titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = ViewIds.touch_mask;
      missingId = "touchMask";
      // touchMask is assigned to a plain View, so a view of any class with this id passes. The
      // FragmentContainerView lookups instead cast at assignment and throw ClassCastException if
      // the id belongs to another view type.
      View touchMask = rootView.findViewById(id);
      if (touchMask == null) {
        break missingId;
      }

      return new TemplateEditMainBinding((ConstraintLayout) rootView, bottomContainer,
          inputTextContainer, menuContainer, operationContainer, previewContainer,
          progressContainer, progressSp, titleContainer, touchMask);
    }
    // For example, if only progress_sp is missing, the six container lookups before it succeed and
    // the message ends with "progressSp".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
