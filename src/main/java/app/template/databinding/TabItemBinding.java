/*
 * Wraps a custom tab view whose FrameLayout root contains a single BoldFontTabItem. inflate
 * creates it from Layout.tag_custom_view and then hands it to bind, which fetches the child. A tab
 * can therefore be built fresh or bound onto a view inflated elsewhere.
 */
package app.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.libui.widget.tabs.BoldFontTabItem;

import app.template.Layout;

public final class TabItemBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BoldFontTabItem text1;

  public TabItemBinding(@NonNull FrameLayout rootView, @NonNull BoldFontTabItem text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. With attachToParent true, a null parent makes addView
    // throw NullPointerException, which is why the one-argument overload passes false.
    View root = inflater.inflate(Layout.tag_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    String missingId;
    // Breaks out with the name of the required view that is missing.
    missingId: {
      // The child is found by the platform ID android.R.id.text1, not by one from the app's Id
      // class, so the layout must declare its tab text with that framework ID.
      BoldFontTabItem text1 = rootView.findViewById(android.R.id.text1);
      if (text1 == null) {
        missingId = "text1";
        break missingId;
      }

      return new TabItemBinding((FrameLayout) rootView, text1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
