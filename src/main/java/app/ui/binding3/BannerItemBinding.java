/*
 * Binds the item_banner layout: inflate builds the view tree and hands it to bind, which looks up
 * the single required thumb view under the root and wraps both in an immutable holder, throwing a
 * NullPointerException when thumb is absent.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.iconlist.RoundImageView;
import com.tencent.vcut.R;

public final class BannerItemBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RoundImageView thumb;

    public BannerItemBinding(@NonNull ConstraintLayout root, @NonNull RoundImageView thumb) {
        this.root = root;
        this.thumb = thumb;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BannerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater derive layout params from
        // parent without adding the view, and attachment is done explicitly below, so parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerItemBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "thumb";
            RoundImageView thumb = (RoundImageView) rootView.findViewById(R.id.thumb);
            if (thumb == null) {
                break missingId;
            }

            return new BannerItemBinding((ConstraintLayout) rootView, thumb);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
