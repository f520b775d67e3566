/*
 * Wraps the loading layout so callers can reach its root frame, its animation view and its title
 * text without repeated lookups. Both inflate overloads create the layout and pass it to bind.
 * bind can also be called on a view that already exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.res4.IdRes;
import app.res4.LayoutRes;

import com.tencent.libui.pag.TavPAGView;

public final class LoadingComponentBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TavPAGView loading;

    @NonNull
    public final AppCompatTextView title;

    public LoadingComponentBinding(@NonNull FrameLayout rootView, @NonNull TavPAGView loadingView, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.loading = loadingView;
        this.title = titleText;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingComponentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // Passing the parent with attach set to false still lets the inflater derive layout params
        // from that parent. Attaching is then done by hand below.
        View root = inflater.inflate(LayoutRes.loading_custom_component, parent, false);
        // When this flag is true, the parent must be non-null or the call throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingComponentBinding bind(@NonNull View rootView) {
        // Lookups stop at the first absent view, and its label becomes the exception message. The
        // root must itself be a FrameLayout, or the cast at construction throws.
        TavPAGView loadingView = rootView.findViewById(IdRes.loading);
        String missingId;
        if (loadingView != null) {
            AppCompatTextView titleText = rootView.findViewById(IdRes.title);
            if (titleText != null) {
                return new LoadingComponentBinding((FrameLayout) rootView, loadingView, titleText);
            }
            missingId = "title";
        } else {
            missingId = "loading";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
