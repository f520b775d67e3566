/*
 * Binds a no-network page whose root is a LinearLayout and which must contain an image view with
 * id no_network. bind checks for that view and throws a NullPointerException naming it when it is
 * absent; otherwise it casts the root and builds the binding.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import app.edit.core.ViewIds;

/**
 * 无网络页
 */
public final class NoNetworkBinding {
    @NonNull
    public final LinearLayout rootView;

    public NoNetworkBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView noNetwork) {
        this.rootView = rootView;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static NoNetworkBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        missingId: {
            id = ViewIds.no_network;
            AppCompatImageView noNetwork = rootView.findViewById(id);
            if (noNetwork == null) {
                missingId = "noNetwork";
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new NoNetworkBinding((LinearLayout) rootView, noNetwork);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
