/*
 * Binds a list layout that holds a LoadingView, a RecyclerView and a retry area, and wraps the
 * retry view in its own NoNetworkBinding for nested access to that part of the tree. This
 * LoadingView is a different class from the one the picker screens import.
 */
package app.picker.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.libui.iconlist.online.LoadingView;

import app.res4.IdRes;

public final class MaterialListLoadingBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final LoadingView loading;
    @NonNull public final RecyclerView materialList;
    @NonNull public final NoNetworkBinding retryButton;

    public MaterialListLoadingBinding(
            @NonNull ConstraintLayout root,
            @NonNull LoadingView loading,
            @NonNull RecyclerView materialList,
            @NonNull NoNetworkBinding retryButton) {
        this.root = root;
        this.loading = loading;
        this.materialList = materialList;
        this.retryButton = retryButton;
    }

    @NonNull public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull public static MaterialListLoadingBinding bind(@NonNull View rootView) {
        LoadingView loading;
        RecyclerView materialList;
        View retryBtn;
        NoNetworkBinding retryButton;
        // Holds the ID name of the view currently being looked up
        String missingId;

        // The label put into missingId for the first lookup is "loadingView", which follows the
        // resource ID loading_view rather than the field name loading.
        error: {
            missingId = "loadingView";
            loading = rootView.findViewById(IdRes.loading_view);
            if (loading == null) break error;
            missingId = "materialList";
            materialList = rootView.findViewById(IdRes.material_list);
            if (materialList == null) break error;
            missingId = "retryBtn";
            retryBtn = rootView.findViewById(IdRes.retry_btn);
            if (retryBtn == null) break error;
            // Once the retry view exists, it becomes the root passed to NoNetworkBinding.bind. The
            // nested binding is built before this one, and this binding stores that nested binding
            // rather than the raw view.
            retryButton = NoNetworkBinding.bind(retryBtn);
            return new MaterialListLoadingBinding((ConstraintLayout) rootView, loading, materialList, retryButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
