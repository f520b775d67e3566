/*
 * Wraps one share list item layout, exposing its root, card image and card name once inflate or
 * bind has checked that both child views exist.
 */
package app.share.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.share.BaseFragment;
import app.edit.core.ViewIds;

public final class ShareItemBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView templateCardImage;

    @NonNull
    public final AppCompatTextView templateCardName;

    public ShareItemBinding(@NonNull ConstraintLayout root,
          @NonNull AppCompatImageView templateCardImage,
          @NonNull AppCompatTextView templateCardName) {
      this.root = root;
      this.templateCardImage = templateCardImage;
      this.templateCardName = templateCardName;
    }

    @NonNull
    public ConstraintLayout getRoot() {
      return root;
    }

    @NonNull
    public static ShareItemBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates without a parent and does not attach, so the result is not placed in any
      // container.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent lets the inflater use it for the root's layout parameters, while
      // attachToRoot false keeps the layout root as the returned view.
      View root = inflater.inflate(BaseFragment.webview_share_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ShareItemBinding bind(@NonNull View rootView) {
      // Each lookup first records the name reported if that view is missing.
      String missingId;
      // Labeled block: each failed lookup breaks out past the return, carrying the name set just
      // before it; the image is looked up first, then the name.
      missingId: {
        missingId = "templateCardImage";
        AppCompatImageView templateCardImage = rootView.findViewById(ViewIds.template_card_image);
        if (templateCardImage == null) {
          break missingId;
        }

        missingId = "templateCardName";
        AppCompatTextView templateCardName = rootView.findViewById(ViewIds.template_card_name);
        if (templateCardName == null) {
          break missingId;
        }

        // Both children were found; rootView must itself be a ConstraintLayout for this cast to
        // succeed.
        return new ShareItemBinding((ConstraintLayout) rootView, templateCardImage,
            templateCardName);
      }
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
