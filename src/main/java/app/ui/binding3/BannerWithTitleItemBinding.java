/*
 * Binds the item_banner_with_title layout to a holder of its root, thumb and title views. inflate
 * creates the tree and always finishes through bind, which resolves each child under the root in a
 * fixed order and fails with a NullPointerException naming the first one not found.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.iconlist.RoundImageView;
import com.tencent.vcut.R;

public final class BannerWithTitleItemBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RoundImageView thumb;

    @NonNull
    public final TextView title;

    public BannerWithTitleItemBinding(@NonNull ConstraintLayout root,
            @NonNull RoundImageView thumb, @NonNull TextView title) {
        this.root = root;
        this.thumb = thumb;
        this.title = title;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BannerWithTitleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_banner_with_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerWithTitleItemBinding bind(@NonNull View rootView) {
        // Holds the binding name of the first required view that is missing.
        String missingId;
        // Each step records a name before its lookup, so a break carries that name to the throw;
        // with both views absent the message ends in thumb, since thumb is checked first.
        missingId: {
            missingId = "thumb";
            RoundImageView thumb = (RoundImageView) rootView.findViewById(R.id.thumb);
            if (thumb == null) {
                break missingId;
            }

            missingId = "title";
            TextView title = (TextView) rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a root of another type fails here with a
            // ClassCastException.
            return new BannerWithTitleItemBinding((ConstraintLayout) rootView, thumb, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
