/*
 * Binds a ConstraintLayout root holding a recycler view and a nested no-network layout, which gets
 * its own NoNetworkBinding. inflate creates the root without attaching it, adds it to parent if
 * asked, then calls bind. bind throws naming the first missing view.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.edit.core.ViewIds;

import com.tencent.libui.recylcerview.ControllableRecyclerView;

public final class MagicTemplateListBinding {
  public final ConstraintLayout rootView;

  public final ControllableRecyclerView magicRv;

  public final NoNetworkBinding noNetLayout;

  public MagicTemplateListBinding(ConstraintLayout rootView,
      ControllableRecyclerView magicRv, NoNetworkBinding noNetLayout) {
    this.rootView = rootView;
    this.magicRv = magicRv;
    this.noNetLayout = noNetLayout;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MagicTemplateListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // without adding the view, so addView below is the only attach. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_magic_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MagicTemplateListBinding bind(View rootView) {
    // Each lookup first records the view's name, so a missing view can be reported by it.
    int id;
    String missingId;
    missingId: {
      id = ViewIds.magic_rv;
      missingId = "magicRv";
      ControllableRecyclerView magicRv = rootView.findViewById(id);
      if (magicRv == null) {
        break missingId;
      }

      id = ViewIds.no_net_layout;
      missingId = "noNetLayout";
      View noNetLayout = rootView.findViewById(id);
      if (noNetLayout == null) {
        break missingId;
      }
      // The no_net_layout view is wrapped by NoNetworkBinding.bind. Anything that call throws
      // propagates out of this method unchanged.
      NoNetworkBinding binding_noNetLayout = NoNetworkBinding.bind(noNetLayout);

      return new MagicTemplateListBinding((ConstraintLayout) rootView, magicRv,
          binding_noNetLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
