/*
 * Binds a paged categories layout: a LoadingView, a retry area wrapped by NoNetworkBinding, and a
 * TabLayout with a ViewPager. bind resolves four children in order and builds the nested retry
 * binding in the middle. It throws with the first missing ID.
 */
package app.picker.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tencent.libui.iconlist.online.LoadingView;

import app.res4.IdRes;

public final class MaterialPagerBinding {
    @NonNull public final LoadingView progressBar;
    @NonNull public final NoNetworkBinding retryBtn;
    @NonNull public final TabLayout tlMaterialCategories;
    @NonNull public final ViewPager vpCategories;

    public MaterialPagerBinding(
            @NonNull ConstraintLayout root,
            @NonNull LoadingView progressBar,
            @NonNull NoNetworkBinding retryButton,
            @NonNull TabLayout tlMaterialCategories,
            @NonNull ViewPager vpCategories) {
        this.progressBar = progressBar;
        this.retryBtn = retryButton;
        this.tlMaterialCategories = tlMaterialCategories;
        this.vpCategories = vpCategories;
    }

    /**
     * The field retryBtn holds the nested NoNetworkBinding built from the view with ID retry_btn,
     * while the local retryBtn is the raw view. The two share a name but not a type.
     */
    @NonNull public static MaterialPagerBinding bind(@NonNull View rootView) {
        LoadingView progressBar;
        View retryBtn;
        NoNetworkBinding retryButton;
        TabLayout tlMaterialCategories;
        ViewPager vpCategories;
        // Holds the ID name of the view currently being looked up
        String missingId;

        error: {
            missingId = "progressBar";
            progressBar = rootView.findViewById(IdRes.progress_bar);
            if (progressBar == null) break error;
            missingId = "retryBtn";
            retryBtn = rootView.findViewById(IdRes.retry_btn);
            if (retryBtn == null) break error;
            // The nested binding is built as soon as the retry view is found, before the tab
            // layout and pager are looked up. So anything NoNetworkBinding.bind raises comes ahead
            // of a missing tab or pager error.
            retryButton = NoNetworkBinding.bind(retryBtn);
            missingId = "tlMaterialCategories";
            tlMaterialCategories = rootView.findViewById(IdRes.tl_material_categories);
            if (tlMaterialCategories == null) break error;
            missingId = "vpCategories";
            vpCategories = rootView.findViewById(IdRes.vp_categories);
            if (vpCategories == null) break error;
            return new MaterialPagerBinding((ConstraintLayout) rootView, progressBar, retryButton, tlMaterialCategories, vpCategories);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
